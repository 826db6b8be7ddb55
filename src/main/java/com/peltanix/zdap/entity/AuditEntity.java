/*
 * Serializable list of entries, each with a date string, two text fields and a list of image URIs.
 * Every nested class also implements Serializable, because serializing the outer list throws on
 * any nested object that does not.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class AuditEntity implements Serializable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String Date;
        private String Field1;
        private String Field2;
        private List<ImagesListBean> ImagesList;
        /**
         * The only field with a setter is this selection flag. It is false by default and changed
         * only through setSelect.
         */
        private boolean isSelect;

        public String getDate() {
            return Date;
        }

        public String getField1() {
            return Field1;
        }

        public String getField2() {
            return Field2;
        }

        public List<ImagesListBean> getImagesList() {
            return ImagesList;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public static class ImagesListBean implements Serializable {
            private String ImgUri;

            public String getImgUri() {
                return ImgUri;
            }
        }
    }
}
