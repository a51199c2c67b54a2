/*
 * A file record built from a path alone, adding no fields.
 */
package file.model;

/**
 * 路径文件信息
 */
public final class StringFileInfo extends FileInfo {

    public StringFileInfo(String path) {
        super(path);
    }
}
