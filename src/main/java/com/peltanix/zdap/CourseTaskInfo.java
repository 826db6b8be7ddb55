/*
 * Holds a response made of an integer code, a message of any object type and a list of entries.
 * Each entry carries a numeric id and a name. Every field is read and written through plain
 * getters and setters with no checks, so null values pass straight through.
 */
package com.peltanix.zdap;

import java.util.List;

public class CourseTaskInfo {

    private int Code;
    private Object Msg;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One list entry. Id is a long, so ids beyond the int range are kept intact.
     */
    public static class DataBean {

        private long Id;
        private String Name;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

    }
}
