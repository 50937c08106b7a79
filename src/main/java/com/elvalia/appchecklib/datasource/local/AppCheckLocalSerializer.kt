/*
 * Converts AppCheckLocalData to and from UTF-8 JSON for DataStore, which calls readFrom and
 * writeTo and falls back to defaultValue when no file exists yet.
 */
package com.elvalia.appchecklib.datasource.local

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal class AppCheckLocalSerializer : Serializer<AppCheckLocalData> {

    override val defaultValue: AppCheckLocalData = AppCheckLocalData()

    override suspend fun readFrom(input: InputStream): AppCheckLocalData {
        return try {
            // The default Json rejects unknown keys, so a file with an extra field fails here;
            // decode errors become CorruptionException, the type DataStore treats as a corrupt
            // file.
            Json.decodeFromString(AppCheckLocalData.serializer(), input.readBytes().decodeToString())
        } catch (serialization: SerializationException) {
            throw CorruptionException("Unable to read AcquisitionData", serialization)
        }
    }

    override suspend fun writeTo(t: AppCheckLocalData, output: OutputStream) {
        val bytes = Json.encodeToString(AppCheckLocalData.serializer(), t).encodeToByteArray()
        output.write(bytes)
    }

}
