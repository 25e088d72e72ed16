/*
 * Serializable app-side model that builds its database-type counterpart from a given
 * RealmConfiguration.
 */
package it.melvaro.moonshotdev.data.entity;

import io.realm.RealmConfiguration;

import java.io.Serializable;

public interface EntityMapper<DatabaseEntityType> extends Serializable {
    DatabaseEntityType fromRealm(RealmConfiguration realmConfiguration);
}
