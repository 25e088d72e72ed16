/*
 * Row transform that sets version to 0 on each existing ApiLastUpdateRealm row, applied by the
 * step for versions below 2.
 */
package it.melvaro.moonshotdev.database.migration;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

final class VersionDefaultSetter implements RealmObjectSchema.Function {
    public static final VersionDefaultSetter INSTANCE = new VersionDefaultSetter();

    VersionDefaultSetter() {
    }

    @Override
    public final void apply(DynamicRealmObject it) {
        it.setInt("version", 0);
    }
}
