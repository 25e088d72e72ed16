/*
 * Observation handle: callers attach ChangeListener instances and Realm callbacks, then call
 * cancel or removeAllListeners when done.
 */
package it.melvaro.moonshotdev.data.entity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import io.realm.Realm;

public interface ChangeObservable<T> {
    void addChangeListener(ChangeListener<T> listener);
    void addRealmCallback(Function1<? super Realm, Unit> callback);
    void cancel();
    void removeAllListeners();
}
