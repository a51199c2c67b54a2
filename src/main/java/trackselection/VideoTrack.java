/*
 * Bundles one video track candidate with its renderer and group, both support levels and a
 * viewport fit flag. The Format is looked up from the group once, at construction.
 */
package trackselection;

import player.Format;
import source.GroupArray;

/**
 * A video track candidate and whether it fits the viewport.
 */
public final class VideoTrack {

    public final int rendererIndex;
    public final GroupArray groups;
    public final int trackIndex;
    public final Format format;
    public final SizeSpec spec;
    public final int formatSupport;
    public final int rendererSupport;
    /**
     * Stored exactly as the caller computed it against spec; nothing here checks it.
     */
    public final boolean isSuitableForViewport;

    public VideoTrack(int rendererIndex, GroupArray groups, int trackIndex, SizeSpec spec, int formatSupport,
                      int rendererSupport, boolean isSuitableForViewport) {
        this.rendererIndex = rendererIndex;
        this.groups = groups;
        this.trackIndex = trackIndex;
        // trackIndex outside groups.formats throws ArrayIndexOutOfBoundsException here.
        this.format = groups.formats[trackIndex];
        this.spec = spec;
        this.formatSupport = formatSupport;
        this.rendererSupport = rendererSupport;
        this.isSuitableForViewport = isSuitableForViewport;
    }
}
