/*
 * Stores the push-token record in DataStore as JSON text. Decoding errors are rethrown as
 * CorruptionException, the type DataStore uses to signal a corrupt file.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

internal class PushTokenSentDataSerializer : Serializer<PushTokenData> {

    /**
     * DataStore uses this value when no file exists yet.
     */
    override val defaultValue: PushTokenData = PushTokenData()

    override suspend fun readFrom(input: InputStream): PushTokenData {
        return try {
            // Fields missing from the JSON take their defaults, but unknown keys fail under the
            // default Json settings and are caught below.
            Json.decodeFromString(
                deserializer = PushTokenData.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (serialization: SerializationException) {
            throw CorruptionException("Unable to read PushTokenSentData", serialization)
        }
    }

    override suspend fun writeTo(t: PushTokenData, output: OutputStream) {
        output.write(
            Json.encodeToString(
                PushTokenData.serializer(),
                t
            ).encodeToByteArray()
        )
    }
}
