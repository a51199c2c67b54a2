// Stand-in for the FFmpeg editor VideoHandle (not served): its progress listener.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
