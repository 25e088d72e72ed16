/*
 * Runs the app's login state behind SecurityManager: it keeps an authorization token and an SSO
 * state string in EncryptedPreferences and puts the token on NetworkRequestExecutor as an
 * Authorization header. A login starts from credentials, from a code, or from SSO. For SSO,
 * SsoHelper builds a link for the navigator to open, and if that throws a RuntimeException the
 * auth API is asked for a login URL instead. API replies pass through processLoginResponse or
 * processUrlResponse, which store the token and report to every registered listener. isLoggedIn
 * rereads the token's JWT expiry on each call, shifted by the backend time offset.
 */
package it.melvaro.moonshotdev.analytics

import android.net.Uri
import com.auth0.android.jwt.JWT
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import it.melvaro.moonshotdev.api.ApiResponse
import it.melvaro.moonshotdev.api.booking.ApiProvider
import it.melvaro.moonshotdev.core.AppConfiguration
import it.melvaro.moonshotdev.core.DeviceInfo
import it.melvaro.moonshotdev.core.Navigator
import it.melvaro.moonshotdev.core.ReachabilityService
import it.melvaro.moonshotdev.core.RequestManager
import it.melvaro.moonshotdev.core.SecurityManager
import it.melvaro.moonshotdev.errors.messages.MessagesException
import it.melvaro.moonshotdev.errors.messages.OpaqueFailureB
import it.melvaro.moonshotdev.errors.messages.OpaqueFailureC
import it.melvaro.moonshotdev.errors.naming.SubTypeNameException
import it.melvaro.moonshotdev.errors.network.ExpectedTypeNetworkException
import it.melvaro.moonshotdev.errors.serialization.DescriptionFailure
import it.melvaro.moonshotdev.errors.serialization.ErrorCodeException
import it.melvaro.moonshotdev.extensions.JsonUtils
import java.security.SecureRandom
import java.util.Date
import kotlin.math.abs

class AuthSession(private val antiTampering: DeviceInfo, private val configuration: AppConfiguration, private val preferenceManager: EncryptedPreferences, private val requestProvider: ApiProvider, private val requestsManager: RequestManager, private val networkManager: NetworkRequestExecutor, private val reachabilityService: ReachabilityService, private val ssoManager: SsoHelper): SecurityManager {


    /**
     * Set true when a credentials or SSO login starts, and back to false when a login reply is
     * processed, on cancel, on a state mismatch or on a failed retry; refreshSession will not open
     * the login screen while it is true.
     */
    private var loggingIn = false
    /**
     * In-memory fallback for storedState, starting as 32 random characters; storeState replaces it
     * with each non-null value.
     */
    private var state: String = randomString(32)
    /**
     * A set, so a listener is told at most once per result even if added twice.
     */
    private val listeners: MutableSet<SecurityManager.LoginCallback> = mutableSetOf()
    var navigator: Navigator? = null

    init {
        // Restores the header from a token kept across restarts, so requests carry it without a
        // new login.
        storedToken?.let { networkManager.addHeaders(hashMapOf(Pair("Authorization", it))) }
    }

    /**
     * The persisted copy wins; once storeState(null) removes it, this returns the last in-memory
     * value.
     */
    private val storedState get() = preferenceManager.getSecureString("state", true) ?: state

    /**
     * Read from preferences on every access, so it reflects storeToken and clearToken at once.
     */
    private val storedToken get() =  preferenceManager.getSecureString("KEY_AUTHORIZATION_TOKEN", true)

    /**
     * A missing token, one containing "null", or a JWT without an expiry all give EXPIRED.
     */
    private val tokenStatus get(): TokenStatus {
        storedToken?.let {
            if (!it.contains("null")) {
                // The JWT starts after the first 7 characters of the stored token
                JWT(it.removeRange(0, 7).toString()).expiresAt?.let {
                    // Current time minus backendDateTimeOffset; e.g. now 1,000,000 ms with offset
                    // 200 gives 999,800, which is compared with the JWT expiry.
                    val expiringOn = Date().time - this.configuration.backendDateTimeOffset
                    if (expiringOn > it.time) {
                        return TokenStatus.EXPIRED
                    }

                    // Reached only when expiry is not yet past, so this is the time left; if the
                    // window were 5 minutes, 2 minutes left gives EXPIRING and 10 minutes gives
                    // VALID.
                    if (abs(expiringOn - it.time) < TokenStatus.expiryWindow.toMillis()) {
                        return TokenStatus.EXPIRING
                    }

                    return TokenStatus.VALID
                }
            }
        }

        return TokenStatus.EXPIRED
    }

    private fun clearToken() {
        storeToken(null)
    }

    /**
     * Only a reachable URL is handed to the navigator; otherwise every listener gets
     * OpaqueFailureC. With no navigator set, a reachable URL opens nothing and no listener is
     * told.
     */
    private fun openUrl(url: String) {
        reachabilityService.checkReachability(url,
            { isReachable: Boolean ->
                when (isReachable) {
                    true -> navigator?.openLoginWeb(url)
                    else -> listeners.forEach { it.onLoginResult(OpaqueFailureC()) }
                }
            }
        )
    }

