/*
 * Mutable holder of a file's name, extension, MIME type and path.
 */
package file.model;

public final class FileMeta {
    public String name;
    public String extension;
    public String mimeType;
    public String filePath;
}
