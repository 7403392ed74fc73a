package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.deventz.calendar.usa.g01.General;
import com.deventz.calendar.usa.g01.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public final class ImageAssetAdapter extends BaseAdapter {

	private String[] items;
	private LayoutInflater inflater;
	
	public ImageAssetAdapter(Context context, String[] iconsInfo, String filter) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		List<String> matchingIconNames = new ArrayList();
		String[] matchingIconInfo;
		
		for (int idx = 0; idx < iconsInfo.length; idx++) {
			// Entries have the form "name|a|b". For example, "icons/x.png|Red|Apple" gives the
			// name "icons/x.png" and the search text "red apple". An entry with fewer than three
			// fields throws ArrayIndexOutOfBoundsException.
			matchingIconInfo = iconsInfo[idx].split("\\|");
			String iconName = matchingIconInfo[0];
			String infoName = String.format("%s %s", matchingIconInfo[1], matchingIconInfo[2]).toLowerCase();
					
			// A null or empty filter keeps every entry. The filter is lower-cased and trimmed, so
			// "  Apple " matches as "apple". A filter made only of spaces trims to "", and
			// contains("") matches every entry.
			if (filter != null && filter.length() > 0){
				filter = filter.toLowerCase().trim();
				
				if (infoName.contains(filter)) {
					matchingIconNames.add(iconName);
				}
			}
			else {
				matchingIconNames.add(iconName);
			}
		}
		
		// Matches keep the order of iconsInfo. No matches gives a getCount() of 0.
		items = matchingIconNames.toArray(new String[matchingIconNames.size()]);
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int index) {
		return items[index];
	}

	@Override
	public long getItemId(int i) {
		// All rows share id 0, so ids cannot tell rows apart.
		return 0;
	}

    @Override
    public final View getView(int i, View view, ViewGroup parent) {
    	ImageViewHolder holder;

        if (view == null) {
    		holder = new ImageViewHolder();
            view = inflater.inflate(R.layout.list_item_asset, null);

            holder.image = view.findViewById(R.id.imgAsset);

            view.setTag(holder);
        } else {
        	holder = (ImageViewHolder) view.getTag();
        }

        Uri iconUri = Uri.parse("asset:///" + items[i]);

		holder.image.setImageURI(iconUri);

		int defaultWidth = 200;
		int defaultHeight = 200;

		// Maps each listed General.displaySize value to a size in pixels, and any other value
		// keeps 200. For example, 480 gives 100, 960 and 976 both give 180, and 1776 and 1920 both
		// give 320.
		switch (General.displaySize) {
			case 0: defaultWidth = 120; defaultHeight = 120; break;
			case 240: defaultWidth = 60; defaultHeight = 60; break;
			case 320: defaultWidth = 80; defaultHeight = 80; break;
			case 400: defaultWidth = 90; defaultHeight = 90; break;
			case 480: defaultWidth = 100; defaultHeight = 100; break;
			case 728: defaultWidth = 128; defaultHeight = 128; break;
			case 752: defaultWidth = 132; defaultHeight = 132; break;
			case 764: defaultWidth = 135; defaultHeight = 135; break;
			case 800: defaultWidth = 140; defaultHeight = 140; break;
			case 854: defaultWidth = 160; defaultHeight = 160; break;
			case 888: defaultWidth = 165; defaultHeight = 165; break;
			case 960:
			case 976: defaultWidth = 180; defaultHeight = 180; break;
			case 1024: defaultWidth = 185; defaultHeight = 185; break;
			case 1184: defaultWidth = 190; defaultHeight = 190; break;
			case 1205: defaultWidth = 195; defaultHeight = 195; break;
			case 1232: defaultWidth = 198; defaultHeight = 198; break;
			case 1280: defaultWidth = 230; defaultHeight = 230; break;
			case 1776:
			case 1920: defaultWidth = 320; defaultHeight = 320; break;
		}

		Point size = new Point();
		size.x = defaultWidth;
		size.y = defaultHeight;

		// The height is set on every bind, so a recycled row picks up the current size too.
		holder.image.getLayoutParams().height = size.y;
		
        return view;
    }
    
    public final String[] getItems() {
    	return items;
    }
}
