// Stand-in for utilcodex's shrunk class k_2 (FileUtils under the app's shrunk name; utilcodex 1.31.1 does the work).
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public final class k_2 {

    /** Name with extension. */
    public static String m(String filePath) {
        return FileUtils.getFileName(filePath);
    }

    public static File k(String filePath) {
        return FileUtils.getFileByPath(filePath);
    }

    public static boolean q(File file) {
        return FileUtils.isDir(file);
    }

    /** Extension without the dot. */
    public static String l(String filePath) {
        return FileUtils.getFileExtension(filePath);
    }

    public static String n(String filePath) {
        return FileUtils.getFileNameNoExtension(filePath);
    }

    /** Folder of the path, ending with the separator. */
    public static String j(String filePath) {
        return FileUtils.getDirName(filePath);
    }

    /** Size as text, e.g. "1.234KB". */
    public static String p(File file) {
        return FileUtils.getSize(file);
    }

    public static long o(String filePath) {
        return FileUtils.getLength(filePath);
    }

    public static boolean g(String filePath) {
        return FileUtils.delete(filePath);
    }

    public static boolean a(String srcPath, String destPath) {
        return FileUtils.copy(srcPath, destPath);
    }

    /** Moves (isMove) or copies the folder srcDir to destDir. */
    public static boolean b(File srcDir, File destDir, boolean isMove) {
        return isMove ? FileUtils.move(srcDir, destDir) : FileUtils.copy(srcDir, destDir);
    }

    /** Moves (isMove) or copies the file srcFile to destFile. */
    public static boolean c(File srcFile, File destFile, boolean isMove) {
        return isMove ? FileUtils.move(srcFile, destFile) : FileUtils.copy(srcFile, destFile);
    }

    public static List<File> u(File dir, FileFilter filter, boolean isRecursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, isRecursive);
    }

    public static boolean r(String filePath) {
        return FileUtils.isFileExists(filePath);
    }
}
