/*
 * Shows a full-screen popup where the user types a reason and confirms it. onCreate wires the
 * views: the back icon dismisses, a text watcher keeps str in step with the field and swaps the
 * confirm button's background, and the confirm button passes str to the registered
 * OnPopupClickListener and dismisses only when text is present. setOnPopupClickListener must be
 * called before the user can confirm.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.StringUtil;

public class UnChecKContentPopup extends FullScreenPopupView {
    private Context context;
    private EditText iv_edit;
    /**
     * Latest text of the edit field, or an empty string once the field is cleared; the confirm
     * button reads it.
     */
    private String str;
    private ImageView iv_del;
    private Button iv_btn;
    private OnPopupClickListener onItemClickListener;

    public UnChecKContentPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_edit = findViewById(R.id.iv_edit);
        iv_del = findViewById(R.id.iv_back);
        iv_btn = findViewById(R.id.iv_btn);
        // Uses the edit field's window token, so the field has to be looked up before this step.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(iv_edit.getWindowToken(), 0); //强制隐藏键盘
        iv_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input does nothing and leaves the popup open; when there is text, the
                // listener is notified before the popup is dismissed.
                if (!StringUtil.isEmpty(str)) {
                    onItemClickListener.onPopupClick(str);
                    dismiss();
                }
            }
        });
        iv_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "ok" stores "ok" and shows the active background; deleting every
                // character stores an empty string, sets the hint again and shows the inactive
                // background.
                if (s.length() > 0) {
                    str = s.toString();
                    iv_btn.setBackgroundResource(R.drawable.shape_btn_gredient2);
                } else {
                    str = "";
                    iv_edit.setHint("请输入拒审理由");
                    iv_btn.setBackgroundResource(R.drawable.shape_btn_gredient3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.uncheck_content_popup;
    }

    public void setOnPopupClickListener(OnPopupClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnPopupClickListener {
        void onPopupClick(String str);
    }
}
