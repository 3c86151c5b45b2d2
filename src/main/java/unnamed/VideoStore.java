/*
 * Wraps a ContentResolver over the external video table. Both reading methods go through query,
 * which requests a fixed set of columns sorted by display name and turns each row into a
 * VideoItem. deleteVideos removes each item's media row by its stored content uri, then deletes
 * the file at its path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and deletes the device's videos through the media store's video table.
 */
public class VideoStore {

    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    /**
     * query reads these columns by index, so this order must match its positions: 0 id, 1 display
     * name, 2 title, 3 description, 4 data path, 5 date added, 6 duration, 7 size.
     */
    private static final String[] COLUMNS = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.DESCRIPTION,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE};

    private final ContentResolver resolver;

    /**
     * Only the resolver is kept, not the context.
     */
    public VideoStore(Context context) {
        this.resolver = context.getContentResolver();
    }

    public List<VideoItem> getAllVideos() {
        return query(null, null);
    }

    /** The videos whose files lie directly in the folder at path, not in its subfolders. */
    public List<VideoItem> getVideosInFolder(String path) {
        // For path /sdcard/Movies, the first pattern matches /sdcard/Movies/a.mp4 and
        // /sdcard/Movies/Old/d.mp4; the second pattern excludes d.mp4 because of its extra slash.
        return query(MediaStore.Video.Media.DATA + " LIKE ? AND " + MediaStore.Video.Media.DATA + " NOT LIKE ?",
                new String[]{path + "/%", path + "/%/%"});
    }

    /** Removes each video's media row and its file. */
    public void deleteVideos(List<VideoItem> videos) {
        for (VideoItem video : videos) {
            // Both delete results are ignored, so a failure on one video does not stop the loop.
            resolver.delete(Uri.parse(video.uri), null, null);
            // The file is removed after the row, by the path stored when the item was read.
            new File(video.path).delete();
        }
    }

    private List<VideoItem> query(String selection, String[] selectionArgs) {
        List<VideoItem> videos = new ArrayList<>();
        Cursor cursor = resolver.query(VIDEOS, COLUMNS, selection, selectionArgs, MediaStore.Video.Media.DISPLAY_NAME);
        // ContentResolver.query can return null, for example when the provider is unavailable;
        // that case yields an empty list.
        if (cursor == null) {
            return videos;
        }
        try {
            // The date text is fixed at read time in the default locale's date-and-time style.
            DateFormat dateFormat = DateFormat.getDateTimeInstance();
            while (cursor.moveToNext()) {
                // DATE_ADDED is in seconds and Date takes milliseconds, hence the factor of 1000;
                // the uri is built by appending the row id to the table uri.
                videos.add(new VideoItem(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        ContentUris.withAppendedId(VIDEOS, cursor.getLong(0)).toString(), cursor.getString(4),
                        dateFormat.format(new Date(cursor.getLong(5) * 1000)), cursor.getLong(6), cursor.getLong(7)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        return videos;
    }
}
