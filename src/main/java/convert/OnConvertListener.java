package convert;

/**
 * Progress and result of one video conversion.
 */
public interface OnConvertListener {
    void onProgress(int progress);

    /** outPath is the converted file. */
    void onSuccess(String outPath);

    void onFailure();
}
