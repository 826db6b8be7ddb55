/*
 * Holds one current image string plus a list of image strings and flattens both into an Android
 * Parcel, so the object can travel in an Intent or Bundle; writing and reading must follow the
 * same field order.
 */
package com.peltanix.zdap.entity.h5;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WebImgEntity implements Parcelable {

    private String nowImg;
    private List<String> list;

    public String getNowImg() {
        return nowImg;
    }

    public void setNowImg(String nowImg) {
        this.nowImg = nowImg;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public WebImgEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads nowImg before the list.
        dest.writeString(this.nowImg);
        dest.writeStringList(this.list);
    }

    protected WebImgEntity(Parcel in) {
        this.nowImg = in.readString();
        // A null list written earlier comes back as null here.
        this.list = in.createStringArrayList();
    }

    public static final Parcelable.Creator<WebImgEntity> CREATOR = new Parcelable.Creator<WebImgEntity>() {
        @Override
        public WebImgEntity createFromParcel(Parcel source) {
            return new WebImgEntity(source);
        }

        @Override
        public WebImgEntity[] newArray(int size) {
            return new WebImgEntity[size];
        }
    };
}
