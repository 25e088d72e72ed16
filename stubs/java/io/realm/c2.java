/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.SearchHistory}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface c2 {
    String a();
    String b();
    java.util.Date c();
    String d();
    void e(String value);
    void f(String value);
    void g(java.util.Date value);
    void h(String value);
}
