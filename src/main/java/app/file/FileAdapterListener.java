/*
 * Empty OnFileActionListener that only carries the FileListUpdater through which the item
 * listeners reach the activity.
 */
package app.file;

public class FileAdapterListener implements FileAdapter.OnFileActionListener {

    public final FileListUpdater owner;

    public FileAdapterListener(FileListUpdater owner) {
        this.owner = owner;
    }
}
