/*
 * Sends contract and adherent requests to a remote API through a RequestManager and keeps the
 * results in a local Realm store. Each public network method builds a request from the ApiProvider
 * and sends it. Its callback then turns the response body into a (result, error) call on a Kotlin
 * function. Successful contract updates and deactivations go through saveAdherentWithContract.
 * That method fetches the contract again, deserializes it with custom Gson adapters, merges in an
 * adherent the caller supplies, and writes the adherents and then the contract via saveContract.
 * currentContract is read from Realm once, in the constructor, and changes only through its two
 * setters.
 */
package it.melvaro.moonshotdev.repository;

import io.realm.RealmConfiguration;

import it.melvaro.moonshotdev.api.ApiResponse;
import it.melvaro.moonshotdev.api.booking.ApiProvider;
import it.melvaro.moonshotdev.api.booking.ContractRequests;
import it.melvaro.moonshotdev.deserializers.PlaceholderUserDeserializer;
import it.melvaro.moonshotdev.deserializers.ContractDeserializer;
import it.melvaro.moonshotdev.deserializers.SubscriptionDeserializer;
import it.melvaro.moonshotdev.deserializers.ErrorAdapter;
import it.melvaro.moonshotdev.deserializers.UserDeserializer;
import it.melvaro.moonshotdev.core.RequestManager;
import it.melvaro.moonshotdev.prenotazione.CrudRepository;
import it.melvaro.moonshotdev.database.RealmStore;
import it.melvaro.moonshotdev.errors.hierarchy.NamedThrowable;
import it.melvaro.moonshotdev.errors.entity.EntityException;
import it.melvaro.moonshotdev.errors.network.BaseNetworkException;
import it.melvaro.moonshotdev.errors.network.MalformedResponseException;
import it.melvaro.moonshotdev.errors.serialization.DescriptionException;
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure;
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException;
import it.melvaro.moonshotdev.extensions.EmailValidator;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.contacts.cache.ContractRecord;
import it.melvaro.moonshotdev.contacts.cache.PersonEntity;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.AderenteResponse;
import it.melvaro.moonshotdev.model.appentity.Enrollee;
import it.melvaro.moonshotdev.model.appentity.ErrorDetail;
import it.melvaro.moonshotdev.model.appentity.ExtraCaptiveContract;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AdherentRepository {
    /**
     * Shared by every store this class opens, so contracts and adherents are read from and written
     * to the same Realm.
     */
    private final RealmConfiguration realmConfig;
    private final ApiProvider requestProvider;
    /**
     * Every network call goes through this manager. The responses arrive in the Function1
     * callbacks defined in each method.
     */
    private final RequestManager requestManager;
    /**
     * Cached copy of the first stored contract, or null if none was stored when the object was
     * built. Saving a contract here does not update it, so callers must use setContract or
     * setCurrentContract to keep it in step.
     */
    private ExtraCaptiveContract currentContract;

    // Uses a null date when bit 4 of the mask is set.
    public static void saveAdherentWithContract$default(AdherentRepository adherentRepository, Aderente aderente, ExtraCaptiveContract extraCaptiveContract, Date date, Function2 function2, int i, Object obj) {
        if ((i & 4) != 0) {
            date = null;
        }
        // The trailing Object argument is ignored. retryContract and activateContract call this
        // with mask 4 and a null adherent, so the date always ends up null.
        adherentRepository.saveAdherentWithContract(aderente, extraCaptiveContract, date, function2);
    }

    /**
     * All three dependencies are required, and each null one is rejected before any field is set.
     */
    public AdherentRepository(RealmConfiguration realmConfiguration, ApiProvider requestProvider, RequestManager requestManager) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        Intrinsics.checkNotNullParameter(requestProvider, "requestProvider");
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        this.realmConfig = realmConfiguration;
        this.requestProvider = requestProvider;
        this.requestManager = requestManager;
        // Reads Realm synchronously during construction, so the configuration must be usable on
        // the calling thread when this runs.
        this.currentContract = loadCurrentContract();
    }

    /**
     * Does nothing when either argument is null, so a missing date never clears an existing birth
     * date.
     */
    private final void setAderenteBirthDate(Aderente aderente, Date birthDate) {
        if (!(birthDate == null || aderente == null)) {
            aderente.setDataDiNascita(birthDate);
        }
    }

    /**
     * The date is written into the contract's end-of-service field. A null contract or date leaves
     * the contract untouched.
     */
    private final void setContractDate(ExtraCaptiveContract contract, Date date) {
        if (!(date == null || contract == null)) {
            contract.setEndOfService(date);
        }
    }

    /**
     * Opens a store, takes the first record it returns, and closes the store before returning. An
     * empty store yields null.
     */
    private final ExtraCaptiveContract loadCurrentContract() {
        CrudRepository<ExtraCaptiveContract> contractsBatch = openContractBatch();
        // "First" is whatever order findAll returns. No sort or filter is applied, so with several
        // stored contracts the choice depends on the store.
        ExtraCaptiveContract p = (ExtraCaptiveContract) CollectionsKt.firstOrNull(contractsBatch.findAll());
        contractsBatch.close();
        return p;
    }

    /**
     * Each call creates a new store over PersonEntity records. The caller owns it and must close
     * it, as saveContract does in its finally blocks.
     */
    private final CrudRepository<Enrollee> openAdherentBatch() {
        return new CrudRepository<>(new RealmStore<>(PersonEntity.class, this.realmConfig));
    }

    /**
     * Same pattern as openAdherentBatch, but over ContractRecord: a new store per call that the
     * caller has to close.
     */
    private final CrudRepository<ExtraCaptiveContract> openContractBatch() {
        return new CrudRepository<>(new RealmStore<>(ContractRecord.class, this.realmConfig));
    }

    /**
     * Copies every profile field from source onto target in place and returns target. A null
     * target skips all assignments and returns null.
     */
    private final Aderente copyAderenteFields(Aderente target, Aderente source) {
        if (target != null) {
            // The id is taken from the source's userId rather than from any separate id field, so
            // after the copy id and userId hold the same value.
            target.setId(source != null ? source.getUserId() : null);
        }
        if (target != null) {
            if (source != null) {
                target.setNome(source.getNome());
            } else {
                // With a non-null target and a null source, the copy stops here with a
                // NullPointerException and nothing after the id is copied.
                Intrinsics.throwNpe();
                throw null;
            }
        }
        if (target != null) {
            target.setCognome(source.getCognome());
        }
        if (target != null) {
            target.setEmail(source.getEmail());
        }
        if (target != null) {
            target.setDateCreated(source.getDateCreated());
        }
        if (target != null) {
            target.setTipo(source.getTipo());
        }
        if (target != null) {
            target.setValidFrom(source.getValidFrom());
        }
        if (target != null) {
            target.setAddress(source.getAddress());
        }
        if (target != null) {
            target.setCity(source.getCity());
        }
        if (target != null) {
            target.setCountry(source.getCountry());
        }
        if (target != null) {
            target.setDataDiNascita(source.getDataDiNascita());
        }
        if (target != null) {
            target.setReference(source.getReference());
        }
        if (target != null) {
            target.setHolderDelegation(source.getHolderDelegation());
        }
        if (target != null) {
            target.setMarketingPurposesAccepted(source.getMarketingPurposesAccepted());
        }
        if (target != null) {
            target.setSecondaryMarketingPurposesAccepted(source.getSecondaryMarketingPurposesAccepted());
        }
        if (target != null) {
            target.setThirdMarketingPurposesAccepted(source.getThirdMarketingPurposesAccepted());
        }
        if (target != null) {
            target.setPostalCode(source.getPostalCode());
        }
        if (target != null) {
            target.setProvince(source.getProvince());
        }
        if (target != null) {
            target.setSex(source.getSex());
        }
        if (target != null) {
            target.setStatus(source.getStatus());
        }
        if (target != null) {
            target.setStreetNumber(source.getStreetNumber());
        }
        if (target != null) {
            target.setTelephone(source.getTelephone());
        }
        if (target != null) {
            target.setUserId(source.getUserId());
        }
        if (target != null) {
            target.setTariffCode(source.getTariffCode());
        }
        // Returns the same target instance it was given. saveAdherentWithContract relies on this
        // when it puts that instance back into the response.
        return target;
    }

    /**
     * Writes in two separate steps: first every adherent of the contract, then the contract
     * itself. completion is called exactly once with either the saved contract or the first
     * failure.
     */
    private final void saveContract(ExtraCaptiveContract contract, Function2<? super ExtraCaptiveContract, ? super Throwable, Unit> completion) {
        CrudRepository<Enrollee> adhBatch = openAdherentBatch();
        try {
            // If this upsert throws, the adherent store is still closed by the finally block, and
            // the return stops the contract from being written.
            adhBatch.upsertAll(contract.getAdherents());
        } catch (Throwable th) {
            completion.invoke(null, th);
            return;
        } finally {
            adhBatch.close();
        }
        // A second store is opened only after the adherent store has been closed, so the two
        // stores are never open at once here.
        CrudRepository<ExtraCaptiveContract> contractsBatch = openContractBatch();
        try {
            contractsBatch.upsert(contract);
            // completion runs inside the try. An exception it throws is caught below and reported
            // through completion again, as an error.
            completion.invoke(contract, null);
        } catch (Throwable th2) {
            completion.invoke(null, th2);
        } finally {
            contractsBatch.close();
        }
    }

    /**
     * Builds an Aderente from a contacts JSON object. Relationship, role, service and status are
     * fixed values, and several dates are set to the current time.
     */
    private final Aderente parseAderente(JsonObject json) {
        try {
            Locale locale = Locale.getDefault();
            // Uses the device's default locale with the pattern yyyy-MM-dd. For example,
            // "1985-03-07" parses to 7 March 1985 at midnight local time.
            SimpleDateFormat dataSdf = new SimpleDateFormat("yyyy-MM-dd", locale);
            // String.valueOf turns a missing string field into the text "null". Most booleans use
            // Boolean.TRUE.equals, so a missing or null flag becomes false.
            // thirdMarketingPurposesAccepted is passed as the raw, possibly null, value. A missing
            // birthday makes parse throw.
            return new Aderente(String.valueOf(JsonUtils.parseString(json, "userId")), String.valueOf(JsonUtils.parseString(json, "userId")), String.valueOf(JsonUtils.parseString(json, "name")), String.valueOf(JsonUtils.parseString(json, "surname")), dataSdf.parse(JsonUtils.parseString(json, "birthday")), String.valueOf(JsonUtils.parseString(json, "email")), Aderente.Relationship.SCONOSCIUTA, Aderente.Role.SCONOSCIUTO, String.valueOf(JsonUtils.parseString(json, "id")), false, new Date(), Aderente.Service.XME_FARMACIA, String.valueOf(JsonUtils.parseString(json, "userId")), new Date(), String.valueOf(JsonUtils.parseString(json, "address")), String.valueOf(JsonUtils.parseString(json, "city")), String.valueOf(JsonUtils.parseString(json, "country")), new Date(), String.valueOf(JsonUtils.parseString(json, "fiscalCode")), Boolean.TRUE.equals(JsonUtils.parseBoolean(json, "holderDelegation")), Boolean.TRUE.equals(JsonUtils.parseBoolean(json, "marketingPurposesAccepted")), Boolean.TRUE.equals(JsonUtils.parseBoolean(json, "secondaryMarketingPurposesAccepted")), JsonUtils.parseBoolean(json, "thirdMarketingPurposesAccepted"), String.valueOf(JsonUtils.parseString(json, "postalCode")), String.valueOf(JsonUtils.parseString(json, "province")), String.valueOf(JsonUtils.parseString(json, "sex")), Aderente.Status.ATTIVO, String.valueOf(JsonUtils.parseString(json, "streetNumber")), String.valueOf(JsonUtils.parseString(json, "telephone")), String.valueOf(JsonUtils.parseString(json, "username")), true, Boolean.TRUE, null, null);
        } catch (Throwable undeclared) {
            // A ParseException from the birthday field leaves this method unchanged. rethrow lets
            // it escape without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Looks up a voucher. A JSON null body with HTTP 204 means success and yields an empty string.
     * Any other JSON null response yields a BaseNetworkException. A non-null JSON body is treated
     * as an error that carries its "message".
     */
    public final void requestVoucher(String voucher, final Function2<? super String, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(voucher, "voucher");
        Intrinsics.checkNotNullParameter(completion, "completion");
        this.requestManager.sendRequest(this.requestProvider.getContractApi().getVoucher(voucher, new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
                // A JSON null body, not a non-null one, is the success path here. Any body that is
                // a JSON element is read as an error object.
                boolean z = networkResponse.getBody() instanceof JsonNull;
                if (!z) {
                    Object body = networkResponse.getBody();
                    JsonElement jsonElement = body instanceof JsonElement ? (JsonElement) body : null;
                    if (jsonElement != null) {
                        JsonElement riferimento = jsonElement.getAsJsonObject().get("message");
                        Intrinsics.checkNotNullExpressionValue(riferimento, "obj[\"message\"]");
                        String message = riferimento.getAsString();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        // The message is sent both as the result string and inside the
                        // DescriptionException, so callers can show it without unwrapping the
                        // error.
                        completion.invoke(message, new DescriptionException(message));
                    }
                } else {
                    Integer f = networkResponse.getCode();
                    // Only code 204 counts as success. For example, a 200 with a JSON null body
                    // goes to the BaseNetworkException branch, and so does a missing code.
                    if (f == null || f.intValue() != 204) {
                        completion.invoke("", new BaseNetworkException());
                    } else {
                        completion.invoke("", null);
                    }
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Serializes the adherent and sends it with the contract id and the adherent's userId. Success
     * gives TRUE. Failure gives FALSE with the response's own error.
     */
    public final void updateAderente(String contrattoId, Aderente aderente, final Function2<? super Boolean, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(contrattoId, "contrattoId");
        Intrinsics.checkNotNullParameter(aderente, "aderente");
        Intrinsics.checkNotNullParameter(completion, "completion");
        JsonObject payload = aderente.toJson();
        ContractRequests contractApi = this.requestProvider.getContractApi();
        String userId = aderente.getUserId();
        // A null userId stops the method with a NullPointerException before any request is built
        // or sent.
        if (userId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.requestManager.sendRequest(contractApi.activateAdherent(contrattoId, userId, payload, new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
                // Only the success flag is checked. The body of a successful response is not read.
                if (networkResponse.isSuccess()) {
                    completion.invoke(Boolean.TRUE, null);
                } else {
                    completion.invoke(Boolean.FALSE, networkResponse.getError());
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Checks a fiscal code on the server. Success gives TRUE and a null message. Failure gives
     * FALSE and the server message when the error body has a "code", or else an empty string.
     */
    public final void checkFiscalCode(String codiceFiscale, final Function2<? super Boolean, ? super String, Unit> completion) {
        Intrinsics.checkNotNullParameter(codiceFiscale, "codiceFiscale");
        Intrinsics.checkNotNullParameter(completion, "completion");
        this.requestManager.sendRequest(this.requestProvider.getContractApi().getAdherentByFiscalCode(codiceFiscale, new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
                if (networkResponse.isSuccess()) {
                    completion.invoke(Boolean.TRUE, null);
                } else {
                    String errorMessage = "";
                    Object body = networkResponse.getBody();
                    JsonElement jsonElement = body instanceof JsonElement ? (JsonElement) body : null;
                    if (jsonElement != null) {
                        JsonObject obj;
                        // The error body can be an array or a single object. For an array only
                        // element 0 is inspected, so later errors in the same array are ignored.
                        if (jsonElement instanceof JsonArray) {
                            JsonElement t = ((JsonArray) jsonElement).getAsJsonArray().get(0);
                            Intrinsics.checkNotNullExpressionValue(t, "jsonElement.asJsonArray[0]");
                            obj = t.getAsJsonObject();
                            Intrinsics.checkNotNullExpressionValue(obj, "jsonElement.asJsonArray[0].asJsonObject");
                        } else {
                            obj = jsonElement.getAsJsonObject();
                            Intrinsics.checkNotNullExpressionValue(obj, "jsonElement.asJsonObject");
                        }
                        // The message is read only when "code" is present. An object without a
                        // code leaves errorMessage as the empty string.
                        if (JsonUtils.parseString(obj, "code") != null) {
                            JsonElement riferimento = obj.get("message");
                            Intrinsics.checkNotNullExpressionValue(riferimento, "obj[\"message\"]");
                            errorMessage = riferimento.getAsString();
                        }
                    }
                    // This callback gets a message string, not a Throwable, as its second
                    // argument, unlike the other methods here.
                    completion.invoke(Boolean.FALSE, errorMessage);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Sends a contract deactivation that carries an error code and description. It then refreshes
     * and stores the contract, and finally saves the adherent through the member repository. TRUE
     * is returned only if all three steps succeed.
     */
    public final void reportError(final MemberRepository aderenteModel, final Aderente aderente, final ExtraCaptiveContract contratto, String code, String message, final Function2<? super Boolean, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(aderenteModel, "aderenteModel");
        Intrinsics.checkNotNullParameter(aderente, "aderente");
        Intrinsics.checkNotNullParameter(contratto, "contratto");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The request body is a small JSON object with exactly two string properties, "code" and
        // "description", taken from the arguments.
        JsonObject errorDetails = new JsonObject();
        errorDetails.addProperty("code", code);
        errorDetails.addProperty("description", message);
        this.requestManager.sendRequest(this.requestProvider.getContractApi().deactivateContract(contratto.getContractId(), errorDetails, new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
                if (networkResponse.isSuccess()) {
                    // The success body is a JSON string. Its quote characters are stripped before
                    // EmailValidator.toDate converts it, so a body such as "\"2030-01-31\"" is
                    // converted from the bare text 2030-01-31.
                    Date date = EmailValidator.toDate(String.valueOf(networkResponse.getBody()).replace("\"", ""));
                    // Passing the date here means a TITOLARE adherent gets it as the contract's
                    // end of service. Any other role gets it written into the adherent's birth
                    // date field.
                    saveAdherentWithContract(aderente, contratto, date, new Function2<AderenteResponse, Throwable, Unit>() {
                        @Override
                        public Unit invoke(AderenteResponse c, Throwable gri) {
                            if (gri == null) {
                                if (c == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                // Saves the merged adherent from the refreshed response, which is
                                // the caller's aderente instance after the field copy, not a new
                                // object.
                                aderenteModel.saveMember(c.getAderente(), new Function2<Aderente, Throwable, Unit>() {
                                    @Override
                                    public Unit invoke(Aderente returnedAderente, Throwable throwable) {
                                        if (throwable == null) {
                                            completion.invoke(Boolean.TRUE, null);
                                        } else {
                                            completion.invoke(Boolean.FALSE, throwable);
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                            } else {
                                // A failure while refreshing or storing the contract ends the
                                // chain here. The member repository is then never called.
                                completion.invoke(Boolean.FALSE, gri);
                            }
                            return Unit.INSTANCE;
                        }
                    });
                } else {
                    completion.invoke(Boolean.FALSE, networkResponse.getError());
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Reads Realm on every call and does not touch the cached currentContract.
     */
    public final ExtraCaptiveContract loadContract() {
        return loadCurrentContract();
    }

    /**
     * Fetches the user's contact record. Success with a JSON object body yields a parsed Aderente.
     * Failure yields a DescriptionFailure from the first error's message, or the response's own
     * error.
     */
    public final void fetchAderenti(final Function2<? super Aderente, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        this.requestManager.sendRequest(this.requestProvider.getUserApi().getContacts(new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
                if (networkResponse.isSuccess()) {
                    Object body = networkResponse.getBody();
                    JsonObject obj = body instanceof JsonObject ? (JsonObject) body : null;
                    if (obj != null) {
                        // parseAderente may throw on a bad birthday. That exception escapes this
                        // callback instead of reaching completion.
                        Aderente parsed = parseAderente(obj);
                        completion.invoke(parsed, null);
                    }
                } else if (networkResponse.getBody() != null) {
                    Object body = networkResponse.getBody();
                    JsonArray jsonArray = body instanceof JsonArray ? (JsonArray) body : null;
                    if (jsonArray != null) {
                        // Only the first element of the error array is used. It must be an object
                        // with a "message" field, or the not-null check throws.
                        JsonElement first = jsonArray.get(0);
                        Intrinsics.checkNotNullExpressionValue(first, "jsonElement[0]");
                        JsonElement riferimento = first.getAsJsonObject().get("message");
                        Intrinsics.checkNotNullExpressionValue(riferimento, "obj[\"message\"]");
                        String message = riferimento.getAsString();
                        Intrinsics.checkNotNullExpressionValue(message, "message");
                        // DescriptionFailure is used here, whereas requestVoucher wraps its
                        // message in a DescriptionException.
                        completion.invoke(null, new DescriptionFailure(message));
                    } else {
                        completion.invoke(null, networkResponse.getError());
                    }
                } else {
                    completion.invoke(null, networkResponse.getError());
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Sends the whole contract as an update. On success the contract is fetched again and stored
     * with state OK. On failure the error body is mapped to a specific exception.
     */
    public final void retryContract(final ExtraCaptiveContract contratto, final Function2<? super ExtraCaptiveContract, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(contratto, "contratto");
        Intrinsics.checkNotNullParameter(completion, "completion");
        JsonElement retryPayload = contratto.toJson();
        this.requestManager.sendRequest(this.requestProvider.getContractApi().updateContract(contratto.getContractId(), retryPayload, new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
                if (networkResponse.isSuccess()) {
                    // No adherent and no date are passed, so only the contract and its adherents
                    // are refreshed and stored. The contract id is kept from contratto.
                    saveAdherentWithContract$default(AdherentRepository.this, null, contratto, null, new Function2<AderenteResponse, Throwable, Unit>() {
                        @Override
                        public Unit invoke(AderenteResponse c, Throwable gri) {
                            if (gri == null) {
                                completion.invoke(c != null ? c.getContratto() : null, null);
                            } else {
                                completion.invoke(null, gri);
                            }
                            return Unit.INSTANCE;
                        }
                    }, 4, null);
                } else {
                    // This is the default when the body is missing, not JSON, or has no "code"
                    // field.
                    Throwable e = new BaseNetworkException();
                    Object body = networkResponse.getBody();
                    JsonElement jsonElement = body instanceof JsonElement ? (JsonElement) body : null;
                    if (jsonElement != null) {
                        JsonObject obj;
                        // As in checkFiscalCode, an array body contributes only its first element.
                        if (jsonElement instanceof JsonArray) {
                            JsonElement first = ((JsonArray) jsonElement).getAsJsonArray().get(0);
                            Intrinsics.checkNotNullExpressionValue(first, "jsonElement.asJsonArray[0]");
                            obj = first.getAsJsonObject();
                            Intrinsics.checkNotNullExpressionValue(obj, "jsonElement.asJsonArray[0].asJsonObject");
                        } else {
                            obj = jsonElement.getAsJsonObject();
                            Intrinsics.checkNotNullExpressionValue(obj, "jsonElement.asJsonObject");
                        }
                        String code = JsonUtils.parseString(obj, "code");
                        if (code != null) {
                            // This one code maps to NamedThrowable. Every other non-null code
                            // becomes a DescriptionFailure that carries the server's "message".
                            if (Intrinsics.areEqual(code, "CONTRACT_ADHERENTS_UPDATE_6")) {
                                e = new NamedThrowable();
                            } else {
                                // The message field must exist whenever code is present and not
                                // "CONTRACT_ADHERENTS_UPDATE_6", or the not-null check throws.
                                JsonElement riferimento = obj.get("message");
                                Intrinsics.checkNotNullExpressionValue(riferimento, "obj[\"message\"]");
                                String message = riferimento.getAsString();
                                Intrinsics.checkNotNullExpressionValue(message, "obj[\"message\"].asString");
                                e = new DescriptionFailure(message);
                            }
                        }
                    }
                    completion.invoke(null, e);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Sends the contract details for activation. Success refreshes and stores the contract like
     * retryContract does. A GE001 or GE002 error code stores the local contract with an error or
     * pending state before reporting.
     */
    public final void activateContract(final ExtraCaptiveContract contratto, final Function2<? super ExtraCaptiveContract, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(contratto, "contratto");
        Intrinsics.checkNotNullParameter(completion, "completion");
        JsonObject payload = contratto.toJson();
        this.requestManager.sendRequest(this.requestProvider.getContractApi().updateContractDetails(contratto.getContractId(), payload, new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
                if (networkResponse.isSuccess()) {
                    // The state stored on success is always OK, whatever state contratto had
                    // before the request.
                    saveAdherentWithContract$default(AdherentRepository.this, null, contratto, null, new Function2<AderenteResponse, Throwable, Unit>() {
                        @Override
                        public Unit invoke(AderenteResponse c, Throwable gri) {
                            if (gri == null) {
                                completion.invoke(c != null ? c.getContratto() : null, null);
                            } else {
                                completion.invoke(null, gri);
                            }
                            return Unit.INSTANCE;
                        }
                    }, 4, null);
                } else {
                    // Only an array error body is examined here. An object body, unlike in
                    // retryContract, falls through to BaseNetworkException.
                    Object body = networkResponse.getBody();
                    JsonArray jsonArray = body instanceof JsonArray ? (JsonArray) body : null;
                    if (jsonArray != null) {
                        JsonElement first = jsonArray.get(0);
                        Intrinsics.checkNotNullExpressionValue(first, "jsonElement[0]");
                        JsonObject obj = first.getAsJsonObject();
                        JsonElement riferimento = obj.get("message");
                        Intrinsics.checkNotNullExpressionValue(riferimento, "obj[\"message\"]");
                        final String message = riferimento.getAsString();
                        // As in saveAdherentWithContract, a JSON null "code" becomes an empty
                        // string.
                        JsonElement riferimento2 = obj.get("code");
                        Intrinsics.checkNotNullExpressionValue(riferimento2, "obj[\"code\"]");
                        final String code = riferimento2.isJsonNull() ? "" : riferimento2.getAsString();
                        // Uses the non-short-circuit OR, so both comparisons always run. The
                        // result is true only for the two codes GE001 and GE002.
                        boolean equals = "GE001".equals(code) | "GE002".equals(code);
                        if (equals) {
                            ExtraCaptiveContract extraCaptiveContract = contratto;
                            if (extraCaptiveContract != null) {
                                String contractId = extraCaptiveContract.getContractId();
                                if (contractId != null) {
                                    extraCaptiveContract.setContractId(contractId);
                                    // GE001 stores the state ERROR and GE002 stores PENDING. For
                                    // example, a response whose first error has code "GE002"
                                    // leaves the contract PENDING in Realm.
                                    extraCaptiveContract.setState("GE001".equals(code) ? ExtraCaptiveContract.ContractState.ERROR : ExtraCaptiveContract.ContractState.PENDING);
                                }
                                // The save result is ignored. The caller always receives the
                                // ErrorCodeException with the server code and message, even when
                                // the Realm write failed.
                                saveContract(extraCaptiveContract, new Function2<ExtraCaptiveContract, Throwable, Unit>() {
                                    @Override
                                    public Unit invoke(ExtraCaptiveContract j, Throwable e) {
                                        completion.invoke(null, new ErrorCodeException(code, message));
                                        return Unit.INSTANCE;
                                    }
                                });
                                return Unit.INSTANCE;
                            }
                            Intrinsics.checkNotNullExpressionValue(code, "code");
                            Intrinsics.checkNotNullExpressionValue(message, "message");
                            completion.invoke(null, new ErrorCodeException(code, message));
                        } else {
                            // Any other code, including the empty string from a JSON null code,
                            // becomes a plain network error and nothing is saved.
                            completion.invoke(null, new BaseNetworkException());
                        }
                    } else {
                        completion.invoke(null, new BaseNetworkException());
                    }
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Reads the current subscription's price and channel as strings. A missing field becomes the
     * text "null" through String.valueOf.
     */
    public final void fetchPrice(String contrattoId, final Function3<? super String, ? super String, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        this.requestManager.sendRequest(this.requestProvider.getContractApi().getCurrentSubscription(contrattoId, new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
                if (networkResponse.isSuccess()) {
                    Object body = networkResponse.getBody();
                    JsonObject obj = body instanceof JsonObject ? (JsonObject) body : null;
                    if (obj != null) {
                        String prezzo = String.valueOf(JsonUtils.parseString(obj, "price"));
                        String canale = String.valueOf(JsonUtils.parseString(obj, "channel"));
                        completion.invoke(prezzo, canale, null);
                    }
                } else {
                    // On failure both strings are null and the error is the response's own.
                    completion.invoke(null, null, networkResponse.getError());
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Returns the cached value without going to Realm. Use loadContract to read the stored record
     * instead.
     */
    public final ExtraCaptiveContract getCurrentContract() {
        return this.currentContract;
    }

    /**
     * Accepts null, which clears the cache. setContract does the same job but rejects null.
     */
    public final void setCurrentContract(ExtraCaptiveContract currentContract) {
        this.currentContract = currentContract;
    }

    /**
     * Creates a contract from the combined user and contract payload. Success gives TRUE. Failure
     * gives FALSE with a DescriptionFailure built from the error array, or with the response's own
     * error.
     */
    public final void sendUserAndContract(AderenteResponse utenteEContratto, final Function2<? super Boolean, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(utenteEContratto, "utenteEContratto");
        Intrinsics.checkNotNullParameter(completion, "completion");
        JsonObject payload = utenteEContratto.toJson();
        this.requestManager.sendRequest(this.requestProvider.getContractApi().createContract(payload, new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                Boolean failure = Boolean.FALSE;
                Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
                if (networkResponse.isSuccess()) {
                    completion.invoke(Boolean.TRUE, null);
                } else {
                    Object body = networkResponse.getBody();
                    JsonArray errors = body instanceof JsonArray ? (JsonArray) body : null;
                    if (errors != null) {
                        String errorDescription = "";
                        // Scans every element. Elements that are not objects are skipped, and each
                        // later valid entry replaces the earlier description.
                        for (JsonElement element : errors) {
                            Intrinsics.checkNotNullExpressionValue(element, "it");
                            if (element.isJsonObject() && !element.isJsonNull()) {
                                JsonObject codeSource = element.getAsJsonObject();
                                Intrinsics.checkNotNullExpressionValue(codeSource, "it.asJsonObject");
                                String code = JsonUtils.parseString(codeSource, "code");
                                JsonObject messageSource = element.getAsJsonObject();
                                Intrinsics.checkNotNullExpressionValue(messageSource, "it.asJsonObject");
                                String description = JsonUtils.parseString(messageSource, "message");
                                // An entry counts only when both "code" and "message" are present.
                                // For example, [{code:A,message:"x"},{code:B,message:"y"}] yields
                                // "y", and an array with no such entry yields "".
                                if (!(code == null || description == null)) {
                                    errorDescription = description;
                                }
                            }
                        }
                        completion.invoke(failure, new DescriptionFailure(errorDescription));
                    } else {
                        completion.invoke(failure, networkResponse.getError());
                    }
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Same as setCurrentContract, except that a null contract is rejected here.
     */
    public final void setContract(ExtraCaptiveContract contratto) {
        Intrinsics.checkNotNullParameter(contratto, "contratto");
        this.currentContract = contratto;
    }

    /**
     * Fetches the user's contracts, deserializes them, merges an optional local adherent and
     * optional date into the result, and stores the contract and its adherents. Error codes GE001
     * and GE002 are stored locally before they are reported.
     */
    public final void saveAdherentWithContract(final Aderente aderente, final ExtraCaptiveContract contratto, final Date date, final Function2<? super AderenteResponse, ? super Throwable, Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        this.requestManager.sendRequest(this.requestProvider.getContractApi().getContracts(new Function1<ApiResponse, Unit>() {
            @Override
            public Unit invoke(ApiResponse networkResponse) {
                Intrinsics.checkNotNullParameter(networkResponse, "networkResponse");
                if (networkResponse.isSuccess()) {
                    Object body = networkResponse.getBody();
                    JsonObject obj = body instanceof JsonObject ? (JsonObject) body : null;
                    if (obj != null) {
                        // A new Gson with five type adapters is built for each response. The
                        // adapters handle the top-level response, its error entries, the contract,
                        // the adherent and each enrollee.
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(AderenteResponse.class, new ContractDeserializer());
                        gsonBuilder.registerTypeAdapter(ErrorDetail.class, new ErrorAdapter());
                        gsonBuilder.registerTypeAdapter(ExtraCaptiveContract.class, new SubscriptionDeserializer());
                        gsonBuilder.registerTypeAdapter(Aderente.class, new PlaceholderUserDeserializer());
                        gsonBuilder.registerTypeAdapter(Enrollee.class, new UserDeserializer());
                        Gson gson = gsonBuilder.create();
                        try {
                            // Any RuntimeException or Error thrown while deserializing or merging
                            // is caught below and reported as MalformedResponseException.
                            final AderenteResponse c = gson.fromJson(obj, AderenteResponse.class);
                            ExtraCaptiveContract j = c.getContratto();
                            // A null aderente leaves the deserialized adherent and the date
                            // untouched. A non-null one has the server's fields copied into it and
                            // then replaces the adherent held in the response.
                            if (aderente != null) {
                                Aderente appAderente = c.getAderente();
                                copyAderenteFields(aderente, appAderente);
                                c.setAderente(aderente);
                                // The role after the copy decides where the date goes. TITOLARE
                                // writes it to the contract's end of service, and any other role
                                // writes it to the birth date. A null date does nothing either
                                // way.
                                if (aderente.getTipo() == Aderente.Role.TITOLARE) {
                                    setContractDate(j, date);
                                } else {
                                    setAderenteBirthDate(c.getAderente(), date);
                                }
                            }
                            // A response without a contract is treated as malformed, and nothing
                            // is written to Realm.
                            if (j != null) {
                                j.setState(ExtraCaptiveContract.ContractState.OK);
                                // The caller's contract id takes precedence over the deserialized
                                // one, but only when both the caller's contract and its id are
                                // non-null.
                                if (contratto != null) {
                                    String contractId = contratto.getContractId();
                                    if (contractId != null) {
                                        j.setContractId(contractId);
                                    }
                                }
                                // The contract is written to Realm before the response errors are
                                // checked. So even when CONTRACT_RETRIEVE_ADHERENT_1 is reported,
                                // the data is already stored.
                                saveContract(j, new Function2<ExtraCaptiveContract, Throwable, Unit>() {
                                    @Override
                                    public Unit invoke(ExtraCaptiveContract saved, Throwable e) {
                                        if (e == null) {
                                            Iterable<ErrorDetail> errors = c.getErrors();
                                            if (errors != null) {
                                                for (ErrorDetail errorDetail : errors) {
                                                    // The first matching entry stops the scan and
                                                    // returns an EntityException that carries the
                                                    // adherent. Other error codes do not stop a
                                                    // successful result.
                                                    if (Intrinsics.areEqual(errorDetail.getCode(), "CONTRACT_RETRIEVE_ADHERENT_1")) {
                                                        Aderente responseAderente = c.getAderente();
                                                        if (responseAderente == null) {
                                                            Intrinsics.throwNpe();
                                                            throw null;
                                                        }
                                                        completion.invoke(null, new EntityException(responseAderente));
                                                        return Unit.INSTANCE;
                                                    }
                                                }
                                            }
                                            // The completion receives the whole response, so
                                            // callers can read both the stored contract and the
                                            // merged adherent.
                                            completion.invoke(c, null);
                                        } else {
                                            completion.invoke(null, e);
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                            } else {
                                // A JSON object body with no contract inside reaches this branch,
                                // and so does a success body that is not a JSON object.
                                completion.invoke(null, new MalformedResponseException());
                            }
                        } catch (RuntimeException | Error e) {
                            // Tags the crash report with the user id from the raw "user" object.
                            // A missing object or field is reported as a corrupted user id.
                            JsonElement userElement = obj.get("user");
                            JsonElement userIdElement = userElement instanceof JsonObject ? ((JsonObject) userElement).get("userId") : null;
                            JsonPrimitive userIdPrimitive = userIdElement instanceof JsonPrimitive ? (JsonPrimitive) userIdElement : null;
                            String userId = userIdPrimitive != null ? userIdPrimitive.getAsString() : null;
                            String reportedUserId = userId == null ? "corrupted user id" : userId;
                            FirebaseCrashlytics.getInstance().setCustomKey("user_id", reportedUserId);
                            FirebaseCrashlytics.getInstance().recordException(e);
                            completion.invoke(null, new MalformedResponseException());
                        }
                    } else {
                        completion.invoke(null, new MalformedResponseException());
                    }
                } else {
                    // Failure handling here matches activateContract: only an array body is read,
                    // and only its first element.
                    Object body = networkResponse.getBody();
                    JsonArray jsonArray = body instanceof JsonArray ? (JsonArray) body : null;
                    if (jsonArray != null) {
                        JsonElement first = jsonArray.get(0);
                        Intrinsics.checkNotNullExpressionValue(first, "jsonElement[0]");
                        JsonObject obj2 = first.getAsJsonObject();
                        JsonElement riferimento = obj2.get("message");
                        Intrinsics.checkNotNullExpressionValue(riferimento, "obj[\"message\"]");
                        final String message = riferimento.getAsString();
                        // The code is read twice from the same field: once to test for JSON null
                        // and once to get the string.
                        JsonElement riferimento2 = obj2.get("code");
                        Intrinsics.checkNotNullExpressionValue(riferimento2, "obj[\"code\"]");
                        final String code;
                        if (!riferimento2.isJsonNull()) {
                            JsonElement riferimento3 = obj2.get("code");
                            Intrinsics.checkNotNullExpressionValue(riferimento3, "obj[\"code\"]");
                            code = riferimento3.getAsString();
                        } else {
                            code = "";
                        }
                        // Both comparisons always run. Only GE001 or GE002 lead to a local save,
                        // and every other code, including "", becomes a BaseNetworkException.
                        boolean equals = Intrinsics.areEqual("GE001", code) | Intrinsics.areEqual("GE002", code);
                        if (equals) {
                            ExtraCaptiveContract extraCaptiveContract = contratto;
                            if (extraCaptiveContract != null) {
                                extraCaptiveContract.setContractId(extraCaptiveContract.getContractId());
                                // For example, code "GE001" stores contratto with state ERROR and
                                // then reports ErrorCodeException("GE001", message).
                                extraCaptiveContract.setState("GE001".equals(code) ? ExtraCaptiveContract.ContractState.ERROR : ExtraCaptiveContract.ContractState.PENDING);
                                // Nothing is written when contratto is null, for instance when
                                // retryContract or activateContract passed it in, and the error is
                                // then reported straight away below.
                                saveContract(extraCaptiveContract, new Function2<ExtraCaptiveContract, Throwable, Unit>() {
                                    @Override
                                    public Unit invoke(ExtraCaptiveContract j, Throwable e) {
                                        completion.invoke(null, new ErrorCodeException(code, message));
                                        return Unit.INSTANCE;
                                    }
                                });
                                return Unit.INSTANCE;
                            }
                            Intrinsics.checkNotNullExpressionValue(code, "code");
                            Intrinsics.checkNotNullExpressionValue(message, "message");
                            // This path reports the same exception as the save path but leaves
                            // Realm unchanged.
                            completion.invoke(null, new ErrorCodeException(code, message));
                        } else {
                            completion.invoke(null, new BaseNetworkException());
                        }
                    } else {
                        completion.invoke(null, new BaseNetworkException());
                    }
                }
                return Unit.INSTANCE;
            }
        }));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op, so the original throwable, such as a
        // ParseException, propagates unchanged. The declared return type is never produced; it
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
