/*
 * Gives a ViewPager one booking card per visit. Each page inflates a fresh card binding, binds it
 * with a throwaway VisitViewHolder, and uses the card's root view as the page key that destroyItem
 * and isViewFromObject expect.
 */
package it.melvaro.moonshotdev.prenotazioni.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import it.melvaro.moonshotdev.databinding.PrenotazioneCardListItemBinding;
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder;

/**
 * One booking card per page. A card tap calls onSelect, its delete icon onNavigate and its edit
 * icon onOpen, each with the booking id.
 */
public final class PrenotazioniCardPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Kept by reference, not copied. getCount reads the size on each call, so changing the list
     * needs notifyDataSetChanged on this adapter.
     */
    private final List<VisitViewHolder.Visit> visits;
    private final Function1<? super String, Unit> onSelect;
    private final Function1<? super String, Unit> onNavigate;
    private final Function1<? super String, Unit> onOpen;

    public PrenotazioniCardPagerAdapter(Context context, List<VisitViewHolder.Visit> visits, Function1<? super String, Unit> onSelect, Function1<? super String, Unit> onNavigate, Function1<? super String, Unit> onOpen) {
        this.context = context;
        this.visits = visits;
        this.onSelect = onSelect;
        this.onNavigate = onNavigate;
        this.onOpen = onOpen;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching to the container; the view is added explicitly below, so it
        // isn't added twice.
        PrenotazioneCardListItemBinding binding = PrenotazioneCardListItemBinding.inflate(LayoutInflater.from(this.context), container, false);
        // The holder isn't stored; the callbacks are passed to bind in the order select, navigate,
        // open.
        new VisitViewHolder(binding).bind(this.visits.get(position), this.onSelect, this.onNavigate, this.onOpen);
        container.addView(binding.getRoot());
        // The root view itself is the page key, so destroyItem can remove it directly and
        // isViewFromObject can compare by identity.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.visits.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, valid because the key and the page view are the same object.
        return view == object;
    }
}
