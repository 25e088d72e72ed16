/*
 * NamedThrowable subtype whose message joins the parent's fixed name and its own simple name:
 * "NamedThrowable: NamedSubtypeD".
 */
package it.melvaro.moonshotdev.errors.hierarchy;

public final class NamedSubtypeD extends NamedThrowable {

    public NamedSubtypeD() {
        super();
    }

    @Override // it.melvaro.moonshotdev.errors.hierarchy.NamedThrowable, java.lang.Throwable
    public String getMessage() {
        return super.getTypeName() + ": " + NamedSubtypeD.class.getSimpleName();
    }
}
