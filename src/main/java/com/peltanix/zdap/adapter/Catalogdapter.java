/*
 * Binds a flat list of catalog entries into rows with a badge picked from freeStatus and
 * watchStatus, a title colour that marks the entry at selPos as selected, and a time text. Entries
 * with a video url show their duration, and entries without one are greyed out and show their
 * online time. setPos moves the selection and redraws every row. Two static helpers turn a count
 * of seconds into clock text.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CatalogEntity;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;
import java.util.Locale;

public class Catalogdapter extends BaseQuickAdapter<CatalogEntity.DataBean, BaseViewHolder> {


    /**
     * Starts at 0, so the first entry shows as selected until setPos is called.
     */
    private int selPos = 0;

    public Catalogdapter(int layout, List<CatalogEntity.DataBean> data) {
        super(layout, data);

    }


    /**
     * Redraws all rows because both the previous and the new selected row need recolouring, and
     * the previous index is not kept.
     */
    public void setPos(int pos){
        this.selPos = pos;
        notifyDataSetChanged();
    }

    public int getPos(){
        return selPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, CatalogEntity.DataBean item) {

        ImageView imageView = helper.getView(R.id.catalog_item_free);
        TextView textView = helper.getView(R.id.catalog_item_free_text);
        TextView contentTV = helper.getView(R.id.catalog_item_content);
        TextView videoUpdateTime = helper.getView(R.id.catalog_item_play_time);

        // freeStatus 0 shows a free badge in orange; freeStatus 1 shows a grey unwatched badge or
        // hides the badge once watched, as in CatalogChildAdapter.
        if (item.getFreeStatus()== 0) {
            textView.setText("免");
            textView.setTextColor(Color.parseColor("#FB3C06"));
            imageView.setColorFilter(Color.parseColor("#19FB3C06"));
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            contentTV.setText(item.getName());
        } else if (item.getFreeStatus() == 1) {
            if (item.getWatchStatus() == 0) {
                textView.setText("未看");
                textView.setTextColor(Color.parseColor("#999999"));
                imageView.setColorFilter(Color.parseColor("#666666"));
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                contentTV.setText(item.getName());
            } else if (item.getWatchStatus() == 1) {
                textView.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.INVISIBLE);
                contentTV.setText(item.getName());
            }
        }

        // The selection colour is applied only to entries with a video url; entries without one
        // are grey whatever selPos is.
        if (!StringUtil.isEmpty(item.getVideoUrl())) {
            if (selPos == helper.getLayoutPosition()){
                contentTV.setTextColor(Color.parseColor("#0E91FC"));
                videoUpdateTime.setTextColor(Color.parseColor("#666666"));
            }else{
                contentTV.setTextColor(Color.parseColor("#333333"));
                videoUpdateTime.setTextColor(Color.parseColor("#666666"));
            }
            if (StringUtil.isEmpty(item.getDuration())) {
                videoUpdateTime.setText("00:00");
            } else {
                try {
                    videoUpdateTime.setText(item.getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            contentTV.setTextColor(Color.parseColor("#cccccc"));
            videoUpdateTime.setTextColor(Color.parseColor("#cccccc"));
            // The online time is joined with a fixed suffix, so a null value appears as the text
            // "null".
            videoUpdateTime.setText(item.getOnlineTime() + "更新");
        }
    }


    /**
     * Truncates to whole seconds and zero-pads; for example, 3725.9 becomes 3725, giving 1 h, 2
     * min, 5 s and "01:02:05", while 125 gives "02:05". Locale.US keeps the digits ASCII.
     */
    private static String generateTime(float time) {
        int totalSeconds = (int) time;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Does the same split without zero padding, using float remainders that the int casts
     * truncate; for example, 3725 gives hour 1 and a remainder of 125, so min 2 and sec 5 and
     * "1:2:5", while 65 gives "1:5".
     */
    public static String getDate(float totalTime) {

        int hour = (int) (totalTime / 3600);
        float leavingsecond = totalTime % 3600;
        int min = (int) (leavingsecond / 60);
        int sec = (int) (leavingsecond % 60);
        if (hour > 0){
            return  hour+":"+min+":"+sec;
        }else {
            return min+":"+sec;
        }
    }

}
