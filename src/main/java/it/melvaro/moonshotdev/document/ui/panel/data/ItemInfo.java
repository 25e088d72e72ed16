/*
 * Declares count and title accessors for one panel item.
 */
package it.melvaro.moonshotdev.document.ui.panel.data;

public final class ItemInfo {

    public final Integer getCount() {
        throw null;
    }

    public final String getTitle() {
        throw null;
    }
}
