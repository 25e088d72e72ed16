/*
 * Stores one NotificationSettings as a flat row and rebuilds it on demand. The copying constructor
 * and toAppEntity carry the same fields in the same order, so a value read back equals the one
 * saved, except for an id that was null. For each of the four topics, appointments, commercial
 * offers, news and services, the row holds a notification id plus email, push and SMS switches. A
 * push token and whether it has reached the backend are stored beside them.
 */
package it.melvaro.moonshotdev.repository.entity;

import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.data.entity.AppRealmEntity;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;

/**
 * Stored row of NotificationSettings (one per user; the key is "id", "0" when the server gave none).
 */
public class NotificationSettingsEntity implements AppRealmEntity<NotificationSettings> {

    /**
     * Defaults to "0", so rows built with the no-argument constructor also have a non-null key.
     */
    private String id = "0";
    private boolean needToSetPrivacy;
    /**
     * A boxed Long, so a missing patient id stays null instead of becoming 0.
     */
    private Long patientId;
    private String email;
    private String phoneNumber;
    private String appointmentNotificationId;
    private boolean emailAppointmentsEnabled;
    private boolean pushAppointmentsEnabled;
    private boolean smsAppointmentsEnabled;
    private String commercialOffersNotificationId;
    private boolean emailCommercialOffersEnabled;
    private boolean pushCommercialOffersEnabled;
    private boolean smsCommercialOffersEnabled;
    private String newsNotificationId;
    private boolean emailNewsEnabled;
    private boolean pushNewsEnabled;
    private boolean smsNewsEnabled;
    private String servicesNotificationId;
    private boolean emailServicesEnabled;
    private boolean pushServicesEnabled;
    private boolean smsServicesEnabled;
    private String pushNotificationToken;
    /**
     * Tells whether pushNotificationToken has already been sent to the backend; it is copied as is
     * and never set here.
     */
    private boolean pushNotificationTokenSentToBackend;

    /**
     * Leaves every field at its default: id "0", booleans false, references null.
     */
    public NotificationSettingsEntity() {
    }

    public NotificationSettingsEntity(NotificationSettings s) {
        // A null id is stored as "0". For example, settings with no id are saved as "0", and
        // toAppEntity returns "0", not null.
        id = s.getId() != null ? s.getId() : "0";
        needToSetPrivacy = s.getNeedToSetPrivacy();
        patientId = s.getPatientId();
        email = s.getEmail();
        phoneNumber = s.getPhoneNumber();
        appointmentNotificationId = s.getAppointmentNotificationId();
        emailAppointmentsEnabled = s.getEmailAppointmentsEnabled();
        pushAppointmentsEnabled = s.getPushAppointmentsEnabled();
        smsAppointmentsEnabled = s.getSmsAppointmentsEnabled();
        commercialOffersNotificationId = s.getCommercialOffersNotificationId();
        emailCommercialOffersEnabled = s.getEmailCommercialOffersEnabled();
        pushCommercialOffersEnabled = s.getPushCommercialOffersEnabled();
        smsCommercialOffersEnabled = s.getSmsCommercialOffersEnabled();
        newsNotificationId = s.getNewsNotificationId();
        emailNewsEnabled = s.getEmailNewsEnabled();
        pushNewsEnabled = s.getPushNewsEnabled();
        smsNewsEnabled = s.getSmsNewsEnabled();
        servicesNotificationId = s.getServicesNotificationId();
        emailServicesEnabled = s.getEmailServicesEnabled();
        pushServicesEnabled = s.getPushServicesEnabled();
        smsServicesEnabled = s.getSmsServicesEnabled();
        pushNotificationToken = s.getPushNotificationToken();
        pushNotificationTokenSentToBackend = s.getPushNotificationTokenSentToBackend();
    }

    @Override
    public String getRemoteId() {
        // The name of the primary key field, not its value.
        return "id";
    }

    @Override
    public String getDisplayName() {
        // The row is shown by its id.
        return id;
    }

    @Override
    public NotificationSettings toAppEntity() {
        // The arguments follow NotificationSettings' constructor order. A new field must be added
        // both here and in the copying constructor at the same position.
        return new NotificationSettings(id, needToSetPrivacy, patientId, email, phoneNumber,
                appointmentNotificationId, emailAppointmentsEnabled, pushAppointmentsEnabled, smsAppointmentsEnabled,
                commercialOffersNotificationId, emailCommercialOffersEnabled, pushCommercialOffersEnabled, smsCommercialOffersEnabled,
                newsNotificationId, emailNewsEnabled, pushNewsEnabled, smsNewsEnabled,
                servicesNotificationId, emailServicesEnabled, pushServicesEnabled, smsServicesEnabled,
                pushNotificationToken, pushNotificationTokenSentToBackend);
    }

    @Override
    public void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        // Uses the interface's default behaviour unchanged.
        AppRealmEntity.DefaultImpls.setRealmConfiguration(this, realmConfiguration);
    }
}
