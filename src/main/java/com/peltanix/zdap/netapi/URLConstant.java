/*
 * Holds server base addresses and web page links as static strings. Any code can read them, and
 * the non-final ones can also be reassigned at runtime.
 */
package com.peltanix.zdap.netapi;

/**
 * work: 保存URL常量
 */
public class URLConstant {

    /**
     * BASE_URL, BASE_URL1 and BASE_URL4 hold the same host string as the final URL_MAIN, but only
     * URL_MAIN can't be reassigned.
     */
    public static String BASE_URL = "http://main.service.example/";
    public static String BASE_URL1 = "http://main.service.example/";
    /**
     * Same value as URL_IMAGE.
     */
    public static final String BASE_URL2 = "http://files.service.example/";


    public static String BASE_URL3 = "http://course.service.example/";
    public static String BASE_URL4 = "http://main.service.example/";


    public static String URL_H5_CS = "http://h5a.service.example";
    public static String URL_H5_CS1 = "http://h5b.service.example";
    public static String URL_H5_CS2 = "http://h5c.service.example/#/";

    public static final String URL_Base = "http://www.service.example/#/";


    public static final String URL_MAIN = "http://main.service.example/";


    public static String webUrl = "https://h5web.portal.example";

    public static final String URL_WEB = "http://h5main.service.example/";
    public static final String URL_WEB1 = "http://h5d.service.example/";
    /**
     * The share links end in "id=", so callers append the item id. For example, id 42 yields the
     * link ending "sharingH5Case?id=42".
     */
    public static final String URL_share = "http://www.service.example/#/sharingH5Case?id=";
    public static final String URL_shareCls = "http://www.service.example/#/Invite?id=";
    public static final String URL_shareCourse = "http://www.service.example/#/sharingH5Lesson?id=";
    public static final String URL_PAY = "http://h5main.service.example//#/information";
    public static final String URL_IMAGE = "http://files.service.example/";

}
