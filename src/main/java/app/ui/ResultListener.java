/*
 * Callback that receives one DatedEntry as the result of an operation.
 */
package app.ui;

public interface ResultListener {
    void onResult(DatedEntry datedEntry);
}
