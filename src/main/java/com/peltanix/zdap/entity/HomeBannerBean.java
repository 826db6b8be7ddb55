/*
 * Maps a banner reply: Data holds a Banner list whose entries each give an image, a product id and
 * a URL. No setters or constructors exist, so the fields keep Java defaults unless filled
 * reflectively.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class HomeBannerBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<BannerBean> Banner;

        public List<BannerBean> getBanner() {
            return Banner;
        }

        public static class BannerBean {
            private String Img;
            private long ProductId;
            private String Url;

            public String getImg() {
                return Img;
            }

            public long getProductId() {
                return ProductId;
            }

            public String getUrl() {
                return Url;
            }
        }
    }
}
