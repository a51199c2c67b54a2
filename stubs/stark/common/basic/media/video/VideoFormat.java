// Stand-in for the maker's SDK (not served): stark.common.basic.media.video.VideoFormat
package stark.common.basic.media.video;

/** Video container formats with their file suffix. */
public enum VideoFormat {
    MP4(".mp4"),
    AVI(".avi"),
    MKV(".mkv"),
    THREE_GP(".3gp"),
    MOV(".mov"),
    FLV(".flv");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    /** The suffix with its dot, e.g. ".mp4". */
    public String getSuffix() {
        return suffix;
    }
}
