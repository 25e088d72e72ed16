/*
 * Stores one complaint record as a Realm object, including its list of SupportMessage children,
 * and converts it into the app's Complaint model. The category is kept as its description text in
 * tipo and resolved through getTypeEnum. Messages are reduced to their text by MessageCodeMapper.
 * setRealmConfiguration hands each message the configuration before this object is passed to
 * deleteFromRealm. Constructors chain into the full one: the no-argument constructor goes through
 * the mask-based defaults constructor, and the id-only constructor starts from the default object.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmList;
import io.realm.RealmConfiguration;
import io.realm.g2;
import io.realm.internal.RealmObjectProxy;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.Complaint;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public class Practice implements AppRealmEntity<Complaint>, g2 {

    private String id;
    /**
     * Holds a Complaint.ComplaintCategory description text, which getTypeEnum looks up.
     */
    private String tipo;
    private String codiceContratto;
    private String codiceFiscale;
    private Date dataAggiornamento;
    private Date dataCreazione;
    private String note;
    private boolean flag;
    private RealmList<SupportMessage> messaggi;

    /**
     * Setters calling checkParameterIsNotNull throw on null; setNote accepts null because note is
     * nullable throughout.
     */
    public final void setTipo(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.r(value);
    }

    public final void setCodiceContratto(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.j(value);
    }

    public final void setCodiceFiscale(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.k(value);
    }

    public final void setDataAggiornamento(Date value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.l(value);
    }

    public final void setDataCreazione(Date value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.m(value);
    }

    public final void setFlag(boolean value) {
        this.o(value);
    }

    public final void setNote(String value) {
        this.q(value);
    }

    public final RealmList<SupportMessage> getMessageList() {
        return this.d();
    }

    @Override
    public String getRemoteId() {
        return "id";
    }

    @Override
    public Complaint toAppEntity() {
        String id = this.a();
        Complaint.ComplaintCategory category = this.getTypeEnum();
        String codiceContratto = this.e();
        String codiceFiscale = this.s();
        Date dataAggiornamento = this.f();
        Date dataCreazione = this.c();
        String note = this.b();
        boolean flag = this.E();
        // Maps each SupportMessage to its text lazily through MessageCodeMapper, then collects the
        // results into a List in the same order. An empty message list gives an empty List.
        List messages = SequencesKt.toList(SequencesKt.map(CollectionsKt.asSequence(this.d()), MessageCodeMapper.INSTANCE));
        return new Complaint(id, category, codiceContratto, codiceFiscale, dataAggiornamento, dataCreazione, "", note, flag, messages);
    }

    /**
     * Resolves tipo by description text, not by an enum name. That is why the default constructor
     * stores SCONOSCIUTO's description.
     */
    public final Complaint.ComplaintCategory getTypeEnum() {
        return Complaint.ComplaintCategory.Lookup.fromDescription(this.g());
    }

    @Override
    public String getDisplayName() {
        return this.a();
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        Intrinsics.checkParameterIsNotNull(realmConfiguration, "realmConfiguration");
        // Walks the messages from the last index down to 0 and hands the configuration to each
        // non-null one. Going backwards keeps the indices still to visit valid even if a nested
        // call shortens the list. This object is passed to deleteFromRealm only afterwards.
        for (int index = this.d().size() - 1; index >= 0; index--) {
            SupportMessage message = (SupportMessage) this.d().get(index);
            if (message != null) {
                message.setRealmConfiguration(realmConfiguration);
            }
        }

        io.realm.j2.a.deleteFromRealm(this);
    }

    /**
     * The only constructor that takes a message list. note may be null, and every other reference
     * must be non-null.
     */
    public Practice(String id, String tipo, String codiceContratto, String codiceFiscale, Date dataAggiornamento, Date dataCreazione, String note, boolean flag, RealmList<SupportMessage> messaggi) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(tipo, "tipo");
        Intrinsics.checkParameterIsNotNull(codiceContratto, "codiceContratto");
        Intrinsics.checkParameterIsNotNull(codiceFiscale, "codiceFiscale");
        Intrinsics.checkParameterIsNotNull(dataAggiornamento, "dataAggiornamento");
        Intrinsics.checkParameterIsNotNull(dataCreazione, "dataCreazione");
        Intrinsics.checkParameterIsNotNull(messaggi, "messaggi");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        this.n(id);
        this.r(tipo);
        this.j(codiceContratto);
        this.k(codiceFiscale);
        this.l(dataAggiornamento);
        this.m(dataCreazione);
        this.q(note);
        this.o(flag);
        this.p(messaggi);
    }

    // Kotlin default-arguments constructor: bits of mask select the default values.
    public Practice(String id, String tipo, String codiceContratto, String codiceFiscale, Date dataAggiornamento, Date dataCreazione, String note, boolean flag, int mask, DefaultConstructorMarker marker) {
        // Bits 0x1, 0x2, 0x4 and 0x8 replace id, tipo, codiceContratto and codiceFiscale with
        // empty strings. Bit 0x40 sets note to null and 0x80 sets flag to false. Both dates always
        // pass through and must be non-null for the next constructor.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : tipo,
                (mask & 4) != 0 ? "" : codiceContratto,
                (mask & 8) != 0 ? "" : codiceFiscale,
                dataAggiornamento,
                dataCreazione,
                (mask & 0x40) != 0 ? null : note,
                (mask & 0x80) != 0 ? false : flag);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    public Practice(String id, String tipo, String codiceContratto, String codiceFiscale, Date dataAggiornamento, Date dataCreazione, String note, boolean flag) {
        // Supplies a new empty RealmList, so a complaint built this way starts with no messages.
        this(id, tipo, codiceContratto, codiceFiscale, dataAggiornamento, dataCreazione, note, flag, new RealmList<SupportMessage>());
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(tipo, "tipo");
        Intrinsics.checkParameterIsNotNull(codiceContratto, "codiceContratto");
        Intrinsics.checkParameterIsNotNull(codiceFiscale, "codiceFiscale");
        Intrinsics.checkParameterIsNotNull(dataAggiornamento, "dataAggiornamento");
        Intrinsics.checkParameterIsNotNull(dataCreazione, "dataCreazione");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    public Practice() {
        // Mask 204 is 0xCC, that is 0x80 | 0x40 | 0x8 | 0x4. The null codiceContratto and
        // codiceFiscale become empty strings, note stays null and flag false. The empty id and the
        // SCONOSCIUTO description pass through because bits 0x1 and 0x2 are clear. Both dates are
        // set to the time of construction.
        this("", Complaint.ComplaintCategory.SCONOSCIUTO.getDescription(), (String) null, (String) null, new Date(), new Date(), (String) null, false, 204, (DefaultConstructorMarker) null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    public Practice(String id) {
        // Starts from the default complaint and then replaces only its id.
        this();
        Intrinsics.checkParameterIsNotNull(id, "id");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        this.n(id);
    }

    // Accessors of the generated Realm proxy interface.
    @Override
    public boolean E() {
        return this.flag;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public String b() {
        return this.note;
    }

    @Override
    public Date c() {
        return this.dataCreazione;
    }

    @Override
    public RealmList d() {
        return this.messaggi;
    }

    @Override
    public String e() {
        return this.codiceContratto;
    }

    @Override
    public Date f() {
        return this.dataAggiornamento;
    }

    @Override
    public String g() {
        return this.tipo;
    }

    @Override
    public String s() {
        return this.codiceFiscale;
    }

    public void j(String value) {
        this.codiceContratto = value;
    }

    public void k(String value) {
        this.codiceFiscale = value;
    }

    public void l(Date value) {
        this.dataAggiornamento = value;
    }

    public void m(Date value) {
        this.dataCreazione = value;
    }

    public void o(boolean value) {
        this.flag = value;
    }

    public void p(RealmList value) {
        this.messaggi = value;
    }

    public void q(String value) {
        this.note = value;
    }

    public void r(String value) {
        this.tipo = value;
    }

    public void n(String value) {
        this.id = value;
    }
}
