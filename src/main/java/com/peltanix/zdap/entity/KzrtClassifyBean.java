/*
 * Reads three filter lists in one reply: industries, cases and courses. Each entry is an id and a
 * name. Unlike most readers here, each entry type has setters, so code can also build or edit
 * entries.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class KzrtClassifyBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<CaseIndustrysBean> CaseIndustrys;
        private List<CasesBean> Cases;
        private List<CoursesBean> Courses;

        /**
         * Each getter returns the stored list itself, so changes a caller makes show through this
         * object; null comes back if the list was never set.
         */
        public List<CaseIndustrysBean> getCaseIndustrys() {
            return CaseIndustrys;
        }

        public List<CasesBean> getCases() {
            return Cases;
        }

        public List<CoursesBean> getCourses() {
            return Courses;
        }

        /**
         * CaseIndustrysBean, CasesBean and CoursesBean have identical shapes but are separate
         * types, so a list of one cannot be passed where another is expected without conversion.
         */
        public static class CaseIndustrysBean {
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

        public static class CasesBean {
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

        public static class CoursesBean {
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
}
