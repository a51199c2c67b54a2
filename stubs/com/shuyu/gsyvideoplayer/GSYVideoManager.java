// Stand-in for GSYVideoPlayer (not served): its manager of the playing video.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer sCurrent;

    public static void setCurrent(StandardGSYVideoPlayer player) {
        sCurrent = player;
    }

    /** Stops the playing video and lets its player go. */
    public static void releaseAllVideos() {
        if (sCurrent != null) {
            sCurrent.release();
            sCurrent = null;
        }
    }
}
