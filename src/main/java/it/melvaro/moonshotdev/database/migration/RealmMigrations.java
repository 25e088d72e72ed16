/*
 * Upgrades an on-device Realm schema step by step, from any older version up to version 14.
 * migrate checks oldVersion against each threshold from 1 to 14 in rising order, so a file at
 * version 3 runs the steps for 4 through 14, one at 14 or above runs none, and newVersion is never
 * read. The steps share one RealmSchema and build on each other: later steps add fields to classes
 * that earlier steps create, and the step for 12 loosens fields added by the step for 11. Existing
 * rows are filled through the small setter classes passed to transform.
 */
package it.melvaro.moonshotdev.database.migration;

import kotlin.jvm.internal.Intrinsics;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public final class RealmMigrations implements RealmMigration {

    /**
     * Every instance equals every other instance of this class; null and objects of other classes
     * are unequal. Realm compares a configuration's migration with equals, so configurations built
     * with separate instances still match.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            Class otherClass = other != null ? other.getClass() : null;
            if (!Intrinsics.areEqual(RealmMigrations.class, otherClass)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same hash for every instance, which equals needs since all instances are equal.
     */
    @Override
    public int hashCode() {
        return RealmMigrations.class.hashCode();
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        Intrinsics.checkParameterIsNotNull(realm, "realm");
        // The schema is fetched once and changed in place, so each step sees the classes and
        // fields that earlier steps added.
        RealmSchema schema = realm.getSchema();
        // Each threshold is tested separately rather than as else-if, which lets one call apply
        // every missing step in sequence.
        if (oldVersion < 1L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migrateImpostazioniEmail(schema);
        }
        if (oldVersion < 2L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migrateApiLastUpdate(schema);
        }
        if (oldVersion < 3L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migratePrenotazioneNote(schema);
        }
        if (oldVersion < 4L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migrateAvviso(schema);
        }
        if (oldVersion < 5L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migrateAderenteFields(schema);
        }
        if (oldVersion < 6L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migrateContratti(schema);
        }
        if (oldVersion < 7L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migrateImpostazioniNotifiche(schema);
        }
        if (oldVersion < 8L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migrateDocumento(schema);
        }
        if (oldVersion < 9L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migrateProvince(schema);
        }
        if (oldVersion < 10L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migrateKeyValue(schema);
        }
        if (oldVersion < 11L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migrateAderenteFlags(schema);
        }
        if (oldVersion < 12L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migrateAderenteDefaults(schema);
        }
        if (oldVersion < 13L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migratePrenotazioneXme(schema);
        }
        if (oldVersion < 14L) {
            Intrinsics.checkExpressionValueIsNotNull(schema, "schema");
            migratePrestazione(schema);
        }
    }

    /**
     * Runs for files below version 1. It adds a required String email to ImpostazioniRealm, and
     * like most steps it is skipped if the class is missing.
     */
    private void migrateImpostazioniEmail(RealmSchema schema) {
        RealmObjectSchema imp = schema.get("ImpostazioniRealm");
        if (imp != null) {
            imp.addField("email", String.class, FieldAttribute.REQUIRED);
        }
    }

    /**
     * Runs below version 11. Both fields are primitive booleans, which Realm creates as
     * non-nullable; the step for 12 then makes them nullable.
     */
    private void migrateAderenteFlags(RealmSchema schema) {
        Class boolType = Boolean.TYPE;
        RealmObjectSchema aderente = schema.get("AderenteRealm");
        if (aderente != null) {
            aderente.addField("thirdMarketingPurposesAccepted", boolType);
        }
        if (aderente != null) {
            aderente.addField("needToSetPrivacy", boolType);
        }
    }


    /**
     * Runs below version 12. The isNullable checks convert only fields that are not yet nullable.
     * Unlike the other steps, a missing AderenteRealm throws NullPointerException here, which
     * aborts the whole migration.
     */
    private void migrateAderenteDefaults(RealmSchema schema) {
        RealmObjectSchema aderente = schema.get("AderenteRealm");
        if (aderente != null) {
            if (!aderente.isNullable("thirdMarketingPurposesAccepted")) {
                aderente.setNullable("thirdMarketingPurposesAccepted", true);
            }
            if (!aderente.isNullable("needToSetPrivacy")) {
                aderente.setNullable("needToSetPrivacy", true);
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Runs below version 13. It adds a non-nullable primitive boolean, showPopupXmeProtezione, to
     * PrenotazioneRealm.
     */
    private void migratePrenotazioneXme(RealmSchema schema) {
        RealmObjectSchema prenotazione = schema.get("PrenotazioneRealm");
        if (prenotazione != null) {
            prenotazione.addField("showPopupXmeProtezione", Boolean.TYPE);

        }
    }

    /**
     * Runs below version 14. It adds a nullable String, categoriaPrestazione, to PrestazioneRealm.
     */
    private void migratePrestazione(RealmSchema schema) {
        RealmObjectSchema prestazione = schema.get("PrestazioneRealm");
        if (prestazione != null) {
            prestazione.addField("categoriaPrestazione", String.class);

        }
    }

    /**
     * Runs below version 2. The transform has to follow addField because VersionDefaultSetter
     * writes the new field, leaving every existing row at version 0.
     */
    private void migrateApiLastUpdate(RealmSchema schema) {
        RealmObjectSchema apiLu = schema.get("ApiLastUpdateRealm");
        if (apiLu != null) {
            apiLu.addField("version", Integer.TYPE, FieldAttribute.REQUIRED);
        }
        if (apiLu != null) {
            apiLu.transform(VersionDefaultSetter.INSTANCE);
        }
    }

    /**
     * Runs below version 3. It adds a nullable String note to PrenotazioneRealm.
     */
    private void migratePrenotazioneNote(RealmSchema schema) {
        RealmObjectSchema pren = schema.get("PrenotazioneRealm");
        if (pren != null) {
            pren.addField("note", String.class);
        }
    }

    /**
     * Runs below version 4. AvvisoRealm and RichiestaDaStrutturaRealm are looked up separately, so
     * one missing class does not skip the change to the other; removing completata discards the
     * values stored in that column.
     */
    private void migrateAvviso(RealmSchema schema) {
        RealmObjectSchema avviso = schema.get("AvvisoRealm");
        if (avviso != null) {
            avviso.addField("info", Boolean.TYPE);
        }
        RealmObjectSchema richiestadastruttura = schema.get("RichiestaDaStrutturaRealm");
        if (richiestadastruttura != null) {
            richiestadastruttura.removeField("completata");
        }
    }

    /**
     * Runs below version 5. All three fields start nullable, and only sorgente gets a value on
     * existing rows, through SorgenteDefaultSetter. The step for 6 later makes all three required.
     */
    private void migrateAderenteFields(RealmSchema schema) {
        RealmObjectSchema aderente = schema.get("AderenteRealm");

        if (aderente != null) {
            aderente.addField("dataDiNascita", Date.class);

        }
        if (aderente != null) {
            aderente.addField("email", String.class);

        }
        if (aderente != null) {
            aderente.addField("sorgente", String.class);

        }
        if (aderente != null) {
            aderente.transform(SorgenteDefaultSetter.INSTANCE);

        }
    }

    /**
     * Runs below version 6. It first extends AderenteRealm, then creates
     * AderenteContrattoExtraCaptiveRealm and ContrattoExtraCaptiveRealm in that order, because the
     * contract class holds a list linking to the first new class.
     */
    private void migrateContratti(RealmSchema schema) {
        // Boolean.TYPE is the primitive boolean, so every field added with it is non-nullable
        // unless it is later made nullable.
        Class boolType = Boolean.TYPE;
        RealmObjectSchema aderente = schema.get("AderenteRealm");
        if (aderente != null) {
            aderente.addField("dataAttivazione", Date.class);
        }
        if (aderente != null) {
            aderente.addField("indirizzo", String.class);
        }
        if (aderente != null) {
            aderente.addField("citta", String.class);
        }
        if (aderente != null) {
            aderente.addField("stato", String.class);
        }
        if (aderente != null) {
            aderente.addField("provincia", String.class);
        }
        if (aderente != null) {
            aderente.addField("numeroCivico", String.class);
        }
        if (aderente != null) {
            aderente.addField("nomeUtente", String.class);
        }
        if (aderente != null) {
            aderente.addField("nazione", String.class);
        }
        if (aderente != null) {
            aderente.addField("marketingAccettato", boolType);
        }
        if (aderente != null) {
            aderente.addField("maggiorenne", boolType);
        }
        if (aderente != null) {
            aderente.addField("delegaTitolare", boolType);
        }
        if (aderente != null) {
            aderente.addField("genere", String.class);
        }
        if (aderente != null) {
            aderente.addField("codiceFiscale", String.class);
        }
        if (aderente != null) {
            aderente.addField("cellulare", String.class);
        }
        if (aderente != null) {
            aderente.addField("cap", String.class);
        }
        if (aderente != null) {
            aderente.addField("dataDisattivazione", Date.class);
        }
        if (aderente != null) {
            aderente.addField("mustActivate", boolType);
        }

        if (aderente != null) {
            aderente.addField("moloUserId", String.class);
        }
        // The transforms run only after their four fields exist. Existing rows end with
        // marketingAccettato false, maggiorenne true, delegaTitolare true and mustActivate false.
        if (aderente != null) {
            aderente.transform(MarketingAccettatoDefaultSetter.INSTANCE);
        }


        if (aderente != null) {
            aderente.transform(MaggiorenneDefaultSetter.INSTANCE);
        }

        if (aderente != null) {
            aderente.transform(DelegaTitolareDefaultSetter.INSTANCE);
        }
        if (aderente != null) {
            aderente.transform(MustActivateDefaultSetter.INSTANCE);
        }
        // The three fields added as nullable by the step for 5 become required here.
        if (aderente != null) {
            aderente.setRequired("dataDiNascita", true);
        }
        if (aderente != null) {
            aderente.setRequired("email", true);
        }
        if (aderente != null) {
            aderente.setRequired("sorgente", true);
        }
        // setRequired with false does the reverse and makes mustActivate nullable, after its rows
        // were already filled with false.
        if (aderente != null) {
            aderente.setRequired("mustActivate", false);
        }
        // schema.create adds a new class; the same object is later passed to addRealmListField, so
        // it must exist before ContrattoExtraCaptiveRealm is built.
        RealmObjectSchema aderenteExtraCaptive = schema.create("AderenteContrattoExtraCaptiveRealm");
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("idBackend", String.class, FieldAttribute.REQUIRED);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("nome", String.class, FieldAttribute.REQUIRED);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("cognome", String.class, FieldAttribute.REQUIRED);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("citta", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("relazione", String.class, FieldAttribute.REQUIRED);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("tipo", String.class, FieldAttribute.REQUIRED);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("colore", String.class, FieldAttribute.REQUIRED);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("isLocal", boolType, FieldAttribute.REQUIRED);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("dataDiNascita", Date.class, FieldAttribute.REQUIRED);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("email", String.class, FieldAttribute.REQUIRED);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("sorgente", String.class, FieldAttribute.REQUIRED);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("lastUpdate", Date.class, FieldAttribute.REQUIRED);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("moloUserId", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("dataAttivazione", Date.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("indirizzo", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("stato", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("provincia", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("numeroCivico", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("nomeUtente", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("nazione", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("marketingAccettato", boolType);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("maggiorenne", boolType);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("genere", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("delegaTitolare", boolType);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("codiceFiscale", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("cellulare", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("cap", String.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("dataDisattivazione", Date.class);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("azioneDisattivazioneVisibile", boolType);
        }
        if (aderenteExtraCaptive != null) {
            aderenteExtraCaptive.addField("azioneDisattivazioneAbilitata", boolType);
        }
        if (aderenteExtraCaptive != null) {
            // addField returns the class schema, so mustActivate is made nullable right after it
            // is added.
            RealmObjectSchema withMustActivate = aderenteExtraCaptive.addField("mustActivate", boolType);
            if (withMustActivate != null) {
                withMustActivate.setNullable("mustActivate", true);
            }
        }
        if (aderenteExtraCaptive != null) {
            // The String primary key id is also marked required after all of this class's fields
            // are in place.
            aderenteExtraCaptive.setRequired("id", true);
        }
        RealmObjectSchema contrattoExtraCaptive = schema.create("ContrattoExtraCaptiveRealm");
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("dataAttivazione", Date.class);
        }
        if (contrattoExtraCaptive != null) {
            // aderenti is a list of AderenteContrattoExtraCaptiveRealm objects, linked through the
            // schema object created above.
            contrattoExtraCaptive.addRealmListField("aderenti", aderenteExtraCaptive);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("canale", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("idContratto", String.class, FieldAttribute.PRIMARY_KEY);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("dataCreazione", Date.class);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("dataDisattivazione", Date.class);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("tipoPagamento", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("fatturazioneIndirizzoUgualeAResidenza", boolType, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("fatturazioneIndirizzo", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("fatturazioneCitta", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("fatturazioneNazione", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("fatturazioneAbilitaInvioEmail", boolType, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("fatturazioneCap", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("fatturazioneProvincia", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("fatturazioneNumeroCivico", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("titolareDataDiNascita", Date.class);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("titolareCodiceFiscale", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("titolareNome", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("titolareCognome", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            // The price is added as a primitive double and then made nullable. It is the one
            // nullable numeric field in this class, while aderentiRimanenti stays a required int.
            RealmObjectSchema withPrezzo = contrattoExtraCaptive.addField("pacchettoExtraCaptivePrezzo", Double.TYPE);
            if (withPrezzo != null) {
                withPrezzo.setNullable("pacchettoExtraCaptivePrezzo", true);
            }
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("pacchettoExtraCaptiveTipo", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("pacchettoExtraCaptiveId", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("metodoDiPagamentoCircuito", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("metodoDiPagamentoNumeroCartaDiCredito", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("metodoDiPagamentoDataScadenza", String.class);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("metodoDiPagamentoIdPortafoglio", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("statoContratto", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("idVoucher", String.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("dataProssimoPagamento", Date.class);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("dataFineServizio", Date.class);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("aderentiRimanenti", Integer.TYPE, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            contrattoExtraCaptive.addField("lastUpdate", Date.class, FieldAttribute.REQUIRED);
        }
        if (contrattoExtraCaptive != null) {
            // idContratto, added as the primary key, is made required as the last change in this
            // step.
            contrattoExtraCaptive.setRequired("idContratto", true);
        }
    }

    /**
     * Runs below version 7. It adds a required String and three required booleans for notification
     * settings to ImpostazioniRealm.
     */
    private void migrateImpostazioniNotifiche(RealmSchema schema) {
        Class boolType = Boolean.TYPE;
        RealmObjectSchema aderente = schema.get("ImpostazioniRealm");
        if (aderente != null) {
            aderente.addField("idNotificaPerServizi", String.class, FieldAttribute.REQUIRED);
        }
        if (aderente != null) {
            aderente.addField("isAttivaNotificaSmsPerServizi", boolType, FieldAttribute.REQUIRED);
        }
        if (aderente != null) {
            aderente.addField("isAttivaNotificaEmailPerServizi", boolType, FieldAttribute.REQUIRED);
        }
        if (aderente != null) {
            aderente.addField("isAttivaNotificaPushPerServizi", boolType, FieldAttribute.REQUIRED);
        }
    }

    /**
     * Runs below version 8. It touches four classes, two of them created by the step for 6, so it
     * has to run after that step. Each lookup is checked on its own, so a missing class skips only
     * its own field.
     */
    private void migrateDocumento(RealmSchema schema) {
        Class boolType = Boolean.TYPE;
        RealmObjectSchema doc = schema.get("DocumentoRealm");
        if (doc != null) {
            doc.addField("tipo", String.class, FieldAttribute.REQUIRED);
        }
        RealmObjectSchema aderente = schema.get("AderenteRealm");
        if (aderente != null) {
            aderente.addField("externalMarketingAccettato", boolType);
        }
        RealmObjectSchema aderentemolo = schema.get("AderenteContrattoExtraCaptiveRealm");
        if (aderentemolo != null) {
            aderentemolo.addField("secondaryMarketingAccettato", boolType);
        }
        RealmObjectSchema contrattomolo = schema.get("ContrattoExtraCaptiveRealm");
        if (contrattomolo != null) {
            contrattomolo.addField("statoContrattoMolo", String.class, FieldAttribute.REQUIRED);
        }
    }

    /**
     * Runs below version 9. It creates ProvinceRealm, keyed by a required String code, with a
     * required name.
     */
    private void migrateProvince(RealmSchema schema) {
        RealmObjectSchema insurer = schema.create("ProvinceRealm");
        if (insurer != null) {
            insurer.addField("code", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
        }
        if (insurer != null) {
            insurer.addField("name", String.class, FieldAttribute.REQUIRED);
        }
    }

    /**
     * Runs below version 10. It creates KeyValueRealm, with a required String key as primary key
     * and a required String value.
     */
    private void migrateKeyValue(RealmSchema schema) {
        RealmObjectSchema kv = schema.create("KeyValueRealm");
        if (kv != null) {
            kv.addField("key", String.class, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED);
        }
        if (kv != null) {
            kv.addField("value", String.class, FieldAttribute.REQUIRED);
        }
    }

}
