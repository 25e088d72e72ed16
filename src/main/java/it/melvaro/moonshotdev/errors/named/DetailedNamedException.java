/*
 * NamedThrowable subtype in another package, relying on the public final getTypeName; its message
 * reads "NamedThrowable: DetailedNamedException".
 */
package it.melvaro.moonshotdev.errors.named;

import it.melvaro.moonshotdev.errors.hierarchy.NamedThrowable;

public final class DetailedNamedException extends NamedThrowable {

    public DetailedNamedException() {
        super();
    }

    @Override // it.melvaro.moonshotdev.errors.hierarchy.NamedThrowable, java.lang.Throwable
    public String getMessage() {
        return super.getTypeName() + ": " + DetailedNamedException.class.getSimpleName();
    }
}
