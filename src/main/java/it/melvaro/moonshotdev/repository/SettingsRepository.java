/*
 * Keeps the patient's notification preferences and contact details in a local Realm store and
 * keeps them in step with a contact API. Local reads and writes each open a fresh store through
 * createRealmStore and close it again, so no store is held between calls. fetchSettings and
 * syncSettings send a notification-settings request and a patient-contacts request together, then
 * merge both JSON arrays into one NotificationSettings. fetchSettings only returns the result,
 * while syncSettings also saves it and records the response date. The update methods send one
 * request, change the local copy only after the server accepts it, and report the outcome through
 * the completion callback.
 */
package it.melvaro.moonshotdev.repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import io.realm.RealmConfiguration;
import it.melvaro.moonshotdev.api.ApiRequest;
import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.utils.ModelCacheManager;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.deserializers.ContactDeserializer;
import it.melvaro.moonshotdev.deserializers.NotificationPreferenceAdapter;
import it.melvaro.moonshotdev.errors.network.BaseNetworkException;
import it.melvaro.moonshotdev.errors.wrapped.WrappedException;
import it.melvaro.moonshotdev.repository.entity.NotificationSettingsEntity;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;
import it.melvaro.moonshotdev.prenotazione.CrudRepository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * SettingsRepository is a repository for storing and retrieving application settings
 */

public final class SettingsRepository {
    /**
     * Used for every Realm store this class opens, so all reads and writes go to the same
     * database.
     */
    private final RealmConfiguration realmConfiguration;
    private final ApiProvider requestProvider;
    private final RequestManager requestManager;
    /**
     * Records when the settings were last synced; only syncSettings writes to it.
     */
    private final ModelCacheManager modelCacheManager;

