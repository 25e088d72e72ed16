/*
 * Operations of the thank-you screen's view model once a booking is complete. Getters give read
 * access to the booking data: services, facility, beneficiary, card, attachments, payment method,
 * totals and availability. User actions navigate or start a phone call, and flags for the
 * protection prompt and the app review are kept in preferences. setView attaches the view that the
 * actions report to, and loadData fills the data the getters return. The nested defaults class
 * supplies shared behaviour: enabled is always true, and start runs the lifecycle's default
 * preparation.
 */
package it.melvaro.moonshotdev.ui.prenotazione.thankYou;

import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.CreditCard;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;

import java.util.List;

public interface ThankYouViewModel extends ViewModelLifecycle {
    void close();

    List<Prestazione> getPrestazioni();

    void setXmeProtectionNextShowedTime(long time);

    Struttura getStruttura();

    double getTotalPrice();

    Aderente getBeneficiario();

    boolean shouldShowXmeProtection();

    Double getTotalSaving();

    void onCallAssistance();

    void onShowMyVisits();

    String getPrenotazioneId();

    CreditCard getCartaDiCredito();

    AvailabilityList getAvailabilityDetails();

    void onCallGreenNumber();

    void openPrivacySettings();

    void showAvailability();

    boolean isEnabled();

    String getGreenNumber();

    void setAppReviewShowed(boolean showed);

    void setView(ThankYouView view);

    boolean isCurrentMemberHolder();

    void loadData();

    void callPendingNumber();

    boolean isAppReviewShowed();

    void showPermissionDenied();

    Prenotazione.MetodoPagamento getMetodoPagamento();

    void onContinue();

    List<Attachment> getAllegati();

    String getAssistanceNumber();

    final class ThankYouViewModelDefaults {
        public static boolean isDefaultEnabled(ThankYouViewModel viewModel) {
            return true;
        }

        /**
         * Implementations call this from onPrepare so that the lifecycle's default preparation
         * runs.
         */
        public static void onDefaultStart(ThankYouViewModel viewModel) {
            ViewModelLifecycle.DefaultImpls.defaultOnPrepare(viewModel);
        }
    }
}
