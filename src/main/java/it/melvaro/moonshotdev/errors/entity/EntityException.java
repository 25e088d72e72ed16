/*
 * Throwable that carries an Aderente for handlers to read through getEntity; construction rejects
 * a null entity through the Kotlin parameter check.
 */
package it.melvaro.moonshotdev.errors.entity;

import kotlin.jvm.internal.Intrinsics;
import it.melvaro.moonshotdev.model.appentity.Aderente;

public final class EntityException extends Throwable {
    private final Aderente entity;

    public EntityException(Aderente aderente) {
        super();
        Intrinsics.checkNotNullParameter(aderente, "aderente");
        this.entity = aderente;
    }

    public final Aderente getEntity() {
        return this.entity;
    }
}
