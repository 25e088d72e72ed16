package it.melvaro.moonshotdev.model.appentity

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.data.entity.EntityMapper
import it.melvaro.moonshotdev.repository.entity.NotificationSettingsEntity

/**
 * The user's contact data and notification preferences (api/preferenze): for each channel
 * (appointments, commercial offers, news, services) the server's preference id and whether
 * e-mail, push and SMS are on. Kept as the single stored row of SettingsRepository.
 */
data class NotificationSettings(
    var id: String? = null,
    var needToSetPrivacy: Boolean = false,
    var patientId: Long? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var appointmentNotificationId: String? = null,
    var emailAppointmentsEnabled: Boolean = false,
    var pushAppointmentsEnabled: Boolean = false,
    var smsAppointmentsEnabled: Boolean = false,
    var commercialOffersNotificationId: String? = null,
    var emailCommercialOffersEnabled: Boolean = false,
    var pushCommercialOffersEnabled: Boolean = false,
    var smsCommercialOffersEnabled: Boolean = false,
    var newsNotificationId: String? = null,
    var emailNewsEnabled: Boolean = false,
    var pushNewsEnabled: Boolean = false,
    var smsNewsEnabled: Boolean = false,
    var servicesNotificationId: String? = null,
    var emailServicesEnabled: Boolean = false,
    var pushServicesEnabled: Boolean = false,
    var smsServicesEnabled: Boolean = false,
    var pushNotificationToken: String? = null,
    var pushNotificationTokenSentToBackend: Boolean = false
) : EntityMapper<NotificationSettingsEntity> {

    override fun fromRealm(realmConfiguration: RealmConfiguration) = NotificationSettingsEntity(this)
}
