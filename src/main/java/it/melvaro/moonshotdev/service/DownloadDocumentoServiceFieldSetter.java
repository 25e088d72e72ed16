/*
 * Static helpers that write a DownloadDocumentoService instance's two dependency fields directly
 * from outside the class, one setter per field.
 */
package it.melvaro.moonshotdev.service;

import it.melvaro.moonshotdev.core.FileManager;
import it.melvaro.moonshotdev.repository.DocumentiRepository;

public final class DownloadDocumentoServiceFieldSetter {
    public static void setFileDownloader(DownloadDocumentoService instance, FileManager fileDownloader) {
        // The value is stored in fileManager even though the setter and parameter are named
        // fileDownloader.
        instance.fileManager = fileDownloader;
    }

    public static void setDocumentiModel(DownloadDocumentoService instance, DocumentiRepository documentiModel) {
        instance.documentoModel = documentiModel;
    }
}
