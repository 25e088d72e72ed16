/*
 * Gives the drawer and loader strings plain names for hosts; each constant holds exactly the
 * string resource id from the R class, nothing computed.
 */
package it.melvaro;

import it.melvaro.moonshotprod.R;

/**
 * Strings of the drawer and loader hosts.
 */
public final class StringIds {
    public static final int drawerOpen = R.string.drawer_open;
    public static final int drawerClose = R.string.drawer_close;
    public static final int navigationBack = R.string.navigation_back;
    public static final int loadingDescription = R.string.accessibility_description_caricamento;
    public static final int loadingFinishedDescription = R.string.accessibility_description_caricamento_terminato;
}
