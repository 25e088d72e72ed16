/*
 * Stores one patient record as a Realm object and converts it into PatientData. The gender is kept
 * as a string key and resolved against PatientData.Gender only during conversion, falling back to
 * SCONOSCIUTO when nothing matches. Birth date, age and weight are nullable and pass through
 * unchanged. Removal uses AppRealmEntity's default setRealmConfiguration, since there are no
 * nested objects to process.
 */
package it.melvaro.moonshotdev.contacts.cache;

import io.realm.RealmConfiguration;
import io.realm.i2;
import io.realm.internal.RealmObjectProxy;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.PatientData;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public class Patient implements AppRealmEntity<PatientData>, i2 {

    private String id;
    private String nome;
    private String cognome;
    private Date birthDate;
    private String genere;
    private Integer ageValue;
    private Integer weightValue;

    @Override
    public String getRemoteId() {
        // Returns the literal field name "id", not the stored id value.
        return "id";
    }

    @Override
    public PatientData toAppEntity() {
        String id = this.a();
        String nome = this.b();
        String cognome = this.j();

        PatientData.Gender resolvedSex = null;
        PatientData.Gender[] genders = PatientData.Gender.values();
        int count = genders.length;

        // The first Gender whose db key equals genere wins; areEqual also matches when both sides
        // are null.
        for (int index = 0; index < count; ++index) {
            PatientData.Gender candidate = genders[index];
            if (Intrinsics.areEqual(candidate.getDbKey(), this.n())) {
                resolvedSex = candidate;
                break;
            }
        }

        // An unmatched key yields SCONOSCIUTO, so this conversion never throws over gender.
        PatientData.Gender gender = resolvedSex != null ? resolvedSex : PatientData.Gender.SCONOSCIUTO;
        Date birthDate = this.l();
        Integer ageValue = this.c();
        Integer weightValue = this.d();
        return new PatientData(id, nome, cognome, gender, birthDate, ageValue, weightValue);
    }

    @Override
    public String getDisplayName() {
        return this.a();
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        Intrinsics.checkParameterIsNotNull(realmConfiguration, "realmConfiguration");
        // No nested Realm objects, so this defers entirely to AppRealmEntity's default
        // implementation.
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }

    /**
     * id, nome, cognome and genere must be non-null; birthDate, ageValue and weightValue may be
     * null.
     */
    public Patient(String id, String nome, String cognome, String genere, Date birthDate, Integer ageValue, Integer weightValue) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(nome, "nome");
        Intrinsics.checkParameterIsNotNull(cognome, "cognome");
        Intrinsics.checkParameterIsNotNull(genere, "genere");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        this.i(id);
        this.k(nome);
        this.f(cognome);
        this.h(genere);
        this.g(birthDate);
        this.e(ageValue);
        this.m(weightValue);
    }

    public Patient() {
        // Default patient: empty strings and no birth date, age or weight.
        this("", "", "", "", (Date) null, (Integer) null, (Integer) null);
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
        return this.nome;
    }

    @Override
    public String j() {
        return this.cognome;
    }

    @Override
    public Date l() {
        return this.birthDate;
    }

    @Override
    public Integer c() {
        return this.ageValue;
    }

    @Override
    public Integer d() {
        return this.weightValue;
    }

    /**
     * Supplies the key that toAppEntity matches against PatientData.Gender db keys.
     */
    @Override
    public String n() {
        return this.genere;
    }

    public void i(String value) {
        this.id = value;
    }

    public void e(Integer value) {
        this.ageValue = value;
    }

    public void g(Date value) {
        this.birthDate = value;
    }

    public void f(String value) {
        this.cognome = value;
    }

    public void h(String value) {
        this.genere = value;
    }

    public void k(String value) {
        this.nome = value;
    }

    public void m(Integer value) {
        this.weightValue = value;
    }
}
