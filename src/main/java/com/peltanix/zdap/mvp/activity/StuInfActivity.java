/*
 * Shows one student's details from the MyClsStudentBean.DataBean passed in the intent and lets the
 * name and student number be edited in MineUpdateActivity. Each edit button sends the field's
 * current text, an "other" flag of true and the student's user id. Each also uses its own request
 * code, so onActivityResult can write the returned "updateContent" into the matching view. The
 * presenter is created but this screen starts no requests, so its contract callbacks are empty.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.MyClsStudentBean;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.utils.StringUtil;

import java.util.Map;

public class StuInfActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View{

    private TextView tv_1_r,tv_2_r,tv_4_r,tv_5_r,tv_6_r,tv_title;
    private ImageView stu_name_edit_btn,stu_num_edit_btn,iv_back;
    private MyClsStudentBean.DataBean myClsStudentBaen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_inf);
        initViews();
        setData();
    }

    private void initViews(){
        myClsStudentBaen = (MyClsStudentBean.DataBean) getIntent().getSerializableExtra("MyClsStudentBean");
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_1_r = (TextView)findViewById(R.id.tv_1_r);
        tv_2_r = (TextView)findViewById(R.id.tv_2_r);
        tv_4_r = (TextView)findViewById(R.id.tv_4_r);
        tv_5_r = (TextView)findViewById(R.id.tv_5_r);
        tv_6_r = (TextView)findViewById(R.id.tv_6_r);
        stu_name_edit_btn = (ImageView)findViewById(R.id.stu_name_edit_btn);
        stu_num_edit_btn = (ImageView)findViewById(R.id.stu_num_edit_btn);
        iv_back = (ImageView)findViewById(R.id.iv_back);
        tv_title.setText("学生信息");
        iv_back.setOnClickListener(view -> finish());
        stu_name_edit_btn.setOnClickListener(view -> {
            // The current text is read at click time, so it reflects any edit already returned to
            // this screen.
            Intent intent123 = new Intent(this, MineUpdateActivity.class)
                    .putExtra("titleName", "修改真实姓名")
                    .putExtra("name", tv_1_r.getText().toString())
                    .putExtra("other", true) .putExtra("userId",""+myClsStudentBaen.getStudentUserId());
            // 204 marks a name edit; onActivityResult maps it back to tv_1_r.
            startActivityForResult(intent123,204);
        });
        stu_num_edit_btn.setOnClickListener(view -> {
            Intent intent11 = new Intent(this, MineUpdateActivity.class)
                    .putExtra("titleName", "修改学号")
                    .putExtra("name", tv_2_r.getText().toString())
                    .putExtra("other", true).putExtra("userId",""+myClsStudentBaen.getStudentUserId());
            // 205 marks a student-number edit, written back to tv_2_r.
            startActivityForResult(intent11,205);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent updates the view whatever the resultCode; null data leaves the old
        // text.
        if (requestCode == 204){
            if (data != null) {
                String updateContent = data.getStringExtra("updateContent");
                // A missing extra gives null, which setText shows as empty text.
                tv_1_r.setText(updateContent);
            }
        }else if (requestCode == 205){
            if (data != null) {
                String updateContent = data.getStringExtra("updateContent");
                tv_2_r.setText(updateContent);
            }
        }
    }

    private void setData(){
        // Without the bean the views keep their layout text.
        if (myClsStudentBaen != null){
            // The "" prefix makes each value a String before setText.
            tv_1_r.setText(""+ StringUtil.get(myClsStudentBaen.getName()));
            tv_2_r.setText(""+StringUtil.get(myClsStudentBaen.getWorkNumber()));
            tv_4_r.setText(""+StringUtil.get(myClsStudentBaen.getProfessionName()));
            tv_5_r.setText(""+StringUtil.get(myClsStudentBaen.getClassName()));
            tv_6_r.setText(""+StringUtil.get(myClsStudentBaen.getMobilePhone()));
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public void Success(String result) {

    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }
}
