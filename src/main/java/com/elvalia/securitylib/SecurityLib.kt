/*
 * Hashes the app's first signing certificate with SHA-1 and passes the result, as colon-separated
 * uppercase hex, to the native getModel along with a model id. getModel returns the buffer. The
 * init block loads the native library on first use of the object. Each step only logs its own
 * failure. A failed package lookup then throws at the !!, while later failures leave the hash
 * null.
 */
package com.elvalia.securitylib

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.ByteArrayInputStream
import java.nio.MappedByteBuffer
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

object SecurityLib {

    /**
     * Lets Java callers call SecurityLib.loadModel directly.
     */
    @JvmStatic
    fun loadModel(context: Context, modelId: Int): MappedByteBuffer {
        val pm = context.packageManager
        val packageName = context.packageName
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val sig = packageInfo!!.signatures[0]
        val signatureBytes = sig.toByteArray()

        val input = ByteArrayInputStream(signatureBytes)
        val cf: CertificateFactory? = try {
            CertificateFactory.getInstance("X509")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        var c: X509Certificate? = null
        try {
            // This !! and c!! below sit inside try blocks, so a null from an earlier step is
            // caught and only leaves hexString null.
            c = cf!!.generateCertificate(input) as X509Certificate
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var hexString: String? = null
        try {
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(c!!.encoded)
            hexString = bytesToHex(publicKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return getModel(context, modelId, hexString)
    }

    /**
     * toHexString sign-extends a negative byte, so -1 gives "ffffffff", cut to "FF", and 10 gives
     * "a", padded to "0A". A 20-byte digest gives 59 characters.
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val hexArray = StringBuilder(bytes.size * 2)
        for (index in bytes.indices) {
            val aByte = bytes[index]
            var str = Integer.toHexString(aByte.toInt())
            val strLen = str.length
            if (strLen == 1) {
                str = "0$str"
            }
            if (strLen > 2) {
                str = str.substring(strLen - 2, strLen)
            }
            hexArray.append(str.uppercase(Locale.getDefault()))
            if (index < bytes.size - 1) {
                hexArray.append(':')
            }
        }
        return hexArray.toString()
    }

    private external fun getModel(context: Context, modelId: Int, certHash: String?): MappedByteBuffer

    init {
        System.loadLibrary("scrty")
    }
}
