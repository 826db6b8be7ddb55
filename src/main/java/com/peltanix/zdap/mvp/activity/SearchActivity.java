/*
 * Shows a search screen whose past keywords come from a greenDAO table and appear newest first as
 * tags in a TagFlowLayout. Typing posts Handler messages that switch the button label between
 * search and cancel. Submitting from the keyboard or the button saves a new keyword to both the
 * table and the list, then opens SearchDetailActivity with the trimmed text under "keyWord".
 * Tapping a tag opens that screen with the tag's name.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.HistoryLocalBean;
import com.peltanix.zdap.greendao.GreenDaoHelper;
import com.peltanix.zdap.entity.HistoryLocalBeanDao;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseMvpActivity {
    private EditText search_edit_tv;
    private TagFlowLayout search_flowlayout;
    private TextView search_btn;
    private ImageView search_back,search_histroy_clear_btn;
    private TagAdapter tagAdapter;
    /**
     * Two distinct message codes for mHandler: EDIT_CHANGE when the field holds text,
     * EDIT_UNCHANGE when it is empty.
     */
    private final int EDIT_CHANGE = 0x5C4;
    private final int EDIT_UNCHANGE = 0x5D0;

    private HistoryLocalBeanDao historyLocalBean;
    /**
     * Entry being built during one submission. Both submit paths reset it to null at the end, so
     * the null check at the start of the next submission passes.
     */
    private HistoryLocalBean historyLocalBean1;
    /**
     * In-memory history with the newest keyword at index 0. It is edited alongside the table so
     * the two stay in step.
     */
    private List<HistoryLocalBean> histroyData = new ArrayList<>();

    /**
     * Bound to the thread that creates the activity, so label changes posted from the TextWatcher
     * run on the UI thread.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){

                case EDIT_UNCHANGE:
                    search_btn.setText("取消");
                    break;
                case EDIT_CHANGE:
                    search_btn.setText("搜索");
                    break;
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        // Must run before initTagFlowLayout. selectHistroy replaces histroyData with a new list,
        // and the adapter must be built over that list rather than the initial empty one.
        selectHistroy();
        initTagFlowLayout();
        initLsn();
    }

    private void initTagFlowLayout() {
        tagAdapter = new TagAdapter<HistoryLocalBean>(histroyData) {
            @Override
            public View getView(FlowLayout parent, int position, HistoryLocalBean vplString) {
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_tv, null);
                tv.setText(vplString.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }

        };
        search_flowlayout.setAdapter(tagAdapter);
        search_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Fills the field with the tapped keyword and opens the detail screen with it
                // trimmed. The history order is left unchanged.
                search_edit_tv.setText(histroyData.get(position).getName());
                startActivity(new Intent(SearchActivity.this, SearchDetailActivity.class).putExtra("keyWord", search_edit_tv.getText().toString().trim()));
                return false;
            }
        });
    }

    private void initViews() {
        search_edit_tv=findViewById(R.id.search_edit_tv);
        search_flowlayout=findViewById(R.id.search_flowlayout);
        search_btn=findViewById(R.id.search_btn);
        search_back=findViewById(R.id.search_back);
        search_histroy_clear_btn=findViewById(R.id.search_histroy_clear_btn);
    }

    private void selectHistroy() {
        historyLocalBean = GreenDaoHelper.getInstance().getDaoSession().getHistoryLocalBeanDao();
        histroyData = historyLocalBean.loadAll();
        // Reversed so the last row returned by loadAll comes first, matching the add(0, ...) used
        // for new entries.
        Collections.reverse(histroyData);//反转list
    }

    private void initLsn() {
        search_histroy_clear_btn.setOnClickListener(view -> {
            // Clears the table and the adapter's list together, then redraws the now empty tags.
            historyLocalBean.deleteAll();
            histroyData.clear();
            tagAdapter.notifyDataChanged();
        });

        search_back.setOnClickListener(view -> finish());

        search_edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Any other action returns false so the default
                // handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a prompt and consumes the action
                    // without saving or navigating.
                    if(TextUtils.isEmpty(search_edit_tv.getText().toString().trim())){
                        Toast.makeText(SearchActivity.this, "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if(historyLocalBean1==null){
                        historyLocalBean1=new HistoryLocalBean();
                        // The stored name is the untrimmed text while the Intent gets the trimmed
                        // text, so " abc" and "abc" become separate history entries.
                        historyLocalBean1.setName(search_edit_tv.getText().toString());
                        int i;
                        boolean flag=false;
                        // Exact, case-sensitive match over every entry. A duplicate is neither
                        // reinserted nor moved to the front.
                        for(i=0;i<histroyData.size();i++){
                            if(histroyData.get(i).getName().equals(historyLocalBean1.getName())){
                                flag=true;
                            }
                        }
                        if(!flag){
                            // With ten entries, the last one (the oldest, index 9) is deleted from
                            // the table by id and from the list. The new keyword is then added,
                            // giving ten again.
                            if(histroyData.size()>=10){
                                historyLocalBean.deleteByKey(histroyData.get(histroyData.size()-1).getId());
                                histroyData.remove(histroyData.size()-1);
                            }
                            historyLocalBean.insert(historyLocalBean1);
                            histroyData.add(0,historyLocalBean1);
                            tagAdapter.notifyDataChanged();
                        }
                    }
                    historyLocalBean1=null;
                    startActivity(new Intent(SearchActivity.this, SearchDetailActivity.class).putExtra("keyWord", search_edit_tv.getText().toString().trim()));
                    return true;
                }
                return false;
            }
        });

        search_edit_tv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, including a space, switches the button to search. An empty field
                // switches it back to cancel.
                if(s.length() > 0){
                    mHandler.sendEmptyMessage(EDIT_CHANGE);
                } else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        search_btn.setOnClickListener(view -> {
            // The label is the mode flag. The cancel label closes the screen; any other label runs
            // the same save-and-open steps as the keyboard search action.
            if(search_btn.getText().equals("取消")){
                finish();
            } else {
                if(historyLocalBean1==null){
                    historyLocalBean1=new HistoryLocalBean();
                    historyLocalBean1.setName(search_edit_tv.getText().toString());
                    int i;
                    boolean flag=false;
                    for(i=0;i<histroyData.size();i++){
                        if(histroyData.get(i).getName().equals(historyLocalBean1.getName())){
                            flag=true;
                        }
                    }
                    if(!flag){
                        if(histroyData.size()>=10){
                            historyLocalBean.deleteByKey(histroyData.get(histroyData.size()-1).getId());
                            histroyData.remove(histroyData.size()-1);
                        }
                        historyLocalBean.insert(historyLocalBean1);
                        histroyData.add(0,historyLocalBean1);
                        tagAdapter.notifyDataChanged();
                    }
                }
                historyLocalBean1=null;
                startActivity(new Intent(SearchActivity.this, SearchDetailActivity.class).putExtra("keyWord", search_edit_tv.getText().toString().trim()));
            }
        });
    }

}
