/*
 * Contract for a Realm model object that reports a display name and remote id, accepts a
 * RealmConfiguration, and converts itself into its app-side EntityMapper type through toAppEntity.
 */
package it.melvaro.moonshotdev.data.entity;

import io.realm.RealmConfiguration;
import io.realm.RealmModel;

public interface AppRealmEntity<AppEntityType extends EntityMapper<?>> extends RealmModel {
    String getDisplayName();
    String getRemoteId();
    void setRealmConfiguration(RealmConfiguration realmConfiguration);

    AppEntityType toAppEntity();

    public static final class DefaultImpls {
        public static <AppEntityType extends EntityMapper<?>> void setRealmConfiguration(AppRealmEntity<? extends AppEntityType> $this, RealmConfiguration realmConfiguration) {
            io.realm.j2.a.deleteFromRealm($this);
        }

    }
}
