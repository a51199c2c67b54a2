// Stand-in for the bottom track view library (com.banshengyanyu, not served): a clip on the track
// and how the track edits it.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {

    public enum ClipMode {
        CLIP
    }
}
