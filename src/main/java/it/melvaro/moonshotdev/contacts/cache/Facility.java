package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmList;
import io.realm.a2;
import io.realm.RealmConfiguration;
import io.realm.internal.RealmObjectProxy;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.api.Coordinates;
import it.melvaro.moonshotdev.model.appentity.Struttura;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Realm-backed cache row for a facility, converted to a Struttura by toAppEntity. Field access
 * goes through the single-letter accessors so that a managed proxy can intercept reads and writes.
 */
public class Facility implements AppRealmEntity<Struttura>, a2 {

    private String id;
    private String idStruttura;
    private String idBackend;
    private String idSede;
    private String codiceContratto;
    private String nome;
    private String regionCode;
    private String address;
    private String locality;
    private String province;
    private Double latitude;
    private Double longitude;
    private RealmList<String> services;
    private RealmList<PrestazioneRealm> performances;
    private String extraInfo;
    private boolean visible;
    private String type;

    /**
     * Setters that call Intrinsics.checkParameterIsNotNull throw on null; regionCode, extraInfo,
     * latitude, longitude, visible and type accept null.
     */
    public final void setCodiceContratto(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.u(value);
    }

    public final void setRegionCode(String value) {
        this.v(value);
    }

    public final void setIdSede(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.y(value);
    }

    public final void setIdStruttura(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.z(value);
    }

    public final void setExtraInfo(String value) {
        this.A(value);
    }

    public final void setAddress(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.B(value);
    }

    public final void setLatitude(Double value) {
        this.D(value);
    }

    public final void setVisible(boolean value) {
        this.C(value);
    }

    public final void setLocality(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.E(value);
    }

    public final void setLongitude(Double value) {
        this.F(value);
    }

    public final void setNome(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.G(value);
    }

    public final void setProvince(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.I(value);
    }

    public final void setType(String value) {
        this.K(value);
    }

    @Override
    public String getRemoteId() {
        // Returns the literal field name "id", not this object's id value.
        return "id";
    }

    @Override
    public Struttura toAppEntity() {
        Coordinates coordinates;
        // Coordinates are built only when both latitude and longitude are present; if either is
        // null, the Struttura gets null coordinates rather than a partial pair.
        if (this.k() != null && this.n() != null) {
            Double value = this.k();
            // The re-read can differ from the check above only if the stored value changes in
            // between; a null here throws a NullPointerException.
            if (value == null) {
                Intrinsics.throwNpe();
            }

            double lat = value;
            value = this.n();
            if (value == null) {
                Intrinsics.throwNpe();
            }

            double lon = value;
            coordinates = new Coordinates(lat, lon);
        } else {
            coordinates = null;
        }

        String id = this.a();
        String idSede = this.p();
        String idStruttura = this.l();
        String idBackend = this.h();
        String codiceContratto = this.e();
        String nome = this.b();
        String regionCode = this.d();
        String address = this.m();
        String locality = this.o();
        String province = this.r();
        // Copies the services into a plain List so the result does not depend on the live
        // RealmList.
        List services = CollectionsKt.toList(this.f());
        Iterable performanceList = this.i();
        // Presizes the list to the number of performances, or to 10 when the size cannot be known.
        ArrayList<String> performanceIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(performanceList, 10));
        for (PrestazioneRealm performance : (Iterable<PrestazioneRealm>) performanceList) {
            performanceIds.add(performance.getIdentifier());
        }

        String extraInfo = this.j();
        boolean visible = this.c();
        Struttura.Type[] types = Struttura.Type.values();
        int count = types.length;

        for (int index = 0; index < count; ++index) {
            Struttura.Type candidate = types[index];
            // The stored type must equal the dbKey of some Struttura.Type. A null or unknown key
            // falls through to the exception below instead of to a default.
            if (Intrinsics.areEqual(candidate.getDbKey(), this.g())) {
                return new Struttura(id, idStruttura, idBackend, idSede, codiceContratto, nome, regionCode, address, locality, province, coordinates, services, performanceIds, extraInfo, visible, candidate);
            }
        }

