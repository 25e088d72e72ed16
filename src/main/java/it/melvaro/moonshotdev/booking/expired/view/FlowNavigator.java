/*
 * Lets a host display a given Fragment as the next flow step.
 */
package it.melvaro.moonshotdev.booking.expired.view;

import androidx.fragment.app.Fragment;

public interface FlowNavigator {
    void showFragment(Fragment fragment);
}
