/*
 * Carries the parameters for an operation-log request: an id, type and module codes, and a page
 * index and size. All of them are primitives that hold 0 until set.
 */
package com.peltanix.zdap.zyw.entity;

/**
 * 操作日志
 */
public class OperatorLogBeanIn {
    private long Id;
    /**
     * Type and Module share one declaration but are independent int codes, each with its own
     * getter and setter.
     */
    private int Type,Module;
    private int PageIndex;
    private int PageSize;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getModule() {
        return Module;
    }

    public void setModule(int module) {
        Module = module;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize(int pageSize) {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
