/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.LinkEntity}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface u0 {
    it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm L();
    String M();
    int N();
    String a();
    String b();
    String d();
    void e(String description);
    void f(String id);
    void g(String name);
    void h(it.melvaro.moonshotdev.contacts.cache.PrenotazioneRealm category);
    void i(int kind);
    void j(String url);
}
