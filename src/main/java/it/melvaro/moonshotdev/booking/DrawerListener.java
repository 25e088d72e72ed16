package it.melvaro.moonshotdev.booking;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Decides the screens of a step-by-step flow: the ones it starts with and the one after each.
 */
public interface DrawerListener {
    List<? extends Fragment> getInitialFragments();

    /**
     * Null when the given step is the last one.
     */
    Fragment nextStep(Fragment currentFragment);
}
