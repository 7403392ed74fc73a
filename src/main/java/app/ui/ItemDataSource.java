/*
 * Keeps the saved rows in a private preferences file named "saved_items", with one string entry
 * per row: the name is the key and the type is the value. Reads rebuild the rows from every entry,
 * so their order is the map's and not the order they were added in, and a name saved twice keeps
 * one entry with the later type.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

/**
 * The saved items, kept in their own preferences file as name to type.
 */
public final class ItemDataSource {
    private final SharedPreferences prefs;

    public ItemDataSource(Context context) {
        this.prefs = context.getSharedPreferences("saved_items", Context.MODE_PRIVATE);
    }

    public final ArrayList<SwipeItem> getAllItems() {
        ArrayList<SwipeItem> items = new ArrayList<>();
        for (Map.Entry<String, ?> entry : this.prefs.getAll().entrySet()) {
            // The cast relies on every value in this file being a String.
            items.add(new SwipeItem(entry.getKey(), (String) entry.getValue()));
        }
        return items;
    }

    public final void addItem(SwipeItem item) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // The helper only stages the pair on the editor, and RulesTest shows nothing is stored
        // before a commit, so the apply on the next line is what saves it.
        PrefsEditorHelper.putStringAndBuild(editor, item.getName(), item.getType());
        editor.apply();
    }

    public final void deleteItem(SwipeItem item) {
        this.prefs.edit().remove(item.getName()).apply();
    }
}
