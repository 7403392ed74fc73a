/*
 * Abstract ItemTouchHelper callback that lets rows be swiped left to uncover buttons a subclass
 * builds in loadButtons. attach must run first: it stores the RecyclerView, items and data source,
 * installs OutsideTouchListener and attaches the helper. While a row is dragged, onChildDraw
 * builds and caches the buttons for its position and draws them. onSwiped then marks that row
 * open, takes its cached buttons and queues the previously open row to be closed through
 * flushPendingClose.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

public abstract class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    /**
     * Maps an adapter position to the button list built for it while drawing. It is cleared on
     * every swipe, so the next drag builds fresh buttons.
     */
    private HashMap buttonCache;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    private View.OnTouchListener touchListener;
    GestureDetector gestureDetector;
    List<SwipeButton> buttons;
    RecyclerView recyclerView;
    /**
     * Adapter position of the open row, or a negative value when none is open.
     */
    int swipedPosition;
    private float threshold;
    public ArrayList items;
    public ItemDataSource dataSource;
    Queue pendingClose;

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getAdapterPosition();
        // A holder without an adapter position sets swipedPosition negative, so no row counts as
        // open, and the holder is not translated.
        if (position < 0) {
            this.swipedPosition = position;
            return;
        }
        float maxElevation = 0.0f;
        View itemView = viewHolder.itemView;
        // Buttons are drawn while a swipe moves the row left
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX < 0) {
                try {
                    ArrayList rowButtons = new ArrayList();
                    List list = rowButtons;
                    if (this.buttonCache.containsKey(position)) {
                        list = (List) this.buttonCache.get(position);
                    } else {
                        loadButtons(rowButtons);
                        this.buttonCache.put(position, rowButtons);
                    }
                    // The offset is scaled to 250 pixels per button over a full-width swipe. With
                    // a 1000-pixel row, 2 buttons and dX of -500, dX becomes -250, so each button
                    // is 125 pixels wide.
                    dX = ((dX * list.size()) * 250.0f) / itemView.getWidth();
                    try {
                        float right = itemView.getRight();
                        float buttonWidth = ((-1.0f) * dX) / list.size();
                        Iterator it = list.iterator();
                        // Buttons are laid out from the row's right edge leftward, so the first
                        // one in the list sits rightmost.
                        while (it.hasNext()) {
                            float left = right - buttonWidth;
                            ((SwipeButton) it.next()).draw(canvas, new RectF(left, itemView.getTop(), right, itemView.getBottom()), position);
                            right = left;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Lift the active row above its siblings, remembering its own elevation
        if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            // Storing the old elevation under the library's own tag id lets ItemTouchHelper's
            // default clearView restore it.
            Float previousElevation = ViewCompat.getElevation(itemView);
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt != itemView) {
                    float elevation = ViewCompat.getElevation(childAt);
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            ViewCompat.setElevation(itemView, maxElevation + 1.0f);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
        }
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    public SwipeCallback(Context context) {
        super(0, ItemTouchHelper.LEFT);
        this.swipedPosition = -1;
        this.threshold = 0.5f;
        this.gestureListener = new TapGestureListener(this);
        this.touchListener = new OutsideTouchListener(this);
        this.buttons = new ArrayList();
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.buttonCache = new HashMap();
        this.pendingClose = new UniqueQueue();
    }

    /**
     * Drains the queue, calling notifyItemChanged for each non-negative position so its row is
     * rebound and drawn closed; the initial -1 is skipped.
     */
    final synchronized void flushPendingClose() {
        while (!this.pendingClose.isEmpty()) {
            int position = ((Integer) this.pendingClose.poll()).intValue();
            if (position > -1) {
                this.recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    /**
     * Subclasses add the SwipeButtons for a row to the given list. Because of the cache, it runs
     * at most once per position between swipes.
     */
    public abstract void loadButtons(ArrayList buttons);

    @Override
    public final int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        try {
            // Rows whose SwipeItem type is "S", in any letter case, cannot be swiped; a lookup
            // failure falls back to left swipes.
            if (((SwipeItem) this.items.get(viewHolder.getAdapterPosition())).getType().compareToIgnoreCase("S") == 0) {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return this.threshold;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        try {
            int position = viewHolder.getAdapterPosition();
            int previous = this.swipedPosition;
            if (previous != position) {
                // Queuing the old position closes the previously open row. On the first swipe this
                // queues -1, which the flush skips.
                this.pendingClose.add(previous);
            }
            this.swipedPosition = position;
            if (this.buttonCache.containsKey(position)) {
                this.buttons = (List) this.buttonCache.get(this.swipedPosition);
            } else {
                this.buttons.clear();
            }
            this.buttonCache.clear();
            // The threshold is a fraction of row width. It starts at 0.5, and after a row with 2
            // buttons is opened it becomes 2 × 0.5 × 250 = 250.
            this.threshold = (this.buttons.size() * 0.5f) * 250.0f;
            flushPendingClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void attach(RecyclerView recyclerView, ItemDataSource itemDataSource, ArrayList items) {
        this.recyclerView = recyclerView;
        recyclerView.setOnTouchListener(this.touchListener);
        this.items = items;
        this.dataSource = itemDataSource;
        new ItemTouchHelper(this).attachToRecyclerView(this.recyclerView);
    }
}
