/*
 * Provides a JCA provider named AndroidKeyStore whose key store and EC key pair generator share
 * one in-memory alias map. Generator takes the alias from the KeyGenParameterSpec given to
 * initialize, makes an ordinary 256-bit EC pair and files it under that alias. Store then serves
 * the private key, and a minimal certificate wrapping the public key, from the same map. install
 * must run before code asks for the provider, and clear empties the map, which otherwise lives for
 * the whole test run.
 */
package data.local

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration

/**
 * The device's "AndroidKeyStore" for tests: Robolectric has none. Key pairs made through
 * KeyPairGenerator.getInstance("EC", "AndroidKeyStore") are kept in memory under their alias.
 */
object TestAndroidKeyStore {
    /**
     * Maps each alias to its key pair and is shared by every Generator and Store instance the
     * provider creates.
     */
    private val entries = HashMap<String, KeyPair>()

    fun install() {
        // Adds the provider only when none with this name exists, so calling install in every
        // setUp registers it once.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
                init {
                    // Each service maps to a class name, which the JCA instantiates by reflection
                    // when getInstance asks for it. Both nested classes are therefore public and
                    // take no constructor arguments.
                    put("KeyStore.AndroidKeyStore", Store::class.java.name)
                    put("KeyPairGenerator.EC", Generator::class.java.name)
                }
            })
        }
    }

    fun clear() = entries.clear()

    /**
     * A certificate that carries only a public key, and whose verify accepts anything. A chain or
     * certificate read from Store therefore yields the generated public key.
     */
    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString(): String = "certificate of $key"
        override fun getPublicKey(): PublicKey = key
    }

    class Generator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        override fun initialize(keysize: Int, random: SecureRandom?) = Unit
        /**
         * Only the alias is kept, and a spec of any other type fails the cast with
         * ClassCastException.
         */
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun generateKeyPair(): KeyPair {
            // The key size is always 256 bits here and is not taken from the spec.
            val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
            // requireNotNull throws if initialize was never given a KeyGenParameterSpec.
            entries[requireNotNull(alias)] = pair
            return pair
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.private
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? =
            entries[alias]?.let { arrayOf(PublicKeyCertificate(it.public)) }
        override fun engineGetCertificate(alias: String): Certificate? = engineGetCertificateChain(alias)?.first()
        override fun engineGetCreationDate(alias: String): Date? = null
        // The device's key store hands out its entries without a password.
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            entries[alias]?.let { KeyStore.PrivateKeyEntry(it.private, arrayOf(PublicKeyCertificate(it.public))) }
        /**
         * Keys can only be added through Generator, and any import attempt throws.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        /**
         * Removes the pair, and an unknown alias is ignored.
         */
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so deleting entries while iterating does not disturb
         * the enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)
        override fun engineSize(): Int = entries.size
        /**
         * Every stored alias is a key entry, and none is a certificate-only entry.
         */
        override fun engineIsKeyEntry(alias: String): Boolean = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is persisted. Because store and load do nothing, KeyStore.load(null) succeeds
         * before the store is used.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
