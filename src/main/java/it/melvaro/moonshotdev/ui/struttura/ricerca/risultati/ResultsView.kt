/*
 * Lists what the presenter can ask of the results screen: messages and counts, the empty and GPS
 * states, sorting, refreshing and enabling views, switching between list and map, and the search
 * and filter state. getResults returns the map package's ResultsView, imported as MapResultsView
 * because it shares this interface's name, and it may be null.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati

import it.melvaro.moonshotdev.core.PermissionType
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.list.LayoutsView
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.map.ResultsView as MapResultsView

/** The results screen as its presenter drives it. */
interface ResultsView {
    fun showMessage(struttura: Struttura, s: String?)
    fun showResultCount(iconRes: Int)
    fun showPage(messageRes: Int)
    fun setSortOrder(orderType: SortOrder)
    fun showEmptyState()
    fun showEnableGpsDialog()
    fun setSelectedTab(labelRes: Int)
    fun setRefreshing(z: Boolean)
    fun handleAction(permission: PermissionType): Boolean
    fun setViewsEnabled(z: Boolean, z1: Boolean)
    fun getResults(): MapResultsView?
    fun clearResults()
    fun setViewMode(viewType: ResultsViewMode)
    fun setSearchState(state: LayoutsView)
    fun getFilterState(): LayoutsView?
    fun showResults(mapView: MapResultsView)
    fun showSortOptions(options: List<SortOrder>)
    fun showStructureSummary(count: Int, searchParameter: String, locality: String?, isCurrentLocation: Boolean)
}
