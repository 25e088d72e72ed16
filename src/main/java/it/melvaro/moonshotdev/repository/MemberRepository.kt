package it.melvaro.moonshotdev.repository

import io.realm.RealmConfiguration
import it.melvaro.moonshotdev.analytics.EncryptedPreferences
import it.melvaro.moonshotdev.api.ApiResponse
import it.melvaro.moonshotdev.deserializers.CustomerDeserializer
import it.melvaro.moonshotdev.deserializers.PlaceholderUserDeserializer
import it.melvaro.moonshotdev.api.booking.ApiProvider
import it.melvaro.moonshotdev.prenotazione.CrudRepository
import it.melvaro.moonshotdev.database.RealmStore
import it.melvaro.moonshotdev.errors.messages.MessagesException as ValidationMessages
import it.melvaro.moonshotdev.errors.network.BaseNetworkException
import it.melvaro.moonshotdev.errors.network.ExpectedTypeNetworkException
import it.melvaro.moonshotdev.errors.network.MalformedResponseException
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure
import it.melvaro.moonshotdev.errors.wrapped.WrappedException
import it.melvaro.moonshotdev.extensions.EmailValidator
import it.melvaro.moonshotdev.extensions.JsonUtils
import it.melvaro.moonshotdev.core.RequestManager
import it.melvaro.moonshotdev.contacts.cache.ContactEntity as AderenteEntity
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.AdherentData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Date

/**
 * Repository per l'accesso a dati inerenti agli aderenti al servizio.
 *
 */
