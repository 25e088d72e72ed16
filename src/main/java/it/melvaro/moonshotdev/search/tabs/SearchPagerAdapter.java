/*
 * A two-page pager for the search screen. Page 0 holds a RicercaPerPrestazioneFragment and page 1
 * holds a StrutturaSearchByNomeFragment. Whenever a page's fragment is created or restored, its
 * class name is recorded, so getPositionByFragmentName can map a class name back to a page. The
 * adapter also builds custom tab views whose title font, colour and icon change with selection.
 * These views are kept in a list that updateTabState indexes, so configureTabView must run for
 * position 0 and then for position 1 before any update.
 */
package it.melvaro.moonshotdev.search.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import it.melvaro.moonshotdev.ViewIds;
import it.melvaro.moonshotdev.search.contract.StrutturaSearchByNomeFragment;
import it.melvaro.moonshotdev.facilitysearch.presenter.RicercaPerPrestazioneFragment;
import it.melvaro.moonshotprod.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SearchPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds one entry per page: the class name of the fragment created or restored at that
     * position.
     */
    private final String[] fragmentNames;
    private final Context context;
    private final Typeface sansSerifBoldTypeface;
    private final Typeface sansSerifRegularTypeface;
    /**
     * Holds tab views in the order configureTabView returned them. updateTabState reads index 0
     * and index 1 directly.
     */
    private final ArrayList<View> tabCustomViewList;

    @Override
    public int getCount() {
        // Fixed at 2. getItem, getPageTitle and configureTabView accept only positions 0 and 1.
        return 2;
    }

    public SearchPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // Sizing the array from getCount keeps one name slot per page, which is 2 here.
        int size = this.getCount();
        String[] destination = new String[size];

        // Placeholder names until getItem or instantiateItem records the real fragment classes
        for (int index = 0; index < size; ++index) {
            // Each slot starts as "int", so getPositionByFragmentName finds no real fragment until
            // that page has been created or restored.
            destination[index] = int.class.getName();
        }

        this.fragmentNames = destination;
        this.tabCustomViewList = new ArrayList<>();
        // Both typefaces ask for the same family. Style 0 is normal and style 1 below is bold, so
        // only the weight marks the selected tab.
        this.sansSerifRegularTypeface = Typeface.create("sans-serif-regular", 0);
        this.sansSerifBoldTypeface = Typeface.create("sans-serif-regular", 1);
    }

    private final Typeface getTypeface(boolean isSelectedTab) {
        Typeface typeface = isSelectedTab ? this.sansSerifBoldTypeface : this.sansSerifRegularTypeface;
        return typeface;
    }

    private final int getTextColorRes(boolean isSelectedTab) {
        return isSelectedTab ? R.color.default_green_for_text : R.color.default_grey_for_text;
    }

    private final int getStethoscopeIconRes(boolean isSelectedTab) {
        return isSelectedTab ? R.drawable.icn_stetoscopio_green : R.drawable.icn_stetoscopio_gray;
    }

    private final int getStructureIconRes(boolean isSelectedTab) {
        return isSelectedTab ? R.drawable.icn_struttura_green : R.drawable.icn_struttura_grey;
    }

    /**
     * Returns the first position whose recorded class name equals byFragmentName. A page whose
     * fragment has not been created or restored yet cannot match.
     */
    public final int getPositionByFragmentName(String byFragmentName) {
        // RangesKt.until excludes its end, so the scan covers positions 0 and 1. Every match is
        // collected and the first one is returned. For example, once getItem(1) has run, passing
        // StrutturaSearchByNomeFragment's class name returns 1.
        Iterable<Integer> positions = RangesKt.until(0, this.getCount());
        Collection<Integer> matching = new ArrayList<>();
        Iterator<Integer> iterator = positions.iterator();

        while(iterator.hasNext()) {
            Integer element = iterator.next();
            int position = element.intValue();
            if (Intrinsics.areEqual(this.fragmentNames[position], byFragmentName)) {
                matching.add(element);
            }
        }

        iterator = matching.iterator();
        // If no match is found, the call throws. This also happens for a real fragment class whose
        // page has not been created or restored yet.
        if (!iterator.hasNext()) {
            throw new RuntimeException("No Fragment with nome " + byFragmentName + " found!");
        } else {
            return iterator.next().intValue();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment and records its class name at that position. Any other
        // position throws.
        switch(position) {
            case 0: {
                RicercaPerPrestazioneFragment fragment = new RicercaPerPrestazioneFragment();
                this.fragmentNames[0] = RicercaPerPrestazioneFragment.class.getName();
                return fragment;
            }
            case 1: {
                StrutturaSearchByNomeFragment fragment = new StrutturaSearchByNomeFragment();
                this.fragmentNames[1] = StrutturaSearchByNomeFragment.class.getName();
                return fragment;
            }
            default:
                throw new IllegalArgumentException("Position not exist: " + position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent class may return a fragment that the FragmentManager already holds, without
        // calling getItem. Recording its class name here keeps fragmentNames correct after a
        // restore.
        Object item = super.instantiateItem(container, position);
        this.fragmentNames[position] = item.getClass().getName();
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        switch(position) {
            case 0:
                title = this.context.getString(R.string.search_struttura_cerca_prestazione);
                break;
            case 1:
                title = this.context.getString(R.string.search_struttura_cerca_struttura);
                break;
            // An unknown position is logged through Timber and then thrown as an
            // IllegalArgumentException.
            default:
                String message = "Position not exist: " + position;
                timber.log.Timber.e(message);
                throw new IllegalArgumentException(message);
        }

        return title;
    }

    /**
     * Fills the title text, typeface, colour and icon of a tab view for position 0 or 1. Every
     * view lookup is null-checked, so a layout that lacks tab_title or tab_icon skips that step.
     */
    public final View configureTabView(Integer position, boolean isSelectedTab, View tabLayout) {
        TextView titleView;
        // Testing for null first stops the Integer from being unboxed when it is null. A null
        // position ends up in the exception below.
        if (position == null || position != 0) {
            if (position == null || position != 1) {
                throw new IllegalArgumentException("Position not exist: " + position);
            }

            titleView = (TextView)tabLayout.findViewById(ViewIds.tab_title);
            if (titleView != null) {
                titleView.setText(this.context.getText(R.string.search_struttura_cerca_struttura));
            }

            titleView = (TextView)tabLayout.findViewById(ViewIds.tab_title);
            if (titleView != null) {
                titleView.setTypeface(this.getTypeface(isSelectedTab));
            }

            titleView = (TextView)tabLayout.findViewById(ViewIds.tab_title);
            if (titleView != null) {
                titleView.setTextColor(ContextCompat.getColor(this.context, this.getTextColorRes(isSelectedTab)));
            }

            ImageView iconView = (ImageView)tabLayout.findViewById(ViewIds.tab_icon);
            if (iconView != null) {
                iconView.setImageResource(isSelectedTab ? R.drawable.icn_struttura_green : R.drawable.icn_struttura_grey);
            }
        } else {
            titleView = (TextView)tabLayout.findViewById(ViewIds.tab_title);
            if (titleView != null) {
                titleView.setText(this.context.getText(R.string.search_struttura_cerca_prestazione));
            }

            titleView = (TextView)tabLayout.findViewById(ViewIds.tab_title);
            if (titleView != null) {
                titleView.setTypeface(this.getTypeface(isSelectedTab));
            }

            titleView = (TextView)tabLayout.findViewById(ViewIds.tab_title);
            if (titleView != null) {
                titleView.setTextColor(ContextCompat.getColor(this.context, this.getTextColorRes(isSelectedTab)));
            }

            ImageView iconView = (ImageView)tabLayout.findViewById(ViewIds.tab_icon);
            if (iconView != null) {
                iconView.setImageResource(isSelectedTab ? R.drawable.icn_stetoscopio_green : R.drawable.icn_stetoscopio_gray);
            }
        }

        // Each call appends, even for a position that is already in the list. updateTabState
        // therefore affects whichever views were added first and second.
        this.tabCustomViewList.add(tabLayout);
        return tabLayout;
    }

    /**
     * Bit 4 of defaultsMask marks tabLayout as not supplied. In that case
     * struttura_search_item_tab is inflated with no parent. For example, a mask of 4 inflates a
     * new view, while a mask of 0 uses the caller's view.
     */
    public static View bindTabView$default(SearchPagerAdapter adapter, Integer position, boolean isSelectedTab, View tabLayout, int defaultsMask, Object defaultMarker) {
        if ((defaultsMask & 4) != 0) {
            tabLayout = LayoutInflater.from(adapter.context).inflate(R.layout.struttura_search_item_tab, null);
        }

        return adapter.configureTabView(position, isSelectedTab, tabLayout);
    }

    /**
     * Restyles a tab view that configureTabView has already built. Unlike there, the lookups are
     * not null-checked, so the list entry and both view ids must exist. Positions other than 0 and
     * 1 change nothing.
     */
    public final void updateTabState(int position, boolean isSelectedTab) {
        switch(position) {
            case 0:
                // Throws IndexOutOfBoundsException if configureTabView has not been called yet.
                View tabView = this.tabCustomViewList.get(0);
                ImageView iconView = (ImageView)tabView.findViewById(ViewIds.tab_icon);
                int iconRes = this.getStethoscopeIconRes(isSelectedTab);
                iconView.setImageResource(iconRes);
                tabView = this.tabCustomViewList.get(0);
                TextView titleTab = (TextView)tabView.findViewById(ViewIds.tab_title);
                titleTab.setTypeface(this.getTypeface(isSelectedTab));
                TextView titleView = (TextView)this.tabCustomViewList.get(0).findViewById(ViewIds.tab_title);
                Context colorContext = this.context;
                int colorRes = this.getTextColorRes(isSelectedTab);
                titleView.setTextColor(ContextCompat.getColor(colorContext, colorRes));
                break;
            case 1:
                // Needs at least two entries in tabCustomViewList.
                tabView = this.tabCustomViewList.get(1);
                iconView = (ImageView)tabView.findViewById(ViewIds.tab_icon);
                iconRes = this.getStructureIconRes(isSelectedTab);
                iconView.setImageResource(iconRes);
                tabView = this.tabCustomViewList.get(1);
                titleTab = (TextView)tabView.findViewById(ViewIds.tab_title);
                titleTab.setTypeface(this.getTypeface(isSelectedTab));
                titleView = (TextView)this.tabCustomViewList.get(1).findViewById(ViewIds.tab_title);
                colorContext = this.context;
                colorRes = this.getTextColorRes(isSelectedTab);
                titleView.setTextColor(ContextCompat.getColor(colorContext, colorRes));
        }

    }
}