        // Thrown when no type matches, so a row with an unrecognised type cannot be converted at
        // all.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public final String getIdentifier() {
        return this.a();
    }

    @Override
    public String getDisplayName() {
        // The display name is the id, not nome.
        return this.a();
    }

    public final RealmList<PrestazioneRealm> getPerformanceEntries() {
        return this.i();
    }

    public final RealmList<String> getServiceNames() {
        return this.f();
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        Intrinsics.checkParameterIsNotNull(realmConfiguration, "realmConfiguration");
        // Pushes the configuration to every child performance before this object; null entries in
        // the list are skipped.
        for (int index = this.i().size() - 1; index >= 0; index--) {
            PrestazioneRealm performance = (PrestazioneRealm) this.i().get(index);
            if (performance != null) {
                performance.setRealmConfiguration(realmConfiguration);
            }
        }

        io.realm.RealmObject.deleteFromRealm(this);
    }

    // Kotlin default-arguments constructor: bits of mask select the default values.
    public Facility(String id, String idStruttura, String idBackend, String idSede, String codiceContratto, String nome, String regionCode, String address, String locality, String province, Double latitude, Double longitude, RealmList<String> services, RealmList<PrestazioneRealm> performances, String extraInfo, boolean visible, String type, int mask, DefaultConstructorMarker marker) {
        // Bit 0x8000 (bit 15, the 16th parameter) defaults visible to true; bit 0x10000 (bit 16,
        // the 17th) defaults type to Struttura.Type.DEFAULT's dbKey. Other fields are passed
        // through as given.
        this(id, idStruttura, idBackend, idSede, codiceContratto, nome, regionCode, address, locality, province, latitude, longitude, services, performances, extraInfo,
                (mask & 0x8000) != 0 ? true : visible,
                (mask & 0x10000) != 0 ? Struttura.Type.DEFAULT.getDbKey() : type);
        // Proxies need their object context injected after construction; this check repeats in
        // every constructor.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Facility(String id, String idStruttura, String idBackend, String idSede, String codiceContratto, String nome, String regionCode, String address, String locality, String province, Double latitude, Double longitude, RealmList<String> services, RealmList<PrestazioneRealm> performances, String extraInfo, boolean visible, String type) {
        // Every field except regionCode, latitude, longitude, extraInfo and visible must be
        // non-null; a null throws before any field is set. Some reported parameter names differ
        // from the field names.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(idStruttura, "idStruttura");
        Intrinsics.checkParameterIsNotNull(idBackend, "idBackend");
        Intrinsics.checkParameterIsNotNull(idSede, "idSede");
        Intrinsics.checkParameterIsNotNull(codiceContratto, "codiceContratto");
        Intrinsics.checkParameterIsNotNull(nome, "nome");
        Intrinsics.checkParameterIsNotNull(address, "indirizzo");
        Intrinsics.checkParameterIsNotNull(locality, "localita");
        Intrinsics.checkParameterIsNotNull(province, "provincia");
        Intrinsics.checkParameterIsNotNull(services, "serviziErogati");
        Intrinsics.checkParameterIsNotNull(performances, "prestazioni");
        Intrinsics.checkParameterIsNotNull(type, "tipo");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Assigning through the setters, not the fields, lets a proxy subclass record each value.
        this.w(id);
        this.z(idStruttura);
        this.x(idBackend);
        this.y(idSede);
        this.u(codiceContratto);
        this.G(nome);
        this.v(regionCode);
        this.B(address);
        this.E(locality);
        this.I(province);
        this.D(latitude);
        this.F(longitude);
        this.J(services);
        this.H(performances);
        this.A(extraInfo);
        this.C(visible);
        this.K(type);
    }

    public Facility() {
        // Mask 98304 = 0x8000 | 0x10000, so the null type and false visible given here are
        // replaced: a new Facility is visible with the DEFAULT type. The empty strings satisfy the
        // non-null checks.
        this("", "", "", "", "", "", "", "", "", "", (Double) null, (Double) null, new RealmList(), new RealmList(), (String) null, false, (String) null, 98304, (DefaultConstructorMarker) null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    public Facility(String id) {
        // The no-argument defaults apply first, then the id is overwritten.
        this();
        Intrinsics.checkParameterIsNotNull(id, "id");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        this.w(id);
    }

    // Accessors of the generated Realm proxy interface.
    public void A(String value) {
        this.extraInfo = value;
    }

    public void B(String value) {
        this.address = value;
    }

    public void C(boolean value) {
        this.visible = value;
    }

    public void D(Double value) {
        this.latitude = value;
    }

    public void E(String value) {
        this.locality = value;
    }

    public void F(Double value) {
        this.longitude = value;
    }

    public void G(String value) {
        this.nome = value;
    }

    public void H(RealmList value) {
        this.performances = value;
    }

    public void I(String value) {
        this.province = value;
    }

    public void J(RealmList value) {
        this.services = value;
    }

    public void K(String value) {
        this.type = value;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public String b() {
        return this.nome;
    }

    @Override
    public boolean c() {
        return this.visible;
    }

    @Override
    public String d() {
        return this.regionCode;
    }

    @Override
    public String e() {
        return this.codiceContratto;
    }

    @Override
    public RealmList f() {
        return this.services;
    }

    @Override
    public String g() {
        return this.type;
    }

    @Override
    public String h() {
        return this.idBackend;
    }

    @Override
    public RealmList i() {
        return this.performances;
    }

    @Override
    public String j() {
        return this.extraInfo;
    }

    @Override
    public Double k() {
        return this.latitude;
    }

    @Override
    public String l() {
        return this.idStruttura;
    }

    @Override
    public String m() {
        return this.address;
    }

    @Override
    public Double n() {
        return this.longitude;
    }

    @Override
    public String o() {
        return this.locality;
    }

    @Override
    public String p() {
        return this.idSede;
    }

    @Override
    public String r() {
        return this.province;
    }

    public void u(String value) {
        this.codiceContratto = value;
    }

    public void v(String value) {
        this.regionCode = value;
    }

    public void w(String value) {
        this.id = value;
    }

    public void x(String value) {
        this.idBackend = value;
    }

    public void y(String value) {
        this.idSede = value;
    }

    public void z(String value) {
        this.idStruttura = value;
    }
}
