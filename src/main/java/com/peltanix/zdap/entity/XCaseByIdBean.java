/*
 * Wraps one DataBean with an int IsHideAccountBook and an Integer RollUpType.
 */
package com.peltanix.zdap.entity;

public class XCaseByIdBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int IsHideAccountBook;
        /**
         * Because it is boxed, RollUpType can be null when unset, unlike IsHideAccountBook, which
         * defaults to 0.
         */
        private Integer RollUpType;

        public int getIsHideAccountBook() {
            return IsHideAccountBook;
        }

        public Integer getRollUpType() {
            return RollUpType;
        }
    }
}
