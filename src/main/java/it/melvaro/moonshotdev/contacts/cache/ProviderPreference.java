package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import kotlin.collections.CollectionsKt;

/**
 * Realm-backed doctor record (the stored form of a Doctor), keyed by the doctor's local id.
 */
public class ProviderPreference implements AppRealmEntity<Doctor> {

    private String id;
    private String idBackend;
    private String codiceContratto;
    private String nome;
    private String cognome;
    private String qualifica;
    private String specializzazione;
    private boolean enabled;

    public ProviderPreference() {
        this("", "", "", "", "", "", "", false);
    }

    public ProviderPreference(String id, String idBackend, String codiceContratto, String nome, String cognome,
                              String qualifica, String specializzazione, boolean enabled) {
        this.id = id;
        this.idBackend = idBackend;
        this.codiceContratto = codiceContratto;
        this.nome = nome;
        this.cognome = cognome;
        this.qualifica = qualifica;
        this.specializzazione = specializzazione;
        this.enabled = enabled;
    }

    /**
     * The "no preference" doctor, not read from the store.
     */
    public static ProviderPreference noPreference() {
        return Doctor.Companion.getNoPreference().fromRealm(null);
    }

    public final String getIdentifier() {
        return id;
    }

    /**
     * The key a Tariffa keeps as its medico (HealthService reads it to rebuild the tariff).
     */
    public final String getBackendIdOrNull() {
        return id;
    }

    /**
     * The server id a Tariffa keeps as its medicoIdBackend.
     */
    public final String getFirstNameOrNull() {
        return idBackend;
    }

    @Override
    public String getRemoteId() {
        return "id";
    }

    @Override
    public String getDisplayName() {
        return id;
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    @Override
    public Doctor toAppEntity() {
        return new Doctor(id, idBackend, codiceContratto, nome, cognome, qualifica,
                CollectionsKt.<String>emptyList(), specializzazione, enabled);
    }
}
