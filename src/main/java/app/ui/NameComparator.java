package app.ui;

import java.util.Comparator;

/**
 * Orders SwipeItem objects by getName() using String.compareTo, so "Zoo" sorts before "apple". A
 * non-SwipeItem argument throws ClassCastException.
 */
public final class NameComparator implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        final SwipeItem item1 = (SwipeItem) obj1;
        final SwipeItem item2 = (SwipeItem) obj2;
        return item1.getName().compareTo(item2.getName());
    }

}
