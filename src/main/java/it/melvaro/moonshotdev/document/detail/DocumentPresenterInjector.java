/*
 * Writes the four public dependency fields of a DocumentPresenterImpl from outside the class. Each
 * setter must run before the presenter methods that read its field, because those throw an
 * uninitialized-property error while it is null. For example, loadDocument needs configuration and
 * documentoModel.
 */
package it.melvaro.moonshotdev.document.detail;

import it.melvaro.moonshotdev.analytics.NetworkRequestExecutor;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.FileManager;
import it.melvaro.moonshotdev.repository.DocumentiRepository;

public final class DocumentPresenterInjector {

    public static final void setConfiguration(DocumentPresenterImpl injectMembers, AppConfiguration appConfiguration) {
        injectMembers.configuration = appConfiguration;
    }

    public static final void setDocumentoModel(DocumentPresenterImpl injectMembers, DocumentiRepository documentiRepository) {
        injectMembers.documentoModel = documentiRepository;
    }

    public static final void setFileManager(DocumentPresenterImpl injectMembers, FileManager fileManager) {
        injectMembers.fileManager = fileManager;
    }

    public static final void setStorage(DocumentPresenterImpl injectMembers, NetworkRequestExecutor networkRequestExecutor) {
        injectMembers.storage = networkRequestExecutor;
    }
}
