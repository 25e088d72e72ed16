/*
 * Row transform that sets marketingAccettato to false on each existing AderenteRealm row during
 * the migration step for versions below 6.
 */
package it.melvaro.moonshotdev.database.migration;

import io.realm.DynamicRealmObject;
import io.realm.RealmObjectSchema;

final class MarketingAccettatoDefaultSetter implements RealmObjectSchema.Function {
    public static final MarketingAccettatoDefaultSetter INSTANCE = new MarketingAccettatoDefaultSetter();

    MarketingAccettatoDefaultSetter() {
    }

    @Override
    public final void apply(DynamicRealmObject it) {
        it.setBoolean("marketingAccettato", false);
    }
}
