/*
 * Holds task query values: a name, status and task type codes, and a page index and page size,
 * each exposed by a getter and setter.
 */
package com.peltanix.zdap.zyw.entity;

public class TaskBeanIn1 {

    /**
     * name is the only field here with a lower-case name; its accessors are still getName and
     * setName.
     */
    private String name;
    private int Status;
    private int TaskType;
    /**
     * PageIndex and PageSize start at 0 and are not range-checked here.
     */
    private int PageIndex;
    private int PageSize;

    public String getName(){
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int TaskType) {
        this.TaskType = TaskType;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
}
