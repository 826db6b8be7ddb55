// Replacement for QSVideoPlayer (org.song.videoplayer), written from the app's calls:
// names a decoder for QSVideoView.setDecodeMedia. Playback here always goes through the
// platform's MediaPlayer (android.widget.VideoView), whichever decoder is named.
package org.song.videoplayer.media;

public abstract class BaseMedia {
}
