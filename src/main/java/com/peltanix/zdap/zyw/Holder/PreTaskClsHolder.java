/*
 * Renders one class as a checkable tree row, labelled with the class name and the getStuNo value
 * in brackets. It only relays check changes: the checkbox listener passes each change to the
 * optional OnCheckedChangeListener. It does not update isChecked, classNames or the counters
 * itself, so callers must track the selection. setSelCount relies on createNodeView having
 * assigned tv_count.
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
import com.peltanix.zdap.zyw.entity.ClsBeanInt;

import java.util.ArrayList;
import java.util.List;

public class PreTaskClsHolder extends TreeNode.BaseNodeViewHolder<ClsBeanInt> {
    private String className;
    private TextView tv_total;
    private boolean isChecked;
    private ImageView iv_arr_left;
    private ImageView iv_left;
    private TextView tv_count;
    private View v_line;
    private PreTaskClsHolder.OnCheckedChangeListener onCheckedChangeListener;

    private List<String> classNames = new ArrayList<>();

    public PreTaskClsHolder(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public PreTaskClsHolder.OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(PreTaskClsHolder.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public View createNodeView(TreeNode node, ClsBeanInt value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_cls_prev, null, false);
        final CheckBox cb_ban = view.findViewById(R.id.tv_content);
        cb_ban.setTag(value.getName());
        v_line = view.findViewById(R.id.v_line);
        iv_arr_left = view.findViewById(R.id.iv_arr_left);
        tv_count = view.findViewById(R.id.tv_count);
        tv_total = view.findViewById(R.id.tv_count2);
        className = value.getName();
        // This second tag replaces the name set above, so a listener that calls getTag on the
        // button gets the whole ClsBeanInt, not the name string.
        cb_ban.setTag(value);

        // A class named A with a getStuNo of 25 shows "A(25）". The closing bracket is the
        // full-width character.
        cb_ban.setText(className+"("+value.getStuNo()+"）");
        // The lambda's isChecked parameter shadows the field, so the field keeps whatever
        // setChecked last stored.
        cb_ban.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
            }
        });
        return view;
    }

    public void setSelCount(int count) {
        tv_count.setText(count + "");
    }

    public String getClassName() {
        return className;
    }

    public List<String> getClassNames() {
        return classNames;
    }


    /**
     * No expand or collapse visuals are bound here, so toggling leaves the row unchanged.
     */
    @Override
    public void toggle(boolean active) {

    }


    public static class IconTreeItem {
        public String text;
        private int resid;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
