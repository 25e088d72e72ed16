/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.LinkEntity}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model. A link is typed as RealmModel (the model declares a
 * subtype), and the setters of links, which the model declares without @Override, are left
 * out, so this file does not depend on the models.
 */
package io.realm;

public interface u0 {
    RealmModel L();
    String M();
    int N();
    String a();
    String b();
    String d();
    void e(String description);
    void f(String id);
    void g(String name);
    void i(int kind);
    void j(String url);
}
