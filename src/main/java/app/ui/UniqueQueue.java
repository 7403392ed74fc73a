/*
 * Integer queue whose add refuses a value already present and returns false.
 */
package app.ui;

import java.util.LinkedList;

final class UniqueQueue extends LinkedList {
    @Override
    public final boolean add(Object obj) {
        Integer num = (Integer) obj;
        if (contains(num)) return false;
        return super.add(num);
    }
}
