/*
 * Launcher activity that sets up shared app state, fills in both pages and then starts the ads
 * through ConsentHelper. On Home, every time zone is sorted once and refiltered on each edit of
 * the search box. Tapping a zone saves its id as a row of type "Z", reloads the saved list and
 * records the trimmed search text among recent searches. The saved RecyclerView shows savedItems,
 * which loadSaved rebuilds from ItemDataSource, and a swipe-revealed delete button removes rows
 * from the list and the file. The Calendar page wraps grid fragments in a cyclic pager, and each
 * grid shows the pictures that match its own word.
 */
package com.deventz.calendar.usa.g01;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

import app.ui.AnimationAdapter;
import app.ui.ConsentHelper;
import app.ui.CyclicPagerAdapter;
import app.ui.FragmentSwitcherAdapter;
import app.ui.GridFragment;
import app.ui.ImageAssetAdapter;
import app.ui.ItemDataSource;
import app.ui.LocaleContextWrapper;
import app.ui.NameComparator;
import app.ui.SimpleListAdapter;
import app.ui.SwipeButton;
import app.ui.SwipeCallback;
import app.ui.SwipeItem;
import app.ui.TimeZoneAdapter;
import app.ui.TimeZoneComparator;
import app.ui.TimeZoneItem;
import app.ui.ViewPagerAdapter;

/**
 * The launcher: a Home page (time zones, recent searches, saved zones) and a Calendar page
 * (endless picture grid), with the ad below them.
 */
public class MainCategory extends FragmentActivity {
    /**
     * Backing list for the saved RecyclerView adapter. loadSaved clears and refills it in place,
     * and the same instance is passed to the swipe callback's attach, so the adapter reads rows
     * through this field.
     */
    private final ArrayList<SwipeItem> savedItems = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before the locale wrap and before anything else in the activity, so
        // General.settings and displaySize are filled before any read. getLanguage would throw on
        // a null settings.
        General.setup(base);
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco without native code, which Robolectric lacks.
        ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        config.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(this, config.build(), null, false);
        // Fresco is initialised before the layout is inflated. setUpHome and setUpCalendar both
        // look up views from this layout, so they must come after it.
        setContentView(R.layout.activity_main);
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new ViewPagerAdapter(this));
        setUpHome();
        setUpCalendar();
        // Ads start last, after both pages exist.
        ConsentHelper.initAdsForMain(this);
    }

    private void setUpHome() {
        // Every id the runtime knows becomes one item. RulesTest shows the comparator orders by
        // standard offset and then by id, so St_Johns at GMT-03:30 comes before Seoul at +09:00.
        ArrayList<TimeZoneItem> zones = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            zones.add(new TimeZoneItem(id));
        }
        Collections.sort(zones, new TimeZoneComparator());
        EditText search = findViewById(R.id.search);
        ListView zoneList = findViewById(R.id.zones);
        // The list starts with an empty query, before any text is typed.
        zoneList.setAdapter(new TimeZoneAdapter(this, zones, ""));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable text) {
                // Each edit builds a new adapter over the same sorted list, using the whole
                // current text. AppTest shows the match ignores case, so "kolk" finds Kolkata.
                zoneList.setAdapter(new TimeZoneAdapter(MainCategory.this, zones, text.toString()));
            }
        });
        // Recent searches start from a new empty list each time the activity is created.
        ArrayAdapter recentSearches = new SimpleListAdapter(this, new ArrayList());
        ((ListView) findViewById(R.id.recent)).setAdapter(recentSearches);

        ItemDataSource dataSource = new ItemDataSource(this);
        RecyclerView saved = findViewById(R.id.saved);
        saved.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads savedItems directly and shows only each row's name.
        saved.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The saved_row layout's root must be a TextView, because onBindViewHolder casts
                // itemView to one.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.saved_row, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(savedItems.get(position).getName());
            }

            @Override
            public int getItemCount() {
                return savedItems.size();
            }
        });
        // This needs the adapter set above, since loadSaved calls notifyDataSetChanged on it.
        loadSaved(dataSource, saved);
        // Returning false from onMove refuses every drag-to-move, so rows only swipe.
        new SwipeCallback(this) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                return false;
            }

            @Override
            public void loadButtons(ArrayList buttons) {
                // The button's callback gets the row position. It removes that row from the
                // callback's list, deletes it from the file by name, and reports only that one
                // removal, so the other rows keep their order.
                buttons.add(new SwipeButton(getString(R.string.delete), Color.RED, position -> {
                    dataSource.deleteItem((SwipeItem) items.remove(position));
                    saved.getAdapter().notifyItemRemoved(position);
                }));
            }
        }.attach(saved, dataSource, savedItems);

        // A tapped zone is saved by id with type "Z", not "S", so it can swipe. Saving an id that
        // is already stored rewrites the same key, and the full reload keeps the list sorted. Only
        // non-blank search text is recorded.
        zoneList.setOnItemClickListener((parent, view, position, id) -> {
            dataSource.addItem(new SwipeItem(((TimeZoneItem) parent.getItemAtPosition(position)).getId(), "Z"));
            loadSaved(dataSource, saved);
            String text = search.getText().toString().trim();
            if (!text.isEmpty()) {
                recentSearches.add(text);
            }
        });
    }

    /**
     * Rebuilds the rows from the file and sorts them. RulesTest shows "B" sorting before "a", so
     * upper case comes before lower case.
     */
    private void loadSaved(ItemDataSource dataSource, RecyclerView saved) {
        savedItems.clear();
        savedItems.addAll(dataSource.getAllItems());
        Collections.sort(savedItems, new NameComparator());
        saved.getAdapter().notifyDataSetChanged();
    }

    /**
     * Every switcher page is a GridFragment over the same picture array, filtered by words[i], so
     * page_words needs at least getCount() entries.
     */
    private void setUpCalendar() {
        FragmentSwitcherAdapter switcher = new FragmentSwitcherAdapter(getSupportFragmentManager());
        String[] pictures = getResources().getStringArray(R.array.pictures);
        String[] words = getResources().getStringArray(R.array.page_words);
        for (int i = 0; i < switcher.getCount(); i++) {
            GridFragment page = (GridFragment) switcher.getFragments().get(i);
            page.setAdapter(new ImageAssetAdapter(this, pictures, words[i]));
            // The animation name is read at tap time, so a later long-press choice changes what
            // the next tap plays.
            page.setItemClickListener((parent, view, position, id) ->
                    YoYo.with(Techniques.valueOf(General.animationName)).playOn(view));
            page.setItemLongClickListener((parent, view, position, id) -> {
                // The chosen index goes straight into Techniques.values(), so AnimationAdapter
                // must list its rows in that enum order. AppTest shows one row per value, labelled
                // 1 to count.
                new AlertDialog.Builder(this)
                        .setAdapter(new AnimationAdapter(this), (dialog, which) ->
                                General.animationName = Techniques.values()[which].name())
                        .show();
                // Returning true consumes the long press, so it does not also count as a tap.
                return true;
            });
        }
        ViewPager calendar = findViewById(R.id.index_container);
        calendar.setAdapter(new CyclicPagerAdapter(switcher));
        // Mid-range and on page 1, so the pages run on both ways.
        int middle = Integer.MAX_VALUE / 2;
        // For example, with 4 pages: 1073741823 % 4 = 3, so the pager starts at 1073741820. That
        // position is a multiple of the count and leaves about a billion pages on either side.
        calendar.setCurrentItem(middle - middle % switcher.getCount(), false);
    }
}
