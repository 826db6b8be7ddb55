/*
 * Shows and edits the signed-in user's profile. A stored login type decides which school rows are
 * visible, and every resume asks the presenter for the user info and the class list. The parsed
 * info reaches the views through a handler message. The shared field indexPostType marks the
 * current request (1 loads user info, 2 changes the class), and both getMapInfo and Success branch
 * on it, so it must be set before the presenter call it belongs to. Tapping a row opens an edit
 * screen, the class picker or, once camera and storage access is granted, the photo screen.
 */
package com.peltanix.zdap.mvp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.User;
import com.peltanix.zdap.mvp.contract.MineContract;
import com.peltanix.zdap.mvp.presenter.MinePresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.CommomDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的资料
 */
public class MineActivity extends BaseMvpActivity<MinePresenter> implements MineContract.View {


  private TextView titleName, titleMore;
  private RelativeLayout titleBackBtn;
  private RelativeLayout mine_head_btn;
  private RelativeLayout mineNickNameBtn;
  private RelativeLayout mine_real_name_btn;
  private RelativeLayout mine_class_no_rl;

  private RelativeLayout mine_school_rl;
  private RelativeLayout mine_school_rl1;
  private RelativeLayout mine_school_class_rl;
  private View mine_school_line, mine_school_line1, mine_school_line2, mine_school_line3;
  private TextView mine_nick_name, mine_school_class, mine_school_type, mine_real_name, mine_school_class_no, mine_school_name, mine_school_date;
  private SimpleDraweeView mine_head_img;
  private OptionsPickerView pvOptions;
  /**
   * Login type read in initViews: the handler labels 1 as student and 2 as teacher, and initViews
   * hides every school row for any other value.
   */
  private int userType;


  private RelativeLayout mine_school_date_rl;

  @Override
  protected void onResume() {
    super.onResume();
    // Resetting to 1 on each resume makes the next Success parse a user-info response even if a
    // class update ran before, and the screen reloads after returning from the screens it opens.
    indexPostType = 1;
    presenter.GetUserInfo();
    presenter.GetTeacherClassRelationList();
  }

  /**
   * Last parsed user-info response, null until the first successful load, which is why each
   * photo-launch path checks it before reading the photo URL.
   */
  User user;
  /**
   * Classes delivered by ClassSuccess. It starts empty, so tapping the class row only shows a
   * toast until a list arrives, and picker indexes map straight into it.
   */
  private List<MyClsBean.DataBean> studentList = new ArrayList<>();
  RxPermissions rxPermissions;
  /**
   * Class names in the same order as studentList, rebuilt on every class-row tap and handed to the
   * picker.
   */
  private List<String> mlist = new ArrayList<>();
  /**
   * Position chosen in the picker, read by getMapInfo to build the update request and by Success
   * to show the new class name.
   */
  private int classIndex = 0;

