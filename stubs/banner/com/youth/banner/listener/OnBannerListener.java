/*
 * Replacement for banner 1.4 (com.youth.banner.listener.OnBannerListener), written from the app's
 * calls: told which banner page was clicked.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
