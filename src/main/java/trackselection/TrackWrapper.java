/*
 * Bundles one non-video track candidate with its renderer, group, support level and the language
 * it is matched against. The Format is looked up from the group once, at construction.
 */
package trackselection;

import player.Format;
import source.GroupArray;

/**
 * A non-video track candidate with the language it is chosen against.
 */
public final class TrackWrapper {

    public final int rendererIndex;
    public final GroupArray groups;
    public final int trackIndex;
    public final Format format;
    public final SizeSpec spec;
    public final int formatSupport;
    public final String language;

    public TrackWrapper(int rendererIndex, GroupArray groups, int trackIndex, SizeSpec spec, int formatSupport,
                        String language) {
        this.rendererIndex = rendererIndex;
        this.groups = groups;
        this.trackIndex = trackIndex;
        // trackIndex must lie within groups.formats, or construction throws
        // ArrayIndexOutOfBoundsException. The reference is taken now and does not follow later
        // writes to that array slot.
        this.format = groups.formats[trackIndex];
        this.spec = spec;
        this.formatSupport = formatSupport;
        this.language = language;
    }
}
