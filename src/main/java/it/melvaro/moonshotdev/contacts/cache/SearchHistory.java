/*
 * Stores an id, a description text, a type key and a search date as a Realm object and converts
 * them into a Suggerimento. The type key is resolved against Suggerimento.SearchType only during
 * conversion, and an unmatched key makes conversion throw. Removal uses AppRealmEntity's default
 * setRealmConfiguration.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.c2;
import io.realm.internal.RealmObjectProxy;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.Suggerimento;

import java.util.Date;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public class SearchHistory implements AppRealmEntity<Suggerimento>, c2 {

    private String id;
    private String descrizione;
    private String type;
    private Date searchDate;

    @Override
    public String getRemoteId() {
        // Returns the literal field name "id", not the stored id value.
        return "id";
    }

    @Override
    public Suggerimento toAppEntity() {
        String id = this.a();
        String descrizione = this.d();
        Suggerimento.SearchType[] searchTypes = Suggerimento.SearchType.values();
        int count = searchTypes.length;

        // Linear search over SearchType for the first db key equal to the stored type. The search
        // date is read only once a match is found.
        for (int index = 0; index < count; ++index) {
            Suggerimento.SearchType candidate = searchTypes[index];
            if (Intrinsics.areEqual(candidate.getDbKey(), this.b())) {
                Date searchDate = this.c();
                return new Suggerimento(id, descrizione, candidate, searchDate);
            }
        }

        // There is no fallback type: a key unknown to SearchType makes conversion fail with
        // NoSuchElementException.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    @Override
    public String getDisplayName() {
        return this.a();
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        Intrinsics.checkParameterIsNotNull(realmConfiguration, "realmConfiguration");
        // No nested Realm objects, so removal defers entirely to AppRealmEntity's default
        // implementation.
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    /**
     * All four arguments must be non-null; the type is stored as a raw key and checked against
     * SearchType only in toAppEntity.
     */
    public SearchHistory(String id, String descrizione, String type, Date searchDate) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(descrizione, "descrizione");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(searchDate, "searchDate");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        this.f(id);
        this.e(descrizione);
        this.h(type);
        this.g(searchDate);
    }

    public SearchHistory() {
        // The default entry stamps searchDate with the current time through new Date().
        this("", "", "", new Date());
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    // Accessors of the generated Realm proxy interface.
    @Override
    public String a() {
        return this.id;
    }

    @Override
    public String b() {
        return this.type;
    }

    @Override
    public Date c() {
        return this.searchDate;
    }

    @Override
    public String d() {
        return this.descrizione;
    }

    public void e(String value) {
        this.descrizione = value;
    }

    public void f(String value) {
        this.id = value;
    }

    public void g(Date value) {
        this.searchDate = value;
    }

    public void h(String value) {
        this.type = value;
    }
}
