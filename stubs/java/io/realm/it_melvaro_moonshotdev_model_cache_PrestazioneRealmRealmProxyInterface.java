/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface it_melvaro_moonshotdev_model_cache_PrestazioneRealmRealmProxyInterface {
    it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm realmGet$prenotazione();
    String realmGet$id();
    String realmGet$nome();
    boolean realmGet$attiva();
    double realmGet$prezzo();
    it.melvaro.moonshotdev.contacts.cache.Facility realmGet$struttura();
    RealmList<it.melvaro.moonshotdev.contacts.cache.HealthService> realmGet$tariffe();
    double realmGet$prezzoDiListino();
    String realmGet$idBackend();
    String realmGet$codicePrestazione();
    String realmGet$categoriaPrestazione();
    void realmSet$categoriaPrestazione(String categoriaPrestazione);
    void realmSet$codicePrestazione(String codicePrestazione);
    void realmSet$id(String id);
    void realmSet$idBackend(String idBackend);
    void realmSet$attiva(boolean attiva);
    void realmSet$nome(String nome);
    void realmSet$prenotazione(it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm prenotazione);
    void realmSet$prezzo(double prezzo);
    void realmSet$prezzoDiListino(double prezzoDiListino);
    void realmSet$struttura(it.melvaro.moonshotdev.contacts.cache.Facility struttura);
    void realmSet$tariffe(RealmList<it.melvaro.moonshotdev.contacts.cache.HealthService> tariffe);
}
