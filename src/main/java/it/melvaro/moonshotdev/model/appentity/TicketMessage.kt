package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.contacts.cache.SupportMessage
import it.melvaro.moonshotdev.data.entity.EntityMapper
import java.io.Serializable
import java.util.Date

/**
 * One message of a support ticket. replyToId holds the operator's name on operator replies and is
 * null on the member's own messages; local marks a message just sent from this device.
 */
class TicketMessage(
    val id: String,
    val text: String,
    val sentDate: Date,
    val local: Boolean = false,
    val replyToId: String?,
    val ticketId: String
) : Serializable, EntityMapper<SupportMessage> {

    override fun fromRealm(realmConfiguration: RealmConfiguration): SupportMessage =
        SupportMessage(id, text, sentDate, local, replyToId, ticketId)
}
