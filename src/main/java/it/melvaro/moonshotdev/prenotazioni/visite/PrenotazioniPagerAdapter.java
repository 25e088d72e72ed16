/*
 * Supplies the three tab pages of PrenotazioniFragment's ViewPager. Each position maps to a newly
 * created booking-list fragment and a fixed Italian title. The position order must match the tab
 * indices chosen in PrenotazioniFragment.initData.
 */
package it.melvaro.moonshotdev.prenotazioni.visite;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.archiviate.PrenotazioniArchiviateFragment;
import it.melvaro.moonshotdev.booking.PrenotazioniDaConfermareFragment;
import it.melvaro.moonshotdev.booking.calendar.viewmodel.PrenotazioniInProgrammaFragment;

public final class PrenotazioniPagerAdapter extends FragmentPagerAdapter {
    private final String[] tabTitles;

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        switch(position) {
            case 0:
                fragment = PrenotazioniDaConfermareFragment.Companion.newInstance();
                break;
            case 1:
                fragment = PrenotazioniInProgrammaFragment.Companion.newInstance();
                break;
            case 2:
                fragment = PrenotazioniArchiviateFragment.companion.newInstance();
                break;
            default:
                // Any position outside 0 to 2 throws, with the class name and the position in the
                // message.
                throw new RuntimeException(PrenotazioniPagerAdapter.class.getCanonicalName() + " has no position: " + position);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Must agree with the cases in getItem and the length of tabTitles.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return this.tabTitles[position];
    }

    public PrenotazioniPagerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        this.tabTitles = new String[]{"Da confermare", "In programma", "Archiviate"};
    }
}
