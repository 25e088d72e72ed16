package it.melvaro.moonshotdev.ui.drawer.menu

import it.melvaro.moonshotdev.core.SecurityManager
import it.melvaro.moonshotdev.data.BackgroundExecutor
import it.melvaro.moonshotdev.data.entity.ChangeListener
import it.melvaro.moonshotdev.data.entity.ChangeObservable
import it.melvaro.moonshotdev.data.entity.ChangeType
import it.melvaro.moonshotdev.model.appentity.Notice
import it.melvaro.moonshotdev.repository.AvvisoRepository
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.ui.drawer.DrawerView
import it.melvaro.moonshotdev.ui.drawer.holder.DrawerLinkHolder
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import it.melvaro.moonshotprod.R
import javax.inject.Inject

/**
 * Presenter of the side menu: which items it lists, where each one leads, and the count of unread
 * notices on the badge.
 */
class DrawerMenuPresenter : ViewModelLifecycle {

    @Inject @Transient lateinit var aderenteModel: MemberRepository
    @Inject @Transient lateinit var avvisoModel: AvvisoRepository
    @Inject @Transient lateinit var securityManager: SecurityManager

    @Transient private var badgeView: DrawerMenuView? = null
    @Transient private var drawer: DrawerView? = null
    @Transient private var unreadNotices: ChangeObservable<Notice>? = null

    private val unreadListener = object : ChangeListener<Notice> {
        override fun onChanged(updatedRecords: List<Notice>, changeType: ChangeType, deletedRecordsPositions: Int?) {
            BackgroundExecutor.runOnMainThread {
                badgeView?.setBadgeCount(updatedRecords.size)
                badgeView?.setBadgeVisible(updatedRecords.isNotEmpty())
            }
        }
    }

    /**
     * The current member's consent flag, which carries its must-activate state; null without a
     * member.
     */
    val consentStatus: Boolean?
        get() = aderenteModel.getCurrentMember()?.secondaryConsent

    val isGuest: Boolean
        get() = !securityManager.isLoggedIn()

    fun setBadgeView(view: DrawerMenuView?) {
        badgeView = view
    }

    fun setDrawer(drawerView: DrawerView) {
        drawer = drawerView
    }

    fun getMenuItems(): List<Pair<DrawerView.DrawerMenuItem, DrawerLinkHolder.LinkItem>> {
        val items = if (isGuest) {
            listOf(DrawerView.DrawerMenuItem.HOME to R.string.drawer_main_home,
                DrawerView.DrawerMenuItem.PRENOTA_UNA_VISITA to R.string.drawer_main_prenota_una_visita,
                DrawerView.DrawerMenuItem.PARLA_CON_NOI to R.string.drawer_main_parla_con_noi,
                DrawerView.DrawerMenuItem.SOTTOSCRIVI to R.string.drawer_main_sottoscrivi,
                DrawerView.DrawerMenuItem.ENTRA to R.string.drawer_main_entra)
        } else {
            listOf(DrawerView.DrawerMenuItem.HOME to R.string.drawer_main_home,
                DrawerView.DrawerMenuItem.PRENOTA_UNA_VISITA to R.string.drawer_main_prenota_una_visita,
                DrawerView.DrawerMenuItem.LE_MIE_VISISTE to R.string.drawer_main_le_mie_visite,
                DrawerView.DrawerMenuItem.PARLA_CON_NOI to R.string.drawer_main_parla_con_noi,
                DrawerView.DrawerMenuItem.IMPOSTAZIONIEPRIVACY to R.string.drawer_main_impostazioni_e_privacy,
                DrawerView.DrawerMenuItem.LOGOUT to R.string.drawer_main_logout)
        }
        return items.map { (item, titleRes) -> item to DrawerLinkHolder.LinkItem(0, titleRes, true, null) }
    }

    fun onMenuItemClicked(item: DrawerView.DrawerMenuItem) {
        drawer?.selectMenuItem(item)
    }

    fun openNotices() = onMenuItemClicked(DrawerView.DrawerMenuItem.AVVISI)

    fun openArchive() = onMenuItemClicked(DrawerView.DrawerMenuItem.ARCHIVIO)

    /**
     * Guests have no notices, so only a signed-in user's unread notices are observed.
     */
    fun onViewPrepared() {
        badgeView?.setBadgeVisible(false)
        if (isGuest) return
        unreadNotices = avvisoModel.observeFiltered(false).also { it.addChangeListener(unreadListener); it.removeAllListeners() }
    }

    fun stopObserving() {
        unreadNotices?.cancel()
        unreadNotices = null
    }

    override fun onCleared() = stopObserving()

    override fun onPrepare() {
    }
}
