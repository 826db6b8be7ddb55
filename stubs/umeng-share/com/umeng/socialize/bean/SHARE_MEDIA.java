// Stand-in for the Umeng share/login service (com.umeng.socialize), written from the app's calls:
// the platforms a share or login can go to.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QZONE,
    MORE,
    SMS,
    EMAIL,
    FLICKR,
    FOURSQUARE,
    TUMBLR,
    POCKET,
    PINTEREST,
    INSTAGRAM,
    GOOGLEPLUS,
    YNOTE,
    EVERNOTE;

    /** The platform's key name, e.g. "weixin". */
    public String getName() {
        return name().toLowerCase(Locale.US);
    }
}
