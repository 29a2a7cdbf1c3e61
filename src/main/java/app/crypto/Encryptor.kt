package app.crypto

import android.util.Base64
import app.core.checkout.crypto.EnvelopeCrypto
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * Seals and opens card data for this device. The device holds an RSA key pair (in the Android
 * key store where there is one); the server seals a card's details with the device's public key.
 *
 * An envelope is three Base64 parts joined by dots: the AES-256 key encrypted with RSA-OAEP
 * (SHA-256, MGF1 with SHA-1), the 12-byte GCM nonce, and the AES-GCM ciphertext of a JSON object
 * whose string fields are the sealed values.
 */
@Singleton
class Encryptor @Inject constructor() : EnvelopeCrypto {

    /**
     * Opens an envelope in three steps. RSA unwraps the AES key, then AES-GCM decrypts the third
     * part with the nonce from the second, then the JSON is flattened into a map.
     */
    override fun processEnvelope(
        encryptedData: String,
        privateKey: PrivateKey,
        vararg additionalParams: Any,
    ): Map<String, String> {
        val parts = encryptedData.split('.')
        // Any other part count, such as a value with an extra dot, is rejected before any crypto
        // runs.
        require(parts.size == 3) { "envelope must have three parts" }
        // The RSA step goes through decryptData, so the same OAEP parameters are used for wrapping
        // and unwrapping.
        val aesKey = decryptData(decode(parts[0]), privateKey)
        val cipher = Cipher.getInstance(AES_MODE)
        // The nonce must be the one used when sealing; the 128-bit tag length has to match as
        // well.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(GCM_TAG_BITS, decode(parts[1])))
        // doFinal checks the GCM tag, so a changed ciphertext, nonce or key throws here instead of
        // returning bytes.
        val json = JSONObject(String(cipher.doFinal(decode(parts[2])), Charsets.UTF_8))
        // A LinkedHashMap keeps the fields in the order the JSON object yields its keys.
        val values = LinkedHashMap<String, String>()
        json.keys().forEach { key -> values[key] = json.optString(key) }
        return values
    }

    /**
     * Makes a fresh AES-256 key and a fresh random nonce on every call, so sealing the same
     * message twice gives different envelopes.
     */
    override fun getEncryptedData(plainMessage: String, publicKeyString: String): String {
        // The public key is expected as Base64 of an X.509 encoding, the form getEncodedPublicKey
        // produces.
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decode(publicKeyString)))
        val aesKey = KeyGenerator.getInstance("AES").apply { init(AES_KEY_BITS) }.generateKey()
        val nonce = ByteArray(GCM_NONCE_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(AES_MODE)
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, GCMParameterSpec(GCM_TAG_BITS, nonce))
        val sealed = cipher.doFinal(plainMessage.toByteArray(Charsets.UTF_8))
        // The output has the form wrappedKey.nonce.ciphertext, each part in Base64. Wrapping the
        // 32-byte AES key fits easily: RSA-2048 with OAEP SHA-256 allows up to 256 − 2·32 − 2 =
        // 190 bytes.
        return listOf(encrypt(aesKey.encoded, publicKey), nonce, sealed).joinToString(".") { encode(it) }
    }

    /**
     * The first call to any key method triggers the lazy key-pair setup below.
     */
    override fun getPrivateKeyFromKeystore(): PrivateKey = keyPair.private

    /** The device's private key, as a property. */
    @get:JvmName("privateKeyFromKeystore")
    val privateKeyFromKeystore: PrivateKey
        get() = keyPair.private

    override fun getEncodedPublicKey(): String = encode(keyPair.public.encoded)

    /**
     * Throws if either argument is null. A key or padding mismatch makes doFinal throw.
     */
    override fun decryptData(data: ByteArray?, privateKeyObj: PrivateKey?): ByteArray {
        requireNotNull(data) { "nothing to decrypt" }
        requireNotNull(privateKeyObj) { "no private key" }
        val cipher = Cipher.getInstance(RSA_MODE)
        cipher.init(Cipher.DECRYPT_MODE, privateKeyObj, OAEP_SPEC)
        return cipher.doFinal(data)
    }

    private fun encrypt(data: ByteArray, publicKey: PublicKey): ByteArray {
        val cipher = Cipher.getInstance(RSA_MODE)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, OAEP_SPEC)
        return cipher.doFinal(data)
    }

    companion object {
        private const val KEY_ALIAS = "card_envelope_key"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val RSA_MODE = "RSA/ECB/OAEPPadding"
        private const val AES_MODE = "AES/GCM/NoPadding"
        private const val AES_KEY_BITS = 256
        private const val GCM_TAG_BITS = 128
        private const val GCM_NONCE_BYTES = 12
        /**
         * Both the wrap and the unwrap use SHA-256 with MGF1 over SHA-1. The key-store key allows
         * both digests for that reason.
         */
        private val OAEP_SPEC =
            OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT)

        /** One key pair for the app's life: from the key store when it has one, else made here. */
        private val keyPair: KeyPair by lazy { keyStorePair() ?: KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }

        /**
         * Any failure with the key store returns null. The caller then makes an in-memory pair
         * that is not stored, so envelopes sealed for it open only within that process.
         */
        private fun keyStorePair(): KeyPair? = try {
            val store = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
            // If the alias is missing, a decrypt-only RSA-2048 OAEP key is created. Generating it
            // through the key store saves it under the alias.
            if (!store.containsAlias(KEY_ALIAS)) {
                val spec = android.security.keystore.KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    android.security.keystore.KeyProperties.PURPOSE_DECRYPT,
                )
                    .setDigests(android.security.keystore.KeyProperties.DIGEST_SHA256, android.security.keystore.KeyProperties.DIGEST_SHA1)
                    .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setKeySize(2048)
                    .build()
                KeyPairGenerator.getInstance(android.security.keystore.KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE)
                    .apply { initialize(spec) }
                    .generateKeyPair()
            } else {
                // Later runs reuse the stored entry; the public half comes from the certificate
                // the key store keeps with it.
                val entry = store.getEntry(KEY_ALIAS, null) as KeyStore.PrivateKeyEntry
                KeyPair(entry.certificate.publicKey, entry.privateKey)
            }
        } catch (e: Exception) {
            null
        }

        /**
         * NO_WRAP keeps line breaks out of the output, so the dot-joined envelope splits cleanly.
         */
        private fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

        private fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
    }
}
