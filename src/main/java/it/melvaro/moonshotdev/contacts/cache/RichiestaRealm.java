package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmList;
import io.realm.RealmConfiguration;
import io.realm.it_melvaro_moonshotdev_model_cache_RichiestaRealmRealmProxyInterface;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.AppointmentRequest;
import it.melvaro.moonshotdev.model.appentity.AppointmentRequest.RequestType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Realm cache record for an appointment request. Its three service lists are converted to lists of
 * identifiers.
 */
public class RichiestaRealm implements AppRealmEntity<AppointmentRequest>, it_melvaro_moonshotdev_model_cache_RichiestaRealmRealmProxyInterface {

    private String id;

    private Date data;
    private String tipo;
    private Date dataRisposta;
    private String note;
    private RealmList<PrestazioneRealm> prestazioniRichieste;
    private RealmList<PrestazioneRealm> prestazioniAlternative;
    private RealmList<PrestazioneRealm> prestazioniAggiuntive;

    public RichiestaRealm(String id,
                          Date data,
                          String tipo,
                          Date dataRisposta,
                          String note,
                          RealmList<PrestazioneRealm> prestazioniRichieste,
                          RealmList<PrestazioneRealm> prestazioniAlternative,
                          RealmList<PrestazioneRealm> prestazioniAggiuntive) {
        this.realmSet$id(id);
        this.realmSet$data(data);
        this.realmSet$tipo(tipo);
        this.realmSet$dataRisposta(dataRisposta);
        this.realmSet$note(note);
        this.realmSet$prestazioniRichieste(prestazioniRichieste);
        this.realmSet$prestazioniAlternative(prestazioniAlternative);
        this.realmSet$prestazioniAggiuntive(prestazioniAggiuntive);
    }

    public RichiestaRealm() {
        // Defaults are the current time, the RICHIESTA_DOCUMENTO key and null lists. Because the
        // lists can be null, toAppEntity and setRealmConfiguration check each one before use.
        this("", new Date(), RequestType.RICHIESTA_DOCUMENTO.getKey(), null, null, null, null, null);
    }

    @Override
    public String getRemoteId() {
        return "id";
    }

    @Override
    public AppointmentRequest toAppEntity() {
        String id = this.realmGet$id();
        Date data = this.realmGet$data();
        RequestType tipo = null;

        // Matches on getKey(), not getDbKey() as the other records do. A null or unknown tipo
        // reaches the throw below.
        for (RequestType element : RequestType.values()) {
            if(Intrinsics.areEqual(element.getKey(), this.realmGet$tipo())) {
                tipo = element;
                break;
            }
        }

        // an unknown tipo key cannot be mapped
        if (tipo == null) {
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        Date dataRisposta = this.realmGet$dataRisposta();
        String note = this.realmGet$note();

        // A null list stays null and an empty list stays empty, so callers can still tell "absent"
        // from "none". Entries inside a present list must not be null.
        List prestazioniRichieste;
        RealmList<PrestazioneRealm> richieste = this.realmGet$prestazioniRichieste();
        if(richieste != null) {
            Collection richiesteIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(richieste, 10));

            for (PrestazioneRealm prestazione : richieste) {
                richiesteIds.add(prestazione.getIdentifier());
            }

            prestazioniRichieste = (List) richiesteIds;
        } else {
            prestazioniRichieste = null;
        }

        // Same null-preserving rule as the requested services.
        List prestazioniAlternative;
        RealmList<PrestazioneRealm> alternative = this.realmGet$prestazioniAlternative();
        if(alternative != null) {
            Collection alternativeIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(alternative, 10));

            for (PrestazioneRealm prestazione : alternative) {
                alternativeIds.add(prestazione.getIdentifier());
            }

            prestazioniAlternative = (List) alternativeIds;
        } else {
            prestazioniAlternative = null;
        }

