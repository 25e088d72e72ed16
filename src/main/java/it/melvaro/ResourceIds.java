package it.melvaro;

import it.melvaro.moonshotprod.R;

/**
 * Containers of the drawer layout that NavigationHost fills. The content is main_container, the frame the screens'
 * fragments replace to show a screen in its place (the archive's document detail).
 */
public final class ResourceIds {
    public static final int contentContainer = R.id.main_container;
    public static final int menuContainer = R.id.menuContainer;
}
