/*
 * Contract for a search presenter that reacts to typed text and chosen suggestions, moves the flow
 * on, and gets its lifecycle hooks from ViewModelLifecycle.
 */
package it.melvaro.moonshotdev.n.c.c.contract;

import kotlin.Pair;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface SearchPresenter extends ViewModelLifecycle {
    void attachView(SearchListener listener);

    void goNext();

    boolean isSearchValid();

    void onClose();

    String getPrestazioneName();

    void onSuggestionSelected(Pair<String, String> suggestion);

    void onTextChanged(String text);

    void requestSuggestions(String query);

    /**
     * Lets implementations forward onCleared to the shared default.
     */
    public static final class Delegate {

        public static void onCleared(SearchPresenter presenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }
    }
}
