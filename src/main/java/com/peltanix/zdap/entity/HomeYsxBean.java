/*
 * Models one page of home list items, with PageCount for paging. Each item carries an id, image,
 * name, short description and a layout type that serves as its adapter view type.
 */
package com.peltanix.zdap.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeYsxBean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean implements MultiItemEntity {
        private long Id;
        private String Img;
        private int LayoutType;
        private String Name;
        private String ShortDesc;

        public long getId() {
            return Id;
        }

        public String getImg() {
            return Img;
        }

        /**
         * LayoutType is the only field with a setter, so callers can reassign an item's view type
         * after parsing, and getItemType then returns the new value.
         */
        public void setLayoutType(int LayoutType) {
            this.LayoutType = LayoutType;
        }

        public String getName() {
            return Name;
        }

        public String getShortDesc() {
            return ShortDesc;
        }

        @Override
        public int getItemType() {
            return LayoutType;
        }
    }
}
