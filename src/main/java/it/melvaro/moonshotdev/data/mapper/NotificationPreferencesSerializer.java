/*
 * Converts notification settings into the array of per-channel preferences sent to the server.
 * Each entry carries a preference id, the email, push and SMS flags, and a tipoAbilitazione label
 * naming the channel. The returned array has three entries, in this order: appointments,
 * commercial offers, news. When the settings are null, an empty JSON object is returned instead of
 * an array, so callers can receive two different JSON shapes.
 */
package it.melvaro.moonshotdev.data.mapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import it.melvaro.moonshotdev.model.appentity.NotificationSettings;

import java.lang.reflect.Type;

/**
 * Serializes the [NotificationSettings] object into a list of notification preferences
 */
public final class NotificationPreferencesSerializer implements JsonSerializer<NotificationSettings> {

    @Override
    public JsonElement serialize(NotificationSettings notificationSettings, Type type, JsonSerializationContext jsonSerializationContext) {

        // For null input all channel building is skipped and control falls through to the empty
        // object at the end.
        if (notificationSettings != null) {
            //Appointment channel
            JsonObject appointmentChannel = new JsonObject();
            // Values are written with addProperty, so each JSON value takes the type of its
            // getter. Any null id or flag becomes JSON null.
            appointmentChannel.addProperty("idPreferenza", notificationSettings.getAppointmentNotificationId());
            appointmentChannel.addProperty("email", notificationSettings.getEmailAppointmentsEnabled());
            appointmentChannel.addProperty("pushNotification", notificationSettings.getPushAppointmentsEnabled());
            appointmentChannel.addProperty("sms", notificationSettings.getSmsAppointmentsEnabled());
            appointmentChannel.addProperty("tipoAbilitazione", "CANALE_NOTIFICA_PRENOTAZIONE");

            //Commercial Offers Channel
            JsonObject commercialChannel = new JsonObject();
            commercialChannel.addProperty("idPreferenza", notificationSettings.getCommercialOffersNotificationId());
            commercialChannel.addProperty("email", notificationSettings.getEmailCommercialOffersEnabled());
            commercialChannel.addProperty("pushNotification", notificationSettings.getPushCommercialOffersEnabled());
            commercialChannel.addProperty("sms", notificationSettings.getSmsCommercialOffersEnabled());
            commercialChannel.addProperty("tipoAbilitazione", "CANALE_NOTIFICA_PROPOSTE_COMMERCIALI");

            //News Channel
            JsonObject newsChannel = new JsonObject();
            newsChannel.addProperty("idPreferenza", notificationSettings.getNewsNotificationId());
            newsChannel.addProperty("email",  notificationSettings.getEmailNewsEnabled());
            newsChannel.addProperty("pushNotification", notificationSettings.getPushNewsEnabled());
            newsChannel.addProperty("sms", notificationSettings.getSmsNewsEnabled());
            newsChannel.addProperty("tipoAbilitazione", "CANALE_NOTIFICA_NOVITA");

            //Services Channel (built but not added to the array)
            JsonObject servicesChannel = new JsonObject();
            servicesChannel.addProperty("idPreferenza", notificationSettings.getServicesNotificationId());
            servicesChannel.addProperty("email", notificationSettings.getEmailServicesEnabled());
            servicesChannel.addProperty("pushNotification", notificationSettings.getPushServicesEnabled());
            servicesChannel.addProperty("sms", notificationSettings.getSmsServicesEnabled());

            // The channels are added in a fixed order. Any code that reads the array by position
            // depends on appointments, commercial offers and news keeping these places.
            JsonArray array = new JsonArray();
            array.add(appointmentChannel);
            array.add(commercialChannel);
            array.add(newsChannel);

            return array;
        }

        // Returned only for null settings. It is an object, not an empty array.
        return new JsonObject();
    }
}
