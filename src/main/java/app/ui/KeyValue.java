/*
 * Immutable pair of a label string and a value string, set once in the constructor.
 */
package app.ui;

public final class KeyValue {
    private String label;
    private String value;

    public KeyValue(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }
}
