// Replacement for QSVideoPlayer (org.song.videoplayer), written from the app's calls:
// what a QSVideoView reports while it plays.
package org.song.videoplayer;

public interface PlayListener {

    /** The playback state changed; status is one of QSVideoView.STATE_*. */
    void onStatus(int status);

    /** The window mode changed; mode is one of QSVideoView.MODE_*. */
    void onMode(int mode);

    /** Something happened; what is one of QSVideoView.EVENT_*, extra depends on it. */
    void onEvent(int what, Integer... extra);
}
