/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model. A link is typed as RealmModel (the model declares a
 * subtype), and the setters of links, which the model declares without @Override, are left
 * out, so this file does not depend on the models.
 */
package io.realm;

public interface it_melvaro_moonshotdev_model_cache_PrestazioneRealmRealmProxyInterface {
    RealmModel realmGet$prenotazione();
    String realmGet$id();
    String realmGet$nome();
    boolean realmGet$attiva();
    double realmGet$prezzo();
    RealmModel realmGet$struttura();
    RealmList<? extends RealmModel> realmGet$tariffe();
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
    void realmSet$prezzo(double prezzo);
    void realmSet$prezzoDiListino(double prezzoDiListino);
}
