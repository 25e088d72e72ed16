package it.melvaro.moonshotdev.components.ui.menu;

/**
 * The rapid menu's delegate under the name the screens give it; it is a MenuLauncher.MenuDelegate,
 * with its helper.
 */
public interface MenuDelegate extends MenuLauncher.MenuDelegate {
}
