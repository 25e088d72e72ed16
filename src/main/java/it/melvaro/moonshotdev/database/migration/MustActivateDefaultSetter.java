/*
 * Row transform that sets mustActivate to false on each existing AderenteRealm row, before that
 * step makes the field nullable.
 */
package it.melvaro.moonshotdev.database.migration;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

final class MustActivateDefaultSetter implements RealmObjectSchema.Function {
    public static final MustActivateDefaultSetter INSTANCE = new MustActivateDefaultSetter();

    MustActivateDefaultSetter() {
    }

    @Override
    public final void apply(DynamicRealmObject it) {
        it.setBoolean("mustActivate", false);
    }
}
