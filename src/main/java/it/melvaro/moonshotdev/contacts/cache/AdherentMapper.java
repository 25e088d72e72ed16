/*
 * Kotlin one-argument function that turns a stored PersonEntity into an Enrollee by calling its
 * toAppEntity; ContractRecord reuses the shared INSTANCE to map its adherent list.
 */
package it.melvaro.moonshotdev.contacts.cache;

import it.melvaro.moonshotdev.model.appentity.Enrollee;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AdherentMapper extends Lambda<Enrollee> implements Function1<PersonEntity, Enrollee> {
    public static final AdherentMapper INSTANCE = new AdherentMapper();

    AdherentMapper() {
        super(1);
    }

    @Override
    public final Enrollee invoke(PersonEntity it) {
        return it.toAppEntity();
    }
}