        // Same null-preserving rule as the requested services.
        List prestazioniAggiuntive;
        RealmList<PrestazioneRealm> aggiuntive = this.realmGet$prestazioniAggiuntive();
        if(aggiuntive != null) {
            Collection aggiuntiveIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(aggiuntive, 10));

            for (PrestazioneRealm prestazione : aggiuntive) {
                aggiuntiveIds.add(prestazione.getIdentifier());
            }

            prestazioniAggiuntive = (List) aggiuntiveIds;
        } else {
            prestazioniAggiuntive = null;
        }

        return new AppointmentRequest(id, data, tipo, dataRisposta, note, prestazioniRichieste, prestazioniAlternative, prestazioniAggiuntive);
    }

    @Override
    public String getDisplayName() {
        return this.realmGet$id();
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        RealmList<PrestazioneRealm> prestazioniRichieste = this.realmGet$prestazioniRichieste();
        if(prestazioniRichieste != null) {
            // Goes from the last index down and skips null entries. A null list is skipped
            // entirely.
            for (int i = prestazioniRichieste.size() - 1; i >= 0; i += -1) {
                PrestazioneRealm prestazione = prestazioniRichieste.get(i);
                if (prestazione != null) {
                    prestazione.setRealmConfiguration(realmConfiguration);
                }
            }
        }

        RealmList<PrestazioneRealm> prestazioniAlternative = this.realmGet$prestazioniAlternative();
        if(prestazioniAlternative != null) {
            // Same backward, null-skipping walk as the requested services.
            for (int i = prestazioniAlternative.size() - 1; i >= 0; i += -1) {
                PrestazioneRealm prestazione = prestazioniAlternative.get(i);
                if (prestazione != null) {
                    prestazione.setRealmConfiguration(realmConfiguration);
                }
            }
        }

        RealmList<PrestazioneRealm> prestazioniAggiuntive = this.realmGet$prestazioniAggiuntive();
        if(prestazioniAggiuntive != null) {
            // Same backward, null-skipping walk as the requested services.
            for (int i = prestazioniAggiuntive.size() - 1; i >= 0; i += -1) {
                PrestazioneRealm prestazione = prestazioniAggiuntive.get(i);
                if (prestazione != null) {
                    prestazione.setRealmConfiguration(realmConfiguration);
                }
            }
        }

        // Runs only after all three lists have been configured.
        io.realm.RealmObject.deleteFromRealm(this);
    }

    public final String getIdentifier() {
        return this.realmGet$id();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList<PrestazioneRealm> realmGet$prestazioniRichieste() {
        return prestazioniRichieste;
    }

    @Override
    public RealmList<PrestazioneRealm> realmGet$prestazioniAlternative() {
        return prestazioniAlternative;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public Date realmGet$dataRisposta() {
        return dataRisposta;
    }

    @Override
    public RealmList<PrestazioneRealm> realmGet$prestazioniAggiuntive() {
        return prestazioniAggiuntive;
    }

    @Override
    public String realmGet$tipo() {
        return tipo;
    }

    public void realmSet$data(Date data) {
        this.data = data;
    }

    @Override
    public Date realmGet$data() {
        return data;
    }

    public void realmSet$note(String note) {
        this.note = note;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$dataRisposta(Date dataRisposta) {
        this.dataRisposta = dataRisposta;
    }

    public void realmSet$prestazioniRichieste(RealmList<PrestazioneRealm> prestazioniRichieste) {
        this.prestazioniRichieste = prestazioniRichieste;
    }

    public void realmSet$prestazioniAggiuntive(RealmList<PrestazioneRealm> prestazioniAggiuntive) {
        this.prestazioniAggiuntive = prestazioniAggiuntive;
    }

    public void realmSet$prestazioniAlternative(RealmList<PrestazioneRealm> prestazioniAlternative) {
        this.prestazioniAlternative = prestazioniAlternative;
    }

    public void realmSet$tipo(String tipo) {
        this.tipo = tipo;
    }
}