    /**
     * Each dependency is checked with Intrinsics, so a null argument fails here rather than on
     * first use.
     */
    public SettingsRepository(RealmConfiguration realmConfiguration, ApiProvider requestProvider, RequestManager requestManager, ModelCacheManager modelCacheManager) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        Intrinsics.checkNotNullParameter(modelCacheManager, "modelCacheManager");
        this.realmConfiguration = realmConfiguration;
        this.requestProvider = requestProvider;
        this.requestManager = requestManager;
        this.modelCacheManager = modelCacheManager;
    }

    /**
     * Returns a new store on every call, and the caller owns it and must close it. Each method
     * here closes its store once its read or write is done.
     */
    private final CrudRepository<NotificationSettings> createRealmStore() {
        return new CrudRepository<>(new RealmStore<>(NotificationSettingsEntity.class, realmConfiguration));
    }

    /**
     * The token is only checked for null. The completion is always called with null as its error
     * and gets no other result.
     */
    public final void validateToken(String token, final Function1<? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter((Object)token, (String)"token");
        Intrinsics.checkNotNullParameter(completion, "completion");

        // Completes after a one-second delay
        BackgroundExecutor.Companion.runOnMainThread(1000L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                completion.invoke(null);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Takes the first stored record, if any. An empty store gives a new default
     * NotificationSettings that is not saved. The store is closed before the value is returned.
     */
    public final NotificationSettings loadSettings() {
        CrudRepository<NotificationSettings> store = createRealmStore();
        NotificationSettings stored = (NotificationSettings) kotlin.collections.CollectionsKt.firstOrNull(store.findAll());
        NotificationSettings settings = stored == null
                ? new NotificationSettings()
                : stored;
        store.close();
        return settings;
    }

    public final void fetchSettings(final Function2<? super NotificationSettings, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");

        // The null argument goes to the request builder as is. Building a request does not send
        // it; sendAll below does that.
        ApiRequest request = requestProvider.getContactApi().getNotificationSettings(null);

        ApiRequest secondRequest = requestProvider.getContactApi().getPatientContacts(null);
        // The callback gets the combined error and the responses. Responses are read by position:
        // index 0 holds the notification settings and index 1 holds the contacts, in the order of
        // the array.
        requestManager.sendAll(new ApiRequest[]{request, secondRequest}, new Function2<Throwable, List<? extends ApiResponse>, Unit>() {
            @Override
            public Unit invoke(Throwable error, List<? extends ApiResponse> responses) {
                // If fewer than two responses come back, nothing is parsed and the sendAll error
                // is passed on unchanged.
                if (responses.size() == 2) {
                    ApiResponse response1 = responses.get(0);
                    ApiResponse response2 = responses.get(1);
                    // Both calls must succeed and both bodies must be JSON arrays. For example, if
                    // the settings call succeeds but the contacts call fails, the completion gets
                    // (null, error), and that error may be null.
                    if (response1.isSuccess() && response1.getBody() instanceof JsonArray && response2.isSuccess() && response2.getBody() instanceof JsonArray) {
                        // The two adapters turn each array element into a NotificationSetting or a
                        // ContactMethod.
                        GsonBuilder builder = new GsonBuilder();
                        builder.registerTypeAdapter(NotificationSetting.class, new NotificationPreferenceAdapter());
                        builder.registerTypeAdapter(ContactMethod.class, new ContactDeserializer());
                        Gson gson = builder.create();
                        ArrayList<NotificationSetting> notificationSettings = new ArrayList<>();
                        // The cast is valid because the check above proved the body is a
                        // JsonArray, which iterates JsonElements.
                        for (JsonElement item : (Iterable<JsonElement>) response1.getBody()) {
                            NotificationSetting setting = gson.fromJson(item, NotificationSetting.class);
                            // Gson returns null for a JSON null element, so such entries are
                            // dropped and not passed to the switch.
                            if (setting != null) {
                                notificationSettings.add(setting);
                            }
                        }
                        ArrayList<ContactMethod> contactMethods = new ArrayList<>();
                        for (JsonElement item2 : (Iterable<JsonElement>) response2.getBody()) {
                            ContactMethod contact = gson.fromJson(item2, ContactMethod.class);
                            if (contact != null) {
                                contactMethods.add(contact);
                            }
                        }
                        // Starts from a new object, so any channel missing from the response keeps
                        // its default values rather than the stored ones.
                        NotificationSettings settings = new NotificationSettings();
                        // Each channel fills its own id and its three flags. If a channel appears
                        // twice, the later entry overwrites the earlier one.
                        for (NotificationSetting it3 : notificationSettings) {
                            switch (it3.getChannel()) {
                                case PRENOTAZIONI:
                                    settings.setAppointmentNotificationId(it3.getKey());
                                    settings.setSmsAppointmentsEnabled(it3.getSmsEnabled());
                                    settings.setEmailAppointmentsEnabled(it3.getEmailEnabled());
                                    settings.setPushAppointmentsEnabled(it3.getPushEnabled());
                                    break;
                                case PROPOSTE_COMMERCIALI:
                                    settings.setCommercialOffersNotificationId(it3.getKey());
                                    settings.setSmsCommercialOffersEnabled(it3.getSmsEnabled());
                                    settings.setEmailCommercialOffersEnabled(it3.getEmailEnabled());
                                    settings.setPushCommercialOffersEnabled(it3.getPushEnabled());
                                    break;
                                case NOVITA:
                                    settings.setNewsNotificationId(it3.getKey());
                                    settings.setSmsNewsEnabled(it3.getSmsEnabled());
                                    settings.setEmailNewsEnabled(it3.getEmailEnabled());
                                    settings.setPushNewsEnabled(it3.getPushEnabled());
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Each contact sets the patient id from its timestamp, so the last
                        // contact's value is kept. With contacts [CELLULARE, EMAIL], the phone
                        // number, the email and the EMAIL entry's timestamp all end up set.
                        for (ContactMethod it4 : contactMethods) {
                            settings.setPatientId(it4.getTimestamp());
                            switch (it4.getType()) {
                                case CELLULARE:
                                    settings.setPhoneNumber(it4.getValue());
                                    break;
                                case EMAIL:
                                    settings.setEmail(it4.getValue());
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The merged result is handed over but not saved; syncSettings is the path
                        // that saves it.
                        completion.invoke(settings, null);
                    } else {
                        completion.invoke(null, error);
                    }
                } else {
                    completion.invoke(null, error);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Same steps as loadSettings: the first stored record, or an unsaved default. The update
     * methods use it to get the patient id.
     */
    public final NotificationSettings loadSettingsOrDefault() {
        CrudRepository<NotificationSettings> store = createRealmStore();
        NotificationSettings stored = (NotificationSettings) kotlin.collections.CollectionsKt.firstOrNull(store.findAll());
        NotificationSettings settings = stored == null
                ? new NotificationSettings()
                : stored;
        store.close();
        return settings;
    }

    /**
     * Only checks the new password for null. The completion is always called with null as its
     * error.
     */
    public final void changePassword(String nuovaPassword, final Function1<? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter((Object)nuovaPassword, (String)"nuovaPassword");
        Intrinsics.checkNotNullParameter(completion, "completion");

        // Completes after a one-second delay
        BackgroundExecutor.Companion.runOnMainThread(1000L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                completion.invoke(null);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Sends the new number for the stored patient id. If nothing is stored, that id comes from a
     * new default NotificationSettings.
     */
    public final void updateMobileNumber(final String nuovoCellulare, final Function1<? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter((Object)nuovoCellulare, (String)"nuovoCellulare");
        Intrinsics.checkNotNullParameter(completion, "completion");

        // Loaded before the request, because its patient id goes into the request and the same
        // object is changed and saved on success.
        final NotificationSettings settings = loadSettingsOrDefault();
        ApiRequest request = requestProvider.getContactApi().updateMobileNumber(settings.getPatientId(), nuovoCellulare, new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                // If the server rejects the change, the response error is passed on and the local
                // copy stays as it was.
                if (!networkResponse.isSuccess()) {
                    completion.invoke(networkResponse.getError());
                } else {
                    // The local phone number changes only after the server has accepted it, so the
                    // two do not drift apart.
                    settings.setPhoneNumber(nuovoCellulare);
                    CrudRepository<NotificationSettings> realmStore = createRealmStore();
                    // A failed upsert is reported as a WrappedException. The finally block closes
                    // the store on both paths.
                    try {
                        realmStore.upsert(settings);
                        completion.invoke(null);
                    } catch (Throwable e) {
                        completion.invoke(new WrappedException(e));
                    } finally {
                        realmStore.close();
                    }
                }
                return Unit.INSTANCE;
            }
        });
        // The request is built above with its callback; it is only sent here.
        requestManager.sendRequest(request);
    }

    /**
     * Same flow as updateMobileNumber, but for the email address: the server must accept it before
     * the stored email is replaced.
     */
    public final void updateEmail(final String nuovaEmail, final Function1<? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter((Object)nuovaEmail, (String)"nuovaEmail");
        Intrinsics.checkNotNullParameter(completion, "completion");

        final NotificationSettings settings = loadSettingsOrDefault();
        ApiRequest request = requestProvider.getContactApi().updateEmail(settings.getPatientId(), nuovaEmail, new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                if (!networkResponse.isSuccess()) {
                    completion.invoke(networkResponse.getError());
                } else {
                    settings.setEmail(nuovaEmail);
                    CrudRepository<NotificationSettings> realmStore = createRealmStore();
                    try {
                        realmStore.upsert(settings);
                        completion.invoke(null);
                    } catch (Throwable e) {
                        completion.invoke(new WrappedException(e));
                    } finally {
                        realmStore.close();
                    }
                }
                return Unit.INSTANCE;
            }
        });
        requestManager.sendRequest(request);
    }

    /**
     * Writes straight to the local store without calling the server.
     */
    public final void saveSettings(NotificationSettings impostazioni) {
        Intrinsics.checkNotNullParameter(impostazioni, "impostazioni");
        CrudRepository<NotificationSettings> store = createRealmStore();
        store.upsert(impostazioni);
        store.close();
    }

    /**
     * Sends the given preferences to the server. On success it either saves them locally or
     * resyncs everything, depending on the notification ids.
     */
    public final void updateSettings(final NotificationSettings impostazioni, final Function2<? super NotificationSettings, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(impostazioni, "impostazioni");
        Intrinsics.checkNotNullParameter(completion, "completion");

        ApiRequest request = requestProvider.getContactApi().updateNotificationSettings(impostazioni, new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                // A rejected update gives a new BaseNetworkException, not the response's own
                // error, and nothing is saved.
                if (!networkResponse.isSuccess()) {
                    completion.invoke(null, new BaseNetworkException(null, 1, null));
                    return Unit.INSTANCE;
                }
                // If any id is "0", resync from the server instead of saving locally
                if (Intrinsics.areEqual(impostazioni.getNewsNotificationId(), "0") || Intrinsics.areEqual(impostazioni.getAppointmentNotificationId(), "0") || Intrinsics.areEqual(impostazioni.getCommercialOffersNotificationId(), "0") || Intrinsics.areEqual(impostazioni.getServicesNotificationId(), "0")) {
                    // The completion is passed on, so the caller gets the synced object from
                    // syncSettings and not impostazioni.
                    syncSettings(completion);
                } else {
                    CrudRepository<NotificationSettings> realmStore = createRealmStore();
                    try {
                        // The completion gets the value returned by upsert, not the argument.
                        // Upsert failures are wrapped, and the store is closed in finally.
                        NotificationSettings realmNotificationSettings = (NotificationSettings) realmStore.upsert(impostazioni);
                        completion.invoke(realmNotificationSettings, null);
                    } catch (Throwable e) {
                        completion.invoke(null, new WrappedException(e));
                    } finally {
                        realmStore.close();
                    }
                }
                return Unit.INSTANCE;
            }
        });
        requestManager.sendRequest(request);
    }

    /**
     * Works like fetchSettings with three differences. It merges into the stored copy instead of a
     * new one, it saves the result, and on success it records the date of the settings response.
     */
    public final void syncSettings(final Function2<? super NotificationSettings, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");

        ApiRequest request = requestProvider.getContactApi().getNotificationSettings(null);

        ApiRequest secondRequest = requestProvider.getContactApi().getPatientContacts(null);
        requestManager.sendAll(new ApiRequest[]{request, secondRequest}, new Function2<Throwable, List<? extends ApiResponse>, Unit>() {
            @Override
            public Unit invoke(Throwable error, List<? extends ApiResponse> responses) {
                // Here a missing response is reported as a new BaseNetworkException, not by
                // passing on the sendAll error.
                if (responses.size() == 2) {
                    ApiResponse response1 = responses.get(0);
                    ApiResponse response2 = responses.get(1);
                    // A failed call or a body that is not an array also ends in a
                    // BaseNetworkException, and nothing is saved.
                    if (response1.isSuccess() && response1.getBody() instanceof JsonArray && response2.isSuccess() && response2.getBody() instanceof JsonArray) {
                        GsonBuilder builder = new GsonBuilder();
                        builder.registerTypeAdapter(NotificationSetting.class, new NotificationPreferenceAdapter());
                        builder.registerTypeAdapter(ContactMethod.class, new ContactDeserializer());
                        Gson gson = builder.create();
                        ArrayList<NotificationSetting> notificationSettings = new ArrayList<>();
                        for (JsonElement item : (Iterable<JsonElement>) response1.getBody()) {
                            NotificationSetting setting = gson.fromJson(item, NotificationSetting.class);
                            if (setting != null) {
                                notificationSettings.add(setting);
                            }
                        }
                        ArrayList<ContactMethod> contactMethods = new ArrayList<>();
                        for (JsonElement item2 : (Iterable<JsonElement>) response2.getBody()) {
                            ContactMethod contact = gson.fromJson(item2, ContactMethod.class);
                            if (contact != null) {
                                contactMethods.add(contact);
                            }
                        }
                        // loadSettings opens and closes its own store, so that store is already
                        // closed before the one at the save step opens. Fields the response does
                        // not cover keep their stored values.
                        NotificationSettings settings = loadSettings();
                        for (NotificationSetting it3 : notificationSettings) {
                            switch (it3.getChannel()) {
                                case PRENOTAZIONI:
                                    settings.setAppointmentNotificationId(it3.getKey());
                                    settings.setSmsAppointmentsEnabled(it3.getSmsEnabled());
                                    settings.setEmailAppointmentsEnabled(it3.getEmailEnabled());
                                    settings.setPushAppointmentsEnabled(it3.getPushEnabled());
                                    break;
                                case PROPOSTE_COMMERCIALI:
                                    settings.setCommercialOffersNotificationId(it3.getKey());
                                    settings.setSmsCommercialOffersEnabled(it3.getSmsEnabled());
                                    settings.setEmailCommercialOffersEnabled(it3.getEmailEnabled());
                                    settings.setPushCommercialOffersEnabled(it3.getPushEnabled());
                                    break;
                                case NOVITA:
                                    settings.setNewsNotificationId(it3.getKey());
                                    settings.setSmsNewsEnabled(it3.getSmsEnabled());
                                    settings.setEmailNewsEnabled(it3.getEmailEnabled());
                                    settings.setPushNewsEnabled(it3.getPushEnabled());
                                    break;
                                default:
                                    break;
                            }
                        }
                        // As in fetchSettings, each contact overwrites the patient id, so the last
                        // contact's timestamp is the one saved.
                        for (ContactMethod it4 : contactMethods) {
                            settings.setPatientId(it4.getTimestamp());
                            switch (it4.getType()) {
                                case CELLULARE:
                                    settings.setPhoneNumber(it4.getValue());
                                    break;
                                case EMAIL:
                                    settings.setEmail(it4.getValue());
                                    break;
                                default:
                                    break;
                            }
                        }
                        CrudRepository<NotificationSettings> realmStore = createRealmStore();
                        try {
                            // The completion gets the value returned by the upsert.
                            NotificationSettings result = (NotificationSettings) realmStore.upsert(settings);
                            completion.invoke(result, null);
                            // The date comes from index 0, the notification-settings response. It
                            // is recorded only after the upsert and the completion have run. A
                            // null date leaves the previous last-update time as it was.
                            final Date date = responses.get(0).getDate();
                            if (date != null) {
                                modelCacheManager.saveLastUpdate(ModelCacheManager.ApiName.IMPOSTAZIONI, date);
                            }
                        } catch (Throwable e) {
                            // A failure while saving is wrapped before it is passed to the
                            // completion.
                            completion.invoke(null, new WrappedException(e));
                        }
                        realmStore.close();
                    } else {
                        completion.invoke(null, new BaseNetworkException(null, 1, null));
                    }
                } else {
                    completion.invoke(null, new BaseNetworkException(null, 1, null));
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * One entry from the patient-contacts array. Its type decides whether the value fills the
     * phone number or the email, and its timestamp becomes the patient id.
     */
    public static final class ContactMethod {
        private final long timestamp;
        private final ContactType type;
        private final String value;

        /**
         * A null type or value is rejected, so the switch on the type in the sync code never sees
         * a null.
         */
        public ContactMethod(long timestamp, ContactType tipo, String valore) {
            Intrinsics.checkNotNullParameter(tipo, "tipo");
            Intrinsics.checkNotNullParameter(valore, "valore");
            this.timestamp = timestamp;
            this.type = tipo;
            this.value = valore;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final ContactType getType() {
            return this.type;
        }

        public final String getValue() {
            return this.value;
        }

        /**
         * Only these two kinds exist; CELLULARE goes to the phone number and EMAIL to the email
         * address.
         */
        public static enum ContactType {
            CELLULARE,
            EMAIL
        }
    }
    /**
     * One channel's preferences from the notification-settings array. The key becomes that
     * channel's notification id, and the three flags become its SMS, email and push switches.
     */
    public static final class NotificationSetting {
        private final String key;
        private final NotificationChannel2 channel;
        private boolean smsEnabled;
        private boolean emailEnabled;
        private boolean pushEnabled;

        /**
         * A null id or channel is rejected; the merge code switches on the channel and stores the
         * id.
         */
        public NotificationSetting(String id, NotificationChannel2 canale, boolean smsEnabled, boolean emailEnabled, boolean pushEnabled) {
            Intrinsics.checkNotNullParameter((Object)id, (String)"id");
            Intrinsics.checkNotNullParameter(canale, "canale");
            this.key = id;
            this.channel = canale;
            this.smsEnabled = smsEnabled;
            this.emailEnabled = emailEnabled;
            this.pushEnabled = pushEnabled;
        }

        public final NotificationChannel2 getChannel() {
            return this.channel;
        }

        public final boolean getEmailEnabled() {
            return this.emailEnabled;
        }

        public final String getKey() {
            return this.key;
        }

        public final boolean getPushEnabled() {
            return this.pushEnabled;
        }

        public final boolean getSmsEnabled() {
            return this.smsEnabled;
        }

        /**
         * Each value selects one group of fields in NotificationSettings: PRENOTAZIONI the
         * appointment fields, PROPOSTE_COMMERCIALI the commercial-offer fields and NOVITA the news
         * fields.
         */
        public static enum NotificationChannel2 {
            PRENOTAZIONI,
            PROPOSTE_COMMERCIALI,
            NOVITA
        }
    }
}
