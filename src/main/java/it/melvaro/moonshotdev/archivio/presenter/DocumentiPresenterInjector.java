/*
 * Gives outside code a way to set the presenter's two dependency fields; both must be set before
 * the presenter loads documents or reads the locale.
 */
package it.melvaro.moonshotdev.archivio.presenter;

import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.repository.DocumentiRepository;

// Assigns the injected dependencies of DocumentiPresenterImpl.
public final class DocumentiPresenterInjector {

    public static void setConfiguration(DocumentiPresenterImpl instance, AppConfiguration o) { instance.configuration = o; }

    public static void setDocumentoModel(DocumentiPresenterImpl instance, DocumentiRepository o) { instance.documentoModel = o; }
}
