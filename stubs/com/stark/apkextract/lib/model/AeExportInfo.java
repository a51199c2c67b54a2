// Stand-in for the maker's SDK (not served): com.stark.apkextract.lib.model.AeExportInfo
package com.stark.apkextract.lib.model;

/** One exported apk: the app it came from and the copy's path, size and time (ms). */
public class AeExportInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public String exportFilePath;
    public long fileSize;
    public long exportTime;
}
