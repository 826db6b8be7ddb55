/*
 * Callers build this one through setters rather than reading it through getters. It holds a Name,
 * Content, an int Type and a list of ClassesBean, each with an Id and a Name.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XTZRelaseBean {
    private List<ClassesBean> Classes;
    private String Content;
    private String Name;
    private int Type;

    public void setClasses(List<ClassesBean> Classes) {
        this.Classes = Classes;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public static class ClassesBean {
        /**
         * Id has a setter but no getter, while Name has both.
         */
        private long Id;
        private String Name;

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
