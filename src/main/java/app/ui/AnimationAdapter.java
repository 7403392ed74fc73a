/*
 * Supplies a list view with one row per constant of the Techniques enum from the Android
 * animations library. Each row shows only its one-based position, and getItem returns what
 * getAnimator gives for that constant. Rows are recycled through an AnimationViewHolder kept in
 * the view tag.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.androidanimations.library.Techniques;
import com.deventz.calendar.usa.g01.R;

public final class AnimationAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	
	public AnimationAdapter(Context context){
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return Techniques.values().length;
	}

	@Override
	public final Object getItem(int index) {
		return Techniques.values()[index].getAnimator();
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
    	AnimationViewHolder holder;

    	if (view == null) {
    		holder = new AnimationViewHolder();
    		// Inflated with no parent, so the row root's layout attributes are not resolved
    		// against the list.
    		view = inflater.inflate(R.layout.list_item_animater, null);

    		holder.label = view.findViewById(R.id.lblAni);

			// The else branch relies on every row view coming from this method with a holder in
			// its tag.
			view.setTag(holder);
    	} else {
    		holder = (AnimationViewHolder) view.getTag();
    	}

    	// Index 0 shows "1". The text is set on every call because a recycled row still shows its
    	// previous number.
    	holder.label.setText(String.valueOf(i + 1));
    	
        return view;
    }
}
