// Stand-in for the maker's media picker (not served): com.stark.picselect.constants.MediaType
package com.stark.picselect.constants;

public class MediaType {
    /** Kind of a picked media item. */
    public enum Type {
        IMAGE,
        VIDEO
    }
}
