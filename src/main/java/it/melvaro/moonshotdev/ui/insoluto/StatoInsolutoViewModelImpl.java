/*
 * Implements the warning screen's logic with fixed text resources and two fixed phone numbers.
 * Tapping a number stores it in phoneNumber and sends a confirmation popup to the view. Confirming
 * leads to requestCallPermission, and once the permission is granted, callPendingNumber dials the
 * stored number. Every call back to the view goes through getView and is skipped when no view is
 * attached, so calls before attachView, or after attachView(null), do nothing.
 */
package it.melvaro.moonshotdev.ui.insoluto;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotprod.R;

public final class StatoInsolutoViewModelImpl implements StatoInsolutoViewModel {

    /**
     * transient keeps the activity reference out of Java serialization of this object; it is set
     * and cleared only through attachView.
     */
    private transient StatoInsolutoView view;

    /**
     * Holds the number from the last tap. It is null until a number is tapped, and while it is
     * null callPendingNumber does nothing. A later tap overwrites it, so the most recent choice is
     * the one dialed.
     */
    private String phoneNumber;


    private final void showCallConfirmation() {
        Object companion = PopupConfig.Companion;
        Integer titleRes = R.string.parla_con_noi_numero_verde_chiamata_dialog_title;
        // The message embeds phoneNumber, so phoneNumber has to be set before this runs, as both
        // number click handlers do.
        String message = "Confermi di voler effettuare la chiamata al numero " + phoneNumber + "?";
        Integer iconRes = R.drawable.icn_info_grey;
        Integer cancelRes = R.string.annulla;
        PopupConfig layoutData = new PopupConfig(titleRes, null, iconRes, R.string.conferma, cancelRes, false, null, message, null, null, null, null, null, 8034, null);
        StatoInsolutoView view2 = getView();
        if (view2 != null) {
            view2.showCallPopup(layoutData);
        }
    }

    @Override
    public void onCleared() {
        StatoInsolutoViewModelDefaults.onCleared(this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    @Override
    public void requestCallPermission() {
        StatoInsolutoView view2 = getView();
        if (view2 != null) {
            // Only forwards to the view; the rationale check and the actual permission request
            // happen in the activity.
            view2.checkCallPermission();
        }
    }

    @Override
    public void onAccessClicked() {

    }

    @Override
    public void onItalianNumberClicked() {
        phoneNumber = getItalianNumber();
        showCallConfirmation();
    }

    public StatoInsolutoView getView() {
        return this.view;
    }

    @Override
    public boolean isVisible() {
        return StatoInsolutoViewModelDefaults.isEnabled(this);
    }

    @Override
    public void onForeignNumberClicked() {
        phoneNumber = getForeignNumber();
        showCallConfirmation();
    }

    @Override
    public void attachView(StatoInsolutoView view2) {
        this.view = view2;
    }

    @Override
    public void onCloseClicked() {
        StatoInsolutoView view2 = getView();
        if (view2 != null) {
            view2.close();
        }
    }

    @Override
    public int getContactBranchTextRes() {
        return R.string.warning_rivolgiti_filiale_rivolgiti_filiale;
    }

    @Override
    public String getForeignNumber() {
        return "+39 011 0000000";
    }

    @Override
    public void callPendingNumber() {
        String pendingNumber = phoneNumber;
        if (pendingNumber != null) {
            StatoInsolutoView view2 = getView();
            if (view2 != null) {
                view2.callNumber(pendingNumber);
            }
        }
    }

    @Override
    public int getPriceTextRes() {
        return R.string.warning_prezzo_pieno;
    }

    @Override
    public int getPrimaryTextRes() {
        // Returns the same resource as getContactBranchTextRes, so the CC_INCAPIENTE and
        // CONTATTA_FILIALE titles show the same text.
        return R.string.warning_rivolgiti_filiale_rivolgiti_filiale;
    }

    @Override
    public int getSecondaryTextRes() {
        return R.string.warning_info_xme_salute;
    }

    @Override
    public int getSubscribeAgainTextRes() {
        return R.string.warning_sottoscrivi_nuovamente;
    }

    @Override
    public void showPermissionDenied() {
        // The activity shows this popup under a tag whose secondary button opens the settings
        // screen.
        PopupConfig layoutData = new PopupConfig(Integer.valueOf(R.string.parla_con_noi_numero_verde_permessi_negati_title), Integer.valueOf(R.string.parla_con_noi_numero_verde_permessi_negati_description), Integer.valueOf(R.drawable.icn_info_grey), R.string.ok, Integer.valueOf(R.string.all_settings), false, null, null, null, null, null, null, null, 8160, null);
        StatoInsolutoView view2 = getView();
        if (view2 != null) {
            view2.showPermissionPopup(layoutData);
        }
    }

    @Override
    public String getItalianNumber() {
        return "800.000.000";
    }

}
