// Stand-in for the Umeng share/login service (com.umeng.socialize), written from the app's calls:
// told which share board button was tapped (platform is null for a button added with addButton).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform);
}
