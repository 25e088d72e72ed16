/*
 * Backs the booking thank-you screen for the single Prenotazione given at construction.
 * ThankYouViewModelInjector writes the repositories and preferences into its public fields.
 * loadData then resolves the booking's ids into attachments, card, services, facility and
 * beneficiary, which the getters and the price totals read back. User actions either navigate the
 * attached view or stage a phone number: onCallAssistance and onCallGreenNumber store the number
 * and ask for confirmation, and callPendingNumber later hands it to the view once and clears it.
 * The protection-prompt timing and the app-review flag live in the encrypted preferences.
 */
package it.melvaro.moonshotdev.ui.prenotazione.thankYou;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.core.CalendarEventManager;
import it.melvaro.moonshotdev.repository.BookingRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotprod.R;

import java.util.List;

public final class ThankYouViewModelImpl implements ThankYouViewModel {
    /**
     * Injected collaborators, each null until its injector setter runs; methods that read one
     * throw when it is still null. Being transient, they are left out of Java serialization of
     * this object.
     */
    public transient MemberRepository aderenteModel;
    public transient BookingRepository allegatoModel;
    public transient CreditCardRepository cartaDiCreditoModel;
    public transient PrenotazioneManager prenotazioneManager;
    public transient PrestazioneRepository prestazioneModel;
    public transient SearchRepository strutturaModel;
    public transient CalendarEventManager calendarEventManager;
    public transient EncryptedPreferences preferenceManager;
    /**
     * Filled by loadData; null when the booking has no service ids.
     */
    private List<Prestazione> prestazioni;
    /**
     * The attached screen; every use is null-checked, so actions that run before setView do
     * nothing.
     */
    private transient ThankYouView view;
    /**
     * Public, but read through getStruttura, which throws until loadData or setStruttura has set
     * it.
     */
    public Struttura struttura;
    private Aderente beneficiario;
    private List<Attachment> allegati;
    private CreditCard cartaDiCredito;
    /**
     * Number awaiting the call, set by onCallAssistance or onCallGreenNumber and cleared by
     * callPendingNumber.
     */
    private String pendingPhoneNumber;
    private final Prenotazione prenotazione;

    /**
     * Rejects a null booking; nothing else is loaded until loadData runs.
     */
    public ThankYouViewModelImpl(Prenotazione prenotazione) {
        Intrinsics.checkParameterIsNotNull(prenotazione, "prenotazione");
        this.prenotazione = prenotazione;
    }

    /**
     * Builds a popup with title, info icon, confirm and cancel labels for calling the given
     * number, and shows it only if a view is attached.
     */
    private final void showCallConfirmation(String phoneNumber) {
        Object companion = PopupConfig.Companion;
        Integer title = R.string.parla_con_noi_numero_verde_chiamata_dialog_title;
        String message = "Confermi di voler effettuare la chiamata al numero " + phoneNumber + "?";
        // Second form of the message with every character of the number separated by a space, so
        // "123" becomes "1 2 3"; the limit of -1 means the number is never cut short with "...".
        String spacedMessage = "Confermi di voler effettuare la chiamata al numero "
                + CollectionsKt.joinToString(StringsKt.toList(phoneNumber), " ", "", "", -1, "...", null) + "?";
        Integer icon = R.drawable.icn_info_grey;
        Integer cancelButton = R.string.annulla;
        PopupConfig popupConfig = new PopupConfig(title,
                null, icon, R.string.conferma, cancelButton, false, null, message, null, null, null, spacedMessage, null, 5986, null);
        ThankYouView view = getView();
        if (view != null) {
            view.showCallConfirmDialog(popupConfig);
        }
    }

    @Override
    public void onPrepare() {
        // Delegates to the interface default, which runs the lifecycle's default preparation.
        ThankYouViewModel.ThankYouViewModelDefaults.onDefaultStart(this);
    }

    @Override
    public void close() {
        ThankYouView view = getView();
        if (view != null) {
            view.closeScreen();
        }
    }

    public void setStruttura(Struttura struttura) {
        Intrinsics.checkParameterIsNotNull(struttura, "<set-?>");
        this.struttura = struttura;
    }

    @Override
    public List<Prestazione> getPrestazioni() {
        return prestazioni;
    }

    /**
     * Stores the millisecond time that shouldShowXmeProtection compares against the current time,
     * under the same preferences key.
     */
    @Override
    public void setXmeProtectionNextShowedTime(long time) {
        EncryptedPreferences preferenceManager = this.preferenceManager;
        if (preferenceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
        }
        preferenceManager.putLong2("xmeProtectionNextShowedTime", time);
    }

