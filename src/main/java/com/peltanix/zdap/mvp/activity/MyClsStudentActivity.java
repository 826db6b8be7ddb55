/*
 * Lists the students of one class, identified by the classId and className extras, and offers a
 * debounced search by work number, long-press removal of a student, and sharing of an invite link.
 * Each onResume reloads the roster. Success then stores it in mList and shows it, creating the
 * adapter and its listeners on the first non-empty load. mode tells a quit-class reply (1) from
 * roster replies (0), and removePos holds the row being removed. A Handler filters mList into
 * seachList without changing mList. Leaving by the title back button or the system back key posts
 * Boolean true through EventBusUtils.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyClsStudentAdapter;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.MyClsStudentBean;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.CommonUtil;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.utils.UrlUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * @Description 班级学生
 */
public class MyClsStudentActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View {

    private MyClsStudentAdapter myClsStudentAdapter;
    private LinearLayoutManager linearLayoutManager;
    private String schoolName, realName, className;
    private TextView title_name;
    private RelativeLayout title_back_btn;
    private LinearLayout ll1;
    private RecyclerView recyclerView;
    private long classId;
    /**
     * mode is 1 only while a quit-class request is pending, and removePos is the adapter position
     * of that student.
     */
    private int mode, removePos;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    private String value;//分享链接
    private EditText stu_search_et;
    /**
     * The full roster from the last non-empty load; search results are built from it, and clearing
     * the search shows it again.
     */
    private List<MyClsStudentBean.DataBean> mList = new ArrayList<>();
    /**
     * Holds the current search matches; it is cleared and refilled on each search rather than
     * replaced.
     */
    private List<MyClsStudentBean.DataBean> seachList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cls_stu1);
        initViews();
        // 分享
        initShare();
        initRv();
        // 监听事件
        initLsn();
    }


    private void initViews() {
        title_name = findViewById(R.id.title_name);
        title_back_btn = findViewById(R.id.title_back_btn);
        ll1 = findViewById(R.id.ll1);
        recyclerView = findViewById(R.id.recyclerView);
        stu_search_et = findViewById(R.id.stu_search_et);
        // The school and teacher names default to an empty string when not stored; they go into
        // the invite link and the share description.
        schoolName = ShareUtils.getString(this, "schoolName", "");
        realName = ShareUtils.getString(this, "name", "");
        // classId is 0 when the extra is missing. getMapInfo sends it as ClassId.
        classId = getIntent().getLongExtra("classId", 0);
        className = getIntent().getStringExtra("className");
        title_name.setText(className);
    }

    /**
     * The roster reloads on each resume, including the first after onCreate, so changes made on
     * StuInfActivity show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 班级学生
        presenter.GetStudentListByClassId();
    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 分享邀请链接:班级id+班级名字+老师名字+学校
        value = "http://www.invite.example/#/Invite?id=" + classId + "&SchoolName=" + UrlUtil.getURLEncoderString(schoolName) + "&classname=" + UrlUtil.getURLEncoderString(className) + "&realName=" + UrlUtil.getURLEncoderString(realName);
        // The invite link built above URL-encodes the school, class and teacher names so that
        // spaces and non-ASCII text survive as query values. ll1 is the share entry that opens the
        // board.
        ll1.setVisibility(View.VISIBLE);
    }

    private void initLsn() {
        // 返回按钮
        title_back_btn.setOnClickListener(v -> {
            // Same post as onBackPressed, so a listener for Boolean events, such as
            // MyClsActivity.onEvent, can refresh when the user leaves by either route.
            EventBusUtils.post(new Boolean(true));
            finish();
        });

        ll1.setOnClickListener(v -> mShareAction.open());

        // 班级学生搜索框
        stu_search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending search and schedules a new one 500 ms later.
                // For example, typing "1", "12" and "123" quickly runs only one filter, for "123",
                // 500 ms after the last key.
                if (s.length() > 0) {
                    mHander.removeMessages(111);
                    Message obtain = Message.obtain();
                    obtain.what = 111;
                    obtain.obj = s.toString();
                    mHander.sendMessageDelayed(obtain, 500);
                } else {
                    // Emptied text restores the full roster after 200 ms.
                    mHander.sendEmptyMessageDelayed(222, 200);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored until a roster has created the adapter. Message 111 filters by
            // the text in obj, and message 222 shows mList again.
            if (myClsStudentAdapter != null) {
                switch (msg.what) {
                    case 111:
                        seachList.clear();
                        String uName = (String) msg.obj;
                        for (int i = 0; i < mList.size(); i++) {
                            // The match is a case-sensitive substring test: "12" matches work
                            // numbers "2012" and "1203" but not "1302".
                            if (mList.get(i).getWorkNumber().contains(uName)) {
                                seachList.add(mList.get(i));
                            }
                        }
                        // With no match, an empty list is set so that the empty view appears
                        // instead of stale rows.
                        if (seachList != null && seachList.size() > 0) {
                            myClsStudentAdapter.setNewData(seachList);
                        } else {
                            myClsStudentAdapter.setNewData(new ArrayList<>());
                        }
                        break;
                    case 222:
                        myClsStudentAdapter.setNewData(mList);
                        break;

                }
            }
        }
    };

    private void initShare() {
        // The listener holds the activity only through a WeakReference.
        mShareListener = new MyClsStudentActivity.CustomShareListener(this);
        // 显示的平台
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
                .addButton("复制链接", "复制链接", value, value)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The custom copy button is told apart from the share platforms by its
                        // display word.
                        if (snsPlatform.mShowWord.equals("复制链接")) {
                            // value is read when the button is clicked, after initRv has built the
                            // link.
                            CommonUtil.copyText(MyClsStudentActivity.this, value);
                            Toast.makeText(MyClsStudentActivity.this, "复制链接", Toast.LENGTH_LONG).show();
                        } else {
                            Log.e("调用分享面板snsPlatform" + snsPlatform.mKeyword + "share_media" + share_media.getName());
                            UMWeb web = new UMWeb(value);
                            web.setTitle("专一网");//标题
                            web.setDescription(schoolName + "-" + realName + "邀请您加入" + className);//描述
                            UMImage image = new UMImage(MyClsStudentActivity.this, R.mipmap.ic_launcher_round);//自定义icon
                            web.setThumb(image);
                            // Each platform click builds a new ShareAction with the web media, the
                            // chosen platform and the shared listener.
                            new ShareAction(MyClsStudentActivity.this).withMedia(web).setPlatform(share_media).setCallback(mShareListener).share();
                        }
                    }
                });
    }

    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    @Override
    public void Success(String data) {
        if (mode == 1) {
            // 退班结果只处理一次，之后的刷新按学生列表解析
            mode = 0;
            // The quit reply is parsed as BaseResponse<Boolean>, with Gson registered through
            // NullStringToEmptyAdapterFactory; true means the student left the class.
            Type type = new TypeToken<BaseResponse<Boolean>>() {}.getType();
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>())
                    .create();
            BaseResponse<Boolean> baseResponse = gson.fromJson(data, type);
            boolean success = baseResponse.getData();
            if (success) {
                // The item is captured before removal so that the same object can then be taken
                // out of mList. List.remove(Object) removes the first element equal to it.
                MyClsStudentBean.DataBean removed = myClsStudentAdapter.getData().get(removePos);
                // When only one row remains, the data is replaced with an empty list rather than
                // removing that single row.
                if (myClsStudentAdapter.getData().size() == 1) {
                    myClsStudentAdapter.setNewData(new ArrayList<>());
                } else {
                    myClsStudentAdapter.remove(removePos);
                }
                mList.remove(removed);
            }
        } else {
            MyClsStudentBean datas = baseGson.fromJson(data, MyClsStudentBean.class);
            if (datas != null && datas.getData() != null) {
                if (datas.getData().size() > 0) {
                    // The adapter and its listeners are created on the first non-empty roster, or
                    // when the existing adapter has no listeners. Later loads just replace the data.
                    if (myClsStudentAdapter == null || myClsStudentAdapter.getOnItemClickListener() == null) {
                        linearLayoutManager = new LinearLayoutManager(this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        // mList and the new adapter are given the same list object from the
                        // response.
                        mList = datas.getData();
                        myClsStudentAdapter = new MyClsStudentAdapter(R.layout.item_clstu_my, datas.getData());
                        myClsStudentAdapter.setEmptyView(getEmptyView());
                        recyclerView.setAdapter(myClsStudentAdapter);
                        // 点击事件
                        myClsStudentAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // Clearing the search text before leaving fires the watcher, which
                            // restores the full roster 200 ms later.
                            stu_search_et.setText("");
                            startActivity(new Intent(MyClsStudentActivity.this, StuInfActivity.class).putExtra("MyClsStudentBean", (Serializable) myClsStudentAdapter.getData().get(position)));
                        });
                        // 长按删除学生
                        myClsStudentAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                                // The row comes from the adapter's current data, which may be the
                                // filtered seachList, so the position matches what is shown.
                                MyClsStudentBean.DataBean datas = myClsStudentAdapter.getData().get(position);
                                AlertDialogUtils.getInstance().showTwoBtnDialog3(MyClsStudentActivity.this, "仍要退班", "取消", "提示", "是否退出" + datas.getClassName(), new DialogInt() {
                                    @Override
                                    public void onLeftClick() {
                                        // removePos and mode are set before the request so that
                                        // the next Success takes the quit path.
                                        removePos = position;
                                        mode = 1;
                                        presenter.StudentQuitClassByTeacher(datas.getStudentUserId());
                                    }

                                    @Override
                                    public void onRightClick() {

                                    }
                                });
                                return true;
                            }
                        });
                    } else {
                        mList = datas.getData();
                        myClsStudentAdapter.setNewData(datas.getData());
                    }
                } else {
                    // 提示
                    isAdapterEmpty();
                }
            } else {

                isAdapterEmpty();
            }
        }

    }

    /**
     * When no adapter exists, one is created without listeners. Because its click listener is
     * null, the next non-empty roster rebuilds a full adapter, following the check at the top of
     * that branch.
     */
    private void isAdapterEmpty() {
        // 提示
        if (myClsStudentAdapter == null) {
            myClsStudentAdapter = new MyClsStudentAdapter(R.layout.item_clstu_my, null);
            myClsStudentAdapter.setEmptyView(getEmptyView());
            recyclerView.setAdapter(myClsStudentAdapter);
        } else {
            myClsStudentAdapter.setNewData(null);
        }
    }

    @Override
    public void Error(String error, int paramInt) {
        // mode is reset so that the next reply is parsed as a roster; the list is also cleared,
        // including after a failed quit request.
        mode = 0;
        ToastUtils.showToast(error);
        isAdapterEmpty();
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Both requests send ClassId; the quit request gets the student id as a direct argument
        // instead.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("ClassId", classId + "");
        return hashMap;
    }

    // 分享
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<MyClsStudentActivity> mActivity;

        private CustomShareListener(MyClsStudentActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("onResult" + platform.getName());
            // The platform is matched by its enum name; WEIXIN_FAVORITE gets a favourite message
            // instead of a share message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // The success toast is skipped for every platform in this list; all other
                // platforms show it.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("onError" + platform.getName());
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("onCancel" + platform.getName());
            // Every cancel shows a toast, whatever the platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The Boolean event is posted before super.onBackPressed closes the screen.
        EventBusUtils.post(new Boolean(true));
        super.onBackPressed();
    }
}
