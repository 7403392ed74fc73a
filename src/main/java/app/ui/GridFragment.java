/*
 * Fragment that shows a GridView wired to an adapter and click listeners handed in before its view
 * is created.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.deventz.calendar.usa.g01.General;
import com.deventz.calendar.usa.g01.R;

public class GridFragment extends Fragment {
    /**
     * The setters only store values and onCreateView applies them, so calls made after the view
     * exists leave the current grid unchanged.
     */
    private ImageAssetAdapter adapter;
    private GridView gridView;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view
        // itself.
        gridView = (GridView) layoutInflater.inflate(R.layout.fragment_grid, viewGroup, false);
        if (adapter != null) {
            // The themed background color is applied only when an adapter was set; otherwise the
            // layout's own background stays.
            gridView.setBackgroundColor(General.resolveColor(General.gridBackground));
            gridView.setAdapter(adapter);
        }
        if (itemClickListener != null) {
            gridView.setOnItemClickListener(itemClickListener);
        }
        if (itemLongClickListener != null) {
            gridView.setOnItemLongClickListener(itemLongClickListener);
        }
        return gridView;
    }

    public final void setAdapter(ImageAssetAdapter gridAdapter) {
        this.adapter = gridAdapter;
    }

    public final void setItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public final void setItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
        this.itemLongClickListener = onItemLongClickListener;
    }
}
