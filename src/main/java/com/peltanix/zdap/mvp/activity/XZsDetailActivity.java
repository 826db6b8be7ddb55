/*
 * Loads one item's image by id, shows it, and lets the user save it to the gallery. initData reads
 * the "zsId" extra sent by the list screen and sends it as the "id" parameter through
 * HttpSubscribe.file. The returned bytes are decoded into the shared bitmap field, which the
 * download button and onDestroy both use later. The download button first asks for write-storage
 * permission through RxPermissions and saves only when the permission is granted. onDestroy
 * recycles both the bitmap shown in the poster view and the field's bitmap.
 */
package com.peltanix.zdap.mvp.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnByteListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.BitmapUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BitMapImageView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import org.json.JSONException;

public class XZsDetailActivity extends BaseMvpActivity {
    private ImageView x_zs_detail_back;
    private ImageView x_zs_detail_download;
    private ImageView x_zs_poster;
    private RxPermissions rxPermissions;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_zs_detail);
        initViews();
        initData();
        initLsn();
    }
    /**
     * Holds the decoded image between the network callback, the save action and onDestroy. It
     * stays null until a decode succeeds.
     */
    Bitmap bitmap = null;

    private ProgressBar x_zs_detail_pb;
    private void initData() {
        x_zs_detail_pb.setVisibility(View.VISIBLE);
        // A missing extra reads as 0, which is still sent, as "id" = "0".
        long zsId = getIntent().getLongExtra("zsId",0);
        Map<String,String> map = new HashMap<>();
        map.put("id",""+zsId);
        HttpSubscribe.file(map, new OnSuccessAndFaultSub(new OnByteListener() {
            @Override
            public void onSuccess(byte[] bytes) throws JSONException {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // decodeByteArray returns null when the bytes are not a decodable image, so that
                // case shows a toast instead of an image.
                if(bitmap != null) {
                    x_zs_poster.setImageBitmap(bitmap);
                    // The BitMapImageView touch listener is attached only after a bitmap has been
                    // set on the poster view.
                    x_zs_poster.setOnTouchListener(new BitMapImageView());
                    x_zs_detail_pb.setVisibility(View.GONE);
                }else{
                    ToastUtils.showToast("证书资源不存在");
                }
            }

            @Override
            public void onFault(String errorMsg, int code) {
                ToastUtils.showToast(errorMsg);
            }
        },3));
    }

    /**
     * No presenter is used, because this screen calls HttpSubscribe directly.
     */
    public BasePresenter createPresenter() {
        return null;
    }

    private void initViews() {
        x_zs_detail_pb = findViewById(R.id.x_zs_detail_pb);
        x_zs_poster = findViewById(R.id.x_zs_poster);
        x_zs_detail_back = findViewById(R.id.x_zs_detail_back);
        x_zs_detail_download = findViewById(R.id.x_zs_detail_download);
        rxPermissions = new RxPermissions(this);
    }

    private void initLsn() {
        x_zs_detail_back.setOnClickListener(v -> {
            finish();
        });
        x_zs_detail_download.setOnClickListener(v -> {

            // RxPermissions emits a Boolean for the request: true when write-storage permission is
            // granted, false otherwise.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if(aBoolean){
                        //保存至手机系统
                        BitmapUtils.saveImageToGallery(XZsDetailActivity.this,bitmap);
                    } else {
                        ToastUtils.showToast("前往系统设置--应用--专一网--打开读写权限");
                    }
                }
            });
        });

    }


    protected void onDestroy() {
        super.onDestroy();
        // The drawable is null when no image was ever set, and in that case nothing is recycled.
        BitmapDrawable bitmapDrawable =(BitmapDrawable)(x_zs_poster.getDrawable());
        if(bitmapDrawable != null){
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if(bitmap != null &&!bitmap.isRecycled()){
                bitmap.recycle();
            }
            // setImageBitmap wraps the same Bitmap the field holds, so the isRecycled check stops
            // a second recycle of it. The field is then cleared.
            if(this.bitmap != null &&!this.bitmap.isRecycled()){
                this.bitmap.recycle();
                this.bitmap = null;
            }
        }
    }


}
