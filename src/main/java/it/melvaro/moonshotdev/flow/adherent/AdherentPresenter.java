/*
 * Declares the presenter contract for the adherent step. A view is attached with setView.
 * openAderente moves the flow forward, taking an optional bundle. onNextStep and isAderente report
 * progress and member status. The nested defaults class gives a way to call openAderente with the
 * bundle left out, and a cleanup hook that hands off to the shared lifecycle default.
 */
package it.melvaro.moonshotdev.flow.adherent;

import android.os.Bundle;

import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface AdherentPresenter extends ViewModelLifecycle {
    public final class AdherentPresenterDefaults {
        // Bit 2 of the mask means the bundle argument was left out.
        public static void openAderenteDefaults(AdherentPresenter adherentPresenter, SearchType searchType, Bundle bundle, int i, Object obj) {
            if (obj != null) {
                // A non-null trailing object means a super call was attempted; the call is
                // rejected before the mask is read.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: selected");
            } else if ((i & 2) != 0) {
                bundle = null;
            }
            adherentPresenter.openAderente(searchType, bundle);
        }

        /**
         * AdherentPresenterImpl.onCleared calls this, so cleanup follows the shared
         * ViewModelLifecycle default.
         */
        public static void initDefaults(AdherentPresenter adherentPresenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(adherentPresenter);
        }
    }

    boolean isAderente();

    void onNextStep();

    void openAderente(SearchType searchType, Bundle bundle);

    void setView(AdherentScreenView adherentScreenView);
}
