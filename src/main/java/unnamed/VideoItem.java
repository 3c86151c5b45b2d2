package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

/**
 * One video of the media store, as VideoStore reads it. Serializable, because VideoActivity hands
 * the list to VideoPlayActivity in a Bundle.
 */
public class VideoItem implements Serializable {

    final String name;
    final String title;
    final String description;
    final String uri;
    final String path;
    final String dateTime;
    final long durationMillis;
    final long size;

    VideoItem(String name, String title, String description, String uri, String path, String dateTime, long durationMillis, long size) {
        this.name = name;
        this.title = title;
        this.description = description;
        this.uri = uri;
        this.path = path;
        this.dateTime = dateTime;
        this.durationMillis = durationMillis;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** The content uri of the video's media row. */
    public String getUri() {
        return uri;
    }

    /** The path of the folder that holds the video file. */
    public String getParent() {
        return new File(path).getParent();
    }

    public String getDateTime() {
        return dateTime;
    }

    /** The length as text, for example 75000 ms as "1:15" and 3725000 ms as "1:02:05". */
    public String getDuration() {
        long seconds = durationMillis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** The file's size in bytes. */
    public long getSize() {
        return size;
    }

    public String getFormattedSize() {
        return SizeFormatter.format(size, false);
    }
}
