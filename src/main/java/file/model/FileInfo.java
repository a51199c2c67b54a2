/*
 * Serializable base file record; the constructor sets only the path, and the text fields stay null
 * until filled.
 */
package file.model;

import java.io.Serializable;

public abstract class FileInfo implements Serializable {

    public String path;
    public String fileName;
    public String sizeText;
    public String dateText;

    public FileInfo(String path) {
        this.path = path;
    }
}
