/*
 * Receives the adapter position of the row whose SwipeButton was tapped.
 */
package app.ui;

public interface TapListener {
    void onPositionTapped(int position);
}
