/*
 * Presenter contract for a consent list screen. It covers the layout items with their count, the
 * current position and its setters, the enabled state, and attaching a view.
 */
package it.melvaro.moonshotdev.settings;

import java.util.List;

import it.melvaro.moonshotdev.components.ui.drawer.LayoutViewHolder.LayoutItem;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface ConsentPresenter extends ViewModelLifecycle {
    public final class ConsentPresenterDefaults {
        /**
         * Sends cleanup to the shared ViewModelLifecycle default.
         */
        public static void initDefaults(ConsentPresenter consentPresenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(consentPresenter);
        }
    }

    int getCount();

    List<LayoutItem> getItems();

    int getPosition();

    boolean isEnabled();

    void setPosition(int index);

    void setSelectedPosition(int index);

    void setView(ConsentScreenView consentScreenView);
}
