/*
 * Holds the bookings shown as reservation cards and runs cancel and refresh for them. load()
 * resets the cached lists, subscribes to the booking observable from prenotazioneModel and asks
 * the manager to update. Each change reaches onChanged, which refetches the members, doctors,
 * facilities and services the bookings point to, then publishes Visit items. The lookup methods
 * answer ReservationCardSource queries from those cached lists, and screen state goes out through
 * five LiveData streams.
 */
package it.melvaro.moonshotdev.booking;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import it.melvaro.moonshotdev.components.ui.card.ReservationCardSource;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.data.entity.ChangeListener;
import it.melvaro.moonshotdev.data.entity.ChangeObservable;
import it.melvaro.moonshotdev.data.entity.ChangeType;
import it.melvaro.moonshotdev.errors.permission.MissingPermissionsException;
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder.Visit;
import it.melvaro.moonshotdev.repository.StrutturaRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.CalendarEventManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

public final class BookingViewModel extends ViewModel implements ReservationCardSource, ChangeListener {

    /**
     * Copy of the last booking list received by onChanged; null until load() empties it, so
     * findPrenotazione and buildAppointmentItems throw before then.
     */
    private transient List<Prenotazione> prenotazioni;

    /**
     * Each private MutableLiveData is posted to here, and its paired LiveData is the same object,
     * handed to observers through a getter.
     */
    private final MutableLiveData<List<Visit>> appointmentsState;
    private final LiveData<List<Visit>> appointments;

    private final MutableLiveData<Throwable> errorState;
    private final LiveData<Throwable> error;

    private final MutableLiveData<Boolean> loadingState;
    private final LiveData<Boolean> loading;

    private final MutableLiveData<Boolean> submittingState;
    private final LiveData<Boolean> submitting;

    private final MutableLiveData<String> navigationState;
    private final LiveData<String> navigation;

    public transient CalendarEventManager calendarEventManager;

    /**
     * Set by load(); stopFetching cancels it and throws NullPointerException if load() never ran.
     */
    private transient ChangeObservable<Prenotazione> fetchResultController;

    public transient AppConfiguration configuration;

    public transient PrenotazioneManager prenotazioneModel;

    /**
     * The four cached lists are replaced by refreshAppointments and scanned by the card lookups;
     * all are null before load().
     */
    private transient List<? extends Aderente> aderenti;

    public transient StrutturaRepository medicoModel;

    private transient List<Doctor> medici;

    public transient MemberRepository aderenteModel;

    public transient SearchRepository strutturaModel;

    private transient List<Struttura> strutture;

    public transient PrestazioneRepository prestazioneModel;

    private transient List<Prestazione> prestazioni;

    public BookingViewModel() {
        MutableLiveData<List<Visit>> appointmentsMutable = new MutableLiveData<>();
        appointmentsState = appointmentsMutable;
        appointments = appointmentsMutable;

        MutableLiveData<Throwable> errorMutable = new MutableLiveData<>();
        errorState = errorMutable;
        error = errorMutable;

        MutableLiveData<Boolean> loadingMutable = new MutableLiveData<>();
        loadingState = loadingMutable;
        loading = loadingMutable;

        MutableLiveData<Boolean> submittingMutable = new MutableLiveData<>();
        submittingState = submittingMutable;
        submitting = submittingMutable;

        MutableLiveData<String> navigationLiveData = new MutableLiveData<>();
        navigationState = navigationLiveData;
        navigation = navigationLiveData;
    }

    public final LiveData<List<Visit>> getAppointments() {
        return appointments;
    }

    public final CalendarEventManager getCalendarEventManager() {
        return calendarEventManager;
    }

    public final LiveData<String> getNavigation() {
        return navigation;
    }

    public final LiveData<Throwable> getError() {
        return error;
    }

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    public final PrenotazioneManager getPrenotazioneModel() {
        return prenotazioneModel;
    }

    public final LiveData<Boolean> getSubmitting() {
        return submitting;
    }

    @Override
    public Prestazione getService(Prenotazione prenotazione) {
        for (Prestazione prestazione : prestazioni) {
            if (Objects.equals(prestazione.getBookingId(), prenotazione.getPrenotazioneId())) {
                return prestazione;
            }
        }
        return null;
    }

