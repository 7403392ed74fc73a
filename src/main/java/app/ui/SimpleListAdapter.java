/*
 * Read-only string list adapter. Each row shows its item in the searches text view with list
 * colors from General, and every row reports itself disabled so it cannot be clicked or selected.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.deventz.calendar.usa.g01.General;
import com.deventz.calendar.usa.g01.R;

import java.util.ArrayList;

public final class SimpleListAdapter extends ArrayAdapter {
    /**
     * The activity given to the constructor, used to get the inflater in getView.
     */
    protected Context context;

    public SimpleListAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {
        super(fragmentActivity, R.layout.simple_list_item_1, arrayList);
        this.context = fragmentActivity;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is, and only its colors and text are reset.
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = layoutInflater.inflate(R.layout.simple_list_item_1, viewGroup, false);
        }
        // Padding is read before the background change so it can be put back afterwards.
        int paddingTop = view.getPaddingTop();
        int paddingLeft = view.getPaddingLeft();
        int paddingBottom = view.getPaddingBottom();
        int paddingRight = view.getPaddingRight();
        TextView textView = (TextView) view.findViewById(R.id.searches);
        textView.setTextColor(General.resolveColor(General.listTextColor));
        view.setBackgroundColor(General.resolveColor(General.listBackgroundColor));
        // Items are cast to String, so the list must hold only strings.
        textView.setText((String) getItem(position));
        // Setting the background resets the padding, so restore it
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return view;
    }

    @Override
    public final boolean isEnabled(int position) {
        return false;
    }
}
