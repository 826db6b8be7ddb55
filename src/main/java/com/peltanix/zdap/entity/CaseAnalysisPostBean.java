/*
 * Serializable payload pairing the entered scene text with an optional list of
 * ImageListEntity.ImageData; the constructor sets only the text, so imageList stays null until
 * setImageList is called.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.ArrayList;

//场景分析提交实体类
public class CaseAnalysisPostBean implements Serializable {
    /***
     * [AppForm("场景化信息", "请详细描述真实的业务情况做支撑")]
     * [TextArea("填写场景信息")]
        public string EditContent { get; set; }

     * [IgnoreApiField]
        public List<ImageData> ImageList { get; set; }
     *
     * */

    private String editContent;

    /**
     * Serializing this bean fails with NotSerializableException if the list holds ImageData
     * objects that are not Serializable.
     */
    private ArrayList<ImageListEntity.ImageData> imageList;


    public String getEditContent() {
        return editContent;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public ArrayList<ImageListEntity.ImageData> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ImageListEntity.ImageData> imageList) {
        this.imageList = imageList;
    }

    public CaseAnalysisPostBean(String editContent) {
        this.editContent = editContent;
    }
}
