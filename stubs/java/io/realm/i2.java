/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.Patient}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface i2 {
    String a();
    String b();
    String j();
    java.util.Date l();
    Integer c();
    Integer d();
    String n();
    void i(String value);
    void e(Integer value);
    void g(java.util.Date value);
    void f(String value);
    void h(String value);
    void k(String value);
    void m(Integer value);
}
