package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmList;
import io.realm.RealmConfiguration;
import io.realm.it_melvaro_moonshotdev_model_cache_PrestazioneRealmRealmProxyInterface;

import kotlin.collections.CollectionsKt;
import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.Prestazione;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Realm cache record for a single service. toAppEntity replaces struttura, prenotazione and
 * tariffe with their identifiers.
 */
public class PrestazioneRealm implements AppRealmEntity<Prestazione>, it_melvaro_moonshotdev_model_cache_PrestazioneRealmRealmProxyInterface {

    private String id;
    private String idBackend;
    private String codicePrestazione;
    private String nome;
    private double prezzo;
    private double prezzoDiListino;
    private boolean attiva;
    private Facility struttura;
    private String categoriaPrestazione;
    private PrenotazioneRealm prenotazione;
    private RealmList<HealthService> tariffe;

    /**
     * The constructor takes attiva last, even though the field is declared after prezzoDiListino.
     * Positional callers must follow the parameter order.
     */
    public PrestazioneRealm(String id,
                            String idBackend,
                            String codicePrestazione,
                            String nome,
                            double prezzo,
                            double prezzoDiListino,
                            Facility struttura,
                            String categoriaPrestazione,
                            PrenotazioneRealm prenotazione,
                            RealmList<HealthService> tariffe,
                            boolean attiva) {
        realmSet$id(id);
        realmSet$idBackend(idBackend);
        realmSet$codicePrestazione(codicePrestazione);
        realmSet$nome(nome);
        realmSet$prezzo(prezzo);
        realmSet$prezzoDiListino(prezzoDiListino);
        realmSet$struttura(struttura);
        realmSet$categoriaPrestazione(categoriaPrestazione);
        realmSet$prenotazione(prenotazione);
        realmSet$tariffe(tariffe);
        realmSet$attiva(attiva);
    }

    @Override
    public String getDisplayName() {
        return this.realmGet$id();
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        // Walks the tariffe from the last index down and skips nulls. The tariffe are configured
        // before this object.
        for (int i = realmGet$tariffe().size() - 1; i >= 0; i--) {
            HealthService healthService = realmGet$tariffe().get(i);
            if (healthService != null) {
                healthService.setRealmConfiguration(realmConfiguration);
            }
        }

        io.realm.RealmObject.deleteFromRealm(this);
    }

    public final String getIdentifier() {
        return this.realmGet$id();
    }

    public final RealmList<HealthService> getTariffeList() {
        return realmGet$tariffe();
    }

    @Override
    public String toString() {
        // Prints linked objects through their own toString.
        return "PrestazioneRealm(id='" + this.realmGet$id() + "', codicePrestazione=" + this.realmGet$codicePrestazione() + ", name='" + this.realmGet$nome() + "', prezzo=" + this.realmGet$prezzo() + ", prezzoDiListino=" + this.realmGet$prezzoDiListino() + ", struttura=" + this.realmGet$struttura() + ", categoriaPrestazione=" + this.realmGet$categoriaPrestazione() + ", prenotazione=" + this.realmGet$prenotazione() + ", tariffe=" + this.realmGet$tariffe() + ")";
    }

    @Override
    public Prestazione toAppEntity() {

        String id = this.realmGet$id();
        String idBackend = this.realmGet$idBackend();
        String codicePrestazione = this.realmGet$codicePrestazione();
        String name = this.realmGet$nome();
        double prezzo = this.realmGet$prezzo();
        double prezzoDiListino = this.realmGet$prezzoDiListino();

        Facility struttura = this.realmGet$struttura();
        // A missing struttura becomes "", as in PrenotazioneRealm.
        String strutturaString = struttura != null ? struttura.getIdentifier() : null;

        if(strutturaString == null) {
            strutturaString = "";
        }

        String categoria = this.realmGet$categoriaPrestazione();
        PrenotazioneRealm prenotazione = this.realmGet$prenotazione();
        // A missing prenotazione stays null rather than "".
        String prenotazioneString = prenotazione != null ? prenotazione.getIdentifier() : null;

        RealmList tariffe = this.realmGet$tariffe();
        // tariffe must be non-null and free of null entries, because every element is
        // dereferenced.
        Collection tariffeIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(tariffe, 10));

        for (Object item : tariffe) {
            HealthService healthService = (HealthService) item;
            tariffeIds.add(healthService.getIdentifier());
        }

        List tariffeList = (List) tariffeIds;
        boolean attiva = this.realmGet$attiva();

        return new Prestazione(id,
                idBackend,
                codicePrestazione,
                name,
                prezzo,
                prezzoDiListino,
                strutturaString,
                categoria,
                prenotazioneString,
                tariffeList,
                attiva
        );
    }

    public PrestazioneRealm() {
        // Defaults are empty strings for the ids, code and name, prices of 0.0, null links, and an
        // empty tariffe list. attiva defaults to true.
        this("", "", "", "", 0.0, 0.0, null, null, null, new RealmList<>(), true);
    }

    @Override
    public String getRemoteId() {
        // Returns the name of the key field, not its value.
        return "id";
    }

    @Override
    public PrenotazioneRealm realmGet$prenotazione() {
        return prenotazione;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$nome() {
        return nome;
    }

    @Override
    public boolean realmGet$attiva() {
        return attiva;
    }

    @Override
    public double realmGet$prezzo() {
        return prezzo;
    }

    @Override
    public Facility realmGet$struttura() {
        return struttura;
    }

    @Override
    public RealmList<HealthService> realmGet$tariffe() {
        return tariffe;
    }

    @Override
    public double realmGet$prezzoDiListino() {
        return prezzoDiListino;
    }

    @Override
    public String realmGet$idBackend() {
        return idBackend;
    }

    @Override
    public String realmGet$codicePrestazione() {
        return codicePrestazione;
    }

    @Override
    public String realmGet$categoriaPrestazione() {
        return categoriaPrestazione;
    }

    public void realmSet$categoriaPrestazione(String categoriaPrestazione) {
        this.categoriaPrestazione = categoriaPrestazione;
    }

    public void realmSet$codicePrestazione(String codicePrestazione) {
        this.codicePrestazione = codicePrestazione;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$idBackend(String idBackend) {
        this.idBackend = idBackend;
    }

    public void realmSet$attiva(boolean attiva) {
        this.attiva = attiva;
    }

    public void realmSet$nome(String nome) {
        this.nome = nome;
    }

    public void realmSet$prenotazione(PrenotazioneRealm prenotazione) {
        this.prenotazione = prenotazione;
    }

    public void realmSet$prezzo(double prezzo) {
        this.prezzo = prezzo;
    }

    public void realmSet$prezzoDiListino(double prezzoDiListino) {
        this.prezzoDiListino = prezzoDiListino;
    }

    public void realmSet$struttura(Facility struttura) {
        this.struttura = struttura;
    }

    public void realmSet$tariffe(RealmList<HealthService> tariffe) {
        this.tariffe = tariffe;
    }
}
