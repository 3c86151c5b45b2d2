/*
 * Backs VideoActivity's list with the given VideoItem list, which it keeps by reference and
 * changes in removeVideos. Selection is tracked by row position. setSelected and clearSelection
 * redraw the list, and getView colours each row from that selection.
 */
package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlavex.hdplayer.allplayer.R;

import java.util.List;

/**
 * The rows of VideoActivity's list: each video's name, duration and size, with the rows checked in
 * the multi-choice mode highlighted.
 */
public class VideoAdapter extends BaseAdapter {

    private final Context context;
    private final List<VideoItem> videos;
    /**
     * Keyed by position, not by video, so an entry refers to whichever video sits at that
     * position; clear it before positions shift.
     */
    private final SparseBooleanArray selected = new SparseBooleanArray();

    public VideoAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a video's id changes when rows above it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and every field below is set again, the background included,
        // so it never keeps an earlier row's highlight.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        VideoItem video = videos.get(position);
        ((TextView) row.findViewById(R.id.video_name)).setText(video.getName());
        ((TextView) row.findViewById(R.id.video_duration)).setText(video.getDuration());
        ((TextView) row.findViewById(R.id.video_size)).setText(video.getFormattedSize());
        // 0 is a fully transparent colour, which removes the highlight from unselected rows.
        row.setBackgroundColor(selected.get(position) ? context.getResources().getColor(R.color.selected_row) : 0);
        return row;
    }

    public void setSelected(int position, boolean checked) {
        selected.put(position, checked);
        // Each change redraws the whole list; an unchecked row is stored as false rather than
        // removed.
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    public void removeVideos(List<VideoItem> removed) {
        // VideoItem has no equals override, so only the same instances that are in the list get
        // removed; no redraw is requested here, so the caller must refresh the list.
        videos.removeAll(removed);
    }
}
