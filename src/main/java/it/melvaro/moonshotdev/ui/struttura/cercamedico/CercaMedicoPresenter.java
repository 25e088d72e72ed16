/*
 * Contract for the doctor-search screen logic: a view is attached, queries go to search, and the
 * presenter supplies the title, the facility header and whether search is on. DefaultImpls holds
 * shared bodies that implementers forward to.
 */
package it.melvaro.moonshotdev.ui.struttura.cercamedico;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface CercaMedicoPresenter extends ViewModelLifecycle {
    void attachView(CercaMedicoView view);

    CercaMedicoView.StrutturaInfo getStrutturaInfo();

    int getTitleRes();

    boolean isSearchEnabled();

    void onSearchCleared();

    void search(String searchParameter);

    public final class DefaultImpls {
        public static void onStart(CercaMedicoPresenter presenter) {
            // Forwards to ViewModelLifecycle's defaultOnCleared; CercaMedicoPresenterImpl calls
            // this from onCleared.
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }

        public static boolean isSearchEnabled(CercaMedicoPresenter presenter) {
            // Search is on unless an implementer returns something else.
            return true;
        }
    }
}
