package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.e2;
import io.realm.internal.RealmObjectProxy;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.Tariffa;

import kotlin.jvm.internal.Intrinsics;

/**
 * Realm-backed service tariff tied to an optional ProviderPreference, converted to a Tariffa.
 */
public class HealthService implements AppRealmEntity<Tariffa>, e2 {

    private String id;
    private String prestazione;
    private ProviderPreference location;
    private double latitude;
    private double longitude;

    @Override
    public String getRemoteId() {
        return "id";
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        Intrinsics.checkParameterIsNotNull(realmConfiguration, "realmConfiguration");
        // The linked preference may be null and is handled only when present, before this object
        // itself.
        ProviderPreference preference = this.f();
        if (preference != null) {
            io.realm.RealmObject.deleteFromRealm(preference);
        }

        io.realm.RealmObject.deleteFromRealm(this);
    }

    @Override
    public Tariffa toAppEntity() {
        String id = this.a();
        String prestazione = this.b();
        ProviderPreference preference = this.f();
        String backendId;
        // A missing preference, or a preference without a backend id, yields an empty string, so
        // Tariffa never receives null here.
        if (preference == null || (backendId = preference.getBackendIdOrNull()) == null) {
            backendId = "";
        }

        ProviderPreference otherPreference = this.f();
        String firstName;
        if (otherPreference == null || (firstName = otherPreference.getFirstNameOrNull()) == null) {
            firstName = "";
        }

        double latitude = this.d();
        // The getter names are swapped: d() returns latitude and c() returns longitude.
        double longitude = this.c();
        return new Tariffa(id, prestazione, backendId, firstName, latitude, longitude);
    }

    public final String getIdentifier() {
        return this.a();
    }

    @Override
    public String getDisplayName() {
        return this.a();
    }

    public HealthService(String id, String prestazione, ProviderPreference location, double latitude, double longitude) {
        // location may be null; latitude and longitude are primitives, so 0.0 is their only absent
        // value.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(prestazione, "prestazione");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        this.g(id);
        this.i(prestazione);
        this.h(location);
        this.j(latitude);
        this.k(longitude);
    }

    public HealthService() {
        // Defaults to a fresh, empty ProviderPreference rather than null.
        this("", "", new ProviderPreference(), 0.0, 0.0);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    // Accessors of the generated Realm proxy interface.
    public void g(String value) {
        this.id = value;
    }

    public void h(ProviderPreference value) {
        this.location = value;
    }

    public void i(String value) {
        this.prestazione = value;
    }

    @Override
    public double d() {
        return this.latitude;
    }

    @Override
    public double c() {
        return this.longitude;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public String b() {
        return this.prestazione;
    }

    public void j(double value) {
        this.latitude = value;
    }

    public void k(double value) {
        this.longitude = value;
    }

    @Override
    public ProviderPreference f() {
        return this.location;
    }
}
