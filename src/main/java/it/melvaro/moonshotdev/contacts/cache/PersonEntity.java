/*
 * Holds one enrollee row as flat stored fields and converts it into an Enrollee. Its layout
 * mirrors ContactEntity, except that notified is gone, pinned and favorite are primitive booleans
 * and a boxed flagged field is added. As a result, the getter and setter letters point at
 * different fields than in ContactEntity. Both constructors fill the fields through the setters,
 * and toAppEntity reads them back. Conversion requires the relation and type strings to match
 * Enrollee Relationship and Role keys, while unmatched source and status become null.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.internal.RealmObjectProxy;
import io.realm.q0;
import it.melvaro.moonshotdev.model.appentity.Enrollee;
import it.melvaro.moonshotdev.data.entity.AppRealmEntity;

import java.util.Date;
import java.util.NoSuchElementException;
import java.util.Objects;

public class PersonEntity implements AppRealmEntity<Enrollee>, q0 {
    private String id;
    private String idBackend;
    private String name;
    private String surname;
    /**
     * Compared with Enrollee.Relationship keys in toAppEntity; a value that no key equals makes
     * conversion throw.
     */
    private String relation;
    /**
     * Compared with Enrollee.Role keys after a relationship matched; a value that no key equals
     * makes conversion throw.
     */
    private String type;
    private String color;
    private boolean active;
    private Date birthDate;
    private String email;
    private String source;
    private Date lastUpdate;
    private String notes;
    private Date createdAt;
    private String phone;
    private String addressLine;
    private String status;
    private String city;
    private String address;
    private String healthCard;
    private String fiscalCode;
    private boolean deleted;
    private boolean accessible;
    private boolean backendSynced;
    private String backendStatus;
    private boolean muted;
    private String emailAddress;
    private String note;
    private String emailAlt;
    private Date deletedAt;
    /**
     * Primitive, so unlike ContactEntity's pinned it can never be null; the default constructor
     * stores false.
     */
    private boolean pinned;
    private boolean favorite;
    /**
     * The only boxed Boolean in this class; it may be null and is passed to Enrollee unchanged as
     * the last argument.
     */
    private Boolean flagged;

    /**
     * Builds a blank row with empty ids, names, relation, type, email and source, and the current
     * time for birth date and last update. backendSynced and muted are true, pinned and favorite
     * false, and flagged and most other optional fields null. With empty relation and type,
     * toAppEntity succeeds only if some Relationship and Role have an empty key.
     */
    public PersonEntity() {
        this("", "", "", "", "", "", "123456", false, new Date(), "", "", new Date(), null, null, null, null, null, null,
                null, null, null, false, false, true, null, true, null, null, null, null, false, false, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Takes every stored field in one fixed positional order. nome, cognome, relazione, tipo,
     * colore, dataDiNascita and sorgente land in name, surname, relation, type, color, birthDate
     * and source.
     */
    public PersonEntity(String id, String idBackend, String nome, String cognome, String relazione,
                        String tipo, String colore, boolean active, Date dataDiNascita, String email, String sorgente,
                        Date lastUpdate, String notes, Date createdAt, String phone, String addressLine,
                        String status, String city, String address, String healthCard, String fiscalCode,
                        boolean deleted, boolean accessible, boolean backendSynced,
                        String backendStatus, boolean muted, String emailAddress, String note,
                        String emailAlt, Date deletedAt, boolean pinned, boolean favorite, Boolean flagged) {

        // The object context is injected before any setter runs, so a proxy instance has it in
        // place when the fields are written.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Each setter writes one field, but the letters differ from ContactEntity's: here f0 sets
        // name and N sets surname. Check the setter body before reordering arguments.
        V(id);
        W(idBackend);
        f0(nome);
        N(cognome);
        j0(relazione);
        n0(tipo);
        O(colore);
        Y(active);
        Q(dataDiNascita);
        T(email);
        l0(sorgente);
        Z(lastUpdate);
        c0(notes);
        P(createdAt);
        X(phone);
        L(addressLine);
        m0(status);
        i0(city);
        h0(address);
        g0(healthCard);
        e0(fiscalCode);
        b0(deleted);
        k0(accessible);
        a0(backendSynced);
        U(backendStatus);
        S(muted);
        M(emailAddress);
        f(note);
        e(emailAlt);
        R(deletedAt);
        // d takes pinned and c takes favorite, in the same order as the parameter list.
        d(pinned);
        c(favorite);
        d0(flagged);

    }

    /**
     * Forwards to the shared default implementation in AppRealmEntity.DefaultImpls, with no
     * configuration field kept here.
     */
    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    /**
     * Returns the stored id, not the name, so a default-built entity has an empty display name.
     */
    @Override
    public String getDisplayName() {
        return a();
    }

    /**
     * Copies every stored field into a new Enrollee. The first Relationship whose key equals
     * relation is chosen, and a Role whose key equals type must then follow. If the relation
     * matches but the type matches no Role, the method throws without trying further
     * relationships.
     */
    @Override
    public Enrollee toAppEntity() {
        String id = a();
        String idBackend = h();
        String name = b();
        String surname = j();
        Date birthDate = l();
        String email = o();
        for (Enrollee.Relationship relationship : Enrollee.Relationship.values()) {
            // Objects.equals lets a null stored key match only an enum key that is also null,
            // rather than throwing.
            if (Objects.equals(relationship.getDbKey(), G())) {
                for (Enrollee.Role role : Enrollee.Role.values()) {
                    if (Objects.equals(role.getDbKey(), g())) {
                        String color = u();
                        boolean active = A();
                        Date lastUpdate = i();
                        // Source is optional: stays null when no key matches.
                        Enrollee.Service[] sources = Enrollee.Service.values();
                        int sourceCount = sources.length;
                        int sourceIndex = 0;
                        Enrollee.Service source;
                        // Stops on the first matching key or, once the index reaches the count,
                        // leaves source null. For example, with three services and no match,
                        // indices 0 to 2 are tried and the result is null.
                        while (true) {
                            if (sourceIndex >= sourceCount) {
                                source = null;
                                break;
                            }
                            source = sources[sourceIndex];
                            if (Objects.equals(source.getDbKey(), x())) {
                                break;
                            }
                            sourceIndex++;
                        }
                        // pinned and favorite come from K and J and go to Enrollee right after
                        // source, not at the end as ContactEntity's boxed pair does.
                        boolean pinned = K();
                        boolean favorite = J();
                        String notes = v();
                        Date createdAt = q();
                        String phone = m();
                        String addressLine = z();
                        // Status is optional as well.
                        Enrollee.Status[] statuses = Enrollee.Status.values();
                        int statusCount = statuses.length;
                        int statusIndex = 0;
                        Enrollee.Status status;
                        // Same first-match scan as for source, comparing each status key with the
                        // stored status string.
                        while (true) {
                            if (statusIndex >= statusCount) {
                                status = null;
                                break;
                            }
                            status = statuses[statusIndex];
                            if (Objects.equals(status.getDbKey(), k())) {
                                break;
                            }
                            statusIndex++;
                        }
                        String city = r();
                        String address = w();
                        String healthCard = B();
                        String fiscalCode = y();
                        boolean deleted = H();
                        boolean accessible = I();
                        boolean backendSynced = t();
                        String backendStatus = n();
                        boolean muted = E();
                        String emailAddress = s();
                        String note = D();
                        String emailAlt = F();
                        Date deletedAt = p();
                        Boolean flagged = C();
                        // The constant arguments false, false are
                        // passed the same way for every row and are not read from any stored
                        // field.
                        return new Enrollee(id, idBackend, name, surname, birthDate, email, relationship, role, color,
                                active, lastUpdate, source, pinned, favorite, notes, createdAt, phone, addressLine,
                                fiscalCode, deletedAt, emailAddress, muted, deleted, accessible, emailAlt, city,
                                backendStatus, status, address, note, healthCard, backendSynced, false, false, flagged);
                    }
                }
                // Reached when a Relationship matched but no Role key equals the stored type.
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
        }
        // Reached when no Relationship key equals the stored relation.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Returns the constant text "id", the name of the key field, for every instance rather than
     * this row's id.
     */
    @Override
    public String getRemoteId() {
        return "id";
    }

    @Override
    public boolean A() {
        return this.active;
    }

    @Override
    public String B() {
        return this.healthCard;
    }

    @Override
    public Boolean C() {
        return this.flagged;
    }

    @Override
    public String D() {
        return this.note;
    }

    @Override
    public boolean E() {
        return this.muted;
    }

    @Override
    public String F() {
        return this.emailAlt;
    }

    @Override
    public String G() {
        return this.relation;
    }

    @Override
    public boolean H() {
        return this.deleted;
    }

    @Override
    public boolean I() {
        return this.accessible;
    }

    @Override
    public boolean J() {
        return this.favorite;
    }

    @Override
    public boolean K() {
        return this.pinned;
    }

    /**
     * These setters are what the full constructor calls; each stores its argument without checks,
     * null included.
     */
    public void L(String addressLine) {
        this.addressLine = addressLine;
    }

    public void M(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void N(String surname) {
        this.surname = surname;
    }

    public void O(String color) {
        this.color = color;
    }

    public void P(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void Q(Date birthDate) {
        this.birthDate = birthDate;
    }

    public void R(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void S(boolean muted) {
        this.muted = muted;
    }

    public void T(String email) {
        this.email = email;
    }

    public void U(String backendStatus) {
        this.backendStatus = backendStatus;
    }

    public void V(String id) {
        this.id = id;
    }

    public void W(String idBackend) {
        this.idBackend = idBackend;
    }

    public void X(String phone) {
        this.phone = phone;
    }

    public void Y(boolean active) {
        this.active = active;
    }

    public void Z(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * a() returns the id and feeds getDisplayName and the first argument of the Enrollee.
     */
    @Override
    public String a() {
        return this.id;
    }

    public void a0(boolean backendSynced) {
        this.backendSynced = backendSynced;
    }

    @Override
    public String b() {
        return this.name;
    }

    public void b0(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Sets favorite; in ContactEntity the lower-case c is a getter for notified instead.
     */
    public void c(boolean favorite) {
        this.favorite = favorite;
    }

    public void c0(String notes) {
        this.notes = notes;
    }

    /**
     * Sets pinned; in ContactEntity d is a getter returning the boxed pinned.
     */
    public void d(boolean pinned) {
        this.pinned = pinned;
    }

    public void d0(Boolean flagged) {
        this.flagged = flagged;
    }

    public void e(String emailAlt) {
        this.emailAlt = emailAlt;
    }

    public void e0(String fiscalCode) {
        this.fiscalCode = fiscalCode;
    }

    public void f(String note) {
        this.note = note;
    }

    public void f0(String name) {
        this.name = name;
    }

    /**
     * g returns type, the value compared with Role keys, while G returns relation.
     */
    @Override
    public String g() {
        return this.type;
    }

    public void g0(String healthCard) {
        this.healthCard = healthCard;
    }

    @Override
    public String h() {
        return this.idBackend;
    }

    public void h0(String address) {
        this.address = address;
    }

    @Override
    public Date i() {
        return this.lastUpdate;
    }

    public void i0(String city) {
        this.city = city;
    }

    @Override
    public String j() {
        return this.surname;
    }

    public void j0(String relation) {
        this.relation = relation;
    }

    /**
     * k returns status, the string the status scan in toAppEntity matches.
     */
    @Override
    public String k() {
        return this.status;
    }

    public void k0(boolean accessible) {
        this.accessible = accessible;
    }

    @Override
    public Date l() {
        return this.birthDate;
    }

    public void l0(String source) {
        this.source = source;
    }

    @Override
    public String m() {
        return this.phone;
    }

    public void m0(String status) {
        this.status = status;
    }

    @Override
    public String n() {
        return this.backendStatus;
    }

    public void n0(String type) {
        this.type = type;
    }

    @Override
    public String o() {
        return this.email;
    }

    @Override
    public Date p() {
        return this.deletedAt;
    }

    @Override
    public Date q() {
        return this.createdAt;
    }

    @Override
    public String r() {
        return this.city;
    }

    @Override
    public String s() {
        return this.emailAddress;
    }

    @Override
    public boolean t() {
        return this.backendSynced;
    }

    @Override
    public String u() {
        return this.color;
    }

    @Override
    public String v() {
        return this.notes;
    }

    @Override
    public String w() {
        return this.address;
    }

    /**
     * x returns source, the string the source scan in toAppEntity matches.
     */
    @Override
    public String x() {
        return this.source;
    }

    @Override
    public String y() {
        return this.fiscalCode;
    }

    /**
     * z returns addressLine, passed to Enrollee right after phone.
     */
    @Override
    public String z() {
        return this.addressLine;
    }
}
