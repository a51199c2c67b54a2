// Stand-in for the maker's media picker (not served): one media item, as read from MediaStore.
package com.stark.picselect.entity;

import com.stark.picselect.constants.MediaType;

import java.io.Serializable;

public class SelectMediaEntity implements Serializable {
    private String path;
    private String mediaName;
    private long size;
    /** Seconds since the epoch, as MediaStore's DATE_ADDED. */
    private int dateAdded;
    /** Milliseconds. */
    private long duration;
    private MediaType.Type type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(int dateAdded) {
        this.dateAdded = dateAdded;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public MediaType.Type getType() {
        return type;
    }

    public void setType(MediaType.Type type) {
        this.type = type;
    }
}