  @Override
  public MinePresenter createPresenter() {
    return new MinePresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine);
    initViews();
    initLsn();

  }


  private void initViews() {
    // Defaults to 0 when nothing was stored, which falls into the branch below that hides all
    // school rows.
    userType = ShareUtils.getInt(this, "loginType", 0);
    titleName = (TextView) $(R.id.title_name);
    mine_nick_name = (TextView) $(R.id.mine_nick_name);
    mine_real_name = (TextView) $(R.id.mine_real_name);
    mine_head_btn = (RelativeLayout) $(R.id.mine_head_btn);
    mine_class_no_rl = (RelativeLayout) $(R.id.mine_class_no_rl);
    titleMore = (TextView) $(R.id.title_more);
    mine_school_class_no = (TextView) $(R.id.mine_school_class_no);
    mine_school_class_rl = (RelativeLayout) $(R.id.mine_school_class_rl);
    mine_school_line2 = $(R.id.mine_school_line2);
    mine_school_class = (TextView) $(R.id.mine_school_class);
    mine_school_line3 = $(R.id.mine_school_line3);
    titleBackBtn = (RelativeLayout) $(R.id.title_back_btn);
    mine_school_rl = (RelativeLayout) $(R.id.mine_school_rl);
    mine_school_rl1 = (RelativeLayout) $(R.id.mine_school_rl1);
    mine_head_img = (SimpleDraweeView) $(R.id.mine_head_img);
    mine_school_type = (TextView) $(R.id.mine_school_type);

    mine_school_line = $(R.id.mine_school_line);
    mine_school_line1 = $(R.id.mine_school_line1);
    mine_real_name_btn = (RelativeLayout) $(R.id.mine_real_name_btn);
    mineNickNameBtn = (RelativeLayout) $(R.id.mine_nick_name_btn);
    mine_school_name = (TextView) $(R.id.mine_school_name);

    mine_school_date_rl = (RelativeLayout) $(R.id.mine_school_date_rl);
    mine_school_date = (TextView) $(R.id.mine_school_date);

    titleName.setText("用户信息");
    rxPermissions = new RxPermissions(this);
    // The date row is made visible here and hidden again only in the final branch, so students and
    // teachers both keep it.
    mine_school_date_rl.setVisibility(View.VISIBLE);
    // Students (1) see school name, type, class and student number. Teachers (2) see only school
    // name and type, with the class and number rows and their dividers gone.
    if (userType == 1) {
      mine_school_rl.setVisibility(View.VISIBLE);//学校名称布局
      mine_school_line.setVisibility(View.VISIBLE);//分割线

      mine_school_rl1.setVisibility(View.VISIBLE);//类型
      mine_school_line1.setVisibility(View.VISIBLE);//分割线

      mine_school_class_rl.setVisibility(View.VISIBLE);//班级
      mine_school_line2.setVisibility(View.VISIBLE);//分割线

      mine_class_no_rl.setVisibility(View.VISIBLE);//学号
      mine_school_line3.setVisibility(View.VISIBLE);//分割线
    } else if (userType == 2) {
      mine_school_rl.setVisibility(View.VISIBLE);//学校名称布局
      mine_school_line.setVisibility(View.VISIBLE);//分割线

      mine_school_rl1.setVisibility(View.VISIBLE);//类型
      mine_school_line1.setVisibility(View.VISIBLE);//分割线

      mine_school_class_rl.setVisibility(View.GONE);//班级
      mine_school_line2.setVisibility(View.GONE);//分割线

      mine_class_no_rl.setVisibility(View.GONE);//学号
      mine_school_line3.setVisibility(View.GONE);//分割线
    } else {
      mine_school_date_rl.setVisibility(View.GONE);
      mine_school_rl.setVisibility(View.GONE);//学校名称布局
      mine_school_line.setVisibility(View.GONE);//分割线

      mine_school_rl1.setVisibility(View.GONE);//类型
      mine_school_line1.setVisibility(View.GONE);//分割线

      mine_school_class_rl.setVisibility(View.GONE);//班级
      mine_school_line2.setVisibility(View.GONE);//分割线

      mine_class_no_rl.setVisibility(View.GONE);//学号
      mine_school_line3.setVisibility(View.GONE);//分割线
    }
  }


  private void initLsn() {
    // Callback from the base activity's permission flow. Only a true flag starts the
    // camera/storage handling below, and a false one does nothing.
    setOnPermissionLsn(new OnPermissionLsn() {
      @Override
      public void isEnd(boolean flag) {
        if (flag) {
          String tip = "“示例应用”想获取您的相机权限/存储权限，实现您扫码、拍摄、文件读取写入等功能，如您不允许，将无法拍照上传";
          // When both permissions are already granted the request runs straight away. Otherwise
          // the explanatory dialog is shown first, and the request only runs after the user
          // confirms.
          if (ContextCompat.checkSelfPermission(MineActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(MineActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
          ) {
            // RxPermissions emits a single Boolean that is true only when every requested
            // permission is granted.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
              @Override
              public void accept(Boolean granted) throws Exception {
                if (granted) {
                  // Passes the current photo URL as "userPhoto" when one is known, so the photo
                  // screen can start from it. Without it the extra is simply left out.
                  Intent intent = new Intent(MineActivity.this, PhotoPersonActivity.class);
                  if (user != null && user.getData() != null && !TextUtils.isEmpty(user.getData().getPhoto())) {
                    intent.putExtra("userPhoto", user.getData().getPhoto());
                  }
                  startActivity(intent);
                } else {
                  daojishi("WRITE_EXTERNAL_STORAGECAMERA");//设置倒计时
                  // On denial the user is sent to this app's system details page, identified by a
                  // "package" URI built from getPackageName().
                  Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                  Uri uri = Uri.fromParts("package", getPackageName(), null);
                  intent.setData(uri);
                  // startActivity throws when no activity handles the settings intent, and the
                  // catch keeps the toast below from being skipped.
                  try {
                    startActivity(intent);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  Toast.makeText(MineActivity.this, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                }
              }
            });
          } else {
            // The dialog's close listener reports whether the user confirmed, and cancelling
            // leaves permissions unrequested.
            CommomDialog dialog = new CommomDialog(MineActivity.this, R.style.DialogActivityTheme, tip, new CommomDialog.OnCloseListener() {
              @Override
              public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                  rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                      if (granted) {
                        Intent intent = new Intent(MineActivity.this, PhotoPersonActivity.class);
                        if (user != null && user.getData() != null && !TextUtils.isEmpty(user.getData().getPhoto())) {
                          intent.putExtra("userPhoto", user.getData().getPhoto());
                        }
                        startActivity(intent);
                      } else {
                        daojishi("WRITE_EXTERNAL_STORAGECAMERA");//设置倒计时
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        try {
                          startActivity(intent);
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                        Toast.makeText(MineActivity.this, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                      }
                    }
                  });
                }
              }
            });
            dialog.setTitle("相机权限/存储权限申请");
            dialog.show();

          }
        }
      }
    });
    titleBackBtn.setOnClickListener(v -> finish());
    //昵称
    mineNickNameBtn.setOnClickListener(v -> {
      // The current on-screen text goes along as "name", so the edit screen starts from the value
      // the user sees.
      startActivity(new Intent(this, MineUpdateActivity.class).putExtra("titleName", "修改昵称").putExtra("name", mine_nick_name.getText().toString()));
    });
    //真实姓名
    mine_real_name_btn.setOnClickListener(v -> {
      startActivity(new Intent(this, MineUpdateActivity.class).putExtra("titleName", "修改真实姓名").putExtra("name", mine_real_name.getText().toString()));
    });
    //学号
    mine_class_no_rl.setOnClickListener(v -> {
      startActivity(new Intent(this, MineUpdateActivity.class).putExtra("titleName", "修改学号").putExtra("name", mine_school_class_no.getText().toString()));
    });
    //班级
    mine_school_class_rl.setOnClickListener(v -> {
      // With no class list loaded yet, a toast replaces the picker.
      if (studentList.size() > 0) {
        // Clearing first keeps repeated taps from appending duplicate names, and the names keep
        // studentList's order so the picker index matches it.
        mlist.clear();
        for (int i = 0; i < studentList.size(); i++) {
          mlist.add(studentList.get(i).getClassName());
        }
        // Builds a fresh picker on every tap, and the type 1 tells the select callback to treat
        // the choice as a class change.
        initOptionPicker("请选择班级", 1);
        pvOptions.setPicker(mlist);
        pvOptions.show();
      } else {
        ToastUtils.showToast("暂无获取班级列表信息");
      }
    });
    //头像
    mine_head_btn.setOnClickListener(v -> {
      // Only CAMERA is checked here. When it is missing, the dialog path requests storage and
      // camera together, and when it is present the photo screen opens directly.
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        String tip = "“示例应用”想获取您的相机权限/存储权限，实现您扫码、拍摄、文件读取写入等功能，如您不允许，将无法拍照上传";
        CommomDialog dialog = new CommomDialog(this, R.style.DialogActivityTheme, tip, new CommomDialog.OnCloseListener() {
          @Override
          public void onClick(Dialog dialog, boolean confirm) {
            if (confirm) {
              rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                  if (granted) {
                    Intent intent = new Intent(MineActivity.this, PhotoPersonActivity.class);
                    if (user != null && user.getData() != null && !TextUtils.isEmpty(user.getData().getPhoto())) {
                      intent.putExtra("userPhoto", user.getData().getPhoto());
                    }
                    startActivity(intent);
                  } else {
                    daojishi("WRITE_EXTERNAL_STORAGECAMERA");//设置倒计时
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    try {
                      startActivity(intent);
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                    Toast.makeText(MineActivity.this, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                  }
                }
              });
            }
          }
        });
        dialog.setTitle("相机权限/存储权限申请");
        dialog.show();

      } else {
        // Camera already granted, so the photo screen opens with the known photo URL, if any.
        Intent intent = new Intent(MineActivity.this, PhotoPersonActivity.class);
        if (user != null && user.getData() != null && !TextUtils.isEmpty(user.getData().getPhoto())) {
          intent.putExtra("userPhoto", user.getData().getPhoto());
        }
        startActivity(intent);
      }
    });
  }

  /**
   * The no-argument Handler binds to the thread creating the activity, so view updates posted with
   * what = 111 run on that thread's looper.
   */
  Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 111:
          // Empty fields leave the views' existing text in place rather than blanking them.
          if (!TextUtils.isEmpty(user.getData().getPhoto())) {
            mine_head_img.setImageURI(user.getData().getPhoto());
          }
          if (!TextUtils.isEmpty(user.getData().getNickName())) {
            mine_nick_name.setText(user.getData().getNickName());
          }
          if (!TextUtils.isEmpty(user.getData().getRealName())) {
            mine_real_name.setText(user.getData().getRealName());
          }
          if (!TextUtils.isEmpty(user.getData().getSchoolName())) {
            mine_school_name.setText(user.getData().getSchoolName());
          }
          // For a student the "" concatenation turns the student number and class name into text.
          // A blank expiry date shows "未激活", and a teacher always gets "—" for the date.
          if (userType == 1) {
            mine_school_type.setText("学生");
            mine_school_class_no.setText("" + user.getData().getStudentNo());
            mine_school_class.setText("" + user.getData().getClassName());
            if (!TextUtils.isEmpty(user.getData().getRealExpiredDate())) {
              mine_school_date.setText(user.getData().getRealExpiredDate());
            } else {
              mine_school_date.setText("未激活");
            }
          } else if (userType == 2) {
            mine_school_type.setText("教师");
            mine_school_date.setText("—");//教师用户没有期限
          }

          break;
      }
    }
  };

  @Override
  public void Success(String data) {
    // indexPostType 1 means this response is the user info. Any other value means it answers the
    // class update started from the picker.
    if (indexPostType == 1) {
      user = baseGson.fromJson(data, User.class);
      if (user != null && user.getData() != null) {
        // Removing a pending 111 before sending keeps only one refresh queued when responses
        // arrive close together.
        mHandler.removeMessages(111);
        mHandler.sendEmptyMessage(111);
        String photo = user.getData().getPhoto();
        // The photo URL is also saved to shared preferences under "photo", but only when it is
        // non-null.
        if (photo != null) {
          ShareUtils.putString(YsxApplication.getConText(), "photo", photo);
        }
      }
    } else {
      // Shows the class name at classIndex, the entry chosen in the picker callback that started
      // this update.
      mine_school_class.setText(studentList.get(classIndex).getClassName());
      ToastUtils.showToast("修改成功");

    }
  }

  @Override
  public void ClassSuccess(String data) {
    // Replaces studentList only when the parsed response carries data. Otherwise the previous
    // list, empty at first, is kept.
    MyClsBean bean = baseGson.fromJson(data, MyClsBean.class);
    if (bean != null && bean.getData() != null) {
      studentList = bean.getData();
    }
  }

  @Override
  public void Error(String data, int i) {
    ToastUtils.showToast(data);
  }

  @Override
  public Map<String, String> getMapInfo() {
    // Returns null when indexPostType is neither 1 nor 2.
    Map<String, String> map = null;
    if (indexPostType == 2) {
      map = new HashMap<>();
      // Sends the chosen class's id as "NewId". For example, with classes [A, B, C] and the second
      // row picked, classIndex is 1 and B's class id is sent.
      map.put("NewId", studentList.get(classIndex).getClassId() + "");
    } else if (indexPostType == 1) {
      map = new HashMap<>();
      // The user-info request only carries QuerySourceType=1.
      map.put("QuerySourceType", "1");
    }
    return map;
  }

  @Override
  public void IsVip(boolean isVip) {

  }

  @Override
  public void SuccessIsKz(String data) {

  }

  /**
   * Builds a single-column picker titled by lable, and type selects what the confirm callback
   * does.
   */
  private void initOptionPicker(String lable, int type) {//条件选择器初始化
    pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Only type 1 (class selection) is handled. Other types close the picker without any
        // request.
        if (type == 1) {
          classIndex = options1;
          // indexPostType is set to 2 before UpdateClass so that getMapInfo sends NewId and
          // Success treats the reply as a class change.
          indexPostType = 2;
          presenter.UpdateClass();
        }


      }
    }) .setTitleText(lable)
      .setContentTextSize(20)
      .setDividerColor(Color.LTGRAY)
      .setSelectOptions(0, 1)
      .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
      .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
      .setOutSideColor(Color.TRANSPARENT) //设置外部遮罩颜色
      .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
        @Override
        public void onOptionsSelectChanged(int options1, int options2, int options3) {

        }
      }).build();


  }
}
