/*
 * Holds a Date together with a SwipeItem in two final fields.
 */
package app.ui;

import java.util.Date;

public final class DatedEntry {

	public final Date date;
	public final SwipeItem entry;

	public DatedEntry(Date date, SwipeItem entry) {
		this.date = date;
		this.entry = entry;
	}
}
