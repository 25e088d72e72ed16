/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.RichiestaRealm}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model. A link is typed as RealmModel (the model declares a
 * subtype), and the setters of links, which the model declares without @Override, are left
 * out, so this file does not depend on the models.
 */
package io.realm;

public interface it_melvaro_moonshotdev_model_cache_RichiestaRealmRealmProxyInterface {
    String realmGet$id();
    RealmList<? extends RealmModel> realmGet$prestazioniRichieste();
    RealmList<? extends RealmModel> realmGet$prestazioniAlternative();
    String realmGet$note();
    java.util.Date realmGet$dataRisposta();
    RealmList<? extends RealmModel> realmGet$prestazioniAggiuntive();
    String realmGet$tipo();
    void realmSet$data(java.util.Date data);
    java.util.Date realmGet$data();
    void realmSet$note(String note);
    void realmSet$id(String id);
    void realmSet$dataRisposta(java.util.Date dataRisposta);
    void realmSet$tipo(String tipo);
}
