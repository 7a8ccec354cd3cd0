package app.model;

/**
 * One row of the file list. type: 0 audio file, 1 folder, 2 up-dir, 3 root.
 */
public class FileItem {
    public long id = 0;
    public String name;
    public String path;
    public int type = 0;
    public long duration = 0;

    public String getName() {
        return name;
    }
}
