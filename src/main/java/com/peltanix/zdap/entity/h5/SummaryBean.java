/*
 * Parcelable record of three ids, a name, an assist code, a creator id and a sort value.
 * writeToParcel and the Parcel constructor form one format: three longs, two strings, a long and
 * an int, in that order. Any change to one method must be made to the other.
 */
package com.peltanix.zdap.entity.h5;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryBean implements Parcelable {
     private long Id;
     private long EnterpriseId;
     private long CourseId;
     private String Name;
     private String AssistCode;
     private long CreateBy;
     /**
      * Written last in the parcel. Values are stored as given, with no range or ordering check.
      */
     private int Sort;

     public long getId() {
          return Id;
     }

     public void setId(long Id) {
          this.Id = Id;
     }

     public long getEnterpriseId() {
          return EnterpriseId;
     }

     public void setEnterpriseId(long EnterpriseId) {
          this.EnterpriseId = EnterpriseId;
     }

     public long getCourseId() {
          return CourseId;
     }

     public void setCourseId(long CourseId) {
          this.CourseId = CourseId;
     }

     public String getName() {
          return Name;
     }

     public void setName(String Name) {
          this.Name = Name;
     }

     public String getAssistCode() {
          return AssistCode;
     }

     public void setAssistCode(String AssistCode) {
          this.AssistCode = AssistCode;
     }

     public long getCreateBy() {
          return CreateBy;
     }

     public void setCreateBy(long CreateBy) {
          this.CreateBy = CreateBy;
     }

     public int getSort() {
          return Sort;
     }

     public void setSort(int Sort) {
          this.Sort = Sort;
     }

     /**
      * Returning 0 flags no special objects, such as file descriptors, in the parcel.
      */
     @Override
     public int describeContents() {
          return 0;
     }

     @Override
     public void writeToParcel(Parcel parcel, int i) {
          parcel.writeLong(Id);
          parcel.writeLong(EnterpriseId);
          parcel.writeLong(CourseId);
          parcel.writeString(Name);
          parcel.writeString(AssistCode);
          parcel.writeLong(CreateBy);
          parcel.writeInt(Sort);
     }

     /**
      * Declared explicitly because the Parcel constructor below would otherwise remove the default
      * one. Fields start at 0 or null.
      */
     public SummaryBean() {
     }

     /**
      * Mirrors the write order field by field. A mismatch would shift every later read, for
      * example putting the CreateBy bytes into Sort.
      */
     protected SummaryBean(Parcel in) {
          Id = in.readLong();
          EnterpriseId = in.readLong();
          CourseId = in.readLong();
          Name = in.readString();
          AssistCode = in.readString();
          CreateBy = in.readLong();
          Sort = in.readInt();
     }

     /**
      * Platform entry point for rebuilding from a Parcel. newArray returns arrays whose slots are
      * all null.
      */
     public static final Creator<SummaryBean> CREATOR = new Creator<SummaryBean>() {
          @Override
          public SummaryBean createFromParcel(Parcel in) {
               return new SummaryBean(in);
          }

          @Override
          public SummaryBean[] newArray(int size) {
               return new SummaryBean[size];
          }
     };

}
