/*
 * Renders one class as a tree row with a checkbox labelled with the class name, a selected count
 * and a total count taken from the bean's student list. Ticking the box sets the selected count to
 * the full list size, adds the class name to classNames and updates isChecked. Unticking resets
 * the count to 0 and removes the name. Either way the change is then passed on to the optional
 * listener. toggle shows expand or collapse by rotating the arrow and hiding or showing the
 * divider line.
 */
package com.peltanix.zdap.zyw.Holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.CourseStudentsBeanOut;

import java.util.ArrayList;
import java.util.List;

public class ClsHolder2 extends TreeNode.BaseNodeViewHolder<CourseStudentsBeanOut> {
    private String className;
    private TextView tv_total;
    private boolean isChecked;
    private ImageView iv_arr_left;
    private ImageView iv_left;
    private TextView tv_count;
    private View v_line;
    private OnCheckedChangeListener onCheckedChangeListener;

    /**
     * Filled only through the checkbox listener in createNodeView: the name is added on tick and
     * removed on untick.
     */
    private List<String> classNames = new ArrayList<>();

    public ClsHolder2(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public View createNodeView(TreeNode node, CourseStudentsBeanOut value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_ban2, null, false);
        final CheckBox cb_ban = view.findViewById(R.id.tv_content);

        v_line = view.findViewById(R.id.v_line);
        iv_arr_left = view.findViewById(R.id.iv_arr_left);
        tv_count = view.findViewById(R.id.tv_count);
        tv_total = view.findViewById(R.id.tv_count2);
        // The total is the student list size, so 30 students shows "30". The selected count always
        // starts at "0", whatever isChecked holds.
        tv_total.setText(value.getStudentList().size()+"");
        tv_count.setText("0");
        className = value.getClassName();
        cb_ban.setText(className);
        cb_ban.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tv_count.setText(value.getStudentList().size() + "");
                classNames.add(className);
            } else {
                tv_count.setText("0");
                classNames.remove(className);
            }
            // The field is updated before the listener runs, so a listener that calls isChecked()
            // sees the new state.
            this.isChecked = isChecked;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
            }
        });
        return view;
    }

    /**
     * Works only after createNodeView has run, because tv_count is assigned there.
     */
    public void setSelCount(int count) {
        tv_count.setText(count + "");
    }
    public String getClassName() {
        return className;
    }

    public List<String> getClassNames() {
        return classNames;
    }


    @Override
    public void toggle(boolean active) {
        // Expanded rotates the arrow by 90 degrees and hides the divider; collapsed restores
        // rotation 0 and shows the divider again. Both views come from createNodeView, so that
        // must run first.
        if (active) {
            iv_arr_left.setRotation(90);
            v_line.setVisibility(View.INVISIBLE);
        } else {
            iv_arr_left.setRotation(0);
            v_line.setVisibility(View.VISIBLE);
        }
    }


    public static class IconTreeItem {
        public String text;
        private int resid;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
