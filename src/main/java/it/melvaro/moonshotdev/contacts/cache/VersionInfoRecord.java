/*
 * Stores a name, a last-update time and a version number as a Realm-backed record keyed by name,
 * and converts them into an ApiUpdate with those three values in that order.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.internal.RealmObjectProxy;
import io.realm.w0;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.ApiUpdate;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

public class VersionInfoRecord implements AppRealmEntity<ApiUpdate>, w0 {

    /**
     * Record key: getRemoteId returns this field's name, and getDisplayName returns its value.
     */
    private String name;
    private Date lastUpdate;
    private int version;

    public VersionInfoRecord() {
        // Default: empty name, the creation time as lastUpdate, and version 0.
        this("", new Date(), 0);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public VersionInfoRecord(@NotNull String name, @NotNull Date lastUpdate,
                       int versione) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setName(name);
        setLastUpdate(lastUpdate);
        setVersion(versione);
    }

    @NotNull
    @Override
    public String getRemoteId() {
        // Field name of the key, not its value.
        return "name";
    }

    @NotNull
    @Override
    public String getDisplayName() {
        return a();
    }

    @Override
    public void setRealmConfiguration(@NotNull RealmConfiguration realmConfiguration) {
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    @NotNull
    @Override
    public ApiUpdate toAppEntity() {
        // The argument order is name, last update, version, read through a(), i() and b().
        return new ApiUpdate(a(), i(), b());
    }

    @Override
    public String a() {
        return name;
    }

    @Override
    public Date i() {
        return lastUpdate;
    }

    @Override
    public int b() {
        return version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
