/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.RichiestaRealm}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface it_melvaro_moonshotdev_model_cache_RichiestaRealmRealmProxyInterface {
    String realmGet$id();
    RealmList<it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm> realmGet$prestazioniRichieste();
    RealmList<it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm> realmGet$prestazioniAlternative();
    String realmGet$note();
    java.util.Date realmGet$dataRisposta();
    RealmList<it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm> realmGet$prestazioniAggiuntive();
    String realmGet$tipo();
    void realmSet$data(java.util.Date data);
    java.util.Date realmGet$data();
    void realmSet$note(String note);
    void realmSet$id(String id);
    void realmSet$dataRisposta(java.util.Date dataRisposta);
    void realmSet$prestazioniRichieste(RealmList<it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm> prestazioniRichieste);
    void realmSet$prestazioniAggiuntive(RealmList<it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm> prestazioniAggiuntive);
    void realmSet$prestazioniAlternative(RealmList<it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm> prestazioniAlternative);
    void realmSet$tipo(String tipo);
}
