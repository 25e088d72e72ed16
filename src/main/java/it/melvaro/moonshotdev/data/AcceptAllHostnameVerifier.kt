/*
 * Supplies a hostname verifier singleton whose verify passes each check to the platform default
 * HTTPS hostname verifier and returns its answer.
 */
package it.melvaro.moonshotdev.data

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

internal object AcceptAllHostnameVerifier :
    HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
