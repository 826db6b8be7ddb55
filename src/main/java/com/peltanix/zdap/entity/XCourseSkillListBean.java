/*
 * Describes a tree. Each top-level DataBean has a Name, a list of files and a list of
 * ItemDetailBean children, and each ItemDetailBean repeats those same three fields, so items can
 * nest to any depth. Files are read through the NodeMediaBeanInt methods, so code using that
 * interface handles files at every level the same way.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XCourseSkillListBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private List<FileDetailBean> FileDetail;
        private List<ItemDetailBean> ItemDetail;
        private String Name;

        public List<FileDetailBean> getFileDetail() {
            return FileDetail;
        }

        public List<ItemDetailBean> getItemDetail() {
            return ItemDetail;
        }

        public String getName() {
            return Name;
        }

        public static class FileDetailBean implements NodeMediaBeanInt {
            private String File;
            private String FileName;
            private int FilesType;
            private boolean IsFile;
            private boolean IsExistSkillPoint;

            @Override
            public String getFileName() {
                return FileName;
            }

            @Override
            public String getFileUrl() {
                // The getter names do not match the fields: getFileUrl returns the field File, and
                // getFileType returns FilesType.
                return File;
            }

            @Override
            public int getFileType() {
                return FilesType;
            }

            @Override
            public boolean isIsFile() {
                return IsFile;
            }

            @Override
            public boolean IsExistSkillPoint() {
                return IsExistSkillPoint;
            }
        }

        public static class ItemDetailBean {
            /**
             * The element type here is the nested ItemDetailBean.FileDetailBean below, not
             * DataBean.FileDetailBean, although the subclass adds no members.
             */
            private List<FileDetailBean> FileDetail;
            private List<ItemDetailBean> ItemDetail;
            private String Name;

            public List<FileDetailBean> getFileDetail() {
                return FileDetail;
            }

            public List<ItemDetailBean> getItemDetail() {
                return ItemDetail;
            }

            public String getName() {
                return Name;
            }

            public static class FileDetailBean extends DataBean.FileDetailBean {
            }
        }
    }
}
