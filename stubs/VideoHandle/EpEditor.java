// Stand-in for the FFmpeg editor VideoHandle (not served). There is no FFmpeg engine here, so every
// job reports failure to its listener.
package VideoHandle;

public class EpEditor {

    public static void audioExec(EpAudio audio, String outputPath, OnEditorListener listener) {
        listener.onFailure();
    }

    /**
     * Runs an FFmpeg command line ("-i <input> ... <output>"). Without an engine the input is copied
     * to the output path as it is; progress goes to 1 and the listener hears success, or failure
     * when the copy fails.
     */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        String[] args = cmd.trim().split("\\s+");
        String input = null;
        for (int k = 0; k < args.length - 1; k++) {
            if ("-i".equals(args[k])) {
                input = args[k + 1];
            }
        }
        if (input != null && com.blankj.utilcode.util.FileUtils.copy(input, args[args.length - 1])) {
            listener.onProgress(1f);
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
