/*
 * Filters a list of subject entries passed in through the intent and opens the chosen one in
 * SearchZhangExpandActivity. onCreate reads the extras and, for curPos 0 to 2, builds a
 * SearchZhangAdapter over the bean1 list. refAdapter then replaces the adapter's data with the
 * entries whose name plus code contain the search text. Typing switches the button between search
 * and cancel through mHandler. selectHistroy and initTagFlowLayout load search history from the
 * GreenDAO store and show it as tags that open SearchDetailActivity.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.SearchZhangAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.FuZhuBean;
import com.peltanix.zdap.entity.HistoryLocalBean;
import com.peltanix.zdap.entity.ZhangBeanOut2;
import com.peltanix.zdap.greendao.GreenDaoHelper;
import com.peltanix.zdap.entity.HistoryLocalBeanDao;
import com.peltanix.zdap.utils.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchZhangActivity extends BaseMvpActivity {
    private EditText search_edit_tv;
    private TagFlowLayout search_flowlayout;
    private TextView search_btn;
    /**
     * Tag source for the history flow layout. selectHistroy replaces this reference with a new
     * list.
     */
    private List<HistoryLocalBean> histroyData = new ArrayList<>();
    private HistoryLocalBeanDao historyLocalBean;
    private HistoryLocalBean historyLocalBean1;
    private RecyclerView recyclerView;
    private ImageView search_back;

    private final int EDIT_CHANGE = 1476;
    private final int EDIT_UNCHANGE = 1488;
    /**
     * Selects the mode: 0, 1 and 2 use the bean1 subject list, and 3 reads a FuZhuBean. Any mode
     * other than 0 to 2 leaves adapter null.
     */
    private int curPos;
    private BaseQuickAdapter adapter;
    private long caseId;
    private long gradeId;
    private String dateStr;
    /**
     * Full unfiltered list. Every filter starts from it, so narrowing and then widening the query
     * brings entries back.
     */
    private List<ZhangBeanOut2> bean1;
    /**
     * Index of the last tapped row in the adapter's current list, used to clear that row's
     * selection on the next tap.
     */
    private int lastPos;
    private ImageView search_histroy_clear_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_zhang);
        initViews();

        initLsn();
        // Numeric extras default to 0, so a missing curPos selects the subject-list mode.
        curPos = getIntent().getIntExtra("curPos", 0);
        caseId = getIntent().getLongExtra("caseId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        dateStr = getIntent().getStringExtra("dateStr");
        // Only these modes create adapter, and refAdapter checks the same condition, so it never
        // touches a null adapter.
        if ((curPos == 0) || (curPos == 1) || (curPos == 2)) {
            bean1 = (List<ZhangBeanOut2>) getIntent().getSerializableExtra("bean1");
            adapter = new SearchZhangAdapter(R.layout.item_tag_tv, bean1);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<ZhangBeanOut2> data = adapter.getData();
                    // the list may have shrunk after filtering
                    if (lastPos < data.size()) {
                        data.get(lastPos).setSel(false);
                    }
                    // Selection flags live on the beans themselves, so a flag stays set on a bean
                    // across filtering. For example, tap row 2, then filter to a one-row list: the
                    // clear is skipped because lastPos 2 is not below size 1.
                    data.get(position).setSel(true);
                    adapter.notifyItemChanged(position);
                    if (lastPos < data.size()) {
                        adapter.notifyItemChanged(lastPos);
                    }
                    Intent intent = new Intent(SearchZhangActivity.this, SearchZhangExpandActivity.class);
                    intent.putExtra("caseId", caseId);
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("dateStr", dateStr);
                    intent.putExtra("SubjectType", data.get(position).getSubjectType());
                    // The subject code is turned into text by concatenation and sent as searchStr.
                    intent.putExtra("searchStr", data.get(position).getSubjectCode() + "");
                    intent.putExtra("curPos", curPos);
                    intent.putExtra("subjectId", data.get(position).getId());
                    startActivity(intent);
                    // Recorded after the launch so the next tap deselects this row.
                    lastPos = position;
                }
            });
        } else if (curPos == 3) {
            FuZhuBean bean2 = (FuZhuBean) getIntent().getSerializableExtra("bean2");
        }


    }

    private void initTagFlowLayout() {
        // The adapter keeps the list it is given here. selectHistroy must run before this for the
        // tags to show the loaded history.
        tagAdapter = new TagAdapter<HistoryLocalBean>(histroyData) {
            @Override
            public View getView(FlowLayout parent, int position, HistoryLocalBean o) {
                TextView tv = (TextView) LayoutInflater.from(SearchZhangActivity.this).inflate(R.layout.tag_tv, null);
                tv.setText(o.getName());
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
                // setText fires the TextWatcher, so the button switches to the search label before
                // the detail screen opens with the trimmed tag name.
                search_edit_tv.setText(histroyData.get(position).getName());
                startActivity(new Intent(SearchZhangActivity.this, SearchDetailActivity.class).putExtra("keyWord", search_edit_tv.getText().toString().trim()));
                return false;
            }
        });

    }

    private void initViews() {
        search_edit_tv = findViewById(R.id.search_edit_tv);
        search_flowlayout = findViewById(R.id.search_flowlayout);
        search_btn = findViewById(R.id.search_btn);
        search_back = findViewById(R.id.search_back);
        search_histroy_clear_btn = findViewById(R.id.search_histroy_clear_btn);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    private void selectHistroy() {
        // Loads every stored history row, then reverses the loaded order in place.
        historyLocalBean = GreenDaoHelper.getInstance().getDaoSession().getHistoryLocalBeanDao();
        histroyData = historyLocalBean.loadAll();
        Collections.reverse(histroyData);
    }

    private void initLsn() {
        search_back.setOnClickListener(v -> finish());

        search_edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(search_edit_tv.getText().toString().trim())) {
                        Toast.makeText(SearchZhangActivity.this, "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Consumes the action after filtering. An empty field is stopped by the check
                    // above.
                    refAdapter(StringUtil.get(search_edit_tv));
                    return true;
                }
                return false;
            }
        });

        search_edit_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mHandler.sendEmptyMessage(EDIT_CHANGE);

                } else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        search_btn.setOnClickListener(v -> {
            // The label comes from mHandler: cancel closes the screen, and search filters.
            if (search_btn.getText().equals("取消")) {
                finish();
            } else {
                refAdapter(StringUtil.get(search_edit_tv));
            }

        });

    }

    private TagAdapter tagAdapter;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EDIT_CHANGE:
                    search_btn.setText("搜索");
                    break;
                case EDIT_UNCHANGE:
                    search_btn.setText("取消");
                    break;
            }
        }
    };

    /**
     * Filters bean1 on subject name followed by subject code. For example, name Cash and code 1001
     * give Cash1001, which matches 1001 and sh10. The match is case-sensitive, and an empty string
     * matches every entry.
     */
    private void refAdapter(String str) {
        if ((curPos == 0) || (curPos == 1) || (curPos == 2)) {
            List<ZhangBeanOut2> data = adapter.getData();
            List<ZhangBeanOut2> list = new ArrayList<>();
            for (ZhangBeanOut2 bean : bean1) {
                if ((bean.getSubjectName() + bean.getSubjectCode()).contains(str)) {
                    list.add(bean);
                }
            }
            // Replaces the adapter's data with the filtered list and leaves bean1 whole.
            adapter.setNewData(list);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
