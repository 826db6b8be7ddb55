// Stand-in for the iFlytek speech service (com.iflytek.cloud, MSC SDK), written from the app's calls:
// text to speech. The iFlytek cloud cannot be reached here, so nothing is ever spoken: creating
// the synthesizer reports onInit with an error code, and startSpeaking returns that code and
// reports onCompleted(SpeechError) to the listener, both on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    /** The code reported for "the speech service is not available". */
    private static final int ERROR_SERVICE_UNAVAILABLE = 21001;
    private static final String UNAVAILABLE = "语音合成服务不可用（本环境未接入讯飞语音）";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.main.post(() -> listener.onInit(ERROR_SERVICE_UNAVAILABLE));
        }
        return synthesizer;
    }

    /**
     * Values are stored but never read here, so voice, speed and the like change nothing, while
     * the SDK applies them to the speech.
     */
    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /** Returns 0 when speaking starts; here always the unavailable code. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            main.post(() -> listener.onCompleted(new SpeechError(ERROR_SERVICE_UNAVAILABLE, UNAVAILABLE)));
        }
        return ERROR_SERVICE_UNAVAILABLE;
    }

    /** Nothing is being spoken, so there is nothing to pause. */
    public void pauseSpeaking() {
    }

    /** Nothing is paused, so there is nothing to resume. */
    public void resumeSpeaking() {
    }

    public boolean isSpeaking() {
        return false;
    }

    /** Nothing is being spoken, so there is nothing to stop. */
    public void stopSpeaking() {
    }
}
