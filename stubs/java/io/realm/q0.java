/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.PersonEntity}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

/**
 * Holds only abstract methods with no defaults or constants, so an implementing class must define
 * each one; they read or take String, Date, boolean and Boolean values.
 */
public interface q0 {
    boolean A();
    String B();
    Boolean C();
    String D();
    boolean E();
    String F();
    String G();
    boolean H();
    boolean I();
    boolean J();
    boolean K();
    void L(String addressLine);
    void M(String emailAddress);
    void N(String surname);
    void O(String color);
    void P(java.util.Date createdAt);
    void Q(java.util.Date birthDate);
    void R(java.util.Date deletedAt);
    void S(boolean muted);
    void T(String email);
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
    void c(boolean favorite);
    void c0(String notes);
    void d(boolean pinned);
    void d0(Boolean flagged);
    void e(String emailAlt);
    void e0(String fiscalCode);
    void f(String note);
    void f0(String name);
    String g();
    void g0(String healthCard);
    String h();
    void h0(String address);
    java.util.Date i();
    void i0(String city);
    String j();
    void j0(String relation);
    String k();
    void k0(boolean accessible);
    java.util.Date l();
    void l0(String source);
    String m();
    void m0(String status);
    String n();
    void n0(String type);
    String o();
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
