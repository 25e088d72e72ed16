/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.HealthService}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model. A link is typed as RealmModel (the model declares a
 * subtype), and the setters of links, which the model declares without @Override, are left
 * out, so this file does not depend on the models.
 */
package io.realm;

public interface e2 {
    void g(String value);
    void i(String value);
    double d();
    double c();
    String a();
    String b();
    void j(double value);
    void k(double value);
    RealmModel f();
}
