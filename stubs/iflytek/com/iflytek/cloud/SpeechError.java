// Stand-in for the iFlytek speech service (com.iflytek.cloud, MSC SDK), written from the app's calls:
// why speaking failed; the message holds the error code and its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(int errorCode, String description) {
        super(description + " (" + errorCode + ")");
    }
}
