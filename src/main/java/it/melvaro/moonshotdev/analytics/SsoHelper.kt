/*
 * Builds and recognizes the links for an app-to-app SSO login. buildAuthUri assembles an
 * authorization request with a fresh nonce, a SHA-256 check value over the nonce and the caller's
 * state. It then encrypts this request with CryptNetworkUtils into the authority of the outgoing
 * link. isAuthRedirect matches the return link by exact scheme and host, and the fixed package and
 * activity names tell AuthSession which component to open.
 */
package it.melvaro.moonshotdev.analytics

import android.net.Uri
import android.util.Base64
import it.melvaro.moonshotdev.api.utils.crypto.CryptNetworkUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

class SsoHelper {
    private fun randomNonce(): String {
        // A decimal string of a value from 0 up to Int.MAX_VALUE minus one, new on each call.
        val nonce = SecureRandom().nextInt(Int.MAX_VALUE)
        return nonce.toString()
    }

    fun getActivityClassName(): String {
        return "com.latuabancaperandroid.presentation.activity.SsoActivity"
    }

    fun getPackageName(): String {
        return "com.latuabancaperandroid"
    }

    /**
     * Hashes the string's bytes and Base64-encodes the 32-byte digest with the URL-safe alphabet;
     * returns null only when SHA-256 is unavailable.
     */
    private fun sha256Base64(inputString: String): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val bytes = digest.digest(inputString.toByteArray())
            Base64.encodeToString(bytes, Base64.URL_SAFE)
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }

    fun buildAuthUri(state: String): Uri {
        val nonce = randomNonce()
        // The check value covers this call's nonce, so it changes with every link.
        val cc = sha256Base64(nonce + "YOUR_NONCE_SECRET")
        val uriBuilder =
            Uri.Builder().scheme("ISPMasterEB").authority("ISPAuthCode").appendQueryParameter(
                "IACnonce",
                nonce
            ).appendQueryParameter("IACcc", cc).appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
                .appendQueryParameter("state", state)
                .appendQueryParameter("redirect_uri", "ISPSlaveXMeSaluteProd://ISPAuthCode")
                .appendQueryParameter("scope", "openid")
                .appendQueryParameter("code_challenge", "")
                .appendQueryParameter("code_challenge_method", "plain")
        val uri = uriBuilder.build()
        val input = uri.toString()
        // The request URI without its scheme is encrypted into the authority of the outgoing link
        return Uri.Builder().scheme("ISPMasterEB").authority(
            CryptNetworkUtils.encrypt(
                "YOUR_CIPHER_KEY",
                input.replace(uri.scheme + "://", "")
            )
        ).build()

    }

    /**
     * Both parts must match exactly, since plain String equality is case-sensitive.
     */
    fun isAuthRedirect(uri: Uri): Boolean {
        return uri.host == "ISPAuthCode" && uri.scheme == "ISPSlaveXMeSaluteProd"
    }
}
