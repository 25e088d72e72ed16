/*
 * TypeNameException subtype whose message joins the parent's fixed name and its own:
 * "TypeNameException: SubTypeNameException".
 */
package it.melvaro.moonshotdev.errors.naming;

public final class SubTypeNameException extends TypeNameException {

    public SubTypeNameException() {
        super();
    }

    @Override // it.melvaro.moonshotdev.errors.naming.TypeNameException, java.lang.Throwable
    public String getMessage() {
        return super.getTypeName() + ": " + SubTypeNameException.class.getSimpleName();
    }
}
