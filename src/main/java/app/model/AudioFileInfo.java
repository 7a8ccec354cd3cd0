/*
 * Serializable record of one audio file, with media-library lookups by path. findMediaUri asks the
 * external audio collection for a row whose _data equals path and falls back to the internal
 * collection, then builds a content URI from the matching _id. fileExists checks the path on disk.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

public class AudioFileInfo implements Serializable {
    public long                id          = 0;
    public long                groupId     = 0;
    public long                duration = 0;
    public String name        = "";
    public String path         = "";
    public String uri     = "";
    public String artist        = "";
    public String title        = "";
    public long size     = 0;
    public long time       = 0;

    /**
     * 获取文件在媒体库中的uri
     */
    public Uri findMediaUri(Context context) {
        boolean isExternalMedia = true;
        Cursor cursor = null;
        Uri uri = null;
        String [] projection = {MediaStore.Audio.Media._ID};
        String path = this.path;
        try {
            // A null cursor or zero rows here sends the lookup to the internal collection, and
            // isExternalMedia records which base URI to build on.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "_data = ?",  new String []{path}, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    isExternalMedia = true;
                } else {
                    isExternalMedia = false;
                    cursor.close();
                    cursor = context.getContentResolver().query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, projection, "_data = ?",  new String []{path}, null);
                }
            } else {
                isExternalMedia = false;
                cursor = context.getContentResolver().query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, projection, "_data = ?",  new String []{path}, null);
            }
            if(cursor != null) {
                if(cursor.moveToFirst()) {
                    // Only the first matching row is used; with the external base and an _id of
                    // 42, the result is that base URI followed by /42.
                    long id = Integer.parseInt(cursor.getString(0));
                    String uriString =  (isExternalMedia ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.INTERNAL_CONTENT_URI).toString();
                    if (!TextUtils.isEmpty(uriString)) {
                        if (!uriString.endsWith("/")) uriString += "/";
                        uri = Uri.parse(uriString + id);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Any exception is printed and the cursor closed; the method then returns null, as it
            // does when neither collection matches.
            e.printStackTrace();
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e1) {
                }
            }
        }
        return uri;
    }

    public String getTitle() {
        return title;
    }
    public String getName() {
        return name;
    }
    public String getArtist() {
        return artist;
    }

    /**
     * 获取文件是否存在
     */
    public boolean fileExists() {
        // True only for a non-empty path naming an existing regular file; directories and missing
        // files give false.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && file.isFile()) return true;
        }
        return false;
    }
}
