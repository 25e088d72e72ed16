/*
 * Drives a document detail screen: it loads one Document by id, remembers the requested action and
 * runs it once a local PDF path exists. Order matters. DocumentPresenterInjector fills the four
 * public fields, a view is attached, and then loadDocument sets the formatter, the directories,
 * the temp path and the document. Most other methods read these and throw while they are null.
 * Each request method stores pendingAction. onActionConfirmed then uses the temp file, or else the
 * saved uri, or else asks the view for file details. onError receives either a throwable or a file
 * path for the pending action.
 */
package it.melvaro.moonshotdev.document.detail;

import android.net.Uri;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.analytics.NetworkRequestExecutor;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.components.ui.card.DocumentFormatter;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.FileManager;
import it.melvaro.moonshotdev.archivio.layout.row.DocumentRowViewHolder.RowLayout;
import it.melvaro.moonshotdev.repository.DocumentiRepository;
import it.melvaro.moonshotdev.model.appentity.Document;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the DocumentFormatter handed to the document mapper, and it supplies getLocale
 * from the session store.
 */
public final class DocumentPresenterImpl implements DocumentPresenter, DocumentFormatter {
    /**
     * Every use of the view is null-checked, so calls made while no view is attached skip their UI
     * step.
     */
    private transient DocumentView view;
    public transient AppConfiguration configuration;
    public transient DocumentiRepository documentoModel;
    public transient FileManager fileManager;
    private final String documentoId;
    /**
     * Set by the last request method. It starts as SALVA_PDF, so a confirmation with no earlier
     * request saves.
     */
    private DocumentAction pendingAction;
    /**
     * Download directory path, read from the session store in loadDocument and used only by the
     * SALVA_PDF branch.
     */
    private String saveDirectory;
    private SimpleDateFormat dateFormatter;
    private Document documento;
    /**
     * Fixed once in loadDocument as tmpDirectory, a slash and a generated name. The file need not
     * exist yet, which is why onActionConfirmed checks for it.
     */
    private String tmpFileFullPath;
    private String tmpDirectory;
    public transient NetworkRequestExecutor storage;

    /**
     * Builds a name of the form documento_xme_ followed by the current time in the
     * dd_MM_yy_HH_mm_ss pattern and ".pdf". Two names built in the same second are therefore
     * equal. It needs the formatter created in loadDocument and throws an uninitialized-property
     * error before that.
     */
    private final String buildFileName() {
        final StringBuilder sb = new StringBuilder();
        sb.append("documento_xme_");
        final SimpleDateFormat dateFormatter = this.dateFormatter;
        if (dateFormatter != null) {
            sb.append(dateFormatter.format(new Date()));
            sb.append(".pdf");
            return sb.toString();
        }
        Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
        throw null;
    }

