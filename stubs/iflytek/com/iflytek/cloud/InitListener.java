// Stand-in for the iFlytek speech service (com.iflytek.cloud, MSC SDK), written from the app's calls:
// told whether the synthesizer could be set up (code 0) or not.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
