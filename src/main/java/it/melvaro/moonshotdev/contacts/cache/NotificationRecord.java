/*
 * Stores one notice as a Realm-backed, Serializable record and converts it into a Notice app
 * entity. The constructors write the notice fields through the setters, and the short getters read
 * them back. toAppEntity resolves the stored type key into a Notice.NoticeType and reduces the
 * linked RichiestaRealm to its identifier. setRealmConfiguration passes the linked request, and
 * then the record itself, to deleteFromRealm. The record key is the field named by getRemoteId,
 * and the display name is the id.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.internal.RealmObjectProxy;
import io.realm.y0;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.Notice;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Date;
import java.util.NoSuchElementException;

public class NotificationRecord implements Serializable, AppRealmEntity<Notice>, y0 {

    /**
     * Notice id. getRemoteId names this field, and getDisplayName returns its value through a().
     */
    private String id;
    private Date data;
    private String titolo;
    private String detail;
    /**
     * Stored db key of a Notice.NoticeType; toAppEntity throws if it matches no constant.
     */
    private String type;
    private String attachment;
    private boolean read;
    /**
     * Optional linked request. toAppEntity keeps only its identifier, and setRealmConfiguration
     * passes it to deleteFromRealm before this record.
     */
    private RichiestaRealm link;
    private boolean dismissed;
    // The fields the notice queries read: the booking, the info flag and the read flag.
    private String prenotazione;
    private boolean info;
    private boolean letto;

    /**
     * Default notice: empty id and title, the current time, the NOTIFICA type key, unread and not
     * dismissed, with no detail, attachment or link.
     */
    public NotificationRecord() {
        this("", new Date(), "", null, Notice.NoticeType.NOTIFICA.getDbKey(),
                null, false, null, false);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public NotificationRecord(@NotNull String identificativo, @NotNull Date data,
                       @NotNull String titolo, @Nullable String dettaglio, @NotNull String tipo, @Nullable String urlAllegato,
                       boolean letto, @Nullable RichiestaRealm linkRichiesta, boolean dismessa) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(identificativo);
        setData(data);
        setTitolo(titolo);
        setDetail(dettaglio);
        setType(tipo);
        setAttachment(urlAllegato);
        setRead(letto);
        setLink(linkRichiesta);
        setDismissed(dismessa);
        this.prenotazione = urlAllegato;
        this.info = dismessa;
        this.letto = letto;
    }

    @Override
    public String a() {
        return id;
    }

    /**
     * The display name is the notice id, not the title from B1().
     */
    @Override
    public String getDisplayName() {
        return a();
    }

    @Override
    public Date j() {
        return data;
    }

    @Override
    public String B1() {
        return titolo;
    }

    @Override
    public String d() {
        return detail;
    }

    @Override
    public String g() {
        return type;
    }

    @Override
    public String L() {
        return attachment;
    }

    @Override
    public boolean E() {
        return read;
    }

    @Override
    public RichiestaRealm g2() {
        return link;
    }

    @Override
    public boolean P0() {
        return dismissed;
    }

    @Override
    public void setRealmConfiguration(@NotNull RealmConfiguration stgRealmConf) {
        // The link is read before this record goes to deleteFromRealm. The null check skips the
        // first call when the notice has no linked request.
        RichiestaRealm link = g2();
        if (link != null) {
            io.realm.j2.a.deleteFromRealm(link);
        }
        io.realm.j2.a.deleteFromRealm(this);
    }

    /**
     * Builds the Notice from the same nine values the full constructor takes, in the same order.
     * The type becomes an enum constant and the link becomes an identifier string.
     */
    @NotNull
    @Override
    public Notice toAppEntity() {
        String identificativo = a();
        Date data = j();
        String titolo = B1();
        String dettaglio = d();
        Notice.NoticeType tipo = null;
        // Picks the first NoticeType, in declaration order, whose db key equals g(); areEqual also
        // handles a null type string.
        for (Notice.NoticeType t : Notice.NoticeType.values()) {
            if (Intrinsics.areEqual(t.getDbKey(), g())) {
                tipo = t;
                break;
            }
        }
        // Unlike the contract status lookups, a missing match is an error. A type key that no
        // NoticeType declares ends here with NoSuchElementException instead of a null type.
        if (tipo == null) {
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        String urlAllegato = L();
        boolean letto = E();
        RichiestaRealm linkRichiesta = g2();
        String idLinkRichiesta = null;
        // A notice without a link maps to a null request id.
        if (linkRichiesta != null) {
            idLinkRichiesta = linkRichiesta.getIdentifier();
        }
        boolean dismessa = P0();
        return new Notice(identificativo, data, titolo, dettaglio, tipo, urlAllegato, letto, idLinkRichiesta, dismessa);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public void setTitolo(String titolo) {
        this.titolo = titolo;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setLink(RichiestaRealm link) {
        this.link = link;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    @NotNull
    @Override
    public String getRemoteId() {
        // Field name used as the key, not the id value.
        return "id";
    }
}
