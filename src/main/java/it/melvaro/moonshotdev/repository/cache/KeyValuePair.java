/*
 * Stores one key/value pair, and its only conversion is into a KeyValue with the same two strings.
 */
package it.melvaro.moonshotdev.repository.cache;

import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.KeyValue;

/**
 * Stored key/value pair (schema "KeyValueRealm": key is the primary key, value a required
 * string), converted to a KeyValue.
 */
public class KeyValuePair implements AppRealmEntity<KeyValue> {

    /**
     * Primary key; its field name is what getRemoteId returns.
     */
    private String key;
    private String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Fills both fields with empty strings, so neither is null.
     */
    public KeyValuePair() {
        this("", "");
    }

    @Override
    public String getRemoteId() {
        // The name of the key field, not its value.
        return "key";
    }

    @Override
    public String getDisplayName() {
        // The pair is shown by its key.
        return key;
    }

    @Override
    public KeyValue toAppEntity() {
        return new KeyValue(key, value);
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        // Uses the interface's default behaviour unchanged.
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }
}
