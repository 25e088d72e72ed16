/*
 * Stores one attachment row and converts it into an Attachment. The constructor writes each field
 * through a one-letter setter, and h assigns the same booking to both category and prenotazione.
 * toAppEntity reads the fields back, mapping kind to an AttachmentType by ordinal and the booking
 * to its identifier.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.internal.RealmObjectProxy;
import io.realm.u0;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.data.entity.AppRealmEntity;

public class LinkEntity implements AppRealmEntity<Attachment>, u0 {
    private String id;
    private String name;
    private String url;
    private String description;
    /**
     * Ordinal into Attachment.AttachmentType.values(); the default constructor stores 0, the first
     * constant.
     */
    private int kind;
    private PrenotazioneRealm category;
    // The field the attachments query reads ("prenotazione.id"): the same booking as the category.
    private PrenotazioneRealm prenotazione;

    public LinkEntity() {
        this("", "", "", "", 0, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public LinkEntity(String id, String nome, String url, String description,
                      int kind, PrenotazioneRealm category) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        f(id);
        g(nome);
        j(url);
        e(description);
        i(kind);
        h(category);
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    @Override
    public String getDisplayName() {
        return a();
    }

    @Override
    public Attachment toAppEntity() {
        String id = a();
        String nome = b();
        String url = M();
        String descrizione = d();
        // kind holds the ordinal of the attachment type
        Attachment.AttachmentType attachmentType = Attachment.AttachmentType.values()[N()];
        PrenotazioneRealm category = L();
        // A row with no booking yields a null category id instead of failing.
        String categoryId = category != null ? category.getIdentifier() : null;
        return new Attachment(id, nome, url, descrizione, attachmentType, categoryId);
    }


    /**
     * Returns the id, the same value that getIdentifier and getDisplayName give.
     */
    public final String getServiceKey() {
        return a();
    }

    @Override
    public String getRemoteId() {
        return "id";
    }

    @Override
    public PrenotazioneRealm L() {
        return this.category;
    }

    @Override
    public String M() {
        return this.url;
    }

    @Override
    public int N() {
        return this.kind;
    }

    public final String getIdentifier() {
        return a();
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public String b() {
        return this.name;
    }

    @Override
    public String d() {
        return this.description;
    }

    public void e(String description) {
        this.description = description;
    }

    public void f(String id) {
        this.id = id;
    }

    public void g(String name) {
        this.name = name;
    }

    /**
     * The only place prenotazione is written, so it holds the same booking as category whenever
     * category is set through h.
     */
    public void h(PrenotazioneRealm category) {
        this.category = category;
        this.prenotazione = category;
    }

    public void i(int kind) {
        this.kind = kind;
    }

    public void j(String url) {
        this.url = url;
    }

}
