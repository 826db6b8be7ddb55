/*
 * Lets the user write a note and attach photos for a case analysis, then returns both to the
 * caller as a CaseAnalysisPostBean result. The grid's list keeps a placeholder entry (fileType 1)
 * last; tapping it opens a camera-or-album sheet. Captured or picked file paths go into
 * selectImages, the presenter uploads them, and UpdateSuccess turns the returned URLs into grid
 * entries. A GIF is shown during each upload, and a 20-second handler message hides it if no
 * success arrives. The placeholder is removed before the result is returned.
 */
package com.peltanix.zdap.mvp.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.GridviewAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CaseAnalysisPostBean;
import com.peltanix.zdap.entity.ImageListEntity;
import com.peltanix.zdap.mvp.contract.PersonPhotoContract;
import com.peltanix.zdap.mvp.presenter.PersonPhotoPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BillAnswerPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the presenter's view, supplying file paths and receiving upload results, and as the
 * listener for the camera/album action sheet.
 */
public class CaseAnalysisActivity extends BaseMvpActivity<PersonPhotoPresenter> implements PersonPhotoContract.View, ActionSheet.ActionSheetListener {
    private TextView tv_click;
    private RxPermissions rxPermissions;
    private RecyclerView recyclerView;
    private GridviewAdapter gridAdapter;
    /**
     * On Android N and above, this file's path string is what gets uploaded after a capture.
     */
    private File cameraSavePath;//拍照照片路径
    private ImageView iv_back;
    /**
     * Below Android N, the encoded path of this file Uri is what gets uploaded after a capture.
     */
    private Uri mImageUri;
    private GifImageView gif_view;
    private EditText et_tv;
    private GifDrawable drawable;
    private CaseAnalysisPostBean bean;
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    /**
     * Request code for the camera capture started in goCamera.
     */
    private static final int REQ_CODE = 10010;
    /**
     * Must name a FileProvider configured for this app, or getUriForFile in goCamera fails.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.peltanix.zdap.fileprovider";
    /**
     * Backs the grid: real images (fileType 0) followed by the placeholder.
     */
    private ArrayList<ImageListEntity.ImageData> imagePaths = new ArrayList<>();
    /**
     * Paths of the current upload batch; each camera or album result replaces the whole list.
     */
    private ArrayList<String> selectImages = new ArrayList<>(); // 待上传的图片路径
    int model;//模式 1：相册选取；2：拍照

    /**
     * Placeholder entry; it is recognised by equality checks against this one instance.
     */
    ImageListEntity.ImageData paizhao = new ImageListEntity.ImageData();
    /**
     * Request code for the album picker started from the action sheet.
     */
    private final int REQUEST_CODE = 10086;

