/*
 * Fills item_preview rows for any MediaSourceListBeanInt with an icon, the file name and an extra
 * message. The icon is chosen first by whether the item is a question, then by resource type. For
 * resource types 0, 1 and 4 the file type also decides the icon. The preview arrow is shown on
 * every row except question rows.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.MediaSourceListBeanInt;

public class MediaResAdapter<T extends MediaSourceListBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MediaResAdapter() {
        // Only the layout id is passed; the rows are set later through the base adapter.
        super(R.layout.item_preview);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, T item) {
        baseViewHolder.setVisible(R.id.preview_arrow, true);
        if (item.isQuestion()) {//如果是题目
            baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_sec_xit);
            // The arrow is hidden only for a question and shown again above for every other row,
            // so a recycled holder that once held a question does not keep it hidden.
            baseViewHolder.setVisible(R.id.preview_arrow, false);
        } else if (item.getResourceType() == 1) {
            // For resource type 1, file types 0 to 3 map to the jiao excel, word, pdf and ppt
            // icons, and file types 6 through 15 all share the video icon. For example, file type
            // 9 shows the video icon. File types 4 and 5, and any value below 0 or above 15, leave
            // the image unchanged.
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
        } else if (item.getResourceType() == 0) {
            // Type 0 uses the same file-type ranges as type 1, but takes its icons from the kj
            // set.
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
            // Resource types 2 and 3 get fixed icons whatever the file type is.
            baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_video_res);
        } else if (item.getResourceType() == 3) {
            baseViewHolder.setImageResource(R.id.preview_img, R.mipmap.ic_sz_res);
        } else if (item.getResourceType() == 4) {
            // Type 4 repeats type 0's mapping to the kj icons. A non-question item whose resource
            // type is outside 0 to 4 gets no icon from any branch.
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
        // The title and the extra message are written for every row, whichever branch ran above.
        // The calls chain because each setter returns the holder.
        baseViewHolder.setText(R.id.preview_title, item.getFileName()).setText(R.id.preview_content, item.getExtraMsg());
    }
}
