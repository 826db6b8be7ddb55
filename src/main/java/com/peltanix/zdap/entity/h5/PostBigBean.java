/*
 * Holds an int mode and two lists with the same element types as the Data lists elsewhere in this
 * package. Here the field names match the accessor names, and each list is stored and returned as
 * the given reference, null until set.
 */
package com.peltanix.zdap.entity.h5;

import java.util.List;

public class PostBigBean {

    private int mode;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    private List<SummaryBean> submitBeanOuts;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<SubTypeBeanOut> getSubTypeBeanOuts() {
        return subTypeBeanOuts;
    }

    public void setSubTypeBeanOuts(List<SubTypeBeanOut> subTypeBeanOuts) {
        this.subTypeBeanOuts = subTypeBeanOuts;
    }

    public List<SummaryBean> getSubmitBeanOuts() {
        return submitBeanOuts;
    }

    public void setSubmitBeanOuts(List<SummaryBean> submitBeanOuts) {
        this.submitBeanOuts = submitBeanOuts;
    }


}
