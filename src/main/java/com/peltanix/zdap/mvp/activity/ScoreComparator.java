/*
 * Orders grade rows by score, reading the activity's orderByScore flag on every comparison: true
 * puts lower scores first (60 before 85), false higher first. Double.compare keeps the ordering
 * consistent for equal scores.
 */
package com.peltanix.zdap.mvp.activity;

import com.peltanix.zdap.entity.TrainTaskTjBeanOut;

import java.util.Comparator;

class ScoreComparator implements Comparator< TrainTaskTjBeanOut.DataBean.GradeDetailBean> {
    final  BSxTaskTjDetailActivity activity;

    ScoreComparator(BSxTaskTjDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public int compare(TrainTaskTjBeanOut.DataBean.GradeDetailBean o1, TrainTaskTjBeanOut.DataBean.GradeDetailBean o2) {
        if (activity.orderByScore){
            return Double.compare(o1.getScore(), o2.getScore());
        }else {
            return Double.compare(o2.getScore(), o1.getScore());
        }
    }
}
