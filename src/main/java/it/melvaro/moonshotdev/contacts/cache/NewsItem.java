/*
 * Holds one archive document's fields as plain values and rebuilds the Document from them in
 * toAppEntity. The all-arguments constructor and the Document constructor take the same nine
 * values in the same order, so a field added to one must be added to both in that position.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.Document;

import java.util.Date;

/**
 * Realm-backed archive document (the stored form of a Document); SearchQueries filters it on
 * nome, nomeCompletoAderente and data.
 */
public class NewsItem implements AppRealmEntity<Document> {

    private String id;
    private String nome;
    private String descrizione;
    private boolean letto;
    private Date data;
    private String uri;
    private String tipo;
    private String nomeCompletoAderente;
    private boolean titolare;

    /**
     * Defaults are empty strings, both flags false and the date of construction;
     * nomeCompletoAderente is the only field left null.
     */
    public NewsItem() {
        this("", "", "", false, new Date(), "", "", null, false);
    }

    public NewsItem(String id, String nome, String descrizione, boolean letto, Date data, String uri, String tipo,
                    String nomeCompletoAderente, boolean titolare) {
        this.id = id;
        this.nome = nome;
        this.descrizione = descrizione;
        this.letto = letto;
        this.data = data;
        this.uri = uri;
        this.tipo = tipo;
        this.nomeCompletoAderente = nomeCompletoAderente;
        this.titolare = titolare;
    }

    @Override
    public String getRemoteId() {
        // A constant field name, the same for every record; the record's own id is what
        // getDisplayName returns.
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
    public Document toAppEntity() {
        return new Document(id, nome, descrizione, letto, data, uri, tipo, nomeCompletoAderente, titolare);
    }
}
