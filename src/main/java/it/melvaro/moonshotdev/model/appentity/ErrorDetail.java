/*
 * Carries an error code and message. The constructor rejects null for all four strings but keeps
 * only codice and errore, so descrizione and livello are checked and then dropped.
 */
package it.melvaro.moonshotdev.model.appentity;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDetail {
    private String code;
    private String error;

    public ErrorDetail(String codice, String descrizione, String errore, String livello) {
        Intrinsics.checkNotNullParameter(codice, "codice");
        Intrinsics.checkNotNullParameter(descrizione, "descrizione");
        Intrinsics.checkNotNullParameter(errore, "errore");
        Intrinsics.checkNotNullParameter(livello, "livello");
        this.code = codice;
        this.error = errore;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getError() {
        return this.error;
    }

}
