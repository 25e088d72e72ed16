/*
 * Contract between the warning screen and its logic. It supplies the string resources and phone
 * numbers to display, receives the screen's taps, and drives the call flow through the attached
 * StatoInsolutoView. The nested defaults class holds shared implementations: clearing delegates to
 * ViewModelLifecycle and isEnabled always returns true.
 */
package it.melvaro.moonshotdev.ui.insoluto;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

public interface StatoInsolutoViewModel extends ViewModelLifecycle {
    /**
     * Read from the launching Intent's KEY_LAYOUT extra; each constant selects one layout branch
     * in the activity's showWarning.
     */
    enum WarningLayout {
        CONTATTA_FILIALE,
        SOTTOSCRIVI,
        CONTATTA_TITOLARE,
        CC_INCAPIENTE
    }

    boolean isVisible();

    void attachView(StatoInsolutoView view);

    void onCloseClicked();

    int getPrimaryTextRes();

    int getSecondaryTextRes();

    int getPriceTextRes();

    int getSubscribeAgainTextRes();

    int getContactBranchTextRes();

    String getItalianNumber();

    String getForeignNumber();

    void onItalianNumberClicked();

    void onForeignNumberClicked();

    void callPendingNumber();

    void showPermissionDenied();

    void requestCallPermission();

    void onAccessClicked();

    public final class StatoInsolutoViewModelDefaults {
        public static void onCleared(StatoInsolutoViewModel instance) {
            ViewModelLifecycle.DefaultImpls.defaultOnCleared(instance);
        }

        public static boolean isEnabled(StatoInsolutoViewModel instance) {
            // by default, is enabled
            return true;
        }
    }
}
