package it.melvaro.moonshotdev;

import it.melvaro.moonshotprod.R;

/**
 * Views of the struttura_search_item_tab layout.
 */
public final class ViewIds {
    public static final int tab_icon = R.id.tab_icon;
    public static final int tab_title = R.id.tab_title;
}
