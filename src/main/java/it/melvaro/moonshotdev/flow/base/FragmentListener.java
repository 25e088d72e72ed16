/*
 * Callback through which a presenter hands the next flow fragment to its host.
 */
package it.melvaro.moonshotdev.flow.base;

import androidx.fragment.app.Fragment;

public interface FragmentListener {
    void onNextFragment(Fragment fragment);
}
