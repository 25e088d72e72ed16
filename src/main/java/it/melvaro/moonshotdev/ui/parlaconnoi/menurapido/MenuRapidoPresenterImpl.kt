/*
 * Implements MenuRapidoContract by reading the current member from MemberRepository and forwarding
 * clicks to a single optional listener. Clicks made while no listener is set are dropped.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.menurapido

import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import javax.inject.Inject

class MenuRapidoPresenterImpl : MenuRapidoContract {

    @Inject
    @Transient
    lateinit var aderenteModel: MemberRepository

    @Transient
    private var listener: MenuRapidoListener? = null

    override val isMenuEnabled: Boolean
        get() = true

    /**
     * With no current member this reports eligible (true). Otherwise it follows the member's
     * isIspAccountHolder flag.
     */
    override val isAderenteEligible: Boolean
        get() = aderenteModel.getCurrentMember()?.isIspAccountHolder ?: true

    /**
     * The signed-in member's name, empty when there is none.
     */
    override val subtitle: String
        get() = aderenteModel.getCurrentMember()?.fullName ?: ""

    /**
     * Replaces any previous listener; passing null detaches it.
     */
    override fun setListener(listener: MenuRapidoListener?) {
        this.listener = listener
    }

    override fun onPrimaryClicked() {
        listener?.onPrimaryAction()
    }

    override fun onSecondaryClicked() {
        listener?.onSecondaryAction()
    }

    override fun onCleared() = ViewModelLifecycle.DefaultImpls.defaultOnCleared(this)

    override fun onPrepare() = ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this)
}
