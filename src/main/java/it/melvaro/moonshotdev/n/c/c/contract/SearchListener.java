/*
 * Callbacks that a search screen implements for its presenter: loading and continue state,
 * suggestions for a query as pairs of strings, going back, and child fragments.
 */
package it.melvaro.moonshotdev.n.c.c.contract;

import androidx.fragment.app.Fragment;

import kotlin.Pair;

import java.util.List;

public interface SearchListener {
    void setContinueEnabled(boolean enabled);

    void onChildFragmentAdded(Fragment fragment);

    void setLoading(boolean loading);

    void goBack();

    void showSuggestions(String query, List<Pair<String, String>> suggestions);

    void showInfo();
}
