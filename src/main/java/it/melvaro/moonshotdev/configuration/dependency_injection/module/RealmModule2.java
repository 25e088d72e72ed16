/*
 * Builds a fresh RealmConfiguration on each call, fixing the file name, the schema classes,
 * encryption, the migration, the schema version and whether writes are allowed on the UI thread.
 */
package it.melvaro.moonshotdev.configuration.dependency_injection.module;

import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.database.migration.RealmMigrations;
import kotlin.jvm.internal.Intrinsics;

public final class RealmModule2 {

    public final RealmConfiguration provideRealmConfiguration() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("myrealm_designtv.realm");
        builder.modules(new RealmModuleAllClasses());
        builder.encryptionKey(new byte[64]);
        builder.migration(new RealmMigrations());
        // Realm compares this number with the version stored in the file and runs the migration
        // set above when the file is older.
        builder.schemaVersion(14L);
        builder.allowWritesOnUiThread(true);
        RealmConfiguration configuration = builder.build();
        Intrinsics.checkNotNullExpressionValue(configuration, "RealmConfiguration.Build\u2026\n                .build()");
        return configuration;
    }
}
