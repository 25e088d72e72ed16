package it.melvaro.moonshotdev.database.migration;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

import it.melvaro.moonshotdev.model.appentity.Service2;

/**
 * Transform used in step 5. Sets sorgente on every existing AderenteRealm row to
 * Service2.CORRENTISTA_ISP's value.
 */
final class SorgenteDefaultSetter implements RealmObjectSchema.Function {
    public static final SorgenteDefaultSetter INSTANCE = new SorgenteDefaultSetter();

    SorgenteDefaultSetter() {
    }

    @Override
    public final void apply(DynamicRealmObject it) {
        it.setString("sorgente", Service2.CORRENTISTA_ISP.getValue());
    }
}
