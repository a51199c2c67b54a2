// Stand-in for utilcodex's shrunk class j_2 (FileUtils' accept-all file filter).
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

public final class j_2 implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        return true;
    }
}
