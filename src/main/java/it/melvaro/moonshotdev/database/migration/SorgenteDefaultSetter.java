package it.melvaro.moonshotdev.database.migration;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

import it.melvaro.moonshotdev.model.appentity.Aderente;

/**
 * Transform used in step 5. Sets sorgente on every existing AderenteRealm row to
 * Aderente.Service.CORRENTISTA_ISP's dbKey.
 */
final class SorgenteDefaultSetter implements RealmObjectSchema.Function {
    public static final SorgenteDefaultSetter INSTANCE = new SorgenteDefaultSetter();

    SorgenteDefaultSetter() {
    }

    @Override
    public final void apply(DynamicRealmObject it) {
        it.setString("sorgente", Aderente.Service.CORRENTISTA_ISP.getDbKey());
    }
}
