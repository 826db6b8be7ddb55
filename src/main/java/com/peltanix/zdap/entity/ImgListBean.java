package com.peltanix.zdap.entity;

/**
 * Rows of the course image list (read with fastjson from the list reply's array).
 */
public class ImgListBean {

    public static class DataBean implements CourseImgBeanInt {

        private String ImgUrl;

        @Override
        public String getImgUrl() {
            return ImgUrl;
        }

        /**
         * The setter name matches the ImgUrl key, so fastjson can fill the row through it.
         */
        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
