/*
 * Wraps a list of named entries, each carrying whether its answer was right and a selection flag
 * that the StuNameBeanInt methods read and write.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class MidStaticBeanOut {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements StuNameBeanInt {
        private boolean IsAnswerRight;
        private String Name;
        private boolean isSel;

        public boolean isIsAnswerRight() {
            return IsAnswerRight;
        }

        @Override
        public String getName() {
            return Name;
        }

        @Override
        public boolean isSel() {
            return isSel;
        }

        @Override
        public void seSel(boolean isSel) {
            this.isSel = isSel;
        }
    }
}
