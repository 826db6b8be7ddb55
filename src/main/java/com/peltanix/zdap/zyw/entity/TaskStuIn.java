/*
 * Request parameters for fetching a task's students by class, one page at a time. Every field
 * defaults to 0 and no setter checks its range, so a zero or negative page index or size passes
 * through unchanged.
 */
package com.peltanix.zdap.zyw.entity;

public class TaskStuIn
{
    private long TaskId;

    public long getTaskId()
    {
        return TaskId;
    }

    public void setTaskId(long taskId)
    {
        TaskId = taskId;
    }

    public long getClassId()
    {
        return ClassId;
    }

    public void setClassId(long classId)
    {
        ClassId = classId;
    }

    public int getPageIndex()
    {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex)
    {
        PageIndex = pageIndex;
    }

    public int getPageSize()
    {
        return PageSize;
    }

    public void setPageSize(int pageSize)
    {
        PageSize = pageSize;
    }

    private long ClassId;
    private int PageIndex;
    private int PageSize;
}
