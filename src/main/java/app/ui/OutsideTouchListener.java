/*
 * Touch listener that SwipeCallback.attach puts on the RecyclerView to handle touches while a row
 * is swiped open. Touches inside that row's vertical span go to the owner's gesture detector. Any
 * other down, move or up queues the row to close and flushes the queue.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class OutsideTouchListener implements View.OnTouchListener {
    final SwipeCallback owner;

    OutsideTouchListener(SwipeCallback swipeCallback) {
        this.owner = swipeCallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A swipedPosition below zero means no row is open, so the touch passes through untouched.
        if (owner.swipedPosition < 0) return false;
        try {
            Point point = new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
            RecyclerView.ViewHolder viewHolder = owner.recyclerView.findViewHolderForAdapterPosition(owner.swipedPosition);
            // A null holder means the open row is off screen, and the touch is ignored.
            if (viewHolder != null) {
                View viewAtPosition = viewHolder.itemView;
                Rect rect = new Rect();
                viewAtPosition.getGlobalVisibleRect(rect);
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    if (rect.top < point.y && rect.bottom > point.y) {
                        owner.gestureDetector.onTouchEvent(motionEvent);
                    } else {
                        // Touch outside the swiped row closes it
                        owner.pendingClose.add(owner.swipedPosition);
                        owner.swipedPosition = -1;
                        owner.flushPendingClose();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Returning false lets the RecyclerView still handle the event itself.
        return false;
    }
}