    @Override
    public Struttura getClinic(Prenotazione prenotazione) {
        for (Struttura struttura : strutture) {
            if (Objects.equals(struttura.getId(), prenotazione.getStrutturaId())) {
                return struttura;
            }
        }
        return null;
    }

    @Override
    public Doctor getDoctor(Prenotazione prenotazione) {
        for (Doctor medico : medici) {
            if (Objects.equals(medico.getDoctorId(), prenotazione.getMedicoId())) {
                return medico;
            }
        }
        return null;
    }

    @Override
    public Aderente getCategory(Prenotazione prenotazione) {
        for (Aderente aderente : aderenti) {
            if (Objects.equals(aderente.getId(), prenotazione.getBeneficiarioId())) {
                return aderente;
            }
        }
        return null;
    }

    /**
     * Searches only the copy kept from the last onChanged.
     */
    public final Prenotazione findPrenotazione(String id) {
        for (Prenotazione prenotazione : prenotazioni) {
            if (Objects.equals(prenotazione.getPrenotazioneId(), id)) {
                return prenotazione;
            }
        }
        return null;
    }

    @Override
    public Locale getLocale() {
        // Read from the session store on every call rather than cached here.
        return configuration.getSessionStore().getLocale();
    }

    @Override
    public SimpleDateFormat getDateFormat() {
        // Delegates to ReservationCardSource.DefaultImpls with this view model as the source, as
        // getTimeFormat and toAppointmentItem also do.
        return ReservationCardSource.DefaultImpls.getDateFormat(this);
    }

    @Override
    public SimpleDateFormat getTimeFormat() {
        return ReservationCardSource.DefaultImpls.getTimeFormat(this);
    }

    public Visit toAppointmentItem(Prenotazione prenotazione) {
        return ReservationCardSource.DefaultImpls.toBookingItem(this, prenotazione);
    }

    @Override
    public void onChanged(List updatedData, ChangeType changeType, Integer sortTarget) {
        // changeType and sortTarget are ignored: every notification rebuilds all cards from the
        // full updatedData.
        refreshAppointments(CollectionsKt.toMutableList(updatedData));
    }

    /**
     * Runs the repository queries on the calling thread, then hands publishing to the main thread.
     * For each entity kind it collects the non-null ids of all bookings in order, without removing
     * duplicates, and replaces that cached list with one batch query.
     */
    private final void refreshAppointments(List<Prenotazione> prenotazioni) {
        // Kept as a separate mutable copy, so later changes to the caller's list don't alter what
        // the lookups see.
        this.prenotazioni = CollectionsKt.toMutableList(prenotazioni);

        List<String> beneficiarioIds = new ArrayList<>();
        Iterator<Prenotazione> beneficiarioIterator = prenotazioni.iterator();
        while (beneficiarioIterator.hasNext()) {
            String beneficiarioId = beneficiarioIterator.next().getBeneficiarioId();
            if (beneficiarioId != null) {
                beneficiarioIds.add(beneficiarioId);
            }
        }
        aderenti = aderenteModel.findAllByIds(beneficiarioIds.toArray(new String[0]));

        List<String> medicoIds = new ArrayList<>();
        Iterator<Prenotazione> medicoIterator = prenotazioni.iterator();
        while (medicoIterator.hasNext()) {
            String medicoId = medicoIterator.next().getMedicoId();
            if (medicoId != null) {
                medicoIds.add(medicoId);
            }
        }
        medici = medicoModel.findByIds(medicoIds);

        List<String> strutturaIds = new ArrayList<>();
        Iterator<Prenotazione> strutturaIterator = prenotazioni.iterator();
        while (strutturaIterator.hasNext()) {
            String strutturaId = strutturaIterator.next().getStrutturaId();
            if (strutturaId != null) {
                strutturaIds.add(strutturaId);
            }
        }
        strutture = strutturaModel.findByIds(strutturaIds);

        List<String> prestazioneIds = new ArrayList<>();
        Iterator<Prenotazione> prestazioneIterator = prenotazioni.iterator();
        while (prestazioneIterator.hasNext()) {
            // Only the first service id of each booking is requested: ids [a, b] add just a, while
            // a null or empty list adds nothing.
            List<String> prestazioniIds = prestazioneIterator.next().getPrestazioniIds();
            String prestazioneId;
            if (prestazioniIds != null) {
                prestazioneId = CollectionsKt.firstOrNull(prestazioniIds);
            } else {
                prestazioneId = null;
            }
            if (prestazioneId != null) {
                prestazioneIds.add(prestazioneId);
            }
        }
        prestazioni = prestazioneModel.getPrestazioniByIds(prestazioneIds);

        // Publish the mapped items and end the loading state
        BackgroundExecutor.Companion.runOnMainThread(0L, () -> {
            // An empty result posts null rather than an empty list, so observers must treat null
            // as no bookings; loading is cleared either way.
            if (prenotazioni.isEmpty()) {
                appointmentsState.postValue(null);
            } else {
                appointmentsState.postValue(buildAppointmentItems());
            }
            loadingState.postValue(Boolean.FALSE);
            return Unit.INSTANCE;
        });
    }

