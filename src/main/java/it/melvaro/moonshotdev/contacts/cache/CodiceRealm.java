/*
 * Holds a code and name pair as a Realm-backed record and turns it into a Province app entity with
 * the same two values. All reads and writes go through the realmGet$/realmSet$ proxy-interface
 * accessors, so a Realm-managed proxy can supply the values in place of the plain fields.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.it_melvaro_moonshotdev_model_cache_CodiceRealmRealmProxyInterface;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.Province;

public class CodiceRealm implements AppRealmEntity<Province>, it_melvaro_moonshotdev_model_cache_CodiceRealmRealmProxyInterface {

    private String code;
    private String name;

    public CodiceRealm(String code, String name) {
        realmSet$code(code);
        realmSet$name(name);
    }

    public CodiceRealm() {
        // Both values default to empty strings, so a default instance gives "" rather than null
        // from toAppEntity and getDisplayName.
        this("", "");
    }

    @Override
    public String getRemoteId() {
        // Returns the name of the key field, not its value.
        return "code";
    }

    @Override
    public Province toAppEntity() {
        return new Province(realmGet$code(), realmGet$name());
    }

    @Override
    public String getDisplayName() {
        return this.realmGet$code();
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
