/*
 * NamedThrowable subtype whose message joins the parent's fixed name and its own simple name:
 * "NamedThrowable: NamedSubtypeC".
 */
package it.melvaro.moonshotdev.errors.hierarchy;

public final class NamedSubtypeC extends NamedThrowable {

    public NamedSubtypeC() {
        super();
    }

    @Override // it.melvaro.moonshotdev.errors.hierarchy.NamedThrowable, java.lang.Throwable
    public String getMessage() {
        return super.getTypeName() + ": " + NamedSubtypeC.class.getSimpleName();
    }
}
