/*
 * Wraps a list of image URLs as a Parcelable so it can be passed between Android components in a
 * Bundle or Intent.
 */
package com.peltanix.zdap.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ImgEntity implements Parcelable {
    private List<String> ImgList;

    public List<String> getImgList() {
        return ImgList;
    }

    public void setImgList(List<String> ImgList) {
        this.ImgList = ImgList;
    }

    public ImgEntity() {
    }

    /**
     * Reads back exactly what writeToParcel wrote. With one field there is no order to keep, but
     * any added field must be written and read in the same order. A null list round-trips as null.
     */
    protected ImgEntity(Parcel in) {
        this.ImgList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.ImgList);
    }

    public static final Creator<ImgEntity> CREATOR = new Creator<ImgEntity>() {
        @Override
        public ImgEntity createFromParcel(Parcel source) {
            return new ImgEntity(source);
        }

        @Override
        public ImgEntity[] newArray(int size) {
            return new ImgEntity[size];
        }
    };
}
