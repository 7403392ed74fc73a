package app.ui;

/**
 * A saved row: its name, and its type. Rows of type "S" don't swipe.
 */
public final class SwipeItem {
    private final String name;
    /**
     * Compared with "S" to keep a row from swiping; any other value, like the "Z" of zones,
     * swipes.
     */
    private final String type;

    public SwipeItem(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }
}
