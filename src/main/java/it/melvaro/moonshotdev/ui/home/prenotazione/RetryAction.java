/*
 * Callback that ErrorDisplayAction hands to the view with setLoading(false, ...) for a pending
 * booking. A booking whose save has not expired is shown together with its structure. An expired
 * one is stored again through the booking manager, then the selection is cleared and the expired
 * dialog appears.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.model.appentity.Struttura;

final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
    final ErrorDisplayAction errorDisplayAction;

    public final void retry() {
        // The booking is read without a null check; ErrorDisplayAction only builds this action
        // when the booking is non-null.
        if (!this.errorDisplayAction.errorMessagesCallback.prenotazione.getSalvataggioScaduto()) {
            String strutturaId = this.errorDisplayAction.errorMessagesCallback.prenotazione.getStrutturaId();
            // A missing structure id, or one the search repository cannot find, ends here without
            // any view update.
            if (strutturaId != null) {
                Struttura struttura = this.errorDisplayAction.errorMessagesCallback.resultCallback.presenter
                                    .getStructureModel().findById(strutturaId);
                if (struttura != null) {
                    CustomizationView customizationView =
                            this.errorDisplayAction.errorMessagesCallback.resultCallback.presenter.getView();
                    if (customizationView != null) {
                        customizationView.showResult(struttura, this.errorDisplayAction.errorMessagesCallback.prenotazione);
                    }
                }
            }

        } else {
            // The expired booking is stored back before the view is reset and the shared expired
            // dialog is shown.
            this.errorDisplayAction.errorMessagesCallback.resultCallback.presenter.getBookingModel()
                .storePrenotazione(this.errorDisplayAction.errorMessagesCallback.prenotazione);
            CustomizationView customizationView =
                    this.errorDisplayAction.errorMessagesCallback.resultCallback.presenter.getView();
            if (customizationView != null) {
                customizationView.clearSelection();
            }

            customizationView =
                    this.errorDisplayAction.errorMessagesCallback.resultCallback.presenter.getView();
            if (customizationView != null) {
                customizationView.showDialog(BookingExpiredPresenter.access$getExpiredDialog$p(this.errorDisplayAction.errorMessagesCallback.resultCallback.presenter));
            }
        }
    }

    @Override
    public Unit invoke() {
        retry();
        return Unit.INSTANCE;
    }

    RetryAction(ErrorDisplayAction errorDisplayAction) {
        super(0);
        this.errorDisplayAction = errorDisplayAction;
    }
}
