/*
 * Renders the chapter-exercise entry under a section. It reuses the media row layout with a fixed
 * icon and title, indents by level, and shows an arrow only when the bean reports skill points.
 * Unlike the file rows it starts nothing itself: a tap goes to the OnItemClick listener, which is
 * read at click time, so it may be set before or after the view is built. level must be set before
 * createNodeView. courseId, courseName and value are held with getters and setters but play no
 * part in building the row.
 */
package com.peltanix.zdap.zyw.Holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.NodeQuestionBeanInt;

public class NodeQuestionChildHolder extends TreeNode.BaseNodeViewHolder<NodeQuestionBeanInt> {

    private TextView tv_title;
    private NodeQuestionBeanInt value;
    private Context context;

    private int showType = 1;
    private int citeType = 1;
    private long courseId;
    private String courseName;
    private OnItemClick onItemClick;
    private ImageView iv_arr_left;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public NodeQuestionChildHolder(Context context) {
        super(context);
        this.context = context;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private int level = 1;



    @Override
    public View createNodeView(TreeNode node, NodeQuestionBeanInt value) {
        this.value = value;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_node_child_media, null, false);
        tv_title = view.findViewById(R.id.tv_title);
        iv_arr_left = view.findViewById(R.id.iv_arr_left);


       ConstraintLayout ll_content = view.findViewById(R.id.ll_content);
       // Without a listener a tap does nothing. The view passed on is the row container, not the
       // title.
       ll_content.setOnClickListener(v -> {
           if (onItemClick!=null){
               onItemClick.onClick(v);
           }
       });
        if (value.IsExistSkillPoint()) {
            iv_arr_left.setVisibility(View.VISIBLE);
        } else {
            iv_arr_left.setVisibility(View.GONE);
        }


        setLeftDrawable(R.mipmap.ic_sec_xit);
        // The title is a fixed string, not taken from the bean, so every such row reads the same.
        tv_title.setText("章节习题");
        // Uses the same four depth margins as the file rows; level 3 gives 86dp. Other levels keep
        // the layout margin.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_title.getLayoutParams();
        switch (level) {
            case 1:
                layoutParams.leftMargin = DensityUtil.dp2px(34);

                break;
            case 2:
                layoutParams.leftMargin = DensityUtil.dp2px(59);

                break;
            case 3:
                layoutParams.leftMargin = DensityUtil.dp2px(86);

                break;
            case 4:
                layoutParams.leftMargin = DensityUtil.dp2px(101);

                break;
        }
        tv_title.setLayoutParams(layoutParams);
        return view;
    }
    private void setLeftDrawable(int resid){
        Drawable drawable = AppCompatResources.getDrawable(context, resid);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable,null,null,null);
    }
    /**
     * The row is a leaf, so expand and collapse change nothing.
     */
    @Override
    public void toggle(boolean active) {

    }


    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public NodeQuestionBeanInt getValue() {
        return value;
    }

    /**
     * Replacing the value does not rebuild or relabel a view that already exists.
     */
    public void setValue(NodeQuestionBeanInt value) {
        this.value = value;
    }

    public interface OnItemClick{
        void onClick(View v);
    }
}
