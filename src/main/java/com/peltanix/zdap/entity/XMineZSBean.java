/*
 * Models an envelope with a numeric code, a message and a list of certificate types, each holding
 * its own list of levels. Both levels implement XPpwindowBeanInt, so either can be handled through
 * that interface. On a type, the interface methods return certificateTypeId, certificateTypeName
 * and isSelected; on a level, they return certificateLevelId, certificateLevelName and isSeleted.
 * Selection is a per-object flag that defaults to false.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/**
 * Unlike XExamPaperBean, neither this class nor its nested classes implement Serializable.
 */
public class XMineZSBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements XPpwindowBeanInt{

        private long certificateTypeId;
        private String certificateTypeName;
        private List<CertificateLevelDetailBean> certificateLevelDetail;

        /**
         * Written by setIsSelected and read only through isSeleted(); setting it on one item
         * leaves every other item's flag untouched, so several can be true at once.
         */
        private boolean isSelected;

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public long getCertificateTypeId() {
            return certificateTypeId;
        }

        public void setCertificateTypeId(long certificateTypeId) {
            this.certificateTypeId = certificateTypeId;
        }

        public String getCertificateTypeName() {
            return certificateTypeName;
        }

        public void setCertificateTypeName(String certificateTypeName) {
            this.certificateTypeName = certificateTypeName;
        }

        public List<CertificateLevelDetailBean> getCertificateLevelDetail() {
            return certificateLevelDetail;
        }

        public void setCertificateLevelDetail(List<CertificateLevelDetailBean> certificateLevelDetail) {
            this.certificateLevelDetail = certificateLevelDetail;
        }

        @Override
        public String getName() {
            return certificateTypeName;
        }

        @Override
        public long getId() {
            return certificateTypeId;
        }

        @Override
        public boolean isSeleted() {
            return isSelected;
        }

        public static class CertificateLevelDetailBean implements XPpwindowBeanInt{

            private long certificateLevelId;
            /**
             * Not part of the interface, so callers reach it only through the concrete type.
             */
            private int formalDuration;
            private String certificateLevelName;
            private boolean isSeleted;

            public long getCertificateLevelId() {
                return certificateLevelId;
            }

            public void setCertificateLevelId(long certificateLevelId) {
                this.certificateLevelId = certificateLevelId;
            }

            public String getCertificateLevelName() {
                return certificateLevelName;
            }

            public void setCertificateLevelName(String certificateLevelName) {
                this.certificateLevelName = certificateLevelName;
            }

            /**
             * Sets only this level's flag; nothing here clears the flag on sibling levels or on
             * the parent type.
             */
            public void setSeleted(boolean seleted) {
                isSeleted = seleted;
            }

            public int getFormalDuration() {
                return formalDuration;
            }

            public void setFormalDuration(int formalDuration) {
                this.formalDuration = formalDuration;
            }
            @Override
            public String getName() {
                return certificateLevelName;
            }

            @Override
            public long getId() {
                return certificateLevelId;
            }

            @Override
            public boolean isSeleted() {
                return  isSeleted;
            }
        }
    }
}
