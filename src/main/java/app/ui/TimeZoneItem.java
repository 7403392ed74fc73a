package app.ui;

import java.util.Locale;
import java.util.TimeZone;

/**
 * One time zone of the list, made from a java.util.TimeZone id such as "Asia/Kolkata".
 */
public final class TimeZoneItem {
    private final TimeZone zone;

    public TimeZoneItem(String id) {
        // An unknown id gives the GMT zone, so getId then returns "GMT", not the id passed in.
        this.zone = TimeZone.getTimeZone(id);
    }

    public final String getId() {
        return this.zone.getID();
    }

    /**
     * The id's last part, e.g. "Kolkata".
     */
    public final String getName() {
        String id = getId();
        // With no '/' lastIndexOf is -1 and the whole id is kept; "America/St_Johns" gives "St
        // Johns".
        return id.substring(id.lastIndexOf('/') + 1).replace('_', ' ');
    }

    /**
     * The zone's long name, e.g. "India Standard Time".
     */
    public final String getDetail() {
        return this.zone.getDisplayName(false, TimeZone.LONG, Locale.getDefault());
    }

    /**
     * The standard offset, e.g. "GMT+05:30".
     */
    public final String getGmtOffset() {
        // The sign is taken apart first so both fields stay non-negative: -210 gives GMT-03:30.
        int minutes = Math.abs(getSortOrder());
        return String.format(Locale.US, "GMT%s%02d:%02d", getSortOrder() < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }

    /**
     * The standard offset in minutes, so the zones run from west to east.
     */
    public final int getSortOrder() {
        // The raw offset ignores daylight saving, so the order doesn't change through the year.
        return this.zone.getRawOffset() / 60000;
    }

    public final String getSearchText() {
        return getId() + " " + getDetail();
    }
}
