/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model. A link is typed as RealmModel (the model declares a
 * subtype), and the setters of links, which the model declares without @Override, are left
 * out, so this file does not depend on the models.
 */
package io.realm;

public interface it_melvaro_moonshotdev_model_cache_PrenotazioneRealmRealmProxyInterface {
    void realmSet$data(java.util.Date data);
    void realmSet$dataScadenza(java.util.Date dataScadenza);
    void realmSet$esito(String esito);
    void realmSet$disponibilita(String disponibilita);
    void realmSet$ordine(Long ordine);
    void realmSet$giorni(String giorni);
    void realmSet$id(String id);
    void realmSet$specializzazione(String specializzazione);
    void realmSet$note(String note);
    void realmSet$prestazioniIdsConMedico(RealmList<String> prestazioniIdsConMedico);
    void realmSet$confermata(boolean confermata);
    void realmSet$stato(String stato);
    void realmSet$tipo(String tipo);
    String realmGet$id();
    String realmGet$esito();
    RealmModel realmGet$struttura();
    RealmModel realmGet$medico();
    String realmGet$tipo();
    RealmList<? extends RealmModel> realmGet$prestazioni();
    java.util.Date realmGet$data();
    String realmGet$stato();
    String realmGet$note();
    java.util.Date realmGet$dataScadenza();
    RealmList<? extends RealmModel> realmGet$allegati();
    String realmGet$specializzazione();
    boolean realmGet$urgente();
    boolean realmGet$confermata();
    String realmGet$giorni();
    RealmModel realmGet$documento();
    RealmModel realmGet$paziente();
    Long realmGet$ordine();
    RealmList<String> realmGet$prestazioniIdsConMedico();
    String realmGet$disponibilita();
    void realmSet$urgente(boolean urgente);
}