    /**
     * Clears the caches first, so card lookups work on empty lists until data arrives, and shows
     * loading until a later publish or refresh clears it.
     */
    public final void load() {
        aderenti = new ArrayList<>();
        medici = new ArrayList<>();
        prenotazioni = new ArrayList<>();
        prestazioni = new ArrayList<>();
        strutture = new ArrayList<>();
        loadingState.postValue(true);
        // The listener is attached before the update request below, so that changes the request
        // triggers can reach onChanged.
        fetchResultController = prenotazioneModel.findPrenotazioniIndexed();
        fetchResultController.addChangeListener(this);
        // No update starts while bookings to confirm are already loading. Otherwise, with 3
        // pending it updates those and with 0 it updates the scheduled ones. Both callbacks
        // discard their result, since the cached lists are filled only through onChanged.
        if (!prenotazioneModel.getLoadingDaConfermare()) {
            if (prenotazioneModel.countDaConfermare() > 0) {
                prenotazioneModel.updatePrenotazioniDaConfermare(false, (list, loadError) -> Unit.INSTANCE);
            } else {
                prenotazioneModel.updatePrenotazioniInProgramma(false, (list, loadError) -> Unit.INSTANCE);
            }
        }
        fetchResultController.removeAllListeners();
    }

    /**
     * Submitting is set here and cleared first thing in the callback, whatever the outcome.
     */
    public final void cancelAppointment(Prenotazione prenotazione) {
        submittingState.postValue(true);
        PrenotazioneManager prenotazioneManager = prenotazioneModel;
        prenotazioneManager.cancelPrenotazione(prenotazione, cancelError -> {
            submittingState.postValue(Boolean.FALSE);
            // The calendar entry is removed whatever the outcome of the cancellation
            Long codice = prenotazione.getCodice();
            // A booking without a codice has no event to remove, and a MissingPermissionsException
            // is only logged, so the cancellation result is still handled.
            if (codice != null) {
                long event = codice.longValue();
                try {
                    getCalendarEventManager().removeEvent(event);
                } catch (MissingPermissionsException e) {
                    timber.log.Timber.e(e.toString());
                }
            }
            // On success navigation is posted after refreshAll even if that refresh fails, since
            // its error is only logged; on failure the error is posted and no navigation happens.
            if (cancelError == null) {
                getPrenotazioneModel().refreshAll(refreshError -> {
                    if (refreshError != null) {
                        timber.log.Timber.d(String.valueOf(refreshError.getMessage()));
                    }
                    navigationState.postValue("GO_TO_ESITO_ANNULLA");
                    return Unit.INSTANCE;
                });
            } else {
                errorState.postValue(cancelError);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Does nothing while bookings to confirm are loading. It never sets loading to true and only
     * clears it once refreshAll reports back, with or without an error.
     */
    public final void refresh() {
        PrenotazioneManager prenotazioneManager = prenotazioneModel;
        if (!prenotazioneManager.getLoadingDaConfermare()) {
            prenotazioneManager.refreshAll(refreshError -> {
                loadingState.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Maps the cached bookings in order; the capacity is the list size, with 10 used only for a
     * non-collection source.
     */
    public final List<Visit> buildAppointmentItems() {
        List<Prenotazione> bookings = prenotazioni;
        ArrayList<Visit> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bookings, 10));
        for (Prenotazione prenotazione : bookings) {
            items.add(toAppointmentItem(prenotazione));
        }
        return items;
    }

    public final void stopFetching() {
        fetchResultController.cancel();
    }

}
