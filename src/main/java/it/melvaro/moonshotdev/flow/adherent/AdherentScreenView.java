/*
 * Callbacks the adherent presenter uses to hide progress and show the next step's fragment.
 */
package it.melvaro.moonshotdev.flow.adherent;

import androidx.fragment.app.Fragment;

public interface AdherentScreenView {
    void hideProgress();

    void showFragment(Fragment fragment);
}
