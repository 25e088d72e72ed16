/*
 * Row transform that sets maggiorenne to true on each existing AderenteRealm row during the step
 * for versions below 6.
 */
package it.melvaro.moonshotdev.database.migration;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

final class MaggiorenneDefaultSetter implements RealmObjectSchema.Function {
    public static final MaggiorenneDefaultSetter INSTANCE = new MaggiorenneDefaultSetter();

    MaggiorenneDefaultSetter() {
    }

    @Override
    public final void apply(DynamicRealmObject it) {
        it.setBoolean("maggiorenne", true);
    }
}
