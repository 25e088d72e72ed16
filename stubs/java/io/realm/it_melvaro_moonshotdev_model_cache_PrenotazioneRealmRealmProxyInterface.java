/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface it_melvaro_moonshotdev_model_cache_PrenotazioneRealmRealmProxyInterface {
    void realmSet$paziente(it.melvaro.moonshotdev.contacts.cache.ContactEntity paziente);
    void realmSet$documento(it.melvaro.moonshotdev.contacts.cache.PaymentCardRecord documento);
    void realmSet$data(java.util.Date data);
    void realmSet$dataScadenza(java.util.Date dataScadenza);
    void realmSet$esito(String esito);
    void realmSet$disponibilita(String disponibilita);
    void realmSet$ordine(Long ordine);
    void realmSet$giorni(String giorni);
    void realmSet$id(String id);
    void realmSet$medico(it.melvaro.moonshotdev.contacts.cache.ProviderPreference medico);
    void realmSet$specializzazione(String specializzazione);
    void realmSet$note(String note);
    void realmSet$prestazioni(RealmList<it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm> prestazioni);
    void realmSet$prestazioniIdsConMedico(RealmList<String> prestazioniIdsConMedico);
    void realmSet$confermata(boolean confermata);
    void realmSet$stato(String stato);
    void realmSet$struttura(it.melvaro.moonshotdev.contacts.cache.Facility struttura);
    void realmSet$tipo(String tipo);
    String realmGet$id();
    String realmGet$esito();
    it.melvaro.moonshotdev.contacts.cache.Facility realmGet$struttura();
    it.melvaro.moonshotdev.contacts.cache.ProviderPreference realmGet$medico();
    String realmGet$tipo();
    RealmList<it.melvaro.moonshotdev.contacts.cache.PrestazioneRealm> realmGet$prestazioni();
    java.util.Date realmGet$data();
    String realmGet$stato();
    String realmGet$note();
    java.util.Date realmGet$dataScadenza();
    RealmList<it.melvaro.moonshotdev.contacts.cache.LinkEntity> realmGet$allegati();
    String realmGet$specializzazione();
    boolean realmGet$urgente();
    boolean realmGet$confermata();
    String realmGet$giorni();
    it.melvaro.moonshotdev.contacts.cache.PaymentCardRecord realmGet$documento();
    it.melvaro.moonshotdev.contacts.cache.ContactEntity realmGet$paziente();
    Long realmGet$ordine();
    RealmList<String> realmGet$prestazioniIdsConMedico();
    String realmGet$disponibilita();
    void realmSet$urgente(boolean urgente);
    void realmSet$allegati(RealmList<it.melvaro.moonshotdev.contacts.cache.LinkEntity> allegati);
}
