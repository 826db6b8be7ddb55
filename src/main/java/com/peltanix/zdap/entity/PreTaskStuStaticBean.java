package com.peltanix.zdap.entity;

import java.util.List;

public class PreTaskStuStaticBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
    }
}
