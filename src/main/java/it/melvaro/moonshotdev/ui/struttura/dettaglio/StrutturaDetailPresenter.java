/*
 * Contract for the facility detail screen logic. A view is attached, lifecycle events (pause,
 * resume, stop) and user actions (retry, cancel, reload) are forwarded to the presenter, and the
 * presenter answers queries for the title, tags, header sections, page size and state flags.
 * DefaultImpls holds shared bodies for the clearing step and the editable flag.
 */
package it.melvaro.moonshotdev.ui.struttura.dettaglio;

import java.util.List;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.DistanceAddress;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.ImageTitle;

public interface StrutturaDetailPresenter extends ViewModelLifecycle {
    void attachView(StrutturaDetailView view);

    int getPageSize();

    DistanceAddress getDefaultSection();

    ImageTitle getSection();

    String getTitle();

    List<String> getTags();

    int getTitleRes();

    boolean isEditable();

    boolean isFavorite();

    boolean isLoading();

    void onCancel();

    void onPause();

    void onResume();

    void onRetry();

    void onStop();

    void reload();

    public final class DefaultImpls {
        public static void onDetach(StrutturaDetailPresenter presenter) {
            // Forwards to ViewModelLifecycle's defaultOnCleared, the same step
            // CercaMedicoPresenter shares.
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }

        public static boolean isEditable(StrutturaDetailPresenter presenter) {
            // Not editable unless an implementer overrides this.
            return false;
        }
    }
}
