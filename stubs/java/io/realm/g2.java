/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.Practice}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface g2 {
    boolean E();
    String a();
    String b();
    java.util.Date c();
    RealmList d();
    String e();
    java.util.Date f();
    String g();
    String s();
    void j(String value);
    void k(String value);
    void l(java.util.Date value);
    void m(java.util.Date value);
    void o(boolean value);
    void p(RealmList value);
    void q(String value);
    void r(String value);
    void n(String value);
}