    @Override
    public PersonPhotoPresenter createPresenter() {
        return new PersonPhotoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_analysis);
        // Null when the caller passes no earlier draft, which the else branch in initLsn handles.
        bean = (CaseAnalysisPostBean) getIntent().getSerializableExtra("CaseAnalysisPostBean");
        initViews();
        initRv();
        initLsn();

    }

    private void initLsn() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if(bean!=null){
            et_tv.setText(bean.getEditContent());
            // Puts the cursor after the restored text.
            et_tv.setSelection(bean.getEditContent().length());
            // An incoming empty list is not adopted, so the field's own empty list stays in use.
            if(bean.getImageList()!=null &&bean.getImageList().size()>0){
                imagePaths = bean.getImageList();
            }
        }else {
            imagePaths = new ArrayList<>();
        }
        // The placeholder goes last so that it shows as the final grid cell.
        imagePaths.add(paizhao);

        gridAdapter = new GridviewAdapter(imagePaths);
        // Three columns, laid out vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(gridAdapter);

        tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
 //图片移除占位图
                if (imagePaths.contains(paizhao)) {
                    imagePaths.remove(paizhao);
                }
               CaseAnalysisPostBean postBean = new CaseAnalysisPostBean(et_tv.getText().toString());
                postBean.setImageList(imagePaths);
                Intent dataIntent = new Intent();
                dataIntent.putExtra("CaseAnalysisPostBean", postBean);
                setResult(RESULT_OK, dataIntent);
                finish();
            }
        });

        // The callback comes from the base class. When it reports true, storage and camera
        // permissions are requested; if granted the camera opens, otherwise the denial goes to
        // daojishi.
        setOnPermissionLsn(new OnPermissionLsn() {
            @Override
            public void isEnd(boolean s1) {
                if (s1) {
                    rxPermissions = new RxPermissions(CaseAnalysisActivity.this);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe(b -> {
                                if (b) {//申请成功
                                    goCamera();
                                } else {
                                    daojishi("READ_EXTERNAL_STORAGECAMERA");
                                }
                            });
                }
            }
        });
        gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageListEntity.ImageData select = gridAdapter.getData().get(position);
                // The placeholder was tapped, so offer camera or album instead of a preview.
                if (paizhao.equals(select)) {//拍照状态去选择是否访问相册或拍照
                    // The count includes the placeholder, so under 7 means at most six real
                    // images. For example, six images plus the placeholder gives 7, which shows
                    // the toast.
                    if (imagePaths.size() < 7) {//最多6张图片显示 正常逻辑
                        ActionSheet.createBuilder(CaseAnalysisActivity.this, getSupportFragmentManager())
                                .setCancelButtonTitle("取消")
                                .setOtherButtonTitles("拍照", "从手机相册选择")
                                .setCancelableOnTouchOutside(true).setListener(CaseAnalysisActivity.this).show();

                    } else {
                        ToastUtils.showToast("最多上传6张图片");
                    }
                } else {//默认大图预览
                    // The URL list is built from every entry, so indexes match the grid and the
                    // tapped position opens the matching image.
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < gridAdapter.getData().size(); i++) {
                        urls.add(gridAdapter.getData().get(i).getFileUrl());
                    }
                    BillAnswerPopup  pop = new BillAnswerPopup(CaseAnalysisActivity.this, urls, false, true, 1, position);
                    new XPopup.Builder(CaseAnalysisActivity.this)
                            .hasStatusBarShadow(true) //启用状态栏阴影
                            .popupAnimation(PopupAnimation.TranslateAlphaFromLeft)
                            .autoOpenSoftInput(true)
                            .asCustom(pop)
                            .show();
                }
            }
        });


        // At start, storage read access is requested with code 1, but only when it is missing and
        // no rationale is due.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //请求读取存储的运行时权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * True while an upload's loading animation should be visible. The timeout handler reads it to
     * decide whether to hide the GIF.
     */
    private boolean isShowGif = false;

    public void showGif(boolean isShow) {
        if (isShow) {
            // Queues the 20 000 ms timeout that handler uses to hide the animation.
            handler.sendEmptyMessageDelayed(112, 20000);
            drawable.start();//开始
            gif_view.setVisibility(View.VISIBLE);
        } else {
            drawable.stop();//停止
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Created on the thread that builds the activity, so the timeout runs on the main looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 112:
                    // UpdateSuccess clears the flag and hides the GIF itself, so a later timeout
                    // does nothing. Error leaves the flag set, so this timeout is what hides the
                    // animation after a failed upload.
                    if (isShowGif) {
                        showGif(false);
                    }

                    // Drops any further queued timeouts, for example one left by a second upload
                    // started within the 20 seconds.
                    this.removeMessages(112);
                    break;

            }
        }
    };

    private void initRv() {
    }

    private void initViews() {
        iv_back = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.gridView);
        tv_click = findViewById(R.id.tv_right);
        gif_view = findViewById(R.id.gif_view);
        // The cast requires the layout to give gif_view a GifDrawable.
        drawable = (GifDrawable) gif_view.getDrawable();
        et_tv = findViewById(R.id.et_context);
        tv_click.setText("完成");
        tv_click.setTextColor(Color.parseColor("#F44235"));
        tv_click.setVisibility(View.VISIBLE);
        // Type 1 marks the placeholder; real images get type 0.
        paizhao.setFileType(1);//占为类型
    }

    @Override
    public void Success(Boolean booleanResult) {
    }

    @Override
    public void UpdateSuccess(String voList) {
        if (imagePaths.contains(paizhao)) {
            imagePaths.remove(paizhao);//图片移除占位图
        }
        // Expects a JSON object whose "data" array holds the uploaded file URLs as strings.
        com.alibaba.fastjson.JSONObject jsonObject = JSONObject.parseObject(voList);
        JSONArray data = jsonObject.getJSONArray("data");
        for (int i = 0; i < data.size(); i++) {
            Log.i("hello", "url =" + data.get(i));
            ImageListEntity.ImageData imageData = new ImageListEntity.ImageData();
            imageData.setFileType(0);
            imageData.setFileUrl((String) data.get(i));
            // The check runs before each add. Starting from five images with three URLs: size 5
            // adds, size 6 adds, and size 7 skips.
            if (imagePaths.size() <= 6) {//6张以上的图片忽略
                imagePaths.add(imageData);
            }
        }
        isShowGif = false;
        showGif(isShowGif);
        // loadAdpater appends the placeholder again before refreshing the grid.
        loadAdpater(imagePaths);
    }


    @Override
    public void Error(String error, int code) {
        ToastUtils.showToast(error);//上传图片失败
        // Dismisses the progress dialog held by the base class.
        myProgressDialog.dismiss();
    }

    @Override
    public List<String> getFileList() {
        for(int i=0;i<selectImages.size();i++){
            Log.i("hello", "getFileList url =" + selectImages.get(i));
        }
        return selectImages;
    }

    @Override
    public String getFileUrl() {
        return null;
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Extra parameters for the upload; only Orderby is set, to "0".
        Map<String, String> map = new HashMap<>();
        map.put("Orderby", "0");
        return map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the base-class dialog when the activity is destroyed.
        myProgressDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE) {//拍照
            if (resultCode == Activity.RESULT_OK) {
                ImageListEntity.ImageData imageData = new ImageListEntity.ImageData();
                imageData.setFileType(0);
                selectImages = new ArrayList<>();
                // N and above use the raw file path; older versions use the file Uri's encoded
                // path. Both name the file the camera wrote.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageData.setFileUrl(String.valueOf(cameraSavePath));
                    selectImages.add(imageData.getFileUrl());
                } else {
                    imageData.setFileUrl(mImageUri.getEncodedPath());
                    selectImages.add(imageData.getFileUrl());
                }
                // The placeholder normally keeps this list non-empty, so the upload starts. The
                // captured image enters the grid only later, through UpdateSuccess.
                if (imagePaths != null && imagePaths.size() > 0) {//一点要大于0;
                    isShowGif = true;
                    showGif(isShowGif);
                    presenter.uploadImgList();
                    model = 2;//拍照模式
                }
            }
        } else if (requestCode == REQUEST_CODE) {
            // The album branch checks only for returned data, not the result code.
            if (null != data) {//访问相册
                selectImages = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                if (selectImages.size() > 0) {
                    Log.e("imgPath:" + selectImages.get(0));
                    model = 1;//相册模式
                }
                for (int i = 0; i < selectImages.size(); i++) {
                    ImageListEntity.ImageData imageData = new ImageListEntity.ImageData();
                    imageData.setFileType(0);
                }
                // The animation and upload start even when the picker returned no paths.
                isShowGif = true;
                showGif(isShowGif);
                presenter.uploadImgList();
            }
        }
    }

    //加载适配器
    private void loadAdpater(ArrayList<ImageListEntity.ImageData> imagePaths) {
        // Adds the placeholder to the end of the given list and hands that list to the adapter as
        // its new data.
        imagePaths.add(paizhao);//预留相机占位
        gridAdapter.setNewData(imagePaths);
    }


    /**
     * Show keyboard.
     */
    public void showInput(EditText v) {
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // A toggle: it shows the keyboard when hidden and hides it when shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Indexes follow the button title order: 0 is the camera, 1 is the album.
        if (index == 0) {
            // When a rationale is due, no request is made and the case goes straight to daojishi.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(CaseAnalysisActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                rxPermissions = new RxPermissions(CaseAnalysisActivity.this);
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(b -> {
                            if (b) {//申请成功
                                goCamera();
                            } else {
                                daojishi("READ_EXTERNAL_STORAGECAMERA");
                            }
                        });
            } else {
                daojishi("READ_EXTERNAL_STORAGECAMERA");
            }
        } else if (index == 1) {
            // The list includes the placeholder, so 7 minus its size gives the remaining slots.
            // For example, three images plus the placeholder gives 7 - 4 = 3 more picks.
            int chooseSize = 7 - imagePaths.size();
            //相册最多选择剩余可上传的张数
            ImageSelector.builder()
                    .useCamera(false) // 设置是否使用拍照
                    .setCrop(false)  // 设置是否使用图片剪切功能。
                    .setViewImage(true)
                    .setSingle(false)  //设置是否单选
                    .setMaxSelectCount(chooseSize) // 图片的最大选择数量
                    .start(CaseAnalysisActivity.this, REQUEST_CODE); // 打开相册
        }
    }

    private void goCamera() {
        // Named by the current time in milliseconds at the root of external storage, so each
        // capture gets a new file.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            mImageUri = FileProvider.getUriForFile(CaseAnalysisActivity.this, FILE_PROVIDER_AUTHORITY, cameraSavePath);
            // Lets the camera app open the content Uri that it must write to.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
        } else {
            mImageUri = Uri.fromFile(cameraSavePath);
        }

        // The camera writes the full image to this Uri instead of returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(intent, REQ_CODE);
    }
}
