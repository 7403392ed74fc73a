/*
 * Caches a zone row's title, detail and offset views for reuse.
 */
package app.ui;

import android.widget.TextView;

final class ZoneViewHolder {
    TextView detailView;
    TextView offsetView;
    TextView titleView;
}
