/*
 * Lists one directory as FileItem rows and hands them to the callback with a success flag. Unless
 * the path equals the root, the list opens with a root entry (type 3) and, where a parent exists,
 * an up entry (type 2). Sorted subfolders (type 1) follow, then sorted audio files (type 0) whose
 * extension is in FileActivity.audioExtensions, each with a duration read through
 * MediaMetadataRetriever. A null listing or any uncaught exception reports failure with null
 * items.
 */
package app.file;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import app.callback.ItemsCallback;
import app.model.FileItem;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.file.FileActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DirectoryLoader implements Runnable {

    public final FileActivity activity;
    public final String path;
    public final String rootPath;
    public final ItemsCallback callback;

    public DirectoryLoader(FileActivity activity, String path, String rootPath, ItemsCallback callback) {
        this.activity = activity;
        this.path = path;
        this.rootPath = rootPath;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            List<FileItem> items = new ArrayList();
            // listFiles returns null when the path is not a readable directory; that case becomes
            // the exception thrown below, so the callback gets failure.
            File[] files = new File(this.path).listFiles();

            if (files != null) {
                //遍历所需要的文件格式
                ArrayList<File> fileList = new ArrayList();
                ArrayList<File> folderList = new ArrayList();

                for (File file : files) {
                    if (file.isDirectory()) {
                        folderList.add(file);
                    } else {
                        String fileName = file.getName().toLowerCase(Locale.getDefault());
                        // lastIndexOf gives -1 when the name has no dot, so the whole name is
                        // tested as the extension: "Song.MP3" gives "mp3", and "readme" gives
                        // "readme".
                        String extension = fileName.substring(
                                fileName.lastIndexOf(".") + 1,
                                fileName.length()
                        );
                        if (FileActivity.audioExtensions.contains(extension)) {
                            fileList.add(file);
                        }
                    }
                }

                // File.compareTo orders by path-name string, so each group is sorted by name
                // within this directory.
                Collections.sort(fileList);
                Collections.sort(folderList);
                // folderList now holds the folders followed by the files, and it drives the row
                // loop below.
                folderList.addAll(fileList);

                // Ids count up from 0 in display order and restart with every listing, so they
                // identify rows only within one list; FileAdapter.setItems resets all id-based
                // state when a new list arrives.
                long counter = 0;
                FileItem item;

                // This is plain string equality: "/sdcard" and "/sdcard/" count as different, so
                // the second would still get a root entry.
                if (!this.path.equals(this.rootPath)) {
                    item = new FileItem();
                    item.id = counter++;
                    item.name = this.activity.getString(R.string.file_root_dir);
                    item.path = this.rootPath;
                    item.type = 3;
                    items.add(item);
                }

                if (!this.path.equals(this.rootPath)) {
                    File parentFile = new File(this.path);
                    String parentPath = parentFile.getParent();
                    if (parentPath != null) {
                        item = new FileItem();
                        item.id = counter++;
                        item.name = this.activity.getString(R.string.file_up_dir);
                        item.path = parentPath;
                        item.type = 2;
                        items.add(item);
                    }
                }

                for (File file : folderList) {
                    item = new FileItem();
                    item.id = counter++;
                    item.name = file.getName();
                    item.path = file.getPath();
                    item.type = file.isDirectory() ? 1 : 0;

                    if (file.isFile()) {
                        MediaMetadataRetriever retr = new MediaMetadataRetriever();
                        try {
                            retr.setDataSource(file.getPath());
                            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长
                            Log.d("getMediaInfo", "duration:" + duration);
                            // When the duration is missing, parseLong throws. The catch leaves the
                            // item's duration at its default, and FileAdapter shows a time only
                            // above zero.
                            item.duration = Long.parseLong(duration);
                        } catch (Exception e) {
                            e.printStackTrace();

                        } finally {
                            try {
                                // Release runs in finally, whether or not extraction failed; it
                                // has its own try, so a failed release does not drop the item.
                                retr.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    items.add(item);
                }
            } else {
                throw new Exception("Directory access error");
            }

            if (this.callback != null) {
                this.callback.onItemsLoaded(true, items);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onItemsLoaded(false, null);
            }
        }
    }
}
