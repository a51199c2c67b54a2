// Stand-in for utilcodex's shrunk class q (PathUtils under the app's shrunk name).
package com.blankj.utilcode.util;

public final class q {
    /** The app's files folder, on external storage when mounted. Root of the app's saved work. */
    public static String b() {
        return PathUtils.getFilesPathExternalFirst();
    }
}
