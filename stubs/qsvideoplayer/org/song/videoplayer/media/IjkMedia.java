// Replacement for QSVideoPlayer (org.song.videoplayer), written from the app's calls:
// the ijkplayer decoder's name. Here it plays through the platform's MediaPlayer like any other.
package org.song.videoplayer.media;

public class IjkMedia extends BaseMedia {
}
