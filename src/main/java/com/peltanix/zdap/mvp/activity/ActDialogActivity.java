/*
 * Shows the service-agreement and privacy-policy consent prompt in a narrowed window. Its text
 * holds two tappable titles, and each one opens WebviewExaActivity with a title and a page
 * address. The agree button posts a ReadInfo with read set to true through EventBusUtils, records
 * the consent on the application object, and closes the screen. The other button closes the screen
 * and ends the whole process.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.ReadInfo;
import com.peltanix.zdap.utils.EventBusUtils;

public class ActDialogActivity extends BaseMvpActivity {

    private TextView tv_content;
    private Button btn_save;
    private Button btn_cancel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home);
        Display srceenObj = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window width is 70% of the display width, truncated to an int: a 1080-pixel display
        // gives 756.
        p.width = (int) (srceenObj.getWidth()*0.7);
        getWindow().setAttributes(p);
        // Runs after setContentView, because initViews looks up views in that layout.
        initViews();
    }

    private void initViews(){



        ForegroundColorSpan nickSpan = new ForegroundColorSpan(Color.parseColor("#0589FA"));
        SpannableString WebNickString = new SpannableString("《用户服务协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ActDialogActivity.this, WebviewExaActivity.class);
                intent.putExtra("title" , "用户服务协议");
                intent.putExtra("url" , "https://www.schoolapp.example/static/privatHtml/protocol.html");
                startActivity(intent);

            }
        };

        // Both spans cover the whole bracketed title, so every character of it is tappable and
        // colored.
        WebNickString.setSpan(clickableSpan , 0 , WebNickString.length() ,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        WebNickString.setSpan(nickSpan, 0, WebNickString.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan nickSpan1 = new ForegroundColorSpan(Color.parseColor("#0589FA"));
        SpannableString WebNickString1 = new SpannableString("《隐私政策》");

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(ActDialogActivity.this, WebviewExaActivity.class);
                intent.putExtra("title" , "示例网隐私政策");
                intent.putExtra("url" , "https://www.schoolapp.example/static/privatHtml/privacypolicy.html");
                startActivity(intent);
            }
        };

        WebNickString1.setSpan(clickableSpan1 , 0 , WebNickString1.length() ,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        WebNickString1.setSpan(nickSpan1, 0, WebNickString1.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text is built as lead-in, first link, joiner, second link and closing sentence;
        // append keeps the spans of the SpannableString pieces.
        tv_content = findViewById(R.id.tv_content);
        tv_content.setText("请您务必仔细阅读我们的");
        tv_content.append(WebNickString);
        tv_content.append("及");
        tv_content.append(WebNickString1);
        tv_content.append("，若对上述内容有任何疑问或建议，欢迎随时联系我们。");
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        btn_cancel = findViewById(R.id.btn_cancel);
        btn_save = findViewById(R.id.btn_save);

        // The ids and labels do not match in meaning: btn_save is labelled to decline and exit,
        // and btn_cancel to agree.
        btn_save.setText("不同意并退出APP");
        btn_cancel.setText("同意");


        btn_cancel.setOnClickListener(v -> {

            ReadInfo readInfo = new ReadInfo();
            readInfo.setRead(true);

            // Subscribers to ReadInfo events learn of the consent through this post; setRead then
            // records it, with this activity as the context.
            EventBusUtils.post(readInfo);


            YsxApplication.getApp().setRead(true , ActDialogActivity.this);

            finish();
        });
        btn_save.setOnClickListener(v -> {
            // Closes the screen, then stops the process.
            finish();

            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    public OnReadLsn onReadLsn;


    public void setOnReadLsn(OnReadLsn onReadLsn) {
        this.onReadLsn = onReadLsn;
    }

    public interface OnReadLsn{
        void onReadLsn();
    }

}
