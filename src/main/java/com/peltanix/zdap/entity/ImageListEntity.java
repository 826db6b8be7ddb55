/*
 * Holds one file entry as a FileType number and a FileUrl; the outer class has no fields and only
 * groups ImageData.
 */
package com.peltanix.zdap.entity;

public class ImageListEntity {
    public static class ImageData {
        private int FileType;
        private String FileUrl;

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int FileType) {
            this.FileType = FileType;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String FileUrl) {
            this.FileUrl = FileUrl;
        }
    }
}
