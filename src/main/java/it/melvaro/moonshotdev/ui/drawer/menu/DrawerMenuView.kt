package it.melvaro.moonshotdev.ui.drawer.menu

/**
 * The side menu as its presenter sees it: the unread-notices badge.
 */
interface DrawerMenuView {
    fun setBadgeCount(count: Int)

    fun setBadgeVisible(visible: Boolean)
}
