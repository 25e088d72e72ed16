/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.Facility}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface a2 {
    void A(String value);
    void B(String value);
    void C(boolean value);
    void D(Double value);
    void E(String value);
    void F(Double value);
    void G(String value);
    void H(RealmList value);
    void I(String value);
    void J(RealmList value);
    void K(String value);
    String a();
    String b();
    boolean c();
    String d();
    String e();
    RealmList f();
    String g();
    String h();
    RealmList i();
    String j();
    Double k();
    String l();
    String m();
    Double n();
    String o();
    String p();
    String r();
    void u(String value);
    void v(String value);
    void w(String value);
    void x(String value);
    void y(String value);
    void z(String value);
}
