/*
 * Static setters that inject each collaborator of ThankYouViewModelImpl by writing straight into
 * its public transient fields: the member, attachment, credit card, service and facility
 * repositories, the calendar event manager, the booking manager and the encrypted preferences.
 * Each setter only assigns. An instance must go through the setters before loadData,
 * isCurrentMemberHolder or any preference-backed method, because these throw when the field they
 * read is still null.
 */
package it.melvaro.moonshotdev.ui.prenotazione.thankYou;

import it.melvaro.moonshotdev.analytics.EncryptedPreferences;
import it.melvaro.moonshotdev.core.CalendarEventManager;
import it.melvaro.moonshotdev.repository.BookingRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;

public final class ThankYouViewModelInjector {
    public static void setAdherentModel(ThankYouViewModelImpl instance, MemberRepository impl) {
        instance.aderenteModel = impl;
    }

    /**
     * The BookingRepository is stored as allegatoModel, which loadData uses to look up attachments
     * by id.
     */
    public static void setAttachmentModel(ThankYouViewModelImpl instance, BookingRepository impl) {
        instance.allegatoModel = impl;
    }

    public static void setSessionManager(ThankYouViewModelImpl instance, CalendarEventManager impl) {
        instance.calendarEventManager = impl;
    }

    public static void setCreditCardModel(ThankYouViewModelImpl instance, CreditCardRepository impl) {
        instance.cartaDiCreditoModel = impl;
    }

    /**
     * The preferences set here back the protection-prompt time and the app-review flag.
     */
    public static void setPreferenceManager(ThankYouViewModelImpl instance, EncryptedPreferences impl) {
        instance.preferenceManager = impl;
    }

    public static void setOptionModel(ThankYouViewModelImpl instance, PrenotazioneManager impl) {
        instance.prenotazioneManager = impl;
    }

    public static void setServiceModel(ThankYouViewModelImpl instance, PrestazioneRepository impl) {
        instance.prestazioneModel = impl;
    }

    public static void setFacilityModel(ThankYouViewModelImpl instance, SearchRepository impl) {
        instance.strutturaModel = impl;
    }
}
