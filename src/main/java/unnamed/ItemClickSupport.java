/*
 * Puts one shared click listener on each row view as the RecyclerView attaches it, and removes it
 * on detach. That listener looks up the tapped row's adapter position and forwards it to whatever
 * OnItemClickListener is currently set. addTo builds and wires an instance, and
 * setOnItemClickListener returns it so the calls can be chained.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reports taps on a RecyclerView's rows, with the row's adapter position, to one listener.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    /**
     * A single listener instance serves every row; it tells rows apart only through the view
     * passed to onClick.
     */
    private final View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                // While adapter changes are pending, getAdapterPosition can return
                // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
                int position = recyclerView.getChildViewHolder(view).getAdapterPosition();
                onItemClickListener.onItemClicked(recyclerView, position, view);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Rows that were already attached before this constructor ran get no click listener until
        // they are attached again.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(rowClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Removing the listener on detach means only rows currently on screen report taps.
                view.setOnClickListener(null);
            }
        });
    }

    /**
     * Each call makes a new instance with its own attach listener; nothing is stored on the
     * RecyclerView itself.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    /**
     * Set to null to stop reporting: taps on rows are then ignored by the check in onClick.
     */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }
}
