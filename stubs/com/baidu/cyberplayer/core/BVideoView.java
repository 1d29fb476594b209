// Plain stand-in for the video SDK's player view: Android's own VideoView (MediaPlayer) plays
// the video; setAK only keeps the access key the SDK would use.
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.widget.VideoView;

public class BVideoView extends VideoView {

    private static String accessKey;

    public BVideoView(Context context) {
        super(context);
    }

    public static void setAK(String ak) {
        accessKey = ak;
    }
}
