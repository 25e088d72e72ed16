package it.melvaro;

import it.melvaro.moonshotprod.R;

/**
 * Containers of the drawer layout that NavigationHost fills.
 */
public final class ResourceIds {
    public static final int contentContainer = R.id.contentContainer;
    public static final int menuContainer = R.id.menuContainer;
}
