/*
 * Data holder for one exported file, adding export paths, package, version and date details and an
 * AeExportInfo to the base record.
 */
package file.model;

import com.stark.apkextract.lib.model.AeExportInfo;

/**
 * AE导出文件信息
 */
public final class AeExportFileInfo extends FileInfo {

    public String outputPath;
    public String templateName;
    public String previewPath;
    public AeExportInfo exportInfo;
    public String packageName;
    public String versionName;
    public String exportDate;

    public AeExportFileInfo(String path) {
        super(path);
    }
}
