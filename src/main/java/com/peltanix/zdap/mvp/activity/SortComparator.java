/*
 * Orders grade rows by their sort value, reading the activity's orderBySort flag on every
 * comparison: true puts smaller values first (3 before 8), false larger first, by subtracting one
 * value from the other.
 */
package com.peltanix.zdap.mvp.activity;

import com.peltanix.zdap.entity.TrainTaskTjBeanOut;

import java.util.Comparator;

class SortComparator implements Comparator<TrainTaskTjBeanOut.DataBean.GradeDetailBean> {
    final BSxTaskTjDetailActivity activity;

    SortComparator(BSxTaskTjDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public int compare(TrainTaskTjBeanOut.DataBean.GradeDetailBean o1, TrainTaskTjBeanOut.DataBean.GradeDetailBean o2) {
        if (activity.orderBySort){
            return o1.getSort()-o2.getSort();
        }else {
            return o2.getSort()-o1.getSort();
        }
    }
}
