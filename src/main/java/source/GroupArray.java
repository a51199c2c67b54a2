package source;

import player.AdLoader;

/**
 * A group of tracks of one kind, each described by its format.
 */
public final class GroupArray {

    public final int length;
    public final AdLoader[] formats;

    public GroupArray(AdLoader... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
