/*
 * A presenter contract built on ViewModelLifecycle: attachView links the view and release ends the
 * use.
 */
package it.melvaro.moonshotdev.ui.avvisi.dettaglio;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface AvvisoDetailPresenter extends ViewModelLifecycle {
    void release();

    void attachView(AvvisoDetailView view);

    /**
     * Initialised when the interface loads by calling begin, which loads Holder and creates its
     * single instance; the value is always true.
     */
    boolean begin = begin();

    public static final class PresenterAttacher {
        public static void attach(AvvisoDetailPresenter presenter) {
            // Runs the default onCleared lifecycle step on the given presenter and adds no other
            // behaviour.
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }
    }

    public static boolean begin() {
        Holder presenter = Holder.instance;
        return true;
    }

    public static final class Holder {
        static final Holder instance;

        private Holder() {

        }

        static {
            instance = new Holder();
        }
    }
}
