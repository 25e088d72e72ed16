/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.HealthService}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface e2 {
    void g(String value);
    void h(it.melvaro.moonshotdev.contacts.cache.ProviderPreference value);
    void i(String value);
    double d();
    double c();
    String a();
    String b();
    void j(double value);
    void k(double value);
    it.melvaro.moonshotdev.contacts.cache.ProviderPreference f();
}
