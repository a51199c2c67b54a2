// Stand-in for the maker's SDK (not served): stark.common.basic.utils.FileUtil
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * Paths of the app's saved results: PathUtils.getFilesPathExternalFirst() + folder + "/" + name (the
 * history lists read them there).
 */
public class FileUtil {

    /** A new file named by the current time, e.g. ("/image_editing", ".jpeg"). */
    public static String generateFilePath(String folder, String suffix) {
        return generateFilePathByName(folder, System.currentTimeMillis() + suffix);
    }

    public static String generateFilePathByName(String folder, String name) {
        String dir = PathUtils.getFilesPathExternalFirst() + folder;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + name;
    }
}
