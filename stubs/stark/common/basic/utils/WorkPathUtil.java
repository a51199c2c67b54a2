// Stand-in for the maker's SDK (not served): stark.common.basic.utils.WorkPathUtil
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fresh work-file paths under PathUtils.getFilesPathExternalFirst() + "/work" (images in "/work/img",
 * audio in "/work/audio").
 */
public class WorkPathUtil {

    private static final AtomicInteger sSeq = new AtomicInteger();

    public static String generatePngFilePath() {
        return generate("/work/img", ".png");
    }

    /** suffix with its dot, e.g. ".mp3"; each call gives a different path. */
    public static String generateAudioFilePath(String suffix) {
        return generate("/work/audio", suffix);
    }

    private static String generate(String folder, String suffix) {
        String dir = PathUtils.getFilesPathExternalFirst() + folder;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + System.currentTimeMillis() + "_" + sSeq.incrementAndGet() + suffix;
    }
}
