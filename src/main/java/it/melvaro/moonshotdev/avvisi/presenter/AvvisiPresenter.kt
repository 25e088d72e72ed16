package it.melvaro.moonshotdev.avvisi.presenter

import it.melvaro.moonshotdev.avvisi.row.AvvisoViewHolder
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle

interface AvvisiPresenter : ViewModelLifecycle {
    fun setView(view: AvvisiView?)

    fun start()

    fun stop()

    fun reload()

    /**
     * The settings item of the list: it leads to the notification settings.
     */
    fun onRefresh()

    fun getToolbarColor(): Int

    fun getAppBarTitleResId(): Int

    fun getItems(): MutableList<AvvisoViewHolder.AvvisoLayout>

    fun onAvvisoClicked(avvisoId: String)
}
