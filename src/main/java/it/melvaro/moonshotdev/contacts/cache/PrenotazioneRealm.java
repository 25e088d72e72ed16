/*
 * Maps a booking record kept in Realm to the Prenotazione app entity. Enum-like values are stored
 * as string keys, and toAppEntity resolves them by a linear scan over each enum's values(). Linked
 * Realm objects are reduced to their identifiers, and the availability field is JSON text parsed
 * through one shared Gson instance with a custom deserializer. setRealmConfiguration visits the
 * linked booking items, attachments, facility and preferred provider before its final call on this
 * object. Every constructor and method reads and writes fields only through the
 * realmGet$/realmSet$ proxy-interface accessors.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmList;
import io.realm.RealmConfiguration;
import io.realm.it_melvaro_moonshotdev_model_cache_PrenotazioneRealmRealmProxyInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prenotazione.AzionePrenotazione;
import it.melvaro.moonshotdev.model.appentity.Prenotazione.MetodoPagamento;
import it.melvaro.moonshotdev.model.appentity.Prenotazione.StatoPrenotazione;
import it.melvaro.moonshotdev.model.appentity.Prenotazione.TipoPrenotazione;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public class PrenotazioneRealm implements AppRealmEntity<Prenotazione>, it_melvaro_moonshotdev_model_cache_PrenotazioneRealmRealmProxyInterface {

    private String id;
    /**
     * String key of a StatoPrenotazione; toAppEntity falls back to SCONOSCIUTO when no value's key
     * matches it.
     */
    private String stato;
    /**
     * String key of a TipoPrenotazione; toAppEntity throws when no value's key matches it, so this
     * must always hold a known key.
     */
    private String tipo;
    private Long ordine;
    private Facility struttura;
    private RealmList<PrestazioneRealm> prestazioni;
    /**
     * Booking-item identifiers kept as plain strings; toAppEntity turns them into a Set, which
     * collapses duplicates.
     */
    private RealmList<String> prestazioniIdsConMedico;
    private ProviderPreference medico;
    private ContactEntity paziente;
    private Date data;
    private Date dataScadenza;
    /**
     * JSON array text that DisponibilitaDeserializer reads in toAppEntity, not a plain label.
     */
    private String disponibilita;
    /**
     * toAppEntity matches this value against MetodoPagamento keys, so it carries the payment
     * method key.
     */
    private String specializzazione;
    private PaymentCardRecord documento;
    private RealmList<LinkEntity> allegati;
    private String note;
    private boolean urgente;
    private String esito;
    /**
     * Comma-separated AzionePrenotazione keys, split and matched in toAppEntity.
     */
    private String giorni;
    private boolean confermata;

    /**
     * Takes every default from the no-argument constructor, then replaces only the id.
     */
    public PrenotazioneRealm(String id) {
        this();
        realmSet$id(id);
    }

    public PrenotazioneRealm(String id,
                             String stato,
                             String tipo,
                             Long ordine,
                             Facility struttura,
                             RealmList<PrestazioneRealm> prestazioni,
                             RealmList<String> prestazioniIdsConMedico,
                             ProviderPreference medico,
                             ContactEntity paziente,
                             Date data,
                             Date dataScadenza,
                             String disponibilita,
                             String specializzazione,
                             PaymentCardRecord documento,
                             RealmList<LinkEntity> allegati,
                             String note,
                             boolean isUrgente,
                             String esito,
                             String giorni,
                             boolean confermata) {
        realmSet$id(id);
        realmSet$stato(stato);
        realmSet$tipo(tipo);
        realmSet$ordine(ordine);
        realmSet$struttura(struttura);
        realmSet$prestazioni(prestazioni);
        realmSet$prestazioniIdsConMedico(prestazioniIdsConMedico);
        realmSet$medico(medico);
        realmSet$paziente(paziente);
        realmSet$data(data);
        realmSet$dataScadenza(dataScadenza);
        realmSet$disponibilita(disponibilita);
        realmSet$specializzazione(specializzazione);
        realmSet$documento(documento);
        realmSet$allegati(allegati);
        realmSet$note(note);
        realmSet$urgente(isUrgente);
        realmSet$esito(esito);
        realmSet$giorni(giorni);
        realmSet$confermata(confermata);
    }

    /**
     * Defaults are an empty id, note and disponibilita, a zero ordine, empty RealmLists, both
     * flags false and null links. tipo gets the DA_CONFERMARE key, so a default object still maps
     * in toAppEntity, which throws on an unknown tipo.
     */
    public PrenotazioneRealm() {
        this("",
                Prenotazione.StatoPrenotazione.SCONOSCIUTO.getDbKey(),
                Prenotazione.TipoPrenotazione.DA_CONFERMARE.getDbKey(),
                0L,
                null,
                new RealmList<>(),
                new RealmList<>(),
                null,
                null,
                null,
                null,
                "",
                null,
                null,
                new RealmList<>(),
                "",
                false,
                null,
                null,
                false);
    }

    /**
     * Created once when the class loads and shared by every instance. Only AvailabilityList has a
     * custom adapter; all other types use Gson's defaults.
     */
    private static final Gson gson;

    static {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(AvailabilityList.class, new DisponibilitaDeserializer());
        gson = gsonBuilder.create();
    }

    /**
     * Reads an array of objects with a "date" timestamp and a comma-separated "orari" string.
     */
    private static final class DisponibilitaDeserializer implements JsonDeserializer<AvailabilityList> {

        public DisponibilitaDeserializer() {
        }

        @Override
        public AvailabilityList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            AvailabilityList availabilities = null;

            final JsonArray jsonArray = json instanceof JsonArray ? (JsonArray) json : null;
            if (jsonArray != null) {
                availabilities = new AvailabilityList();

                for (JsonElement jsonObject : jsonArray) {
                    final long date = jsonObject.getAsJsonObject().get("date").getAsLong();
                    final String orari = jsonObject.getAsJsonObject().get("orari").getAsString();

                    // Splits on every comma with no limit. For "9,10,14" the pieces are "9", "10"
                    // and "14", parsed to 9, 10 and 14. Integer.parseInt does not trim, so " 10"
                    // throws NumberFormatException, and so does an empty piece such as the ones
                    // "9,," produces.
                    final List<String> hours = StringsKt.split(orari, new String[]{","}, false, 0);
                    // Presizes to the number of pieces; the 10 is used only when the argument is
                    // not a Collection.
                    final List<Integer> times = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hours, 10));

                    for (final String hour : hours) {
                        times.add(Integer.parseInt(hour));
                    }

                    final AvailableDay availableDay = new AvailableDay(new Date(date), times);

                    availabilities.add(availableDay);
                }
            }

            return availabilities;
        }
    }

    @Override
    public String getRemoteId() {
        return "id";
    }

    @Override
    public Prenotazione toAppEntity() {
        // Gson returns null for a null string without calling the deserializer, so a null
        // disponibilita gives a null availability list.
        final AvailabilityList disponibilita = gson.fromJson(realmGet$disponibilita(), AvailabilityList.class);

        // giorni holds a comma-separated list of keys
        final List giorniList = realmGet$giorni() != null ? StringsKt.split(Objects.requireNonNull(realmGet$giorni()), new String[]{","}, false, 0) : null;

        // A null giorni yields a null list, not an empty one. Pieces that match no
        // AzionePrenotazione key are dropped: for "k1,zz" with only k1 a known key, the result
        // holds one action.
        List giorniList2 = null;

        if(giorniList != null) {
            giorniList2 = new ArrayList();

            for (Object item : giorniList) {
                AzionePrenotazione giornoPrenotazione = null;

                for (AzionePrenotazione stato : AzionePrenotazione.values()) {
                    if(Intrinsics.areEqual(stato.getDbKey(), item)) {
                        giornoPrenotazione = stato;
                        break;
                    }
                }

                if(giornoPrenotazione != null) {
                    giorniList2.add(giornoPrenotazione);
                }

            }
        }

        String id = this.realmGet$id();
        StatoPrenotazione statoPrenotazione = null;

        // Intrinsics.areEqual compares without throwing when stato is null.
        for (StatoPrenotazione value : StatoPrenotazione.values()) {
            if (Intrinsics.areEqual(value.getDbKey(), this.realmGet$stato())) {
                statoPrenotazione = value;
                break;
            }
        }

        // An unmatched key becomes SCONOSCIUTO rather than failing, unlike tipo below.
        if (statoPrenotazione == null) {
            statoPrenotazione = StatoPrenotazione.SCONOSCIUTO;
        }

        TipoPrenotazione tipoPrenotazione = null;

        for (TipoPrenotazione tipo : TipoPrenotazione.values()) {
            if (Intrinsics.areEqual(tipo.getDbKey(), this.realmGet$tipo())) {
                tipoPrenotazione = tipo;
                break;
            }
        }

        // an unknown tipo key cannot be mapped
        if (tipoPrenotazione == null) {
            // The exception leaves toAppEntity, so one bad tipo stops the whole record from
            // converting.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        // Passed on as stored, so a null set through setOrdine reaches Prenotazione as null.
        Long ordine = this.realmGet$ordine();

        Facility struttura = this.realmGet$struttura();
        String strutturaString = struttura != null ? struttura.getIdentifier() : null;

        // A missing facility, or one with a null identifier, becomes an empty string. medico,
        // paziente and documento below stay null instead.
        if(strutturaString == null) {
            strutturaString = "";
        }

        RealmList prestazioni = this.realmGet$prestazioni();
        // prestazioni must be non-null here. The ids keep the list's order, and a null element
        // would throw on getIdentifier.
        Collection prestazioniIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(prestazioni, 10));

        for (Object item2 : prestazioni) {
            PrestazioneRealm prestazione = (PrestazioneRealm) item2;
            prestazioniIds.add(prestazione.getIdentifier());
        }

        List prestazioniList = (List) prestazioniIds;

        // This list must also be non-null; converting it to a Set drops duplicate ids and any
        // ordering guarantee.
        Set idsConMedico = CollectionsKt.toSet(this.realmGet$prestazioniIdsConMedico());
        ProviderPreference medicoPreferito = this.realmGet$medico();

        String medicoId = medicoPreferito != null ? medicoPreferito.getIdentifier() : null;

        ContactEntity contatto = this.realmGet$paziente();
        String contattoId = contatto != null ? contatto.getIdentifier() : null;

        Date data = this.realmGet$data();
        Date dataScadenza = this.realmGet$dataScadenza();

        MetodoPagamento metodoPagamento = null;

        MetodoPagamento[] metodi = MetodoPagamento.values();

        // The payment method is found by matching MetodoPagamento keys against specializzazione.
        // No match leaves it null, with no fallback and no exception.
        for (MetodoPagamento metodo : metodi) {
            if (Intrinsics.areEqual(metodo.getDbKey(), this.realmGet$specializzazione())) {
                metodoPagamento = metodo;
                break;
            }
        }

        PaymentCardRecord documento = this.realmGet$documento();
        String documentoId = documento != null ? documento.getIdentifier() : null;

        RealmList allegati = this.realmGet$allegati();
        // allegati is walked like prestazioni, keeps its order and must also be non-null.
        Collection allegatiIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(allegati, 10));

        for (Object item3 : allegati) {
            LinkEntity linkEntity = (LinkEntity) item3;
            allegatiIds.add(linkEntity.getIdentifier());
        }

        // A new list, detached from allegatiIds, that attaching documents adds to.
        List allegatiList = CollectionsKt.toMutableList((Collection) allegatiIds);
        String note = this.realmGet$note();
        boolean urgente = this.realmGet$urgente();
        String esito = this.realmGet$esito();
        boolean confermata = this.realmGet$confermata();


        // Prenotazione takes confermata before esito, which is not the order of this class's
        // constructor.
        return new Prenotazione(id,
                statoPrenotazione,
                tipoPrenotazione,
                ordine,
                strutturaString,
                prestazioniList,
                idsConMedico,
                medicoId,
                contattoId,
                data,
                dataScadenza,
                disponibilita,
                metodoPagamento,
                documentoId,
                allegatiList,
                note,
                urgente,
                confermata,
                esito,
                giorniList2
        );
    }

    @Override
    public String getDisplayName() {
        return this.realmGet$id();
    }

    /**
     * Only prestazioni, allegati, struttura and medico are passed the configuration; paziente and
     * documento are not visited. Each booking item in turn passes it on to its own tariffe.
     */
    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        // Walks from the last index to the first and skips null slots. If a child's call removes
        // it from the list, the indices still to visit stay valid.
        for (int i = realmGet$prestazioni().size() - 1; i >= 0; i--) {
            PrestazioneRealm prestazione = realmGet$prestazioni().get(i);
            if (prestazione != null) {
                prestazione.setRealmConfiguration(realmConfiguration);
            }
        }

        for (int i = realmGet$allegati().size() - 1; i >= 0; i--) {
            LinkEntity allegato = realmGet$allegati().get(i);
            if (allegato != null) {
                allegato.setRealmConfiguration(realmConfiguration);
            }
        }

        Facility struttura = this.realmGet$struttura();
        if(struttura != null) {
            struttura.setRealmConfiguration(realmConfiguration);
        }

        ProviderPreference preference = this.realmGet$medico();
        if(preference != null) {
            preference.setRealmConfiguration(realmConfiguration);
        }

        // Reached only after every linked child above has been handled.
        io.realm.j2.a.deleteFromRealm(this);
    }

    /**
     * Returns the id; PrestazioneRealm.toAppEntity uses it to reduce its booking link to this
     * value.
     */
    public final String getIdentifier() {
        return this.realmGet$id();
    }

    public final void setStato(String s) {
        realmSet$stato(s);
    }

    public final void setTipo(String s) {
        realmSet$tipo(s);
    }

    public final void setOrdine(Long aLong) {
        realmSet$ordine(aLong);
    }

    public final void setStruttura(Facility facility) {
        realmSet$struttura(facility);
    }

    /**
     * Returns the live list by reference, not a copy, so changes to it show up in toAppEntity and
     * setRealmConfiguration.
     */
    public final RealmList<PrestazioneRealm> getPrestazioni() {
        return realmGet$prestazioni();
    }

    public final RealmList<String> getPrestazioniIdsConMedico() {
        return realmGet$prestazioniIdsConMedico();
    }

    public final void setMedico(ProviderPreference providerPreference) {
        realmSet$medico(providerPreference);
    }

    public final void setPaziente(ContactEntity contactEntity) {
        realmSet$paziente(contactEntity);
    }

    public final void setData(Date date) {
        realmSet$data(date);
    }

    public final void setDataScadenza(Date date) {
        realmSet$dataScadenza(date);
    }

    public final void setDisponibilita(String s) {
        realmSet$disponibilita(s);
    }

    public final void setSpecializzazione(String s) {
        realmSet$specializzazione(s);
    }

    public final void setDocumento(PaymentCardRecord paymentCardRecord) {
        realmSet$documento(paymentCardRecord);
    }

    /**
     * Returned by reference like getPrestazioni; toAppEntity copies its ids into a fresh mutable
     * list.
     */
    public final RealmList<LinkEntity> getAllegati() {
        return realmGet$allegati();
    }

    public final void setNote(String s) {
        realmSet$note(s);
    }

    public final void setUrgente(boolean b) {
        realmSet$urgente(b);
    }

    public final void setEsito(String s) {
        realmSet$esito(s);
    }

    public final void setConfermata(boolean b) {
        realmSet$confermata(b);
    }

    public final void setGiorni(String value) {
        realmSet$giorni(value);
    }

    /**
     * Plain field accessors behind the proxy interface. The constructors and every getter and
     * setter above go through them rather than touching the fields.
     */
    public void realmSet$paziente(ContactEntity paziente) {
        this.paziente = paziente;
    }

    public void realmSet$documento(PaymentCardRecord documento) {
        this.documento = documento;
    }

    public void realmSet$data(Date data) {
        this.data = data;
    }

    public void realmSet$dataScadenza(Date dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public void realmSet$esito(String esito) {
        this.esito = esito;
    }

    public void realmSet$disponibilita(String disponibilita) {
        this.disponibilita = disponibilita;
    }

    public void realmSet$ordine(Long ordine) {
        this.ordine = ordine;
    }

    public void realmSet$giorni(String giorni) {
        this.giorni = giorni;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$medico(ProviderPreference medico) {
        this.medico = medico;
    }

    public void realmSet$specializzazione(String specializzazione) {
        this.specializzazione = specializzazione;
    }

    public void realmSet$note(String note) {
        this.note = note;
    }

    public void realmSet$prestazioni(RealmList<PrestazioneRealm> prestazioni) {
        this.prestazioni = prestazioni;
    }

    public void realmSet$prestazioniIdsConMedico(RealmList<String> prestazioniIdsConMedico) {
        this.prestazioniIdsConMedico = prestazioniIdsConMedico;
    }

    public void realmSet$confermata(boolean confermata) {
        this.confermata = confermata;
    }

    public void realmSet$stato(String stato) {
        this.stato = stato;
    }

    public void realmSet$struttura(Facility struttura) {
        this.struttura = struttura;
    }

    public void realmSet$tipo(String tipo) {
        this.tipo = tipo;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$esito() {
        return esito;
    }

    @Override
    public Facility realmGet$struttura() {
        return struttura;
    }

    @Override
    public ProviderPreference realmGet$medico() {
        return medico;
    }

    @Override
    public String realmGet$tipo() {
        return tipo;
    }

    @Override
    public RealmList<PrestazioneRealm> realmGet$prestazioni() {
        return prestazioni;
    }

    @Override
    public Date realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$stato() {
        return stato;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public Date realmGet$dataScadenza() {
        return dataScadenza;
    }

    @Override
    public RealmList<LinkEntity> realmGet$allegati() {
        return allegati;
    }

    @Override
    public String realmGet$specializzazione() {
        return specializzazione;
    }

    @Override
    public boolean realmGet$urgente() {
        return urgente;
    }

    @Override
    public boolean realmGet$confermata() {
        return confermata;
    }

    @Override
    public String realmGet$giorni() {
        return giorni;
    }

    @Override
    public PaymentCardRecord realmGet$documento() {
        return documento;
    }

    @Override
    public ContactEntity realmGet$paziente() {
        return paziente;
    }

    @Override
    public Long realmGet$ordine() {
        return ordine;
    }

    @Override
    public RealmList<String> realmGet$prestazioniIdsConMedico() {
        return prestazioniIdsConMedico;
    }

    @Override
    public String realmGet$disponibilita() {
        return disponibilita;
    }

    public void realmSet$urgente(boolean urgente) {
        this.urgente = urgente;
    }

    public void realmSet$allegati(RealmList<LinkEntity> allegati) {
        this.allegati = allegati;
    }
}
