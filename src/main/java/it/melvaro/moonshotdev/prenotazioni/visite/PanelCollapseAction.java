/*
 * When invoked, selects the tab at tabIndex in the fragment's TabLayout. initData creates it from
 * the "ArgsTipo" argument and hands it to BackgroundExecutor, so the tab is selected later rather
 * than at once.
 */
package it.melvaro.moonshotdev.prenotazioni.visite;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PanelCollapseAction extends Lambda implements Function0 {
    final int tabIndex;
    final PrenotazioniFragment fragment;

    public final void invokeTabSelect() {
        TabLayout.Tab tab = PrenotazioniFragment.getBindingOf(this.fragment).tabLayout.getTabAt(this.tabIndex);
        // getTabAt returns null for an index with no tab, and then nothing is selected.
        if (tab != null) {
            tab.select();
        }

    }

    @Override
    public Object invoke() {
        this.invokeTabSelect();
        return Unit.INSTANCE;
    }

    PanelCollapseAction(int tabIndex, PrenotazioniFragment fragment) {
        super(0);
        this.tabIndex = tabIndex;
        this.fragment = fragment;
    }
}
