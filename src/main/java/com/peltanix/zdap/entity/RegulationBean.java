/*
 * Holds a two-level list: each DataBean is a named group whose ItemDetail entries each carry a
 * name and content. Only getters exist, and only the innermost item is Serializable, so one item
 * can be passed on its own but a group or the whole list cannot.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class RegulationBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private List<ItemDetailBean> ItemDetail;
        private String Name;

        public List<ItemDetailBean> getItemDetail() {
            return ItemDetail;
        }

        public String getName() {
            return Name;
        }

        public static class ItemDetailBean implements Serializable {
            private String Content;
            private String Name;

            public String getContent() {
                return Content;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
