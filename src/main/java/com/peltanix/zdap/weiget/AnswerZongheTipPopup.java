package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.EnclosureRecAdapter;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;

import java.util.List;

/**
 * Full-screen tip for a combined question: shows the parent question, the numbered sub-question
 * and attached files.
 */
public class AnswerZongheTipPopup extends FullScreenPopupView {
    String text;
    String imgUrl;
    private ImageView back_img;
    private String smallTitle;
    private String smallContent;
    private String bigTitle;
    private String bigContent;
    private List<TrainingTaskAllResultEntity.TopicFilesBean> imgList;
    private RecyclerView enclosure_rec;
    private EnclosureRecAdapter enclosureRecAdapter;
    private ConstraintLayout enclosure_rl;
    private int childPos;
    private int currentPos;
    private TextView topic_text;
    private TextView samall_topic_text;
    private TextView topic_content;
    private TextView topic_title;

    public AnswerZongheTipPopup(Context context, String text) {
        super(context);
        this.text = text;
    }

    /**
     * childPos is zero-based and is shown plus one; currentPos is shown unchanged as the parent
     * question number.
     */
    public AnswerZongheTipPopup(Context context, String smallTitle, String smallContent, String bigTitle, String bigCotent, List<TrainingTaskAllResultEntity.TopicFilesBean> imgList, int childPos, int currentPos) {

        super(context);
        this.smallTitle = smallTitle;
        this.smallContent = smallContent;
        this.bigTitle = bigTitle;
        this.bigContent = bigCotent;
        this.imgList = imgList;
        this.childPos = childPos;
        this.currentPos = currentPos;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // 在这里可以获取到Dialg中的内容View
        topic_text = findViewById(R.id.topic_text);
        samall_topic_text = findViewById(R.id.samall_topic_text);
        topic_content = findViewById(R.id.topic_content);
        topic_title = findViewById(R.id.topic_title);
        back_img = findViewById(R.id.back_img);
        enclosure_rec = findViewById(R.id.enclosure_rec);
        // The adapter gets imgList directly; when built through the text-only constructor, imgList
        // is null.
        enclosureRecAdapter = new EnclosureRecAdapter(R.layout.item_enclosure1, imgList);
        // A single-column staggered grid behaves as a vertical list whose items may differ in
        // height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        enclosure_rec.setLayoutManager(staggeredGridLayoutManager);
        enclosure_rec.setAdapter(enclosureRecAdapter);
        // With childPos 0 and smallTitle "A" the label reads "(1)A". Built from a text alone, the
        // popup shows that text without the numbered labels.
        topic_text.setText(text != null ? "" : "(" + (childPos + 1) + ")" + smallTitle);
        samall_topic_text.setText(smallContent);
        // With currentPos 3 the title reads "3、 " followed by bigTitle.
        topic_title.setText(text != null ? "" : currentPos + "、 " + bigTitle);
        topic_content.setText(text != null ? text : bigContent);
        back_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_zonghe_tip;
    }
}
