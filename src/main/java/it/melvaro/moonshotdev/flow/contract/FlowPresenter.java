/*
 * Presenter contract for a flow screen. It covers a list of type labels with a count and a
 * selected index, loading state, back, open and reset navigation, and attaching a view.
 */
package it.melvaro.moonshotdev.flow.contract;

import java.util.List;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface FlowPresenter extends ViewModelLifecycle {
    int getCount();

    List<String> getTypes();

    boolean isLoading();

    void goBack();

    void openFlow();

    void resetFlow();

    void setPosition(int position);

    /**
     * Returned as an Integer rather than an int, so an implementation can report no selection as
     * null.
     */
    Integer getSelectedIndex();

    void setView(FlowScreenView view);

    final class PresenterDefaults {
        /**
         * Sends cleanup to the shared ViewModelLifecycle default.
         */
        public static void initDefaults(FlowPresenter presenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }
    }
}
