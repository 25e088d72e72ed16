/*
 * Contract for the presenter of the phone-number edit screen: a view is attached, then the
 * presenter loads, validates and saves the number and drives the view.
 */
package it.melvaro.moonshotdev.ui.impostazioni.modifica.cellulare;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface PhoneEditPresenter extends ViewModelLifecycle {

    void attachView(PhoneEditView view);

    public void loadPhone();

    public void onPhoneChanged(String phone);

    public boolean canSave();

    public int maxPhoneLength();

    public void confirmPhone(String phone);

    public void onCancel();

    public final class PhoneEditPresenterDefaults {

        /**
         * Allows saving no matter what the presenter's state is.
         */
        public static boolean defaultCanSave(PhoneEditPresenter presenter) {
            return true;
        }

        public static void defaultOnCleared(PhoneEditPresenter presenter) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(presenter);
        }
    }
}
