/*
 * Binds one calendar day per row: the formatted date, the job description shown as a numbered
 * list, and a finished mark driven by the job status. The description has its newlines removed
 * first. When it contains "、", it is split there and rebuilt one part per paragraph with new
 * numbers; otherwise it is shown as it is.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TaskCalendaEntity;
import com.peltanix.zdap.utils.DateUtils;

import java.util.List;

public class TaskCalendaAdapter extends BaseQuickAdapter<TaskCalendaEntity.DataBean.CalendarDateListBean, BaseViewHolder> {
    public TaskCalendaAdapter() {
        super(R.layout.task_calenda_rec_item);
    }

    private List<String> strList;

    @Override
    protected void convert(BaseViewHolder helper, TaskCalendaEntity.DataBean.CalendarDateListBean item) {
        ImageView task_calenda_finished_img = helper.getView(R.id.task_calenda_finished_img);
        TextView task_calenda_date = helper.getView(R.id.task_calenda_date);
        TextView task_calenda_voucher = helper.getView(R.id.task_calenda_voucher);
        TextView task_calenda_tax_returns = helper.getView(R.id.task_calenda_tax_returns);
        TextView task_calenda_supervisor_audit = helper.getView(R.id.task_calenda_supervisor_audit);

        task_calenda_date.setText(DateUtils.getDayFormate(item.getDate()));

        // renumber the "、"-separated parts of the description, one per paragraph
        StringBuilder sb = new StringBuilder();
        // Newlines are removed before splitting so each part is plain text; a null description
        // would throw here, outside the try block.
        String s = item.getJobDescription().replace("\n", "");
        if (s.contains("、")) {
            // String.split drops trailing empty strings, so a description that ends in "、" yields
            // no empty last paragraph.
            String[] split = s.split("、");
            try {
                int count = split.length;
                for (int i = 0; i < count; i++) {
                    // Part 0, the text before the first "、", is dropped. Part i is printed as
                    // number i with the digit string i+1 removed from its end. For example, "x1、a2、b"
                    // gives "1、a\n\n2、b\n\n".
                    if (i >= 1) {
                        String next = String.valueOf(i + 1);
                        String part = split[i].endsWith(next) ? split[i].substring(0, split[i].length() - next.length()) : split[i];
                        sb.append(String.valueOf(i) + "、" + part + "\n\n");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            task_calenda_voucher.setText(sb);
        } else {
            // Text without "、" is shown unchanged apart from the removed newlines.
            task_calenda_voucher.setText(s);
        }

        // Status values other than 1 and 0 leave the image's visibility untouched, so a recycled
        // row keeps whatever the previous item set.
        if (item.getJobStatus() == 1) {
            task_calenda_finished_img.setVisibility(View.VISIBLE);
        } else if (item.getJobStatus() == 0) {
            task_calenda_finished_img.setVisibility(View.GONE);
        }
    }
}
