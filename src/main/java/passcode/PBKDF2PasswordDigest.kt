package passcode

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.security.auth.x500.X500Principal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PBKDF2PasswordDigest(private val saltStore: ItemSection) {
    suspend fun convertToHash(passcode: String): String = withContext(Dispatchers.Default) {
        // Serialises calls across all instances, so concurrent calls here do not race to create
        // the salt key pair.
        synchronized(PBKDF2PasswordDigest) {
            // 2000 iterations and a 512-bit key length give 64 derived bytes per passcode.
            val spec = PBEKeySpec(passcode.toCharArray(), loadOrCreateSalt(), 2000, 512)
            val f = SecretKeyFactory.getInstance("PBKDF2withHmacSHA1")
            val hash = f.generateSecret(spec).encoded

            // Each derived byte is written as two uppercase hex digits (10 gives "0A", -1 gives
            // "FF"), and the pieces are joined with no separator.
            hash.joinToString(separator = "") { "%02X".format(it) }
        }
    }

    /**
     * Recomputes with the current salt, so a hash made before the key store alias was lost or
     * replaced never matches again.
     */
    suspend fun verify(hash: String, passcode: String): Boolean {
        return hash == convertToHash(passcode)
    }


    companion object {
        // The salt is the encoded public key of a key pair kept in the Android key store
        fun loadOrCreateSalt(): ByteArray {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }

            // The key pair is only generated when the alias is absent; later calls reuse it,
            // keeping the salt stable.
            if (!keyStore.containsAlias("SALT_FOR_PASSCODE")) {
                val kpg: KeyPairGenerator = KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore"
                )
                val parameterSpec = KeyGenParameterSpec.Builder(
                    "SALT_FOR_PASSCODE",
                    KeyProperties.PURPOSE_ENCRYPT
                ).run {
                    setCertificateSubject(X500Principal("CN=ExampleCorp"))
                    build()
                }
                kpg.initialize(parameterSpec)
                kpg.generateKeyPair()
                keyStore.load(null)
            }

            // Throws ClassCastException if the alias holds an entry that is not a private key
            // entry.
            val entry = keyStore.getEntry("SALT_FOR_PASSCODE", null) as KeyStore.PrivateKeyEntry
            val publicKey = entry.certificate.publicKey
            return publicKey.encoded
        }
    }
}
