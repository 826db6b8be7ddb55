package com.peltanix.zdap.entity;

import java.util.List;

public class MidStaticBeanOut {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private boolean IsAnswerRight;

        public boolean isIsAnswerRight() {
            return IsAnswerRight;
        }
    }
}
