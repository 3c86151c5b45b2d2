/*
 * Finds the icon, title and rating views of one inflated cell once, in the constructor, so binding
 * code can set them without further lookups.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.hdplayer.allplayer.R;

/**
 * One cell of the exit screen's promoted-app grid (item_row_app_ad).
 */
public class AppViewHolder extends RecyclerView.ViewHolder {

    public final ImageView icon;
    public final TextView title;
    public final TextView rating;

    public AppViewHolder(View itemView) {
        super(itemView);
        // The cell layout must contain these ids; findViewById returns null for any id it lacks.
        icon = itemView.findViewById(R.id.icon);
        title = itemView.findViewById(R.id.title);
        rating = itemView.findViewById(R.id.rating);
    }
}
