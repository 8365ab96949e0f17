package app.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory as CoreDataStoreFactory
import androidx.datastore.core.Serializer
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Data stores of the app's settings: each model is kept whole, as JSON, in one file under the
 * app's files folder.
 */
object DataStoreFactory {
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /**
     * One store per file: a second call for the same file gets the store already open, since two
     * stores may not share a file.
     */
    private val stores = mutableMapOf<File, DataStore<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getProtoDataStore(
        context: Context,
        serializer: KSerializer<T>,
        defaultValue: T,
        fileName: String,
    ): DataStore<T> {
        val file = File(context.applicationContext.filesDir, "datastore/$fileName")
        return synchronized(stores) {
            stores.getOrPut(file) {
                CoreDataStoreFactory.create(
                    serializer = JsonSerializer(serializer, defaultValue),
                    produceFile = { file },
                )
            } as DataStore<T>
        }
    }

    private class JsonSerializer<T>(
        private val serializer: KSerializer<T>,
        override val defaultValue: T,
    ) : Serializer<T> {
        override suspend fun readFrom(input: InputStream): T = try {
            json.decodeFromString(serializer, input.readBytes().decodeToString())
        } catch (exception: SerializationException) {
            throw CorruptionException("Cannot read the stored settings", exception)
        }

        override suspend fun writeTo(t: T, output: OutputStream) {
            output.write(json.encodeToString(serializer, t).encodeToByteArray())
        }
    }
}
