/*
 * Keeps one ticket message's six values and turns them back into a TicketMessage in toAppEntity,
 * passing them in the constructor's own order.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.TicketMessage;

import java.util.Date;

/**
 * Realm-backed ticket message (the stored form of a TicketMessage), held by a Practice.
 */
public class SupportMessage implements AppRealmEntity<TicketMessage> {

    private String id;
    private String testo;
    private Date dataInvio;
    private boolean local;
    private String owner;
    private String ticketId;

    public SupportMessage() {
        // Defaults are an empty id, text and ticketId, and local false; the sending date is the
        // moment of construction and owner is left null.
        this("", "", new Date(), false, null, "");
    }

    public SupportMessage(String id, String testo, Date dataInvio, boolean local, String owner, String ticketId) {
        this.id = id;
        this.testo = testo;
        this.dataInvio = dataInvio;
        this.local = local;
        this.owner = owner;
        this.ticketId = ticketId;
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
        // Java does not inherit the body of a Kotlin interface method, so the call is forwarded to
        // AppRealmEntity's DefaultImpls.
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    @Override
    public TicketMessage toAppEntity() {
        return new TicketMessage(id, testo, dataInvio, local, owner, ticketId);
    }
}
