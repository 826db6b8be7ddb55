package com.peltanix.zdap.entity;

import java.util.ArrayList;

/**
 * Grouped tags of the task basket (TaskBasket1Adapter): each group has a name, a selected flag and
 * its tags. JsonUtils also reads it from an asset file with Gson.
 */
public class HotelEntity {

    public ArrayList<TagsEntity> allTagsList;

    public static class TagsEntity {

        public String tagsName;
        /**
         * The group's own flag; it is separate from each TagInfo flag.
         */
        public boolean isSeleted;
        public ArrayList<TagInfo> tagInfoList;

        public static class TagInfo {

            public String tagName;
            /**
             * Per-tag flag. Selecting a tag leaves the group's isSeleted unchanged.
             */
            private boolean isSeleted;

            public boolean isSeleted() {
                return isSeleted;
            }

            public void setSeleted(boolean seleted) {
                isSeleted = seleted;
            }
        }
    }
}
