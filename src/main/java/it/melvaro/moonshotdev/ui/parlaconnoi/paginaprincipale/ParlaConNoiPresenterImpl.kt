/*
 * Forwards the contact-us page's taps to whichever listener is set. It also reports whether the
 * current member holds a bank account. Taps do nothing until setListener is called, and again
 * after setListener(null).
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.paginaprincipale

import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.viewmodel.ViewModelLifecycle
import javax.inject.Inject

class ParlaConNoiPresenterImpl : ParlaConNoiPresenter {

    /**
     * Filled from outside; lateinit throws if isAderenteEligible is read before it is set.
     */
    @Inject
    @Transient
    lateinit var aderenteModel: MemberRepository

    /**
     * The listener is kept out of Java serialization of the presenter, like the repository.
     */
    @Transient
    private var listener: ParlaConNoiListener? = null

    /**
     * Bank account holders are eligible; with no current member the bank texts are kept.
     */
    override val isAderenteEligible: Boolean
        get() = aderenteModel.getCurrentMember()?.isIspAccountHolder ?: true

    override fun setListener(listener: ParlaConNoiListener?) {
        this.listener = listener
    }

    override fun onBackRequested() {
        listener?.onBack()
    }

    override fun onContinueRequested() {
        listener?.onContinue()
    }

    override fun onDoneRequested() {
        listener?.onDone()
    }

    override fun onCleared() = ViewModelLifecycle.DefaultImpls.defaultOnCleared(this)

    override fun onPrepare() = ViewModelLifecycle.DefaultImpls.defaultOnPrepare(this)
}
