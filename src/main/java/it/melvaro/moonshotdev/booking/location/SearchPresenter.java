package it.melvaro.moonshotdev.booking.location;

import kotlin.Pair;
import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

/**
 * Contratto del Presenter della ricerca; comunica con la View tramite
 * {@link SearchView}.
 */
public interface SearchPresenter extends ViewModelLifecycle {
	// region State Properties
	boolean isEmpty();
	boolean isLoading();
	// endregion State Properties
	
	String getSearchText();
	SearchType getSortMode();
	String getSortLabel();
	
	void setSearchText(String text);
	
	void onViewReady();
	
	/**
	 * Call before onViewReady so the presenter has a view to update.
	 */
	void attachView(SearchView arg);
	void loadNextPage();
	
	void onSuggestionSelected(Pair<String,String> suggestion);
	
	void clearFilters();
	void refreshList();
	void retryLoad();
	void showHelp();
	void onBackPressed();
	void resetSearch();
	
	void openFilters();
	void saveSelection(
			String typeOfServiceSystem,
			String typeOfServiceSet,
			String typeOfService);
	
	void onDestroyView();
	
	// region Static Members
	static final class Helpers{
	  
	  /**
	   * Only delegates to the ViewModelLifecycle default implementation of onCleared for this
	   * presenter.
	   */
	  public static void bindPresenter(SearchPresenter presenter)
	  {
		// Passes the presenter itself, so the default cleanup runs against this instance.
		ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
	  }
	} // end class
	// endregion Static Members
	
} // end interface SearchPresenter
