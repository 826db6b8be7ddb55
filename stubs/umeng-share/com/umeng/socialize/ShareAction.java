// Stand-in for the Umeng share/login service (com.umeng.socialize), written from the app's calls:
// open() shows the share board (a dialog listing the display list's platforms and the added
// buttons) and reports the tapped one to the ShareBoardlistener; share() makes no request, as no
// Umeng service or platform app is reachable here: it reports onStart, then onError with a
// Throwable saying sharing is not available, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private final List<SHARE_MEDIA> buttonPlatforms = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The platforms shown on the share board, in order, before the added buttons. */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        List<SnsPlatform> custom = new ArrayList<>();
        for (int i = 0; i < buttons.size(); i++) {
            if (buttonPlatforms.get(i) == null) {
                custom.add(buttons.get(i));
            }
        }
        buttons.clear();
        buttonPlatforms.clear();
        for (SHARE_MEDIA media : list) {
            buttons.add(new SnsPlatform(showWord(media), media.getName()));
            buttonPlatforms.add(media);
        }
        for (SnsPlatform p : custom) {
            buttons.add(p);
            buttonPlatforms.add(null);
        }
        return this;
    }

    /** Adds a button of the app's own to the share board (icons are not drawn here). */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        buttons.add(new SnsPlatform(showWord, keyword));
        buttonPlatforms.add(null);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shares media to the platform: reported as failed, no share service being reachable. */
    public void share() {
        if (callback == null) {
            return;
        }
        UMShareListener listener = callback;
        SHARE_MEDIA target = platform;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            listener.onError(target, new UnsupportedOperationException("分享服务不可用（本环境未接入友盟分享）"));
        });
    }

    /** The word a platform's button shows. */
    private static String showWord(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QZONE:
                return "QQ空间";
            case SMS:
                return "短信";
            case EMAIL:
                return "邮件";
            default:
                return media.name();
        }
    }

    /** Shows the share board. */
    public void open() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String[] words = new String[buttons.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = buttons.get(i).mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(words, (dialog, which) -> {
                    if (boardListener != null) {
                        boardListener.onclick(buttons.get(which), buttonPlatforms.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
