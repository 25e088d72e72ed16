/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.ContactEntity}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

/**
 * Declares abstract methods only, with no defaults or constants, so an implementer must define
 * every one; the values they return or accept are String, Date, boolean and Boolean.
 */
public interface s0 {
    boolean A();
    String B();
    Boolean C();
    String D();
    boolean E();
    String F();
    String G();
    boolean H();
    void I(String emailAlt);
    void J(String note);
    void K(String addressLine);
    void L(String emailAddress);
    void M(String surname);
    void N(String color);
    void O(java.util.Date createdAt);
    void P(java.util.Date birthDate);
    void Q(java.util.Date deletedAt);
    void R(boolean muted);
    void S(String email);
    void T(boolean accessible);
    void U(String backendStatus);
    void V(String id);
    void W(String idBackend);
    void X(String phone);
    void Y(boolean active);
    void Z(java.util.Date lastUpdate);
    String a();
    void a0(boolean backendSynced);
    String b();
    void b0(boolean deleted);
    Boolean c();
    void c0(String notes);
    Boolean d();
    void d0(Boolean favorite);
    boolean e();
    void e0(String fiscalCode);
    void f0(Boolean pinned);
    String g();
    void g0(String name);
    String h();
    void h0(String healthCard);
    java.util.Date i();
    void i0(String address);
    String j();
    void j0(String city);
    String k();
    void k0(String relation);
    java.util.Date l();
    void l0(String source);
    String m();
    void m0(String status);
    String n();
    void n0(Boolean notified);
    String o();
    void o0(String type);
    java.util.Date p();
    java.util.Date q();
    String r();
    String s();
    boolean t();
    String u();
    String v();
    String w();
    String x();
    String y();
    String z();
}
