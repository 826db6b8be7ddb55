/*
 * Holds a result code and a list of review topics. Each topic has a parent question id, a name, a
 * type number and a list of receipt file entries, and each entry carries a CoverBack number and a
 * URL. Every class in this tree implements Serializable, so the whole tree can be passed as one
 * object in an Intent extra or a Bundle. If a nested class dropped Serializable, serializing the
 * outer object would throw.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class CashierBean implements Serializable {


    /**
     * Code : 0
     * Data : [{"ParentQuestionId":10549,"TopicName":"审核","TopicType":3,"BillReceiptFileList":[{"CoverBack":1},{"CoverBack":1}]},{"ParentQuestionId":10539,"TopicName":"审核","TopicType":3,"BillReceiptFileList":[{"CoverBack":1},{"CoverBack":1}]}]
     */

    private int Code;
    /**
     * Serialized along with the outer object. The getter returns this same list, so changes made
     * through it change the bean.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        /**
         * ParentQuestionId : 10549
         * TopicName : 审核
         * TopicType : 3
         * BillReceiptFileList : [{"CoverBack":1},{"CoverBack":1}]
         */

        private long ParentQuestionId;
        private String TopicName;
        private int TopicType;
        /**
         * Each entry in the sample carries only CoverBack; Url does not appear there.
         */
        private List<BillReceiptFileListBean> BillReceiptFileList;

        public long getParentQuestionId() {
            return ParentQuestionId;
        }

        public void setParentQuestionId(long ParentQuestionId) {
            this.ParentQuestionId = ParentQuestionId;
        }

        public String getTopicName() {
            return TopicName;
        }

        public void setTopicName(String TopicName) {
            this.TopicName = TopicName;
        }

        public int getTopicType() {
            return TopicType;
        }

        public void setTopicType(int TopicType) {
            this.TopicType = TopicType;
        }

        public List<BillReceiptFileListBean> getBillReceiptFileList() {
            return BillReceiptFileList;
        }

        public void setBillReceiptFileList(List<BillReceiptFileListBean> BillReceiptFileList) {
            this.BillReceiptFileList = BillReceiptFileList;
        }

        /**
         * One receipt file entry. In the sample, both entries of a topic have CoverBack 1.
         */
        public static class BillReceiptFileListBean implements Serializable {
            /**
             * CoverBack : 1
             */

            private int CoverBack;
            /**
             * No serialVersionUID is declared anywhere in this tree, so Java computes one from the
             * class shape. Adding or removing a field makes previously serialized copies
             * unreadable.
             */
            private String Url;

            public int getCoverBack() {
                return CoverBack;
            }

            public void setCoverBack(int CoverBack) {
                this.CoverBack = CoverBack;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }
        }
    }
}
