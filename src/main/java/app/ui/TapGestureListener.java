package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Sends confirmed single taps to the owner's buttons. The tap is always reported as consumed, even
 * when no button takes it.
 */
final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

	final SwipeCallback owner;

	TapGestureListener(SwipeCallback owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event) {

		// the first button that handles the tap ends the loop
		for (SwipeButton button : owner.buttons) {
			if (button.onTap(event.getX(), event.getY())) break;
		}

		return true;
	}
}
