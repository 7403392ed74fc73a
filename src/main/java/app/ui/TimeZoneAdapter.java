/*
 * List adapter for time zones. It filters the given items by a search query once, in the
 * constructor, and renders each item as a row with name, detail and an accent-colored offset
 * badge.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.deventz.calendar.usa.g01.General;
import com.deventz.calendar.usa.g01.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimeZoneAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList items;

    public TimeZoneAdapter(Context context, ArrayList zones, String query) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList matches = new ArrayList();
        // The query's length is checked before trimming, so a query of only spaces trims to empty
        // and matches every zone.
        if (query != null && query.length() > 0) {
            String lowerCase = query.toLowerCase().trim();
            Iterator it = zones.iterator();
            while (it.hasNext()) {
                TimeZoneItem timeZoneItem = (TimeZoneItem) it.next();
                // Matching is a case-insensitive substring test on getSearchText, so "ABC" matches
                // a search text of "xabcx".
                if (timeZoneItem.getSearchText().toLowerCase().contains(lowerCase)) {
                    matches.add(timeZoneItem);
                }
            }
            // With no query, the caller's list itself is kept, not a copy.
            zones = matches;
        }
        this.items = zones;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ZoneViewHolder zoneViewHolder;
        View rowView;
        if (view == null) {
            zoneViewHolder = new ZoneViewHolder();
            // New rows are inflated without a parent, and their views are kept in a ZoneViewHolder
            // tag so recycled rows skip findViewById.
            rowView = this.inflater.inflate(R.layout.zone_row, null);
            zoneViewHolder.titleView = rowView.findViewById(R.id.title);
            zoneViewHolder.detailView = rowView.findViewById(R.id.detail);
            zoneViewHolder.offsetView = rowView.findViewById(R.id.offset);
            rowView.setTag(zoneViewHolder);
        } else {
            zoneViewHolder = (ZoneViewHolder) view.getTag();
            rowView = view;
        }
        String id = ((TimeZoneItem) this.items.get(position)).getId().trim();
        String name = ((TimeZoneItem) this.items.get(position)).getName().trim();
        String detail = ((TimeZoneItem) this.items.get(position)).getDetail().trim();
        // The offset is broken after its prefix, so "GMT+05:30" shows as "GMT" above "+05:30".
        String offset = ((TimeZoneItem) this.items.get(position)).getGmtOffset().trim().replace("GMT", "GMT\n");
        int accentColor = General.getAccentColor();
        int textColor = General.getContrastColor(accentColor);
        // The title view carries the zone id as its tag.
        zoneViewHolder.titleView.setTag(id);
        zoneViewHolder.titleView.setText(name);
        zoneViewHolder.detailView.setText(detail);
        zoneViewHolder.offsetView.setText(offset);
        zoneViewHolder.offsetView.setTextColor(textColor);
        General.setBadgeBackground(zoneViewHolder.offsetView, accentColor);
        return rowView;
    }
}
