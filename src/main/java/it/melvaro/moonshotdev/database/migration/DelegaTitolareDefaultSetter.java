/*
 * Row transform that sets delegaTitolare to true on each existing AderenteRealm row during the
 * migration step for versions below 6.
 */
package it.melvaro.moonshotdev.database.migration;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

final class DelegaTitolareDefaultSetter implements RealmObjectSchema.Function {
    public static final DelegaTitolareDefaultSetter INSTANCE = new DelegaTitolareDefaultSetter();

    DelegaTitolareDefaultSetter() {
    }

    @Override
    public final void apply(DynamicRealmObject it) {
        it.setBoolean("delegaTitolare", true);
    }
}
