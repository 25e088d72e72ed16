/*
 * Declares the presenter that the results screens work with. The view is attached with attachView
 * and read back through view. The other methods cover paging, sorting, filters, the list and map
 * toggle, and selection. From ViewModelLifecycle, onCleared forwards to onDestroyed, so an
 * implementation releases its resources in one place.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati

import it.melvaro.moonshotdev.api.Coordinates
import it.melvaro.moonshotdev.core.PermissionManager
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.StrutturaItemViewHolder.StrutturaItemLayout
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle

/** Presenter of the facility results, shared by the results screen and its list and map. */
interface ResultsContract : ViewModelLifecycle {
    val view: ResultsView?
    fun attachView(view: ResultsView?)
    fun onDestroyed() {}
    /**
     * By default, back is never held back by the presenter.
     */
    fun canGoBack(): Boolean = true
    override fun onCleared() = onDestroyed()
    override fun onPrepare() {}

    fun showError()
    fun hideLoading()
    fun onMapReady()
    fun refresh()
    fun reload()
    fun setQuery(strutturaId: String)
    fun addResult(struttura: Struttura)
    fun notifyChanged()
    fun getTitle(): String
    fun getQuery(): String?
    fun isMapMode(): Boolean
    fun getResultItems(): List<StrutturaItemLayout>
    fun resetSearch()
    fun getSearchParams(): Coordinates?
    fun updateResult(struttura: Struttura)
    fun loadMore()
    fun dismiss()
    fun hasMore(): Boolean
    fun getPageCount(): Int
    fun isLoading(): Boolean
    fun isEmpty(): Boolean
    fun getSelectedPosition(): Int
    fun getSortOptions(): PermissionManager
    fun clearFilters()
    fun setSortBy(orderType: SortOrder)
    fun getSortBy(): SortOrder
    fun toggleViewMode()
    fun getStructures(): List<Struttura>
    fun selectItem(requestCode: Int)

    /** Request codes of the settings screens the results open; their return is told to selectItem. */
    object RequestCodes {
        // @JvmField makes holder a static field, so Java code reads RequestCodes.holder with no
        // getter.
        @JvmField
        val holder = RequestCodesHolder()

        class RequestCodesHolder {
            // The three codes, 1001 to 1003, differ, so the screen that returns can be told apart
            // by its code.
            fun getListRequestCode() = 1001
            fun getMapRequestCode() = 1002
            fun getDetailRequestCode() = 1003
        }
    }
}