    /**
     * Builds the string one character at a time, each chosen by SecureRandom from the 62 ASCII
     * letters and digits.
     */
    private fun randomString(length: Int): String {
        val characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

        val charArray = Array<Char>(characters.length) { characters[it] }

        var charArrayIndex =
            SecureRandom();
        var result = ""

        for (i in 0 until length) {
            result += charArray[charArrayIndex.nextInt(charArray.size) % charArray.size]
        }

        return result
    }

    /**
     * A null token removes the key, so tokenStatus then reads EXPIRED and isLoggedIn returns
     * false.
     */
    private fun storeToken(token: String?) {
        when {
            token != null -> preferenceManager.putSecureString("KEY_AUTHORIZATION_TOKEN", token, true)
            else  -> preferenceManager.remove2("KEY_AUTHORIZATION_TOKEN")
        }
    }

    /**
     * A non-null value updates both the in-memory and the persisted state; null removes only the
     * persisted copy.
     */
    private fun storeState(newState: String?) {
        when {
            newState != null -> {
                state = newState
                preferenceManager.putSecureString("state", newState, true)
            }
            else  -> preferenceManager.remove2("state")
        }
    }

    /**
     * Turns each login reply into one result per listener. Only the success path calls
     * onLoginResult(null), after the token is stored and added as a header; every other path
     * passes an exception.
     */
    private fun processLoginResponse(response: ApiResponse) {
        loggingIn = false
        when (response.code) {
            // 418 responses carry a list of code/message pairs
            418 -> {
                (response.body as? JsonArray)?.let {
                    val messages = hashMapOf<String, String>()
                    for (element in it) {
                        // Elements that are not objects, or that lack a code or a message, are
                        // skipped; a repeated code keeps its last message, e.g. two "A" entries
                        // with "x" then "y" give {A: y}.
                        if (element.isJsonObject && !element.isJsonNull) {
                            val k = JsonUtils.parseString(element.asJsonObject, "code")
                            val v = JsonUtils.parseString(element.asJsonObject, "message")
                            if (k != null && v != null) {
                                messages[k] = v
                            }
                        }
                    }
                    listeners.forEach {
                        it.onLoginResult(MessagesException(messages))
                    }
                } ?: run {
                    listeners.forEach {
                        it.onLoginResult(ExpectedTypeNetworkException())
                    }
                }
            }
            else -> {
                when (response.error) {
                    null -> {
                        when (response.headers) {
                            null -> {
                                listeners.forEach {
                                    it.onLoginResult(ExpectedTypeNetworkException())
                                }
                            }
                            else -> {
                                when {
                                    // Only the first value of the "authorization" header is
                                    // stored.
                                    response.headers.containsKey("authorization") -> {
                                        // An empty header list gives null here, which removes the
                                        // key and leads to SubTypeNameException below.
                                        storeToken(response.headers["authorization"]?.firstOrNull())
                                        // Reading the token back from preferences confirms it was
                                        // stored before it is used.
                                        storedToken?.let {
                                                // The header is set before listeners hear of
                                                // success, so requests they start right away carry
                                                // the token.
                                                networkManager.addHeaders(hashMapOf(Pair("Authorization", it)))
                                                listeners.forEach {
                                                    it.onLoginResult(null)
                                                }
                                            }
                                            ?: run {
                                                listeners.forEach {
                                                    it.onLoginResult(SubTypeNameException())
                                                }
                                            }
                                    }
                                    else -> {
                                        listeners.forEach {
                                            it.onLoginResult(ExpectedTypeNetworkException())
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // Each listener is told once; GE001 and GE002 come as an ErrorCodeException.
                        for (listener in listeners) {
                            when (response.body) {
                                // With no body, the transport error itself is passed on.
                                null -> listener.onLoginResult(response.error)
                                else -> {
                                    // Only the first element of the error array is read. Any other
                                    // body, or a first element without its code and message, is
                                    // told as the response's error.
                                    ((response.body as? JsonArray)?.firstOrNull() as? JsonObject)?.run {
                                        val message = JsonUtils.parseString(this, "message") ?: return@run null
                                        val code = JsonUtils.parseString(this, "code") ?: return@run null

                                        // E.g. [{"code":"GE002","message":"m"}] gives
                                        // ErrorCodeException("GE002", "m"), and code "X1" gives
                                        // DescriptionFailure("m").
                                        when (code) {
                                            "GE001",
                                            "GE002" -> {
                                                listener.onLoginResult(ErrorCodeException(code, message))
                                            }
                                            else -> listener.onLoginResult(DescriptionFailure(message))
                                        }
                                    } ?: listener.onLoginResult(response.error)
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Without an error, the body must be a JSON object with a string "url", which openUrl checks
     * for reachability and opens. Any other body gives ExpectedTypeNetworkException to every
     * listener, and an error goes to each listener unchanged.
     */
    private fun processUrlResponse(response: ApiResponse) {
        when (response.error) {
            null -> {
                (response.body as? JsonObject)?.let { body ->
                    when {
                        body.isJsonObject && !body.isJsonNull -> {
                            JsonUtils.parseString(
                                body.asJsonObject,
                                "url"
                            )?.let {
                                openUrl(it)
                            } ?: listeners.forEach {
                                it.onLoginResult(ExpectedTypeNetworkException())
                            }
                        }
                        else -> {
                            listeners.forEach {
                                it.onLoginResult(ExpectedTypeNetworkException())
                            }
                        }
                    }
                } ?: listeners.forEach {
                    it.onLoginResult(ExpectedTypeNetworkException())
                }
            }
            else -> {
                for (listener in listeners) {
                    listener.onLoginResult(response.error)
                }
            }
        }
    }

    /**
     * Clears the flag and the stored token without telling listeners.
     */
    override fun cancelLogin() {
        loggingIn = false
        clearToken()
    }

    /**
     * Clearing first makes isLoggedIn false while the code exchange is pending.
     */
    override fun loginWithCode(code: String) {
        clearToken()
        requestsManager.sendRequest(
            requestProvider.getAuthApi().loginWithCode(code) { response: ApiResponse ->
                processLoginResponse(response)
            }
        )
    }

    override fun startSsoLogin() {
        loggingIn = true
        // Each login persists a new state, so the redirect still matches after a process restart.
        storeState(randomString(32))
        try {
            // Reads back the state just stored, so the link carries the value handleAuthCode will
            // compare.
            storedState?.let {
                val authUri = ssoManager.buildAuthUri(it)
                val packageName = ssoManager.getPackageName()
                val activityClassName = ssoManager.getActivityClassName()
                navigator?.openComponentView(
                    authUri,
                    packageName,
                    activityClassName
                )
            }
        }
        catch (exception: RuntimeException) {
            // A RuntimeException from building or opening the SSO link switches to asking the API
            // for a login URL, handled by processUrlResponse.
            requestsManager.sendRequest(
                requestProvider.getAuthApi().requestAuthorizationCode { response: ApiResponse ->
                    processUrlResponse(response)
                }
            )
        }
    }

    override fun loginWithCredentials(username: String, password: String) {
        loggingIn = true
        requestsManager.sendRequest(
            requestProvider.getAuthApi().loginWithCredentials(username, password) { response: ApiResponse ->
                loggingIn = false
                processLoginResponse(response)
            }
        )
    }

    /**
     * A state other than the stored one fails with SubTypeNameException and sends no request; the
     * token is cleared in both cases.
     */
    override fun handleAuthCode(code: String, state: String) {
        clearToken()
        if (state != storedState) {
            loggingIn = false
            listeners.forEach {
                it.onLoginResult(SubTypeNameException())
            }
        } else {
            requestsManager.sendRequest(
                requestProvider.getAuthApi().loginWithCode(code) { response ->
                    processLoginResponse(response)
                }
            )
        }
        // Removes only the persisted state, on both paths, before any login reply arrives.
        storeState(null)
    }

    override fun isSsoRedirect(data: Uri): Boolean {
        return ssoManager.isAuthRedirect(data)
    }

    /**
     * Reuses the stored state instead of making a new one, so a redirect from the earlier attempt
     * still matches; unlike startSsoLogin, failure is reported as OpaqueFailureB with no API
     * fallback.
     */
    override fun retrySsoLogin() {
        loggingIn = true
        try {
            storedState?.let {
                val authUri = ssoManager.buildAuthUri(it)
                val packageName = ssoManager.getPackageName()
                val activityClassName = ssoManager.getActivityClassName()
                navigator?.openComponentView(
                    authUri,
                    packageName,
                    activityClassName
                )
            }
        } catch (exception: RuntimeException) {
            loggingIn = false
            listeners.forEach {
                it.onLoginResult(OpaqueFailureB())
            }
        }
    }

    /**
     * Opens the login screen only when the token is EXPIRED and no login is in progress.
     */
    override fun refreshSession() {
        when (isLoggedIn()) {
            true  -> return
            false -> when (isLoading()) {
                true -> return
                false -> navigator?.openLogin()
            }
        }
    }

    override fun isLoggedIn(): Boolean {
        return when (tokenStatus) {
            // EXPIRING still counts as logged in; only EXPIRED does not.
            TokenStatus.VALID,
            TokenStatus.EXPIRING -> true
            TokenStatus.EXPIRED -> false
        }
    }

    override fun isLoading(): Boolean {
        return loggingIn
    }

    override fun isSafe(): Boolean {
        return antiTampering.isDeviceSafe()
    }

    /**
     * Removes only the stored token; listeners and SSO state are kept.
     */
    override fun logout() {
        clearToken()
    }

    override fun hasListener(listener: SecurityManager.LoginCallback): Boolean {
        return listeners.contains(listener)
    }

    override fun addListener(listener: SecurityManager.LoginCallback) {
        when (hasListener(listener)) {
            false -> listeners.add(listener)
            true  -> Unit
        }
    }

    override fun removeListener(listener: SecurityManager.LoginCallback) {
        listeners.remove(listener)
    }

    override fun clearListeners() {
        listeners.clear()
    }
}
