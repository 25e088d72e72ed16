/*
 * Holds one contact row as a flat set of stored fields and turns it into an Aderente for the rest
 * of the app. Both constructors fill the fields through the one- and two-letter setters, and
 * toAppEntity reads them back through the matching getters. Along the way it resolves the
 * relation, type, source and status strings into Aderente enum values by their database keys.
 * Relation and type must each match a key or conversion throws, while source and status fall back
 * to null. The stored id doubles as display name and identifier, and getRemoteId reports a
 * constant key name.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.internal.RealmObjectProxy;
import io.realm.s0;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.data.entity.AppRealmEntity;

import java.util.Date;
import java.util.NoSuchElementException;
import java.util.Objects;

public class ContactEntity implements AppRealmEntity<Aderente>, s0 {
    private String id;
    private String idBackend;
    private String name;
    private String surname;
    /**
     * Database key that toAppEntity compares with Aderente.Relationship keys; a value that no key
     * equals makes conversion throw.
     */
    private String relation;
    /**
     * Database key compared with Aderente.Role keys once a relationship has matched; a value that
     * no key equals makes conversion throw.
     */
    private String type;
    private String color;
    private boolean active;
    private Date birthDate;
    private String email;
    /**
     * Compared with Aderente.Service keys; a value that no key equals leaves the app entity's
     * source null instead of failing.
     */
    private String source;
    private Date lastUpdate;
    private String notes;
    private Date createdAt;
    private String phone;
    private String addressLine;
    /**
     * Compared with Aderente.Status keys; a value that no key equals gives a null status in the
     * app entity.
     */
    private String status;
    private String city;
    private String address;
    private String healthCard;
    private String fiscalCode;
    private boolean deleted;
    private boolean accessible;
    /**
     * Boxed, so it can stay null; the default constructor leaves it null and toAppEntity hands it
     * to Aderente unchanged.
     */
    private Boolean notified;
    private boolean backendSynced;
    private String backendStatus;
    private boolean muted;
    private String emailAddress;
    private String note;
    private String emailAlt;
    private Date deletedAt;
    private Boolean favorite;
    private Boolean pinned;
    // members made on the device are local; MemberRepository keeps them when it clears the fetched ones
    private boolean isLocal;

    /**
     * Builds a blank row with empty strings for the ids, names, relation, type, email and source,
     * the current time for birth date and last update, and backendSynced and muted set to true.
     * Most optional fields are left null. Because relation and type are empty, toAppEntity on such
     * a row succeeds only if some Relationship and some Role have an empty database key.
     */
    public ContactEntity() {
        this("", "", "", "", "", "", "123456", false, new Date(), "", "", new Date(), null, null, null, null, null, null,
                null, null, null, false, false, null, true, null, true, null, null, null, null, null, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Takes every stored field in one fixed positional order. nome, cognome, relazione, tipo,
     * colore, dataDiNascita and sorgente land in name, surname, relation, type, color, birthDate
     * and source. isLocal is not a parameter and keeps its Java default of false.
     */
    public ContactEntity(String id, String idBackend, String nome, String cognome, String relazione,
                         String tipo, String colore, boolean active, Date dataDiNascita, String email, String sorgente,
                         Date lastUpdate, String notes, Date createdAt, String phone, String addressLine,
                         String status, String city, String address, String healthCard, String fiscalCode,
                         boolean deleted, boolean accessible, Boolean notified, boolean backendSynced,
                         String backendStatus, boolean muted, String emailAddress, String note, String emailAlt,
                         Date deletedAt, Boolean favorite, Boolean pinned) {

        // The object context is injected before any setter runs, so a proxy instance has it in
        // place when the setters write the fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Each setter writes exactly one field, but the letter names do not follow field order: g0
        // sets name and M sets surname. Check the setter body before reordering or adding
        // arguments.
        V(id);
        W(idBackend);
        g0(nome);
        M(cognome);
        k0(relazione);
        o0(tipo);
        N(colore);
        Y(active);
        P(dataDiNascita);
        S(email);
        l0(sorgente);
        Z(lastUpdate);
        c0(notes);
        O(createdAt);
        X(phone);
        K(addressLine);
        m0(status);
        j0(city);
        i0(address);
        h0(healthCard);
        e0(fiscalCode);
        b0(deleted);
        T(accessible);
        n0(notified);
        a0(backendSynced);
        U(backendStatus);
        R(muted);
        L(emailAddress);
        J(note);
        I(emailAlt);
        Q(deletedAt);
        d0(favorite);
        f0(pinned);

    }

    /**
     * Forwards to the default implementation shared through AppRealmEntity.DefaultImpls; this
     * class holds no configuration field of its own.
     */
    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    /**
     * Returns the stored id rather than name or surname, so an entity from the default constructor
     * has an empty display name.
     */
    @Override
    public String getDisplayName() {
        return a();
    }

    /**
     * Gives the same value as getDisplayName, since both read the id through a().
     */
    public final String getIdentifier() {
        return a();
    }

    /**
     * Copies every stored field into a new Aderente. The outer loop takes the first Relationship
     * whose key equals relation, and the inner loop then needs a Role whose key equals type. If
     * relation matches a Relationship but type matches no Role, the method throws at once without
     * trying later relationships.
     */
    @Override
    public Aderente toAppEntity() {
        String id = a();
        String idBackend = h();
        String name = b();
        String surname = j();
        Date birthDate = l();
        String email = o();
        for (Aderente.Relationship relationship : Aderente.Relationship.values()) {
            // Objects.equals lets a null stored key match only an enum key that is also null,
            // rather than throwing a NullPointerException.
            if (Objects.equals(relationship.getDbKey(), G())) {
                for (Aderente.Role role : Aderente.Role.values()) {
                    if (Objects.equals(role.getDbKey(), g())) {
                        String color = u();
                        boolean active = A();
                        Date lastUpdate = i();
                        // Source is optional: stays null when no key matches.
                        Aderente.Service[] sources = Aderente.Service.values();
                        int sourceCount = sources.length;
                        int sourceIndex = 0;
                        Aderente.Service source;
                        // The scan stops on the first matching key, with source holding that
                        // constant, or when the index reaches the count. For example, with three
                        // services and no match, indices 0, 1 and 2 are tried and source ends up
                        // null.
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
                        String notes = v();
                        Date createdAt = q();
                        String phone = m();
                        String addressLine = z();
                        // Status is optional as well.
                        Aderente.Status[] statuses = Aderente.Status.values();
                        int statusCount = statuses.length;
                        int statusIndex = 0;
                        Aderente.Status status;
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
                        boolean accessible = e();
                        Boolean notified = c();
                        boolean backendSynced = t();
                        String backendStatus = n();
                        boolean muted = E();
                        String emailAddress = s();
                        String note = D();
                        String emailAlt = F();
                        Date deletedAt = p();
                        Boolean favorite = C();
                        Boolean pinned = d();
                        // The fixed argument false is the same for
                        // every row; favorite and pinned are passed through and may be null.
                        return new Aderente(id, idBackend, name, surname, birthDate, email, relationship, role, color,
                                active, lastUpdate, source, notes, createdAt, phone, addressLine, fiscalCode, deletedAt,
                                emailAddress, muted, deleted, accessible, notified, emailAlt, city, backendStatus,
                                status, address, note, healthCard, backendSynced, favorite, false, pinned);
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
     * Returns the constant text "id", the name of the key field, not this row's id value, so every
     * instance returns the same string.
     */
    @Override
    public String getRemoteId() {
        return "id";
    }

    /**
     * Each overriding getter returns a single field; A returns active here. The letters do not
     * carry across classes: in this class c returns notified, C returns favorite and d returns
     * pinned, while in PersonEntity C returns flagged.
     */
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
        return this.favorite;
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

    /**
     * These setters are what the full constructor calls. Each assigns one field with no checks, so
     * a null argument is stored as given.
     */
    public void I(String emailAlt) {
        this.emailAlt = emailAlt;
    }

    public void J(String note) {
        this.note = note;
    }

    public void K(String addressLine) {
        this.addressLine = addressLine;
    }

    public void L(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void M(String surname) {
        this.surname = surname;
    }

    public void N(String color) {
        this.color = color;
    }

    public void O(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void P(Date birthDate) {
        this.birthDate = birthDate;
    }

    public void Q(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void R(boolean muted) {
        this.muted = muted;
    }

    public void S(String email) {
        this.email = email;
    }

    public void T(boolean accessible) {
        this.accessible = accessible;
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
     * a() returns the id and feeds getDisplayName, getIdentifier and the first argument of the
     * Aderente built by toAppEntity.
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
     * Returns notified, possibly null, the value passed to Aderente after accessible.
     */
    @Override
    public Boolean c() {
        return this.notified;
    }

    public void c0(String notes) {
        this.notes = notes;
    }

    /**
     * Returns pinned, the last argument given to Aderente.
     */
    @Override
    public Boolean d() {
        return this.pinned;
    }

    public void d0(Boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public boolean e() {
        return this.accessible;
    }

    public void e0(String fiscalCode) {
        this.fiscalCode = fiscalCode;
    }

    public void f0(Boolean pinned) {
        this.pinned = pinned;
    }

    /**
     * g returns type, the value compared with Role keys, while G returns relation.
     */
    @Override
    public String g() {
        return this.type;
    }

    public void g0(String name) {
        this.name = name;
    }

    @Override
    public String h() {
        return this.idBackend;
    }

    public void h0(String healthCard) {
        this.healthCard = healthCard;
    }

    @Override
    public Date i() {
        return this.lastUpdate;
    }

    public void i0(String address) {
        this.address = address;
    }

    @Override
    public String j() {
        return this.surname;
    }

    public void j0(String city) {
        this.city = city;
    }

    /**
     * k returns status, the string that the status scan in toAppEntity matches.
     */
    @Override
    public String k() {
        return this.status;
    }

    public void k0(String relation) {
        this.relation = relation;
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

    public void n0(Boolean notified) {
        this.notified = notified;
    }

    @Override
    public String o() {
        return this.email;
    }

    public void o0(String type) {
        this.type = type;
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
     * x returns source, the string that the source scan in toAppEntity matches.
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
     * z returns addressLine, passed to Aderente right after phone.
     */
    @Override
    public String z() {
        return this.addressLine;
    }

}
