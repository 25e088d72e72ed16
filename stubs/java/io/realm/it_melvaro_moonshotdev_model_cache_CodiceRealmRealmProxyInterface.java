/**
 * Stand-in for the Realm-generated proxy interface of {@link it.melvaro.moonshotdev.contacts.cache.CodiceRealm}
 * (written by Realm's annotation processor, absent from the sources): the field accessors that
 * model declares, read from the model.
 */
package io.realm;

public interface it_melvaro_moonshotdev_model_cache_CodiceRealmRealmProxyInterface {
    String realmGet$name();
    String realmGet$code();
    void realmSet$code(String code);
    void realmSet$name(String name);
}