    @Override
    public Struttura getStruttura() {
        Struttura struttura = this.struttura;
        if (struttura == null) {
            Intrinsics.throwUninitializedPropertyAccessException("struttura");
            throw null;
        }
        return struttura;
    }

    @Override
    public double getTotalPrice() {
        List<Prestazione> prestazioni = getPrestazioni();
        double total = 0.0;
        if (prestazioni != null) {
            for (Prestazione prestazione : prestazioni) {
                total += prestazione.getPrice();
            }
        }
        return total;
    }

    @Override
    public Aderente getBeneficiario() {
        return beneficiario;
    }

    @Override
    public boolean shouldShowXmeProtection() {
        if (prenotazione.getPagabile()) {
            EncryptedPreferences preferenceManager = this.preferenceManager;
            if (preferenceManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                throw null;
            }
            if (preferenceManager.getLong("xmeProtectionNextShowedTime") != 0L) {
                long currentTimeMillis = System.currentTimeMillis();
                EncryptedPreferences preferenceManager1 = this.preferenceManager;
                if (preferenceManager1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                    throw null;
                }
                if (currentTimeMillis <= preferenceManager1.getLong("xmeProtectionNextShowedTime")) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public Double getTotalSaving() {
        List<Prestazione> prestazioni = getPrestazioni();
        Double saving = null;
        if (prestazioni != null) {
            // null when any service has a zero list price
            boolean hasZeroListPrice = false;
            for (Prestazione prestazione : prestazioni) {
                if (prestazione.getListPrice() == 0.0) {
                    hasZeroListPrice = true;
                    break;
                }
            }
            if (hasZeroListPrice) {
                return null;
            }
            double totalPrice = 0.0;
            for (Prestazione prestazione : prestazioni) {
                totalPrice += prestazione.getPrice();
            }
            double totalListPrice = 0.0;
            for (Prestazione prestazione : prestazioni) {
                totalListPrice += prestazione.getListPrice();
            }
            saving = totalListPrice - totalPrice;
        }
        return saving;
    }

    @Override
    public void onCallAssistance() {
        // The number is staged first, so that a later callPendingNumber can pass it to the view.
        pendingPhoneNumber = getAssistanceNumber();
        showCallConfirmation(getAssistanceNumber());
    }

    @Override
    public void onShowMyVisits() {
        ThankYouView view = getView();
        if (view != null) {
            view.navigateTo(DrawerView.DrawerMenuItem.LE_MIE_VISISTE);
        }
    }

    @Override
    public String getPrenotazioneId() {
        return prenotazione.getPrenotazioneId();
    }

    @Override
    public CreditCard getCartaDiCredito() {
        return cartaDiCredito;
    }

    @Override
    public AvailabilityList getAvailabilityDetails() {
        // The list is sorted by date before it is handed out; it is read again from the booking
        // after sorting.
        AvailabilityList disponibilita = prenotazione.getDisponibilita();
        if (disponibilita != null) {
            disponibilita.sortByDate();
        }
        return prenotazione.getDisponibilita();
    }

    @Override
    public void onCallGreenNumber() {
        // Same flow as onCallAssistance, but with the green number.
        pendingPhoneNumber = getGreenNumber();
        showCallConfirmation(getGreenNumber());
    }

    public ThankYouView getView() {
        return view;
    }

    @Override
    public void openPrivacySettings() {
        ThankYouView view = getView();
        if (view != null) {
            view.navigateTo(DrawerView.DrawerMenuItem.IMPOSTAZIONIEPRIVACY);
        }
    }

    @Override
    public void showAvailability() {
        AvailabilityList availability = getAvailabilityDetails();
        if (availability != null) {
            ThankYouView view = getView();
            if (view != null) {
                view.showAvailability(availability);
            }
        }
    }

    public void setAllegati(List<Attachment> allegati) {
        this.allegati = allegati;
    }

    @Override
    public boolean isEnabled() {
        return ThankYouViewModel.ThankYouViewModelDefaults.isDefaultEnabled(this);
    }

    public void setBeneficiario(Aderente beneficiario) {
        this.beneficiario = beneficiario;
    }

    public void setCartaDiCredito(CreditCard cartaDiCredito) {
        this.cartaDiCredito = cartaDiCredito;
    }

    /**
     * Writes the same preferences key that isAppReviewShowed reads.
     */
    @Override
    public void setAppReviewShowed(boolean showed) {
        EncryptedPreferences preferenceManager = this.preferenceManager;
        if (preferenceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
        }
        preferenceManager.putBoolean2("appReviewShowed", showed);
    }

    @Override
    public void setView(ThankYouView view) {
        this.view = view;
    }

    public void setPrestazioni(List<Prestazione> prestazioni) {
        this.prestazioni = prestazioni;
    }

    @Override
    public boolean isCurrentMemberHolder() {
        MemberRepository aderenteModel = this.aderenteModel;
        if (aderenteModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
        }
        Aderente aderente = aderenteModel.getCurrentMember();
        return aderente != null ? aderente.isIspAccountHolder() : true;
    }

    @Override
    public void loadData() {
        List<String> allegatiIds = prenotazione.getAllegatiIds();
        Aderente aderente = null;
        List<Attachment> allegati;
        if (allegatiIds != null) {
            BookingRepository allegatoModel = this.allegatoModel;
            if (allegatoModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allegatoModel");
                throw null;
            }
            allegati = allegatoModel.findByIds(allegatiIds);
        } else {
            allegati = null;
        }
        setAllegati(allegati);
        String cartaDiCreditoId = prenotazione.getCartaDiCreditoId();
        CreditCard creditCard;
        if (cartaDiCreditoId != null) {
            CreditCardRepository cartaDiCreditoModel = this.cartaDiCreditoModel;
            if (cartaDiCreditoModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
                throw null;
            }
            creditCard = cartaDiCreditoModel.findById(cartaDiCreditoId);
        } else {
            creditCard = null;
        }
        setCartaDiCredito(creditCard);
        List<String> prestazioniIds = prenotazione.getPrestazioniIds();
        List<Prestazione> prestazioni;
        if (prestazioniIds != null) {
            PrestazioneRepository prestazioneModel = this.prestazioneModel;
            if (prestazioneModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prestazioneModel");
                throw null;
            }
            prestazioni = prestazioneModel.getPrestazioniByIds(prestazioniIds);
        } else {
            prestazioni = null;
        }
        setPrestazioni(prestazioni);
        String strutturaId = prenotazione.getStrutturaId();
        if (strutturaId != null) {
            SearchRepository strutturaModel = this.strutturaModel;
            if (strutturaModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("strutturaModel");
                throw null;
            }
            Struttura struttura = strutturaModel.findById(strutturaId);
            if (struttura != null) {
                setStruttura(struttura);
                // The beneficiary is looked up only once a facility is found; a null id stores
                // null.
                String beneficiarioId = prenotazione.getBeneficiarioId();
                if (beneficiarioId != null) {
                    MemberRepository aderenteModel = this.aderenteModel;
                    if (aderenteModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
                        throw null;
                    }
                    aderente = aderenteModel.findById(beneficiarioId);
                }
                setBeneficiario(aderente);
                return;
            }
        }
        throw new RuntimeException("Unable to show thank you page without a Struttura");
    }

    @Override
    public void callPendingNumber() {
        if (pendingPhoneNumber != null) {
            ThankYouView view = getView();
            if (view != null) {
                String phoneNumber = pendingPhoneNumber;
                if (phoneNumber == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                view.showCallNumber(phoneNumber);
            }
            pendingPhoneNumber = null;
        }
    }

    @Override
    public boolean isAppReviewShowed() {
        EncryptedPreferences preferenceManager = this.preferenceManager;
        if (preferenceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
        }
        return preferenceManager.getBoolean("appReviewShowed");
    }

    @Override
    public void showPermissionDenied() {
        PopupConfig popupConfig = new PopupConfig(Integer.valueOf(R.string.parla_con_noi_numero_verde_permessi_negati_title),
                Integer.valueOf(R.string.parla_con_noi_numero_verde_permessi_negati_description),
                Integer.valueOf(R.drawable.icn_info_grey), R.string.ok, Integer.valueOf(R.string.all_settings), false,
                null, null, null, null, null, null, null, 8160, null);
        ThankYouView view = getView();
        if (view != null) {
            view.showPermissionDeniedDialog(popupConfig);
        }
    }

    @Override
    public Prenotazione.MetodoPagamento getMetodoPagamento() {
        return prenotazione.getMetodoDiPagamento();
    }

    @Override
    public void onContinue() {
        ThankYouView view = getView();
        if (view != null) {
            view.navigateTo(DrawerView.DrawerMenuItem.HOME);
        }
    }

    @Override
    public List<Attachment> getAllegati() {
        return allegati;
    }

    /**
     * Returned as a fixed string; onCallGreenNumber stages it for callPendingNumber, as
     * onCallAssistance does with getAssistanceNumber.
     */
    @Override
    public String getGreenNumber() {
        return "800.123.456";
    }

    @Override
    public String getAssistanceNumber() {
        return "+39 0101234567";
    }
}
