/*
 * Lists the UI operations the document presenter drives: loading and progress indicators,
 * refreshing the actions, showing the document or PopupConfig dialogs, requesting file details,
 * and opening or sharing a path.
 */
package it.melvaro.moonshotdev.document.detail;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;

public interface DocumentView {
    void refreshActions();

    void setLoading(boolean loading);

    void setProgressVisible(boolean visible);

    void shareFile(String path);

    void showDialog(PopupConfig popupConfig);

    void showDocument();

    void showErrorDialog(PopupConfig popupConfig);

    void showFileDetails(String id, String type, String destinationPath);

    void showNoPdfReaderDialog(PopupConfig popupConfig);

    void showPopup(PopupConfig popupConfig);

    void openFile(String path);
}
