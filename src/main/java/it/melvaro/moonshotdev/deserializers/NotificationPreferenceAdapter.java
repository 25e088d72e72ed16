/*
 * Turns a notification-preference JSON object into a NotificationSetting. "tipoAbilitazione" is
 * mapped to one of three channels, and the id and sms, email and push flags are read. Null json or
 * an unknown or missing channel gives null, so such entries do not become settings. Missing flags
 * default to false and a missing id to "".
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.repository.SettingsRepository;
import java.lang.reflect.Type;

public final class NotificationPreferenceAdapter implements JsonDeserializer<SettingsRepository.NotificationSetting> {
    /**
     * Exact, case-sensitive match against three codes. Any other string, including a lowercase
     * variant, and null both yield null.
     */
    private final SettingsRepository.NotificationSetting.NotificationChannel2 parseChannel(String string) {
        if (string != null) {
            switch (string) {
                case "CANALE_NOTIFICA_NOVITA":
                    return SettingsRepository.NotificationSetting.NotificationChannel2.NOVITA;
                case "CANALE_NOTIFICA_PROPOSTE_COMMERCIALI":
                    return SettingsRepository.NotificationSetting.NotificationChannel2.PROPOSTE_COMMERCIALI;
                case "CANALE_NOTIFICA_PRENOTAZIONE":
                    return SettingsRepository.NotificationSetting.NotificationChannel2.PRENOTAZIONI;
            }
        }
        return null;
    }

    @Override
    public SettingsRepository.NotificationSetting deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        boolean sms2;
        boolean email2;
        boolean push2;
        JsonObject jsonObject = json != null ? json.getAsJsonObject() : null;
        JsonObject jsonObj = jsonObject;
        if (jsonObj == null) {
            return null;
        }
        String string = JsonUtils.getString(jsonObj, "tipoAbilitazione");
        String str = null;
        SettingsRepository.NotificationSetting.NotificationChannel2 channel = parseChannel(string);
        // The channel is checked first, so an unknown type returns before any other field is read.
        if (channel == null) {
            return null;
        }
        // The numeric id becomes its decimal string: 42 gives "42". An absent id gives "".
        Long id = JsonUtils.getLong(jsonObj, "idPreferenza");
        if (id != null) {
            str = String.valueOf(id.longValue());
        }
        if (str == null) {
            str = "";
        }
        String id2 = str;
        Boolean bool4 = JsonUtils.getBoolean(jsonObj, "sms");
        if (bool4 != null) {
            sms2 = bool4.booleanValue();
        } else {
            sms2 = false;
        }
        Boolean bool5 = JsonUtils.getBoolean(jsonObj, "email");
        if (bool5 != null) {
            email2 = bool5.booleanValue();
        } else {
            email2 = false;
        }
        Boolean bool6 = JsonUtils.getBoolean(jsonObj, "pushNotification");
        if (bool6 != null) {
            push2 = bool6.booleanValue();
        } else {
            push2 = false;
        }
        // Argument order is id, channel, then sms, email and push flags.
        return new SettingsRepository.NotificationSetting(id2, channel, sms2, email2, push2);
    }
}
