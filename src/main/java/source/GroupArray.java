package source;

import player.Format;

/**
 * A group of tracks of one kind, each described by its format.
 */
public final class GroupArray {

    public final int length;
    public final Format[] formats;

    public GroupArray(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
