/*
 * Maps a notification JSON object to a Notice for Gson, using a date pattern and locale supplied
 * at construction to parse the data field. deserialize reads each field with an empty-string or
 * current-time fallback. parseNotificationType then converts the tipo code into a NoticeType, and
 * the stato text becomes the read flag. Non-object input yields null instead of an exception. The
 * two constructor values are the only state and are shared by every call.
 */
package it.melvaro.moonshotdev.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.model.appentity.Notice;
import it.melvaro.moonshotdev.model.appentity.Notice.NoticeType;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotificationDeserializer implements JsonDeserializer<Notice> {
    private final String dateFormatPattern;
    private final Locale locale;

    public NotificationDeserializer(String dateFormatPattern, Locale locale) {
        Intrinsics.checkNotNullParameter(dateFormatPattern, "dateFormatPattern");
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.dateFormatPattern = dateFormatPattern;
        this.locale = locale;
    }

    private final NoticeType parseNotificationType(String obj) {
        // Exact codes are tested first, so PRENOTAZIONE_RICHIESTA_DOCUMENTAZIONE still maps to
        // RICHIESTA_DOCUMENTAZIONE even though it also contains DOCUMENTAZIONE. Any other code
        // containing DOCUMENTAZIONE, such as PRENOTAZIONE_DOCUMENTAZIONE_X, becomes
        // NOTIFICA_DOCUMENTAZIONE, and everything else, including the empty string, becomes
        // NOTIFICA.
        return Intrinsics.areEqual(obj, "PRENOTAZIONE_AVVISO_RICHIESTA_CONFERMA_ASSISTITO") ? NoticeType.REMINDER : Intrinsics.areEqual(obj, "PRENOTAZIONE_RICHIESTA_DOCUMENTAZIONE") ? NoticeType.RICHIESTA_DOCUMENTAZIONE : Intrinsics.areEqual(obj, "PRENOTAZIONE_MODIFICA_PRESTAZIONI") ? NoticeType.MODIFICA_PRESTAZIONI : Intrinsics.areEqual(obj, "PRENOTAZIONE_MODIFICA_DISPONIBILITA_STRUTTURA") ? NoticeType.NUOVA_DATA_APPUNTAMENTO : Intrinsics.areEqual(obj, "PRENOTAZIONE_RICHIESTA_CONFERMA_PRENOTAZIONE_ASSISTITO") ? NoticeType.CONFERMA_PRENOTAZIONE : Intrinsics.areEqual(obj, "PRENOTAZIONE_COMUNICAZIONE_STRUTTURA") ? NoticeType.NOTA_DAL_CENTRO : Intrinsics.areEqual(obj, "CANALE_NOTIFICA_PROPOSTE_COMMERCIALI") ? NoticeType.PROPOSTE_COMMERCIALI : Intrinsics.areEqual(obj, "CANALE_NOTIFICA_NOVITA") ? NoticeType.NOVITA : Intrinsics.areEqual(obj, "CANALE_NOTIFICA_CONSIGLI") ? NoticeType.CONSIGLI : StringsKt.contains(obj, "DOCUMENTAZIONE", false) ? NoticeType.NOTIFICA_DOCUMENTAZIONE : NoticeType.NOTIFICA;
    }

    @Override
    public Notice deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement jsonElement = json;
        boolean z = false;
        // The instanceof test makes arrays, primitives and JSON null return null, where Gson's
        // getAsJsonObject would throw.
        JsonObject jsonObject2 = jsonElement instanceof JsonObject ? (JsonObject) jsonElement : null;
        if (jsonObject2 == null) {
            return null;
        }
        JsonObject jsonObject3 = jsonObject2;
        String str = JsonUtils.getString(jsonObject3, "idNotifica");
        if (str == null) {
            str = "";
        }
        String str2 = str;
        Date dateWithPattern = JsonUtils.getDateWithPattern(jsonObject3, "data", this.dateFormatPattern, this.locale);
        if (dateWithPattern == null) {
            // When no date is obtained, the notice is stamped with the current time, so every
            // Notice carries a date.
            dateWithPattern = new Date();
        }
        Date date = dateWithPattern;
        String str3 = JsonUtils.getString(jsonObject3, "titolo");
        if (str3 == null) {
            str3 = "";
        }
        String str4 = str3;
        String str5 = JsonUtils.getString(jsonObject3, "testo");
        if (str5 == null) {
            str5 = "";
        }
        String str6 = str5;
        String str7 = JsonUtils.getString(jsonObject3, "tipo");
        // tipo is defaulted to empty before parsing, so the substring test in
        // parseNotificationType never receives null.
        if (str7 == null) {
            str7 = "";
        }
        NoticeType parseNotificationType = parseNotificationType(str7);
        String str8 = JsonUtils.getString(jsonObject3, "codicePrenotazione");
        if (str8 == null) {
            str8 = "";
        }
        String str9 = str8;
        String str10 = JsonUtils.getString(jsonObject3, "stato");
        if (str10 == null) {
            str10 = "";
        }
        // The comparison ignores case: stato "LETTA" or "letta" marks the notice as read, and any
        // other or missing value leaves it unread.
        boolean equals = StringsKt.equals(str10, "LETTA", true);
        Boolean bool = JsonUtils.getBoolean(jsonObject3, "info");
        // info stays false unless the payload holds an explicit boolean.
        if (bool != null) {
            z = bool.booleanValue();
        }
        Notice notice = new Notice(str2, date, str4, str6, parseNotificationType, str9, equals, null, z);
        return notice;
    }
}
