/*
 * Adds an app name and a version string to the base file record.
 */
package file.model;

public final class AppFileInfo extends FileInfo {

    public String appName;
    public String versionName;

    public AppFileInfo(String path) {
        super(path);
    }
}
