/*
 * Orders time zones by ascending sort order, then by id. Two zones with order 1 and ids "A" and
 * "B" put "A" first.
 */
package app.ui;

import java.util.Comparator;

public final class TimeZoneComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        TimeZoneItem timeZoneItem = (TimeZoneItem) first;
        TimeZoneItem timeZoneItem2 = (TimeZoneItem) second;
        int orderDiff = timeZoneItem.getSortOrder() - timeZoneItem2.getSortOrder();
        int idCompare = timeZoneItem.getId().compareTo(timeZoneItem2.getId());
        return orderDiff == 0 ? idCompare : orderDiff;
    }
}
