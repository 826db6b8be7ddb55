/*
 * Fills item_preview_another rows for any MediaSourceListBeanInt with an icon, the file name and
 * an extra message. Unlike MediaResAdapter, it has no question case and no arrow. It also swaps
 * the icon sets for types 0 and 1: type 0 uses the jiao icons and type 1 the kj icons. Types 2 and
 * 3 get fixed icons, and type 4 maps file types the same way as type 1.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.MediaSourceListBeanInt;

public class MediaResAnotherAdapter<T extends MediaSourceListBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MediaResAnotherAdapter() {
        super(R.layout.item_preview_another);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, T item) {
        // File types 0 to 3 map to the excel, word, pdf and ppt icons, and 6 through 15 map to the
        // video icon. For example, resource type 0 with file type 12 shows the video icon. File
        // types 4 and 5, and values outside 0 to 15, set nothing.
        if (item.getResourceType() == 0) {
            switch (item.getFileType()) {
                case 0:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_jiao_excel);
                    break;
                case 1:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_jiao_word);
                    break;
                case 2:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_jiao_pdf);
                    break;
                case 3:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_jiao_ppt);
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_video_res);
                    break;
                default:
                    break;
            }
        } else if (item.getResourceType() == 1) {
            // The file-type ranges are the same as above, but the icons come from the kj set.
            switch (item.getFileType()) {
                case 0:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_kj_excel);
                    break;
                case 1:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_kj_word);
                    break;
                case 2:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_kj_pdf);
                    break;
                case 3:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_kj_ppt);
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_video_res);
                    break;
                default:
                    break;
            }
        } else if (item.getResourceType() == 2) {
            // Resource type 2 always shows the video icon, and type 3 the ic_sz_res icon, whatever
            // the file type.
            baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_video_res);
        } else if (item.getResourceType() == 3) {
            baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_sz_res);
        } else if (item.getResourceType() == 4) {
            switch (item.getFileType()) {
                case 0:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_kj_excel);
                    break;
                case 1:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_kj_word);
                    break;
                case 2:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_kj_pdf);
                    break;
                case 3:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_kj_ppt);
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_video_res);
                    break;
                default:
                    break;
            }
        }
        // A resource type outside 0 to 4 sets no icon, but the title and the extra message are
        // still written.
        baseViewHolder.setText(R.id.preview_title, item.getFileName()).setText(R.id.preview_content, item.getExtraMsg());
    }
}