class MemberRepository(
    private val realmConfiguration: RealmConfiguration,
    private val requestProvider: ApiProvider,
    private val requestManager: RequestManager,
    private val preferenceManager: EncryptedPreferences
) : AbstractColorProvider() {

    /**
     * Flag per indicare lo stato di occupazione del repository.
     */
    private var busy: Boolean
    private var headers: MutableMap<String, String>
    var filter: AdherentData?

    init {
        busy = false
        // Built once at construction from every stored member, local ones included. For each
        // idBackend only the first record in the list is kept, and that record's color is the
        // value. Members saved later are not added here, so colorMap() keeps returning this
        // snapshot.
        headers = listMembers(true).groupBy { it.idBackend }.map { Pair(it.key, it.value.first()) }.toMap().mapValues { it.value.colore }.toMutableMap()
        filter = AdherentData()
    }

    //region Repository methods
    private fun getRepository(): CrudRepository<Aderente> {
        // A new store is opened on every call. Every caller has to close it when finished.
        return CrudRepository(RealmStore(AderenteEntity::class.java, realmConfiguration))
    }
    //endregion

    /**
     * Svuota dal database locale l'elenco degli aderenti.
     *
     * @param clearAll True per rimuovere tutti gli aderenti, false per rimuovere solo quelli assunti dalla web app.
     */
    private fun clearLocal(clearAll: Boolean = false) : Unit {
        val repository = getRepository()
        // With clearAll false, the members created locally are kept.
        repository.deleteAll(if (clearAll) repository.findAll() else repository.findAllByAttribute("isLocal", false))
        repository.close()
    }

    /**
     * Recupera l'elenco degli aderenti dal database locale.
     *
     * @param all True per restituire tutti gli aderenti, false per non restituire quelli assunti dalla web app.
     * @return Elenco degli aderenti.
     */
    fun listMembers(all: Boolean = false): List<Aderente> {
        val repository = getRepository()
        val elements: List<Aderente> = if(all) repository.findAll() else repository.findAllByAttribute("isLocal", false)
        repository.close()
        return elements
    }

    /**
     * Recupera l'elenco degli aderenti da backend e li salva in locale.
     *
     * @param completion Completion handle con l'elenco degli aderenti.
     */
    fun fetchMembers(fromBookingPrint: Boolean = false, completion: (responseData: List<Aderente>, error: Throwable?) -> Unit): Unit {
        val request = requestProvider.userApi.getMembers({ response ->
            if (response.isSuccess){
                // Apertura del repository.
                val repository = getRepository()

                if (response.body is JsonArray) {
                    // Registrazione del deserializzatore.
                    val gson = GsonBuilder()
                    gson.registerTypeAdapter(Aderente::class.java, PlaceholderUserDeserializer())
                    val gsonSession = gson.create()

                    // Recupero dell'oggetto dal corpo della risposta.
                    val elements = ArrayList<Aderente>()
                    for (element in response.body as JsonArray) {
                        // Elements that deserialize to null are dropped without any error, so the
                        // list can be shorter than the JSON array. The adapter leaves both ids
                        // "NOT-INITIALIZED": each member takes the user id the backend knows it by.
                        gsonSession.fromJson(element, Aderente::class.java)?.let { it.id = it.userId.orEmpty(); setBackendId(it, it.id); elements.add(it) }
                    }

                    // Read before the upsert so that only the non-local records that were stored
                    // before this fetch get deleted. Members created locally (isLocal true) stay
                    // as they are.
                    val localElements = listMembers()

                    try {
                        // The delete and the upsert are two separate calls. If the upsert throws,
                        // the old remote members are already gone, and the caller gets an empty
                        // list wrapped in WrappedException.
                        repository.deleteAll(localElements)
                        val remoteElements = repository.upsertAll(elements)
                        // When fromBookingPrint is set, the caller gets every non-local member
                        // reread from the database after the upsert, not just the ones the backend
                        // returned.
                        if (fromBookingPrint) { completion(listMembers(), null) } else { completion(remoteElements, null) }
                    } catch (e: Throwable) {
                        // Errore nell'acquisizione dell'oggetto.
                        completion.invoke(listOf<Aderente>(), WrappedException(e))
                    }
                } else {
                    // La risposta non contiene un oggetto.
                    clearLocal()
                    completion.invoke(listOf<Aderente>(), BaseNetworkException())
                }

                // Chiusura del repository.
                repository.close()
            } else {
                // Errore nel recupero dell'oggetto.
                completion.invoke(listOf<Aderente>(), BaseNetworkException())
            }
        })
        requestManager.sendRequest(request)
    }

    fun findByBackendId(idBackend: String): Aderente? {
        val repo = getRepository()
        // Several records can share one idBackend. The one with the latest lastUpdate wins, and an
        // empty match gives null.
        val aderente = repo.findAllByAttribute("idBackend", idBackend).sortedByDescending { it.lastUpdate }.firstOrNull()
        repo.close()
        return aderente
    }

    fun findById(id: String): Aderente? {
        val repo = getRepository()
        val aderente = repo.findById(id)
        repo.close()
        return aderente
    }


    fun findAllByIdList(ids: List<String>): List<Aderente>{
        return findAllByIds(*ids.toTypedArray())
    }

    fun findAllByIds(vararg ids: String): List<Aderente>{
        val repo = getRepository()
        val listAdh = repo.findAllByIds(*ids)
        repo.close()
        return listAdh
    }

    /**
     * When aderente is null, nothing is saved and completion is called with a null member and no
     * error. In that case the repository that was opened is closed too.
     */
    fun saveMember(aderente: Aderente?, completion: (responseData: Aderente?, error: Throwable?) -> Unit) {
        val repo = getRepository()
        if (aderente != null) {
            try {
                repo.upsert(aderente)
                completion.invoke(aderente, null)
            } catch (e: Throwable) {
                completion.invoke(null, e)
            } finally {
                repo.close()
            }
        } else {
            repo.close()
            completion.invoke(null, null)
        }
    }

    /**
     * Imposta l'id assegnato all'aderente in backend.
     *
     * @param aderente Istanza dell'aderente.
     * @param idBackend Id da associare all'aderente.
     */
    fun setBackendId(aderente: Aderente, idBackend: String){
        aderente.idBackend = idBackend
        aderente.colore = colorFor(idBackend)
    }

    fun getCurrentMember(): Aderente?{
        val memberBackendId = getMemberId()
        return memberBackendId?.let { findByBackendId(it) }
    }

    fun updateMarketingConsents(marketingPurposesAccepted: Boolean, arePushNotificationOk: Boolean, thirdMarketingPurposesAccepted: Boolean, completion: (isJobOK: Boolean?, error: Throwable?) -> Unit) {
        var body = JsonObject()
        body.addProperty("marketingPurposesAccepted", marketingPurposesAccepted)
        body.addProperty("secondaryMarketingPurposesAccepted", arePushNotificationOk)
        body.addProperty("thirdMarketingPurposesAccepted", thirdMarketingPurposesAccepted)

        val request = requestProvider.userApi.updateProfile(body, {response: ApiResponse ->
            // Controllo del completamento della chiamata.
            if(response.isSuccess) {
                // When there is no current member, memberCurrent is null, the save step stores
                // nothing, and completion reports success since the backend accepted the
                // change.
                var memberCurrent = getCurrentMember()?.also {
                    it.marketingPurposesAccepted = marketingPurposesAccepted
                    it.secondaryMarketingPurposesAccepted = arePushNotificationOk
                    it.thirdMarketingPurposesAccepted = thirdMarketingPurposesAccepted
                    // thirdConsent is cleared whenever the consents are updated, whatever values
                    // were passed in.
                    it.thirdConsent = false
                }
                saveMember(memberCurrent) { aderente, error ->
                    if(error == null){
                        completion.invoke(true, null)
                    }else {
                        completion.invoke(false, error)
                    }
                }
            } else {
                completion.invoke(false, BaseNetworkException())
            }
        })

        // Invio della richiesta.
        requestManager.sendRequest(request)
    }

    /**
     * Aggiorna nel backend i dati dell'aderente e li salva in locale.
     *
     * @param aderente Istanza dell'aderente.
     * @param completion Completion handle di risposta.
     */
    fun updateMember(aderente: Aderente, completion: (responseData: Aderente?, error: Throwable?) -> Unit) {
        val body = aderente.toJson()

        val request = requestProvider.userApi.updateProfile(body, {response: ApiResponse ->
            // Controllo del completamento della chiamata.
            if(response.isSuccess) {
                saveMember(aderente) { savedAderente, error ->
                    if(error == null){
                        completion.invoke(savedAderente, null)
                    }else {
                        completion.invoke(null, error)
                    }
                }
            } else if (response.body != null) {
                // Recupero del messaggio d'errore.
                val items = response.body as? JsonArray
                if (items != null && items.size() > 0) {
                    // Only the first error message is reported. An empty array or a non-array
                    // body falls back to response.error.
                    val message = items.get(0).asJsonObject.get("message").asString
                    completion.invoke(null, DescriptionFailure(message))
                } else {
                    completion.invoke(null, response.error)
                }
            } else {
                completion.invoke(null, response.error)
            }
        })

        // Invio della richiesta.
        requestManager.sendRequest(request)
    }

     fun verifyPassword(password: String, completion:(isOldPassword: Boolean?, error: Throwable?) -> Unit){
        val body = JsonObject()
        body.addProperty("password", password)

        val request = requestProvider.userApi.updateProfile(body, {response: ApiResponse ->
            // Controllo del completamento della chiamata.
            if(response.isSuccess){
                completion.invoke(true, null)
            } else {
                completion.invoke(false, BaseNetworkException())
            }
        })

        // Invio della richiesta.
        requestManager.sendRequest(request)
     }

    /**
     * Abilita o disabilita nel backend il contratto dell'aderente corrente.
     *
     * @param extraCaptivemodel Modello del contratto extra captive.
     * @param contractId Id del contratto.
     * @param userId Id dell'utente.
     * @param enabled True per abilitare il contratto, false per disabilitarlo.
     * @param completion Completion handle di risposta.
     */
    fun activateContract(extraCaptivemodel: AdherentRepository, contractId: String, userId: String, enabled: Boolean, completion: (responseData: Boolean?, error: Throwable?) -> Unit): Unit {
        val request = requestProvider.contractApi.setHolderDelegation(contractId, userId, enabled, {response: ApiResponse ->
            // Controllo del completamento della chiamata.
            if(response.isSuccess) {
                // getCurrentMember() reads a fresh record from the database on each call, so it is
                // read once and the same instance is updated and passed on.
                val currentMember = getCurrentMember()
                currentMember?.holderDelegation = enabled
                extraCaptivemodel.saveAdherentWithContract(currentMember,
                    extraCaptivemodel.currentContract,
                    currentMember?.validFrom, {objResponse, error ->
                        if(error == null){
                            saveMember(objResponse!!.aderente, {responseData, error ->
                                if (error == null){
                                    completion.invoke(true, null)
                                }else {
                                    completion.invoke(false, error)
                                }
                            })
                        }else if (error is BaseNetworkException) {
                            // The inner call's failure is passed on; the outer response's body
                            // replaces it only when it is an error object or array with a code.
                            var myError: Throwable = error
                            response.body?.also {
                                if(it is JsonObject || it is JsonArray) {
                                    // Recupero del JSON di errore.
                                    val items = it as? JsonArray

                                    // The backend error can be an array, in which case only its
                                    // first object is used, or a single object. A message is shown
                                    // only when a "code" field is present, and otherwise the
                                    // generic network error stays.
                                    var errorJson = if (items != null) items.get(0).asJsonObject else it.asJsonObject
                                    if (JsonUtils.getStringOrNull(errorJson, "code") != null) {
                                        // Errore remoto.
                                        myError = DescriptionFailure(errorJson.get("message").asString)
                                    }
                                }
                            }
                            completion.invoke(false, myError)
                        }else {
                            completion.invoke(false, error)
                        }
                })
            } else {
                // Same error extraction as the inner branch: take the first array element or the
                // object itself, and use its "message" only when "code" is present.
                var myError: Throwable = BaseNetworkException()
                response.body?.also {
                    if(it is JsonElement) {
                        // Recupero del JSON di errore.
                        val items = it as? JsonArray

                        var errorJson = if (items != null) items.get(0).asJsonObject else it.asJsonObject
                        if (JsonUtils.getStringOrNull(errorJson, "code") != null) {
                            // Errore remoto.
                            myError = DescriptionFailure(errorJson.get("message").asString)
                        }
                    }
                }
                completion.invoke(false, myError)
            }
        })

        // Invio della richiesta.
        requestManager.sendRequest(request)
    }

    fun confirmContract(extraCaptivemodel: AdherentRepository, contractId: String, userId: String, code: String, message: String, completion: (responseData: Boolean?, error: Throwable?) -> Unit){
        val body = JsonObject()
        body.addProperty("code", code)
        body.addProperty("description", message)

        val request = requestProvider.contractApi.deactivateAdherent(contractId, userId, body, {response: ApiResponse ->
            // Controllo del completamento della chiamata.
            if(response.isSuccess) {
                // Recupero della data dalla risposta.
                val newVoucher = EmailValidator.toDate(response.body.toString().trim('"'))
                extraCaptivemodel.saveAdherentWithContract(getCurrentMember(), extraCaptivemodel.currentContract, newVoucher, { objResponse, error ->
                    if(error == null){
                        saveMember(objResponse!!.aderente, {responseData, error ->
                            if (error == null){
                                completion.invoke(true, null)
                            }else {
                                completion.invoke(false, error)
                            }
                        })
                    }else {
                        completion.invoke(false, error)
                    }
                })
            }else {
                completion.invoke(false,BaseNetworkException())
            }
        })

        // Invio della richiesta.
        requestManager.sendRequest(request)
    }

    fun isCurrentMember(aderente: Aderente): Boolean{

        // The stored id is compared against both the backend id and the local id, because either
        // one may have been stored with setMemberId.
        return aderente.idBackend == getMemberId() || aderente.id == getMemberId()
    }

    fun changePassword(username: String, oldpassword: String, completion: (isJobOK: Boolean?, error: Throwable?) -> Unit) {
        val body = JsonObject()
        body.addProperty("username", username)
        body.addProperty("password", oldpassword)

        val request = requestProvider.userApi.saveProfile(body, {response: ApiResponse ->
            // Completamento della chiamata.
            if(response.isSuccess){
                // The body's text is parsed with String.toBoolean, which gives true only for
                // "true" with any letter case. Anything else, including a quoted JSON string,
                // gives false.
                completion.invoke(response.body.toString().toBoolean(), null)
            }else {
                completion.invoke(false, BaseNetworkException())
            }
        })

        requestManager.sendRequest(request)
    }

    //region SESSIONE AGGIORNAMENTO ERRORI
    /**
     * Recupera la lis di messaggi d'errore da backend.
     *
     * @param completion Completion handle di risposta.
     */
    fun fetchErrorMessages(completion: (error: Throwable?) -> Unit): Unit {
        // Inizializzazione della richiesta.
        val request = requestProvider.userApi.getSettings({ response ->
            if (response.isSuccess) {
                // HTTP 204 means there are no messages to load. The call succeeds with a null
                // error, and no ValidationMessages are produced.
                if (response.code == 204) {
                    completion.invoke(null)
                } else {
                    // Recupero della risposta.
                    if (response.body is JsonArray) {
                        // Recupero dell'array di errori.
                        val items = response.body as JsonArray

                        // Inizializzazione dell'elenco dei messaggi d'errore.
                        val errors = HashMap<String, String>()

                        // Lettura dei JSON d'errore (se presenti).
                        for (errorElement in items)
                        {
                            // Entries that are not objects are skipped. Entries that lack a string
                            // code or a string message are skipped too.
                            if (errorElement.isJsonObject && !errorElement.isJsonNull)
                            {
                                // Recupero dell'elemento d'errore.
                                val errorJson = errorElement.asJsonObject

                                // Recupero dei dati v'errore.
                                val key = JsonUtils.getStringOrNull(errorJson, "code")
                                val value = JsonUtils.getStringOrNull(errorElement.asJsonObject, "message")

                                if (key != null && value != null) {
                                    // Aggiunta della descrizione d'errore.
                                    errors[key] = value
                                }
                            }
                        }

                        // A successful load is delivered through the error parameter as a
                        // ValidationMessages instance. Callers have to tell it apart from real
                        // failures by its type.
                        completion.invoke(ValidationMessages(errors))

                    } else {
                        // La risposta del backend non contiene la lista d'errori.
                        completion.invoke(ExpectedTypeNetworkException())
                    }
                }
            } else {
                completion.invoke(response.error)
            }
        })

        // Invio della richiesta.
        requestManager.sendRequest(request)
    }

    //endregion

    //region SESSIONE REGISTRAZIONE

    /**
     * Effettua la registrazione di un nuovo aderente.
     *
     * @param nome Nome dell'aderente.
     * @param cognome Cognome dell'aderente.
     * @param email E-mail dell'aderente.
     * @param cellulare Numero di cellulare.
     * @param codiceFiscale Codice fiscale dell'aderente.
     * @param sex Sesso dell'aderente.
     * @param dataDiNascita Data di nascita dell'aderente.
     * @param indirizzo Indirizzo di residenza dell'aderente.
     * @param civico Numero civico dell'indirizzo di residenza dell'aderente.
     * @param citta Comune di residenza dell'aderente.
     * @param cap CAP di residenza dell'aderente.
     * @param provincia Provincia di residenza dell'aderente.
     * @param username Login di accesso all'aderente.
     * @param password Password di accesso dell'aderente.
     * @param marketingPurposeAccepted Flag "Privacy Marketing".
     * @param secondMarketingPurposeAccepted Flag "Marketing Cellulare".
     * @param profiling Flag "Profilo Marketing".
     * @param completion Completion handle di risposta.
     */
    fun register(nome: String, cognome: String, email: String, cellulare: String, codiceFiscale: String, sex: Boolean, dataDiNascita: Date, indirizzo: String, civico: String, citta: String, cap: String, provincia: String, username: String, password: String, marketingPurposeAccepted: Boolean, secondMarketingPurposeAccepted: Boolean, profiling: Boolean, completion: (error: Throwable?) -> Unit): Unit {
        val request = requestProvider.userApi.register(nome, cognome, email, cellulare, codiceFiscale, sex, dataDiNascita, indirizzo, civico, citta, cap, provincia, username, password, marketingPurposeAccepted, secondMarketingPurposeAccepted, profiling, { response ->
            // Completamento della chiamata.
            if (response.isSuccess) {
                completion.invoke(null)
            } else {
                val items = response.body as? JsonArray
                // The first message in the backend's error array is preferred. An empty array or a
                // body that is not an array falls back to response.error.
                if (items != null && items.size() > 0) {
                    completion.invoke(DescriptionFailure(items.get(0).asJsonObject.get("message").asString))
                } else {
                    completion.invoke(response.error)
                }
            }
        })

        requestManager.sendRequest(request)
    }

    //endregion

    //region SESSIONE PASSWORD

    /**
     * Richiede agli Aderenti l'autorizzazione per la reimpostazione della password di un utente.
     *
     * @param email E-mail di autorizzazione - recapito del backend all'utente.
     * @param completion Completion handle di risposta.
     */
    fun requestPasswordReset(email: String, completion: (error: Throwable?) -> Unit): Unit {
        val request = requestProvider.userApi.requestPasswordReset(email) { response ->
            // Completamento della chiamata.
            if (response.isSuccess) {
                completion.invoke(null)
            } else {
                val items = response.body as? JsonArray
                // The same error selection as in register: take the first array message when there
                // is one, and otherwise use response.error.
                if (items != null && items.size() > 0) {
                    completion.invoke(DescriptionFailure(items.get(0).asJsonObject.get("message").asString))
                } else {
                    completion.invoke(response.error)
                }
            }
        }
        requestManager.sendRequest(request)
    }

    //endregion

    override fun colorMap(): MutableMap<String, String> {
        return headers
    }

    fun setMemberId(aderenteId: String?) {
        // A null id is ignored, so any id already stored stays in place.
        aderenteId?.also  {
            preferenceManager.putSecureString("aderenteId", it, true)
        }

    }
    fun getMemberId(): String? = preferenceManager.getSecureString("aderenteId", true)

    /**
     * This returns the current member's name, not its idBackend. It returns an empty string when
     * there is no current member.
     */
    fun getBackendId(): String = getCurrentMember()?.nome ?: ""

    /**
     * Recupera il flag di occupazione del repository.
     *
     * @return True se il repository risulta occupato, false altrimenti.
     */
    fun isBusy(): Boolean {
        return busy
    }

    /**
     * Setta il flag di occupazione del repository.
     *
     * @param value True se il repository risulta occupato, false altrimenti.
     */
    fun setBusy(value: Boolean){
        busy = value
    }

    /**
     * On success the fetched member gets idBackend and its color assigned in memory only. Nothing
     * is persisted here.
     */
    fun fetchAndStore(idBackend: String, completion: (aderente: Aderente?, error: Throwable?) -> Unit) = fetchCurrent { fetchedAderente, error -> if(error == null){ fetchedAderente?.run{ this@MemberRepository.setBackendId(this, idBackend) }; completion(fetchedAderente, null) } else completion(null, error)}

    /**
     * Effettua un'operazione di recupero dell'aderente corrente dal backend.
     *
     * @param completion Completion handle di risposta.
     */
    fun fetchCurrent(completion: (responseData: Aderente?, error: Throwable?) -> Unit): Unit {
        val request = requestProvider.userApi.getProfile({ response ->
            if (response.isSuccess) {
                // Controllo del completamento, logging e recupero della risposta.
                if (response.body is JsonObject){
                    // Registrazione del deserializzatore.
                    val gson = GsonBuilder()
                    gson.registerTypeAdapter(Aderente::class.java, CustomerDeserializer(this))
                    val gsonSession = gson.create()

                    // Estrazione dei dati utenti dal JSON.
                    val elementsJson = response.body as JsonObject

                    // Recupero dell'oggetto dal corpo della risposta.
                    val element: Aderente = gsonSession.fromJson(elementsJson, Aderente::class.java)

                    // Impostazione del flag "enabled" dell'aderente -- sempre vero, dato che l'aderente può loggarsi.
                    element.enabled = true

                    // Verifica della presenza dei dati obbligatori.
                    if(element.secondaryConsent == null || element.reference == null){
                        FirebaseCrashlytics.getInstance().log("User: ${element.reference}\nChiamata: ${response.request.endpoint}\nResponse: ${response.body}")
                        completion.invoke(null, MalformedResponseException())
                    }else {
                        completion.invoke(element, null)
                    }
                } else {
                    // La risposta del backend non contiene dati utente.
                    completion.invoke(null, MalformedResponseException())
                }
            } else {
                // Errore nell'acquisizione dell'oggetto.
                completion.invoke(null, BaseNetworkException())
            }
        })

        // Invio della richiesta.
        requestManager.sendRequest(request)
    }
}
