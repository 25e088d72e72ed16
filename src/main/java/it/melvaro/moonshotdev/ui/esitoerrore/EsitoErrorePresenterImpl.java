/*
 * Drives the error-outcome screen. Once a view is attached, a call request builds a confirmation
 * popup naming a phone number, onCallNumber asks the view to dial it, and a permission refusal
 * shows an info popup. Which number is used depends on isAdherent, which reads the current member
 * from the injected repository. loadPrenotazione refreshes bookings and discards any error. View
 * calls are skipped while no view is attached, whereas the two injected fields throw if they are
 * read before injection.
 */
package it.melvaro.moonshotdev.ui.esitoerrore;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotprod.R;

public final class EsitoErrorePresenterImpl implements EsitoErrorePresenter {
    /**
     * Null until attachView runs; each method that talks to the view checks it and does nothing
     * when it is null.
     */
    private transient EsitoErroreView view;
    public transient PrenotazioneManager prenotazioneModel;
    public transient MemberRepository aderenteModel;

    private final void showCallDialog() {
        Integer title = R.string.parla_con_noi_numero_verde_chiamata_dialog_title;
        String message = "Confermi di voler effettuare la chiamata al numero " + this.getPhoneNumber() + "?";
        // Same question with every character of the number separated by a space, so "800.000.000"
        // becomes "8 0 0 . 0 0 0 . 0 0 0". It goes into a later slot of the config than the plain
        // message.
        String spacedMessage = "Confermi di voler effettuare la chiamata al numero "
                + CollectionsKt.joinToString(StringsKt.toList(this.getPhoneNumber()), " ", "", "", -1, "...", null) + "?";
        Integer icon = R.drawable.icn_info_grey;
        Integer cancel = R.string.annulla;
        // Title, icon, confirm and cancel labels are resource ids; the two forms of the question
        // are passed as strings.
        PopupConfig config = new PopupConfig(title, null, icon, R.string.conferma, cancel, false, null, message, null, null, null,
                spacedMessage, null, 5986, null);
        EsitoErroreView view = this.getView();
        if (view != null) {
            view.showCallConfirm(config);
        }
    }

    @Override
    public void onCleared() {
        // Goes through the interface default, which calls the lifecycle's default cleared handler.
        Defaults.initDefault((EsitoErrorePresenter) this);
    }

    @Override
    public void onPrepare() {
        ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this);
    }

    @Override
    public void onDismiss() {
        EsitoErroreView view = this.getView();
        if (view != null) {
            view.close();
        }
    }

    @Override
    public void attachView(EsitoErroreView view) {
        this.view = view;
    }

    @Override
    public void onCallRequested() {
        this.showCallDialog();
    }

    @Override
    public String getPhoneNumber() {
        // An account holder, or a user with no current member, gets the first number; only a
        // member whose isIspAccountHolder is false gets the second.
        return this.isAdherent() ? "800.000.000" : "+ 39 000 0000000";
    }

    public EsitoErroreView getView() {
        return this.view;
    }

    @Override
    public boolean isEnabled() {
        return Defaults.isEnabledDefault((EsitoErrorePresenter) this);
    }

    @Override
    public boolean isAdherent() {
        MemberRepository aderenteModel = this.aderenteModel;
        if (aderenteModel != null) {
            Aderente member = aderenteModel.getCurrentMember();
            // A missing current member counts as adherent.
            return member != null ? member.isIspAccountHolder() : true;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
    }

    @Override
    public void loadPrenotazione() {
        PrenotazioneManager prenotazioneModel = this.prenotazioneModel;
        if (prenotazioneModel != null) {

            // Failures are passed to IgnoreErrorHandler and dropped, so the screen gets no error
            // signal from this refresh.
            prenotazioneModel.refreshAll(IgnoreErrorHandler.INSTANCE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prenotazioneModel");
            throw null;
        }
    }

    @Override
    public void onCallNumber() {
        EsitoErroreView view = this.getView();
        if (view != null) {
            // The number is recomputed here, so it matches the popup only if the member has not
            // changed in between.
            view.dial(this.getPhoneNumber());
        }
    }

    @Override
    public void showPermissionDenied() {
        Object settingsLabel = Integer.valueOf(R.string.all_settings);
        // The settings label takes the slot that holds the cancel label in showCallDialog, so the
        // popup's second button offers settings.
        PopupConfig config = new PopupConfig(Integer.valueOf(R.string.parla_con_noi_numero_verde_permessi_negati_title), Integer.valueOf(
                R.string.parla_con_noi_numero_verde_permessi_negati_description),
                Integer.valueOf(R.drawable.icn_info_grey), R.string.ok, (Integer) settingsLabel, false, null, null, null, null, null,
                null, null, 8160, null);
        EsitoErroreView view = this.getView();
        if (view != null) {
            view.showInfoDialog(config);
        }
    }
}