    /**
     * Runs the chosen action on a file that already exists locally. APRI_PDF and CONDIVIDI_PDF
     * pass the path to the view. SALVA_PDF copies the file, reports the folder and records the new
     * location on the document.
     */
    private final void performAction(final DocumentAction pendingAction, final String filePath) {
        switch (pendingAction) {
            default: {
                break;
            }
            case SALVA_PDF: {
                final StringBuilder sb = new StringBuilder();
                final String saveDirectory = this.saveDirectory;
                if (saveDirectory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("saveDirectory");
                    throw null;
                }
                sb.append(saveDirectory);
                sb.append('/');
                // A new name is generated at save time, separate from tmpFileFullPath, so saves
                // made in different seconds produce separate copies.
                sb.append(this.buildFileName());
                final String destination = sb.toString();
                final FileManager fileManager = this.fileManager;
                if (fileManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileManager");
                    throw null;
                }
                fileManager.copyFile(filePath, destination);
                final Uri uri = Uri.parse(destination);
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                final List<String> pathSegments = uri.getPathSegments();
                Intrinsics.checkNotNullExpressionValue(pathSegments, "segments");
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("Documento salvato nella cartella ");
                // Keeps the last two path segments, each prefixed with a slash. For
                // /storage/emulated/0/Download/x.pdf the message ends with /Download/x.pdf. The
                // destination needs at least two segments, because drop rejects a negative count.
                sb2.append(CollectionsKt.joinToString(CollectionsKt.drop(pathSegments, pathSegments.size() - 2), "", "", "", -1, "...", PathSegmentPrefix.INSTANCE));
                final PopupConfig popupConfig = new PopupConfig(R.string.dettaglio_documento_popup_salvato_title, null, R.drawable.icn_info_grey, R.string.ok, null, false, null, sb2.toString(), null, null, null, null, null, 8032, null);
                final DocumentView view = this.getView();
                if (view != null) {
                    view.showDialog(popupConfig);
                }
                final Document documento = this.documento;
                if (documento == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Stores the copy's path on the document and persists it, and NoOpSaveCallback
                // ignores the result. onActionConfirmed later falls back to this uri when the temp
                // file is missing.
                documento.setUri(destination);
                final DocumentiRepository documentoModel = this.documentoModel;
                if (documentoModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("documentoModel");
                    throw null;
                }
                final Document documento2 = this.documento;
                if (documento2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                documentoModel.saveDocumento(documento2, NoOpSaveCallback.INSTANCE);
                break;
            }
            case APRI_PDF: {
                final DocumentView view2 = this.getView();
                if (view2 != null) {
                    view2.openFile(filePath);
                }
                break;
            }
            case CONDIVIDI_PDF: {
                final DocumentView view3 = this.getView();
                if (view3 != null) {
                    view3.shareFile(filePath);
                }
                break;
            }
        }
    }

    @Override
    public void onCleared() {
        PresenterDefaults.startLifecycle(this);
    }

    @Override
    public void onPrepare() {
        DefaultImpls.defaultOnPrepare(this);
    }

    /**
     * Only stores the id; the repository lookup happens in loadDocument.
     */
    public DocumentPresenterImpl(final String documentoId) {
        Intrinsics.checkNotNullParameter(documentoId, "documentoId");
        this.documentoId = documentoId;
        this.pendingAction = DocumentAction.SALVA_PDF;
    }

    @Override
    public Locale getLocale() {
        final AppConfiguration configuration = this.configuration;
        if (configuration != null) {
            return configuration.getSessionStore().getLocale();
        }
        Intrinsics.throwUninitializedPropertyAccessException("configuration");
        throw null;
    }

    @Override
    public void attachView(final DocumentView view) {
        this.view = view;
    }

    @Override
    public void onError(final Throwable t, final String filePath) {
        final DocumentView view = this.getView();
        if (view != null) {
            view.setLoading(false);
        }
        final DocumentView view2 = this.getView();
        if (view2 != null) {
            view2.setProgressVisible(true);
        }
        if (t != null) {
            final DocumentView view3 = this.getView();
            Unit unit;
            if (view3 != null) {
                view3.showErrorDialog(PopupConfig.Companion.genericErrorPopup());
                unit = Unit.INSTANCE;
            }
            else {
                unit = null;
            }
            if (unit != null) {
                return;
            }
        }
        final DocumentAction pendingAction = this.pendingAction;
        if (filePath != null) {
            this.performAction(pendingAction, filePath);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public RowLayout getDocumentModel() {
        final Document documento = this.documento;
        if (documento != null) {
            return this.buildDocumentModel(documento);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public DocumentView getView() {
        return view;
    }

    @Override
    public void onNoPdfReader() {
        final PopupConfig popupConfig = new PopupConfig(R.string.dettaglio_documento_popup_no_pdf_reader_title, R.string.dettaglio_documento_popup_no_pdf_reader_description, R.drawable.icn_info_grey, R.string.ok, null, false, null, null, null, null, null, null, null, 8176, null);
        final DocumentView view = this.getView();
        if (view != null) {
            view.showNoPdfReaderDialog(popupConfig);
        }
    }

    public RowLayout buildDocumentModel(final Document documento) {
        Intrinsics.checkNotNullParameter(documento, "documento");
        return DocumentFormatter.DocumentMapper.toDocumentItem(this, documento);
    }

    @Override
    public void onShareRequested() {
        final DocumentView view = this.getView();
        if (view != null) {
            view.setProgressVisible(false);
        }
        this.pendingAction = DocumentAction.CONDIVIDI_PDF;
        final DocumentView view2 = this.getView();
        if (view2 != null) {
            view2.refreshActions();
        }
    }

    @Override
    public void onActionConfirmed() {
        final DocumentView view = this.getView();
        if (view != null) {
            view.setLoading(true);
        }
        final FileManager fileManager = this.fileManager;
        if (fileManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileManager");
            throw null;
        }
        final String tmpFileFullPath = this.tmpFileFullPath;
        if (tmpFileFullPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tmpFileFullPath");
            throw null;
        }
        String filePath;
        if (fileManager.fileExists(tmpFileFullPath)) {
            filePath = this.tmpFileFullPath;
            if (filePath == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tmpFileFullPath");
                throw null;
            }
        }
        else {
            final FileManager fileManager2 = this.fileManager;
            if (fileManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fileManager");
                throw null;
            }
            final Document documento = this.documento;
            if (documento == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (fileManager2.fileExists(documento.getUri())) {
                final Document documento2 = this.documento;
                if (documento2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                filePath = documento2.getUri();
            }
            else {
                filePath = null;
            }
        }
        if (filePath != null) {
            final DocumentView view2 = this.getView();
            if (view2 != null) {
                view2.setLoading(false);
            }
            this.performAction(this.pendingAction, filePath);
            final DocumentView view3 = this.getView();
            if (view3 != null) {
                view3.setProgressVisible(true);
            }
        }
        else {
            // With no local file, it hides progress and asks the view for the file by id and type,
            // with the temp path as the destination. pendingAction stays set, so a later onError
            // call that carries a path can still run it.
            final DocumentView view4 = this.getView();
            if (view4 != null) {
                view4.setProgressVisible(false);
            }
            final DocumentView view5 = this.getView();
            if (view5 != null) {
                final Document documento3 = this.documento;
                if (documento3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                final String id = documento3.getId();
                final Document documento4 = this.documento;
                if (documento4 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                final String type = documento4.getType();
                final String tmpFileFullPath2 = this.tmpFileFullPath;
                if (tmpFileFullPath2 != null) {
                    view5.showFileDetails(id, type, tmpFileFullPath2);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("tmpFileFullPath");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onOpenRequested() {
        final DocumentView view = this.getView();
        if (view != null) {
            view.setProgressVisible(false);
        }
        this.pendingAction = DocumentAction.APRI_PDF;
        final DocumentView view2 = this.getView();
        if (view2 != null) {
            view2.refreshActions();
        }
    }

    @Override
    public void loadDocument() {
        final Locale locale = this.getLocale();
        this.dateFormatter = new SimpleDateFormat("dd_MM_yy_HH_mm_ss", locale);
        final AppConfiguration configuration = this.configuration;
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
            throw null;
        }
        this.tmpDirectory = configuration.getSessionStore().getTempDirectoryPath();
        final AppConfiguration configuration2 = this.configuration;
        if (configuration2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configuration");
            throw null;
        }
        this.saveDirectory = configuration2.getSessionStore().getDownloadDirectoryPath();
        final StringBuilder sb = new StringBuilder();
        final String tmpDirectory = this.tmpDirectory;
        if (tmpDirectory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tmpDirectory");
            throw null;
        }
        sb.append(tmpDirectory);
        sb.append('/');
        sb.append(this.buildFileName());
        this.tmpFileFullPath = sb.toString();
        final DocumentiRepository documentoModel = this.documentoModel;
        if (documentoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("documentoModel");
            throw null;
        }
        final Document found = documentoModel.findById(this.documentoId);
        // Needs an attached view. If findById returns null, or if it finds the document while no
        // view is attached, the exception below is thrown. In the second case documento is already
        // set when it is thrown.
        if (found != null) {
            this.documento = found;
            final DocumentView view = this.getView();
            Unit unit = null;
            if (view != null) {
                view.showDocument();
                unit = Unit.INSTANCE;
            }
            if (unit != null) {
                return;
            }
        }
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("Unable to find documento with id ");
        sb2.append(this.documentoId);
        throw new RuntimeException(sb2.toString());
    }

    @Override
    public void onSaveRequested() {
        final DocumentView view = this.getView();
        if (view != null) {
            view.setProgressVisible(false);
        }
        this.pendingAction = DocumentAction.SALVA_PDF;
        final DocumentView view2 = this.getView();
        if (view2 != null) {
            view2.refreshActions();
        }
    }

    @Override
    public void clearTempFiles() {
        final FileManager fileManager = this.fileManager;
        if (fileManager != null) {
            final String tmpDirectory = this.tmpDirectory;
            if (tmpDirectory != null) {
                fileManager.clearDirectory(tmpDirectory);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tmpDirectory");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileManager");
        throw null;
    }

    @Override
    public void onPermissionsDenied() {
        final PopupConfig popupConfig = new PopupConfig(R.string.dettaglio_documento_popup_permessi_title, R.string.dettaglio_documento_popup_permessi_description, R.drawable.icn_info_grey, R.string.ok, R.string.all_settings, false, null, null, null, null, null, null, null, 8160, null);
        final DocumentView view = this.getView();
        if (view != null) {
            view.showPopup(popupConfig);
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.archivio_dettaglio_documento_app_bar_title;
    }

    /**
     * Declaration order sets the ordinals: SALVA_PDF 0, APRI_PDF 1, CONDIVIDI_PDF 2.
     * ActionSwitchMap is indexed by these ordinals.
     */
    public enum DocumentAction
    {
        SALVA_PDF, 
        APRI_PDF, 
        CONDIVIDI_PDF;
    }
}
