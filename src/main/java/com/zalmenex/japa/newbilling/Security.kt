/*
 * Checks that a string carries a valid RSA signature made with the private half of a
 * Base64-encoded public key, holding no state between calls. verifyPurchase rejects empty input,
 * builds the key with generatePublicKey, then hands off to verify, which decodes the signature and
 * runs SHA1withRSA over the data's bytes. A key that does not parse surfaces as IOException, a
 * missing algorithm as RuntimeException, and a signature that fails to decode, parse or match
 * yields false.
 */
package com.zalmenex.japa.newbilling

import android.text.TextUtils
import android.util.Base64
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

object Security {
    private val TAG: String = "IABUtil/Security"
    /**
     * The key factory rebuilds an RSA key, so the decoded bytes must describe an RSA public key.
     */
    private val KEY_FACTORY_ALGORITHM: String = "RSA"
    private val SIGNATURE_ALGORITHM: String = "SHA1withRSA"

    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String?, signedData: String, signature: String?) : Boolean {
        // TextUtils.isEmpty is true for null as well as "", so any missing argument returns false
        // here before key parsing is attempted.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            println(":// BillingHelper.logWarn => Purchase verification failed: missing data")
            return false
        }
        // A key that fails to parse throws IOException out of this call instead of returning
        // false, so callers must handle both outcomes.
        return verify(generatePublicKey(base64PublicKey), signedData, signature)
    }

    @Throws(IOException::class)
    fun generatePublicKey(encodedPublicKey: String?): PublicKey {
        try {
            // Invalid Base64 in the key throws IllegalArgumentException, which is not caught here
            // and reaches the caller.
            val decodedKey: ByteArray = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            // The decoded bytes must be an X.509 SubjectPublicKeyInfo structure; anything else
            // goes to the InvalidKeySpecException branch below.
            return KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(X509EncodedKeySpec(decodedKey))!!
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            println(":// BillingHelper.logWarn => Invalid key specification: $e")
            throw IOException("Invalid key specification: $e")
        }
    }


    fun verify(publicKey: PublicKey?, signedData: String, signature: String?): Boolean {
        // Unlike the key path, a signature that is not valid Base64 is reported as false rather
        // than thrown.
        val signatureBytes: ByteArray = try {
            Base64.decode(signature, Base64.DEFAULT)!!
        } catch (e: IllegalArgumentException) {
            println(":// BillingHelper.logWarn => Base64 decoding failed.")
            return false
        }
        try {
            val signatureAlgorithm: Signature = Signature.getInstance(SIGNATURE_ALGORITHM)
            signatureAlgorithm.initVerify(publicKey)
            // Kotlin's toByteArray uses UTF-8, so the string must be exactly the text that was
            // signed, byte for byte.
            signatureAlgorithm.update(signedData.toByteArray())
            if (!signatureAlgorithm.verify(signatureBytes)) {
                println(":// BillingHelper.logWarn => Signature verification failed.")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            println(":// BillingHelper.logWarn => Invalid key specification.")
        } catch (e: SignatureException) {
            println(":// BillingHelper.logWarn => Signature exception.")
        }
        return false
    }
}
