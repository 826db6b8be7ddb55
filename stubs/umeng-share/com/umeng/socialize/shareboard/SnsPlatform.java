// Stand-in for the Umeng share/login service (com.umeng.socialize), written from the app's calls:
// one button of the share board: what it shows and its key.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mShowWord;
    public String mKeyword;

    public SnsPlatform(String showWord, String keyword) {
        this.mShowWord = showWord;
        this.mKeyword = keyword;
    }
}
