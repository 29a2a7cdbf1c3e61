/*
 * Checks a server's certificate chain against pinned public-key hashes. verifyConnection connects,
 * looks up pins for the URL's host in PinStore and runs checkPins only when the host has an entry,
 * so unpinned hosts pass without a pin check. checkPins takes the platform trust manager, has it
 * validate the served chain and return the trusted one, then hashes each certificate's public key
 * with SHA-256 and accepts as soon as one Base64 hash is in the pin list. Every failure, a
 * mismatch included, reaches the caller as PinVerificationException, with a message chosen by the
 * exception type.
 */
package location.sdk

import android.net.http.X509TrustManagerExtensions
import android.util.Base64
import app.text.ObfuscatedStrings
import app.tls.HttpsConnections
import java.io.IOException
import java.net.URL
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Arrays
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object CertPinVerifier {

    private val pinStore: PinStore = PinStore()

    /**
     * Returns normally only when the host has no pins or a pin matched.
     */
    @Throws(PinVerificationException::class)
    fun verifyConnection(httpsConnection: HttpsURLConnection) {
        try {
            HttpsConnections.connect(httpsConnection)
            val host = URL(httpsConnection.url.toString()).host
            if (pinStore.containsKey(host)) {
                val pins = pinStore[host] as java.util.ArrayList<String>
                checkPins(httpsConnection, pins)
            }
        } catch (e: SSLException) {
            throw PinVerificationException(ObfuscatedStrings.getString("q6fm6"), e)
        } catch (e: IOException) {
            throw PinVerificationException(ObfuscatedStrings.getString("q6fmV"), e)
        } catch (e: NoSuchAlgorithmException) {
            throw PinVerificationException(ObfuscatedStrings.getString("q6fmq"), e)
        } catch (e: KeyStoreException) {
            throw PinVerificationException(ObfuscatedStrings.getString("q6fma"), e)
        } catch (e: NullPointerException) {
            throw PinVerificationException(ObfuscatedStrings.getString("q6fmc"), e)
        } catch (e: Throwable) {
            throw PinVerificationException(ObfuscatedStrings.getString("q6fgA"), e)
        }
    }

    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, SSLException::class)
    private fun checkPins(
        httpsConnection: HttpsURLConnection,
        pins: ArrayList<String>
    ) {
        var md: MessageDigest
        val certChainMsg = mutableListOf<String>()
        lateinit var trustManagerFactories: TrustManagerFactory
        try {
            trustManagerFactories =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Initialising with a null KeyStore makes the factory use the platform's default
            // trusted CAs.
            trustManagerFactories.init(null as KeyStore?)
            var x509TrustManager: X509TrustManager? = null
            for (trustManager in trustManagerFactories.trustManagers) {
                if (trustManager is X509TrustManager) {
                    x509TrustManager = trustManager
                    break
                }
            }

            val x509TrustManagerExtensions = X509TrustManagerExtensions(x509TrustManager)

            // One digest is reused for all certificates; digest() resets it, so each hash covers
            // only that certificate's key.
            md = MessageDigest.getInstance("SHA-256")
            for (cert in getTrustedCertificates(
                x509TrustManagerExtensions, httpsConnection
            )) {
                val publicKey = cert.publicKey
                val encodedPublicKey = publicKey.encoded
                md.update(encodedPublicKey, 0, encodedPublicKey.size)
                // The pin format is Base64 without line breaks of the SHA-256 of the DER-encoded
                // public key, so entries in PinStore must be written the same way to match.
                val pin = Base64.encodeToString(
                    md.digest(),
                    Base64.NO_WRAP
                )
                certChainMsg.add(pin)

                // One match anywhere in the trusted chain is enough, whether it is the leaf, an
                // intermediate or the root.
                if (pins.contains(pin)) {
                    certChainMsg.clear()
                    return
                }
            }

        } catch (e: KeyStoreException) {

            throw KeyStoreException(e)
        }

        // Reached when no certificate matched, including an empty chain; verifyConnection replaces
        // the empty message with its own.
        throw SSLException("")
    }


    @Throws(SSLException::class)
    private fun getTrustedCertificates(
        x509TrustManagerExtensions: X509TrustManagerExtensions,
        httpsConnection: HttpsURLConnection
    ): List<X509Certificate> {
        var chain: Array<X509Certificate>? = null
        try {
            val serverCertificates = httpsConnection.serverCertificates
            // serverCertificates is typed as Certificate[], so it is copied into an
            // X509Certificate array, the type checkServerTrusted takes.
            chain = Arrays.copyOf(
                serverCertificates,
                serverCertificates.size,
                Array<X509Certificate>::class.java
            )
            // Validates the chain for this host against the platform CAs and returns the chain the
            // platform built, which is the one hashed, rather than the raw served list.
            return x509TrustManagerExtensions.checkServerTrusted(
                chain,
                "RSA",
                httpsConnection.url.host
            )
        } catch (e: CertificateException) {

            // A rejected chain becomes SSLException, so verifyConnection reports it under its SSL
            // message.
            throw SSLException(ObfuscatedStrings.getString("q6fgI"))
        }
    }
}
