/*
 * NamedThrowable subtype whose message joins the parent's fixed name and its own simple name:
 * "NamedThrowable: NamedSubtypeB".
 */
package it.melvaro.moonshotdev.errors.hierarchy;

public final class NamedSubtypeB extends NamedThrowable {

    public NamedSubtypeB() {
        super();
    }

    @Override // it.melvaro.moonshotdev.errors.hierarchy.NamedThrowable, java.lang.Throwable
    public String getMessage() {
        return super.getTypeName() + ": " + NamedSubtypeB.class.getSimpleName();
    }
}
