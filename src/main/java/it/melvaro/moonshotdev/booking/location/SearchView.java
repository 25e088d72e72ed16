package it.melvaro.moonshotdev.booking.location;

import androidx.fragment.app.Fragment;

import kotlin.Pair;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.core.LocationManager;

/**
 * View della ricerca, usata dal Presenter ({@link SearchPresenter}).
 */
public interface SearchView
{
	void setTitle(String title);
	
	void resetFilters();
	void showFragment(Fragment fragment);
	void showProgress();
	void hideProgress();
	/**
	 * Each suggestion is a Pair of two strings; the same type is passed back to
	 * SearchPresenter.onSuggestionSelected.
	 */
	void showSuggestions(java.lang.String text, java.util.List<Pair<java.lang.String, java.lang.String>> suggestions);
	
	void setSearchEnabled(boolean enable);
	void showResults(LocationManager locations);
	void showNoResults();
	
	void showEmptyState();
	
	/**
	 * Receives both the popup configuration and an action string.
	 */
	void showActionPanel(PopupConfig popup,String action);

	void setVisible(boolean visible);
	void setRefreshing(boolean refreshing);
	void clearResults();
}
