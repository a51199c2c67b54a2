// Stand-in for the FFmpeg editor VideoHandle (not served): execCmd runs the FFmpeg program of the
// served org.bytedeco:ffmpeg; audioExec, which no screen reaches, reports failure.
package VideoHandle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.javacpp.Loader;

public class EpEditor {
    private static final Pattern ARG = Pattern.compile("\"([^\"]*)\"|(\\S+)");
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d+):(\\d+\\.\\d+)");

    public static void audioExec(EpAudio audio, String outputPath, OnEditorListener listener) {
        listener.onFailure();
    }

    /**
     * Runs an FFmpeg command line ("-i <input> ... <output>", an argument in double quotes may hold
     * spaces) and waits for it. Progress is the time FFmpeg has reached over the input's duration that
     * it prints (so duration is not needed); the exit status tells success from failure.
     */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        boolean ok;
        try {
            args.add(Loader.load(ffmpeg.class));
            Matcher arg = ARG.matcher(cmd);
            while (arg.find()) {
                args.add(arg.group(1) != null ? arg.group(1) : arg.group(2));
            }
            Process process = new ProcessBuilder(args).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            Scanner log = new Scanner(process.getErrorStream()).useDelimiter("[\r\n]+");
            double total = 0;
            while (log.hasNext()) {
                Matcher time = TIME.matcher(log.next());
                while (time.find()) {
                    double seconds = Integer.parseInt(time.group(2)) * 3600 + Integer.parseInt(time.group(3)) * 60
                            + Double.parseDouble(time.group(4));
                    if (time.group(1).startsWith("D")) {
                        total = seconds;
                    } else if (total > 0) {
                        listener.onProgress((float) Math.min(1, seconds / total));
                    }
                }
            }
            ok = process.waitFor() == 0;
        } catch (IOException | InterruptedException | RuntimeException e) {
            ok = false;
        }
        if (ok) {
            listener.onProgress(1f);
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
