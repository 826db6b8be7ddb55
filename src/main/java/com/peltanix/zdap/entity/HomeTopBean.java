/*
 * Models home-screen sections: Data is a list of sections, each with a subtitle, a layout type and
 * product cards. Sections implement MultiItemEntity so a multi-type adapter can choose a layout
 * per section.
 */
package com.peltanix.zdap.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeTopBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements MultiItemEntity {
        private List<ProductsBean> Products;
        private String Subtitle;
        private int LayoutType;

        public List<ProductsBean> getProducts() {
            return Products;
        }

        public String getSubtitle() {
            return Subtitle;
        }

        public int getLayoutType() {
            return LayoutType;
        }

        /**
         * The view type is LayoutType itself, so each distinct LayoutType value needs a layout
         * registered with the adapter; e.g. a section with LayoutType 2 is drawn with the layout
         * added for type 2.
         */
        @Override
        public int getItemType() {
            return LayoutType;
        }


        public static class ProductsBean {
            private long Id;
            private String Img;
            private String Name;
            private String ShortDesc;

            public long getId() {
                return Id;
            }

            public String getImg() {
                return Img;
            }

            public String getName() {
                return Name;
            }

            public String getShortDesc() {
                return ShortDesc;
            }
        }
    }
}
