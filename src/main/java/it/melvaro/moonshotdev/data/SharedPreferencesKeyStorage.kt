/*
 * Keeps an AES key for the app's encryption, stored wrapped by an RSA key pair held in the Android
 * keystore. Construction makes sure the RSA pair exists under KEY_ALIAS and loads it. If no
 * wrapped key is stored, or the stored one cannot be unwrapped, it wipes the preferences and the
 * app data directory, then creates and stores a new wrapped key. encrypt and decrypt load the AES
 * key lazily while it is still null and use a fresh AES cipher per call; the string variants
 * convert through upper-case hex. The RSA cipher is shared by wrapping and unwrapping and is
 * reinitialized before each use.
 */
package it.melvaro.moonshotdev.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.util.Log
import it.melvaro.moonshotdev.core.KeyStorage
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.security.auth.x500.X500Principal

class SharedPreferencesKeyStorage(
    private val context: Context,
    ks: KeyStore,
    preferences: SharedPreferences,
    rsaCipher: Cipher
) : KeyStorage {
    private val preferences: SharedPreferences
    private val cipher: Cipher
    private val keyPair: KeyPair
    private val random = SecureRandom()
    /**
     * Stays null after construction when a usable wrapped key already exists; initSecretKey fills
     * it on the first encrypt or decrypt.
     */
    private var secretKey: SecretKey? = null

    init {
        this.preferences = preferences
        cipher = rsaCipher
        if (!ks.containsAlias(KEY_ALIAS)) {
            createKeyPair(KEY_ALIAS)
        }
        // From Android P the key and certificate are read separately; older versions read both
        // from the private key entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val privateKey = ks.getKey(KEY_ALIAS, null) as PrivateKey
            val publicKey = ks.getCertificate(KEY_ALIAS).publicKey
            keyPair = KeyPair(publicKey, privateKey)
        } else {
            val entry = ks.getEntry(KEY_ALIAS, null) as KeyStore.PrivateKeyEntry
            keyPair = KeyPair(entry.certificate.publicKey, entry.privateKey)
        }
        // The wipe runs before a new key is generated, so clearPreferences does not remove the new
        // wrapped key that initSecretKey writes.
        if (hasStoredKey()) {
            clearPreferences()
            initSecretKey()
        }
    }

    /**
     * Each byte becomes two hex digits, with a leading zero below 0x10, and the result is
     * upper-cased: bytes 5 and -1 give "05FF".
     */
    private fun toHex(input: ByteArray): String {
        val sb = StringBuilder(input.size * 2)
        for (i in input.indices) {
            val b = 0xFF and input[i].toInt()
            if (b < 0x10) sb.append('0')
            sb.append(Integer.toHexString(b))
        }
        return sb.toString().uppercase()
    }

    @SuppressLint("ApplySharedPref")
    private fun clearPreferences() {
        preferences.edit().clear().commit()
        clearCacheDir()
    }

    private fun clearCacheDir() {
        // The cache directory's parent is the app's data directory; every entry in it except lib
        // is passed to deleteRecursively.
        val appDir = File(context.cacheDir.parent)
        if (appDir.exists()) {
            val children = appDir.list()
            for (s in children) {
                if (s != "lib") {
                    deleteRecursively(File(appDir, s))
                }
            }
        }
    }

    /**
     * Returns true for null, and otherwise true only if every plain file underneath was deleted;
     * directories are walked but not themselves deleted here.
     */
    private fun deleteRecursively(f: File?): Boolean {
        return if (f != null) {
            if (f.isDirectory) {
                var result = true
                val children = f.list()
                for (c in children) {
                    result = result and deleteRecursively(File(f, c))
                }
                result
            } else {
                f.delete()
            }
        } else {
            true
        }
    }

    /**
     * Uses PBKDF2 with HMAC-SHA1, 1000 iterations and a 256-bit output; if the algorithm or key
     * spec is rejected, it logs and returns null.
     */
    private fun deriveKey(password: CharArray, salt: ByteArray): SecretKey? {
        try {
            val keySpec = PBEKeySpec(password, salt, 1000, 256)
            val skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            return skf.generateSecret(keySpec)
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(Log.getStackTraceString(e))
        } catch (e: InvalidKeySpecException) {
            Timber.e(Log.getStackTraceString(e))
        }
        return null
    }

    /**
     * Generates an RSA pair in AndroidKeyStore with subject CN=<alias>, serial 1 and a certificate
     * valid for 25 years from now. The generator stores the pair under the alias, so the returned
     * value is not needed.
     */
    private fun createKeyPair(alias: String) {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        end.add(Calendar.YEAR, 25)
        val builder = KeyPairGeneratorSpec.Builder(context)
            .setAlias(alias)
            .setSubject(X500Principal("CN=$alias"))
            .setSerialNumber(BigInteger.ONE)
            .setStartDate(start.time)
        builder.setEndDate(end.time)

        // Initialize an RSA KeyPair generator backed by the AndroidKeyStore.
        val kpg: KeyPairGenerator = KeyPairGenerator.getInstance(
            "RSA",
            "AndroidKeyStore"
        )
        kpg.initialize(builder.build())

        // The KeyPair will automatically be stored in the keystore.
        kpg.generateKeyPair()
    }

    private fun randomString(len: Int): String {
        val sb = StringBuilder(len)
        for (i in 0 until len) {
            // Maps 0–61 onto digits, then lower-case letters, then upper-case letters: 7 gives
            // '7', 12 gives 'a'+2 = 'c', and 40 gives 'A'+4 = 'E'.
            val ndx = random.nextInt(62)
            when {
                ndx <= 9 -> {
                    sb.append(ndx.toString())
                }
                ndx < 36 -> {
                    val v = ('a'.toInt() + ndx - 10).toChar()
                    sb.append(v)
                }
                else -> {
                    val v = ('A'.toInt() + ndx - 36).toChar()
                    sb.append(v)
                }
            }
        }
        return sb.toString()
    }

    /**
     * The key comes from a random 32-character password and a random 16-byte salt, and neither is
     * kept, so the key can only be recovered later by unwrapping the stored copy.
     */
    private fun generateSecretKey(): SecretKey? {
        val passwd = randomString(32)
        val salt = generateSalt()
        return deriveKey(passwd.toCharArray(), salt)
    }

    private fun generateSalt(): ByteArray {
        val salt = ByteArray(16)
        random.nextBytes(salt)
        return salt
    }

    private fun fromHex(hexString: String): ByteArray {
        // Reads two hex digits per byte: "FF" gives 255, stored as byte -1. An odd trailing digit
        // is ignored because the length is halved downward.
        val buffer = ByteArray(hexString.length / 2)
        for (i in buffer.indices) {
            val l = i * 2
            val k = hexString.substring(l, l + 2)
            buffer[i] = k.toInt(16).toByte()
        }
        return buffer
    }

    @SuppressLint("ApplySharedPref")
    private fun initSecretKey() {
        try {
            // "empty" marks a missing wrapped key, and only then is a new key generated, wrapped
            // with the RSA public key, hex-encoded and stored. If generateSecretKey returns null,
            // !! throws a NullPointerException that these catches do not handle.
            if (preferences.getString("SPServerLog", "empty") == "empty") {
                preferences.edit().putString(
                    "SPServerLog",
                    toHex(wrapKey(generateSecretKey()!!))
                ).apply()
            }
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so this read sees the value just put.
            secretKey = unwrapKey(fromHex(preferences.getString("SPServerLog", "empty")!!))
        } catch (e: GeneralSecurityException) {
            Timber.e(Log.getStackTraceString(e))
        } catch (e: IOException) {
            Timber.e(Log.getStackTraceString(e))
        }
    }

    // True when no wrapped key is stored or the stored one cannot be unwrapped
    private fun hasStoredKey(): Boolean {
        // Only GeneralSecurityException counts as unusable; malformed hex makes fromHex throw
        // NumberFormatException, which propagates out of the constructor.
        return try {
            val storedKey = preferences.getString("SPServerLog", null)
            if (storedKey != null) {
                unwrapKey(fromHex(storedKey))
                false
            } else {
                true
            }
        } catch (e: GeneralSecurityException) {
            true
        }
    }

    @Throws(GeneralSecurityException::class)
    private fun unwrapKey(wrappedKeyBytes: ByteArray): SecretKey {
        cipher.init(Cipher.UNWRAP_MODE, keyPair.private)
        return cipher.unwrap(wrappedKeyBytes, "AES", Cipher.SECRET_KEY) as SecretKey
    }

    @Throws(GeneralSecurityException::class)
    private fun wrapKey(key: SecretKey): ByteArray {
        cipher.init(Cipher.WRAP_MODE, keyPair.public)
        return cipher.wrap(key)
    }

    @Throws(Exception::class)
    override fun encryptString(input: String): String {
        return toHex(encrypt(input.toByteArray()))
    }

    @Throws(Exception::class)
    override fun encrypt(input: ByteArray): ByteArray {
        val c = Cipher.getInstance("AES")
        if (secretKey == null) initSecretKey()
        c.init(Cipher.ENCRYPT_MODE, secretKey)
        return c.doFinal(input)
    }

    @Throws(Exception::class)
    override fun decrypt(encrypted: ByteArray): ByteArray {
        // Returns an empty array when doFinal throws IllegalArgumentException; padding and key
        // errors are GeneralSecurityExceptions and propagate.
        var decrypted = ByteArray(0)
        val c = Cipher.getInstance("AES")
        if (secretKey == null) initSecretKey()
        c.init(Cipher.DECRYPT_MODE, secretKey)
        try {
            decrypted = c.doFinal(encrypted)
        } catch (e: IllegalArgumentException) {
            Timber.e("java.lang.IllegalArgumentException: probably you are try to decrypt a not encrypted string")
        }
        return decrypted
    }

    @Throws(Exception::class)
    override fun decryptString(input: String): String {
        // Both toByteArray and String(ByteArray) use Kotlin's UTF-8 default, so output from
        // encryptString round-trips here.
        val decrypted = decrypt(fromHex(input))
        return String(decrypted)
    }

    companion object {
        private const val KEY_ALIAS = "KEY_ALIAS"
    }
}
