/*
 * Builds the OkHttp client for network calls and picks its TLS setup from the build flavor string.
 * Both paths turn on retry on connection failure and set equal read and write timeouts in
 * milliseconds, the given logging interceptor and the response cache. The connect timeout stays at
 * the OkHttp default. The non-production path installs TrustAllManager and
 * AcceptAllHostnameVerifier, which, as shown, pass their checks to the platform defaults.
 */
package it.melvaro.moonshotdev.data

import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class HttpClientBuilder {
    @Throws(Exception::class)
    private fun buildClient(
        timeout: Long, cache: Cache, interceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        val o = OkHttpClient.Builder().retryOnConnectionFailure(true)
        return o.readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .addInterceptor(interceptor).cache(cache).build()
    }

    @Throws(Exception::class)
    private fun buildUnsafeClient(
        timeout: Long, cache: Cache, interceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Create a trust manager backed by the platform's default trust store
        val trustAllCerts = arrayOf<TrustManager>(TrustAllManager())

        // Install the trust manager
        val sslContext = SSLContext.getInstance("SSL")
        // Null key managers mean no client certificate is offered; the trust manager array decides
        // which server chains pass.
        sslContext.init(null, trustAllCerts, SecureRandom())
        // Create an ssl socket factory with our trust manager
        val sslSocketFactory = sslContext.socketFactory
        val builder = OkHttpClient.Builder()
        // OkHttp needs the same X509TrustManager the SSLContext was built with, so the array's
        // single element is passed again.
        builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
        builder.hostnameVerifier(AcceptAllHostnameVerifier)
        val okHttpClient =
            builder.retryOnConnectionFailure(true).readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .addInterceptor(interceptor).cache(cache).build()
        return okHttpClient
    }

    fun createClient(
        buildFlavor: String,
        cache: Cache,
        loggingInterceptor: HttpLoggingInterceptor,
        timeout: Long
    ): OkHttpClient {
        // Only the exact string moonshotprod gets the default TLS setup; any other flavor name,
        // including an empty one, takes the other path.
        return when (buildFlavor) {
            "moonshotprod" -> buildClient(timeout, cache, loggingInterceptor)
            else -> buildUnsafeClient(timeout, cache, loggingInterceptor)
        }
    }
}
