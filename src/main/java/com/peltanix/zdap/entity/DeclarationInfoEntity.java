/*
 * Holds a list of declaration rows, each with a name, start and end dates, a declaration date and
 * an integer DeclareStatus. The dates stay as strings, so any date parsing or formatting is left
 * to the caller.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class DeclarationInfoEntity {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String DeclarationDate;
        private int DeclareStatus;
        private String EndDate;
        private String Name;
        private String StartDate;

        public String getDeclarationDate() {
            return DeclarationDate;
        }

        public int getDeclareStatus() {
            return DeclareStatus;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getName() {
            return Name;
        }

        public String getStartDate() {
            return StartDate;
        }
    }
}
