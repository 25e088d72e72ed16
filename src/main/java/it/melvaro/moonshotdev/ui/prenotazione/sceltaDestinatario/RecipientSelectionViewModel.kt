/*
 * Drives the recipient-selection step of a booking by keeping its state (chosen member, note,
 * attachment list) in a shared BookingState and sending UI updates back to the fragment it holds.
 * Members come from the MemberRepository. setFlowManager and aderenteModel must be assigned before
 * any other call, or the lateinit access throws. Deleting an attachment takes two steps: an item's
 * delete callback records its index and opens a popup, and removePendingAttachment later removes
 * that entry and redraws the list.
 */
package it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario

import androidx.lifecycle.ViewModel
import it.melvaro.moonshotdev.repository.MemberRepository
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Attachment
import it.melvaro.moonshotdev.ui.prenotazione.BookingState
import it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.adapter2.AttachmentViewHolder.Attachment as AttachmentItem

class RecipientSelectionViewModel : ViewModel() {

    /**
     * Every getter and setter below reads or writes through this, so setFlowManager must run
     * first.
     */
    private lateinit var flowManager: BookingState
    @Transient
    private var fragment: PrenotazioneSceltaDestinatarioFragment? = null
    /**
     * Set by an item's delete callback and consumed by removePendingAttachment;
     * clearPendingRemovePosition and autoSelectSingleAderente reset it.
     */
    private var pendingRemovePosition: Int? = null
    @Transient
    lateinit var aderenteModel: MemberRepository

    /**
     * Pasa la lista actual de adjuntos al fragment.
     * Si la lista es null no se hace nada.
     */
    private fun refreshAttachmentList() {
        flowManager.slots?.let { fragment?.addAttachmentsToCart(it) }
    }

    /** Formatea el nombre completo de un Aderente, añadiendo "(Per me)" si es el miembro actual. */
    private fun Aderente.formatFullName(): String {
        // A current member named "Anna Rossi" yields "Anna Rossi (Per me)"; anyone else gets just
        // fullName.
        val suffix = if (aderenteModel.isCurrentMember(this)) " (Per me)" else ""
        return fullName + suffix
    }

    /**
     * Guard: comprueba si existe un destinatario seleccionado.
     * Usado por confirmSelection().
     */
    private fun hasSelectedAderente(): Boolean {
        return getSelectedAderente() != null
    }

    fun setFragment(fragment: PrenotazioneSceltaDestinatarioFragment?) {
        this.fragment = fragment
    }

    fun getFragment(): PrenotazioneSceltaDestinatarioFragment? {
        return fragment
    }

    // ── Booking model operations (via BookingState) ─────────────────────

    fun setFlowManager(manager: BookingState) {
        flowManager = manager
    }

    fun getSelectedAderente(): Aderente? {
        return flowManager.selection
    }

    fun setSelectedAderente(aderente: Aderente?) {
        flowManager.selection = aderente
        // Passing null clears the stored selection without telling the fragment.
        if (aderente != null) fragment?.selectBeneficiario(aderente)
    }

    fun getNote(): String? {
        return flowManager.booking.note
    }

    fun setNote(text: String?) {
        flowManager.booking.note = text
    }

    fun getAttachments(): MutableList<Attachment>? {
        return flowManager.slots
    }

    fun setAttachments(list: MutableList<Attachment>?) {
        flowManager.slots = list
    }


    // ── Public methods ───────────────────────────────────────────────────

    fun dismissFragment() {
        fragment?.goBack()
    }

    fun getAderenteNames(): List<String> {
        return aderenteModel.listMembers()
            .map { member -> member.formatFullName() }
    }

    fun selectAderenteAt(position: Int) {
        // An out-of-range position, such as 5 with three members, does nothing and keeps the
        // previous selection.
        aderenteModel.listMembers().elementAtOrNull(position)?.let {
            setSelectedAderente(it)
        }
    }

    fun getSelectedAderenteName(): String? {
        return getSelectedAderente()?.formatFullName()
    }

    fun confirmSelection() {
        if (hasSelectedAderente()) {
            // The trimmed text is stored first and then normalised below, so "  " becomes "" and
            // then null.
            setNote(fragment?.getNoteText()?.trim())
            // Una nota vacía o solo con espacios se guarda como null
            val note = getNote()
            flowManager.booking.note = if (note.isNullOrBlank()) null else note
            // Navigation only happens once a recipient exists; otherwise the fragment shows an
            // error instead.
            fragment?.navigatePaymentByOrigin(flowManager.source)
        } else {
            fragment?.showNextStepError()
        }
    }

    fun removePendingAttachment() {
        pendingRemovePosition?.let { position ->
            getAttachments()?.removeAt(position)
            pendingRemovePosition = null
            refreshAttachmentList()
            fragment?.setAttachments(buildAttachmentItems())
            fragment?.setAllegatoLabelVisible(canAddAttachments())
        }
    }


    fun clearPendingRemovePosition() {
        pendingRemovePosition = null
    }

    fun autoSelectSingleAderente() {
        val members = aderenteModel.listMembers()
        // A single member is picked automatically; with zero or several, the selection stays
        // unchanged.
        if (members.size == 1) {
            setSelectedAderente(members.first())
        }
        pendingRemovePosition = null
    }

    // ── Attachment operations (via BookingState) ────────────────────────

    fun getRemainingSlots(): Int {
        val count = flowManager.booking.allegatiIds?.size ?: 0
        // Ten slots minus the number in booking.allegatiIds; a null list counts as zero, so it
        // gives 10, and 3 attachments give 7. More than ten gives a negative result.
        return 10 - count
    }

    fun canAddAttachments(): Boolean = getRemainingSlots() > 0

    fun updateAttachmentState() {
        fragment?.openAttachPictures()
    }

    fun addAttachments(attachments: List<Attachment>) {
        // The list is created on first use so that addAll below has somewhere to add.
        if (getAttachments() == null) {
            setAttachments(mutableListOf())
        }
        getAttachments()?.addAll(attachments)
        refreshAttachmentList()

        fragment?.setAttachments(buildAttachmentItems())
        fragment?.setAllegatoLabelVisible(canAddAttachments())
    }

    fun buildAttachmentItems(): List<AttachmentItem> {
        val items = getAttachments() ?: return emptyList()
        // Labels are 1-based, so index 0 becomes "Allegato 1". Each callback captures its index
        // when the item is built, so the items must be rebuilt after every change, as add and
        // remove do.
        return items.mapIndexed { index, attachment ->
            AttachmentItem(
                "Allegato ${index + 1}",
                attachment.url,
                {
                    fragment?.showAttachmentPreview(attachment, it)
                },
                {
                    pendingRemovePosition = index
                    // The popup receives the same 1-based number shown in the item's label.
                    fragment?.showDeleteAttachmentPopup(index + 1)
                }
            )
        }
    }
}
