package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Keeps each value in exactly one of two backends, SharedPreferences or files. A directory in its
 * own SharedPreferences records which backend holds each key. Every read looks up the directory
 * first, so data without a directory entry is never returned.
 */
internal class KeyValueStoreImpl(
    appContext: Context,
    moduleName: String,
    @param:ModuleType("CORE_MODULE")
    private val logger: Logger,
    @param:CoroutineContextType("IO_COROUTINE_CONTEXT")
    private val ioCoroutineContext: CoroutineContext,
    liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
    private val mutex: Mutex,
    gson: Gson
) : KeyValueStore {

    private val fileStorage: FileStorage =
        FileStorage(
            appContext,
            moduleName,
            logger,
            ioCoroutineContext,
            liUncaughtExceptionHandler
        )

    private val sharedPreferencesStorage: SharedPreferencesStorage =
        SharedPreferencesStorage(
            appContext,
            moduleName,
            logger,
            ioCoroutineContext,
            liUncaughtExceptionHandler,
            gson
        )
    private val directorySharedPreferences: DirectorySharedPreferences =
        DirectorySharedPreferences(appContext, ioCoroutineContext)

    init {
        // Initialization is launched and not awaited, so the constructor returns before the file
        // stores are ready. It runs while holding the injected mutex, so it is serialized with any
        // other code that locks the same mutex.
        CoroutineScope(ioCoroutineContext).launch {
            mutex.withLock {
                initializeStores()
            }
        }
    }

    /**
     * Determine if data is large (more than one whole MB, counted in whole megabytes).
     *
     * @param data data object
     *
     * @return boolean
     */
    private fun <T> dataIsLarge(data: T): Boolean =
        when (data) {
            is JSONObject -> data.toString().toByteArray().size
            is ByteArray -> data.size
            is InputStream -> data.use { it.readBytes().size }
            else -> 1 // other types are always treated as small
        } / BytesInMb > 1

    /**
     * Retrieve data from SharedPreferences storage.
     *
     * @param key key to lookup value
     * @param valueType value type class
     *
     * @return value or null
     */
    private suspend fun <T: Any> getFromSharedPreferencesStorage(
        key: String,
        valueType: KClass<T>
    ): T? = withContext(ioCoroutineContext) {
        sharedPreferencesStorage.get(key, valueType)
    }

    /**
     * Retrieve set data from SharedPreferences storage.
     *
     * @param key key to lookup set values
     * @param elementClass element type class
     *
     * @return values or null
     */
    private suspend fun <T: Any> getSetFromSharedPreferencesStorage(
        key: String,
        elementClass: KClass<T>
    ): Set<T>? = withContext(ioCoroutineContext) {
        sharedPreferencesStorage.getSet(key, elementClass)
    }

    /**
     * Get data storage information for key value pair.
     *
     * @param key key to lookup data storage type
     *
     * @return data storage type
     */
    private suspend fun getStorageInformation(key: String): DataStorageType? =
        withContext(ioCoroutineContext) {
            directorySharedPreferences.getFromDirectory(key)
        }

    /**
     * Initialize all storages.
     *
     * @return true on success or false
     */
    private suspend fun initializeStores(): Boolean = withContext(ioCoroutineContext) {
        fileStorage.initializeAll()
    }

    /**
     * Save large data items in internal storage
     *
     * @param key key to be associated with data
     * @param data data to be saved
     *
     * @return true on success or false
     */
    private suspend fun <T: Any> putInFile(key: String, data: T): Boolean =
        withContext(ioCoroutineContext) {
            // Clears any earlier value first, which may sit in the other backend. Without this, a
            // key moving from SharedPreferences to a file would leave a stale copy behind. The
            // result is ignored because remove returns false for a key never stored.
            remove(key)

            // The earlier value was already removed, so a failed write leaves the key with no
            // value at all.
            if (!fileStorage.put(key, data)) return@withContext false

            // The directory entry is written only after the data is stored, so the directory never
            // points at data that failed to save.
            storeInDirectory(key, DataStorageType.FILE)
        }

    /**
     * Save data item in SharedPreferences storage
     *
     * @param key key to be associated with data
     * @param value data to be saved
     *
     * @return true on success or false
     */
    private suspend fun <T: Any> putInSharedPreferencesStorage(key: String, value: T): Boolean =
        withContext(ioCoroutineContext) {
            // Same order as putInFile: drop the old value from whichever backend holds it, write
            // the new value, then record the location.
            remove(key)

            if (!sharedPreferencesStorage.put(key, value)) return@withContext false

            storeInDirectory(key, DataStorageType.SHARED_PREFERENCES)
        }

    /**
     * Save set of data items in SharedPreferences storage
     *
     * @param key key to be associated with data set
     * @param value data set to be saved
     * @param elementClass type class of set elements
     *
     * @return true on success or false
     */
    private suspend fun <T: Any> putSetInSharedPreferencesStorage(
        key: String,
        value: Set<T>,
        elementClass: KClass<T>
    ): Boolean = withContext(ioCoroutineContext) {
        // Same order as putInFile: drop the old value, write the set, then record the location.
        remove(key)

        if (!sharedPreferencesStorage.putSet(key, value, elementClass)) {
            return@withContext false
        }

        storeInDirectory(key, DataStorageType.SHARED_PREFERENCES)
    }

    /**
     * Save key value data storage type pair in SharedPreferences.
     *
     * @param key key corresponding to data stored
     * @param dataStorageType data storage type
     *
     * @return true on success or false
     */
    private suspend fun storeInDirectory(key: String, dataStorageType: DataStorageType): Boolean =
        withContext(ioCoroutineContext) {
            // If the directory entry cannot be written, the value just stored is removed again, so
            // no data is left without an entry that points to it.
            if (!directorySharedPreferences.storeInDirectory(key, dataStorageType)) {
                remove(key, dataStorageType)
                return@withContext false
            }
            true
        }

    /**
     * Clear stored data from persistent storage. @see [SharedPreferencesStorage.clearAll] &
     * [FileStorage.clearAll]
     *
     * @return boolean to determine whether we've cleared storage
     */
    override suspend fun clear(): Boolean =
        withContext(ioCoroutineContext) {
            // The && short-circuits, so if clearing SharedPreferences fails, the file storage is
            // not cleared.
            sharedPreferencesStorage.clearAll() && fileStorage.clearAll()
        }

    /**
     * Checks if there is a value associated with the given [key] in persistent storage.
     *
     * @param key key to lookup
     *
     * @return boolean to determine whether there is a value associated with [key]
     */
    override suspend fun contains(key: String): Boolean =
        withContext(ioCoroutineContext) {
            // True only when the directory names a backend and that backend also reports the key.
            // A key whose entry exists but whose data is gone reports false.
            when (getStorageInformation(key)) {
                DataStorageType.SHARED_PREFERENCES -> sharedPreferencesStorage.contains(key)
                DataStorageType.FILE -> fileStorage.contains(key)
                else -> false
            }
        }

    /**
     * Retrieve boolean by key in persistent storage. @see [SharedPreferencesStorage.get]
     *
     * @param key key to lookup the value
     *
     * @return value associated with [key] or null if the value does not exists or is the wrong type
     */
    override suspend fun getBoolean(key: String): Boolean? =
        withContext(ioCoroutineContext) {
            // Booleans are only ever written to SharedPreferences, so a key recorded as FILE
            // yields null here, as does a key with no entry.
            when (getStorageInformation(key)) {
                DataStorageType.SHARED_PREFERENCES ->
                    getFromSharedPreferencesStorage(key, Boolean::class)
                else -> null
            }
        }

    /**
     * Retrieve byte array by key in persistent storage. @see [FileStorage.get]
     *
     * @param key key to lookup the value
     *
     * @return value associated with [key] or null if the value does not exists or is the wrong type
     */
    override suspend fun getByteArray(key: String): ByteArray? =
        withContext(ioCoroutineContext) {
            // Byte arrays may live in either backend depending on their size when stored, so both
            // locations are read.
            when (getStorageInformation(key)) {
                DataStorageType.SHARED_PREFERENCES ->
                    getFromSharedPreferencesStorage(key, ByteArray::class)
                DataStorageType.FILE -> fileStorage.get(key, ByteArray::class)
                else -> null
            }
        }

    /**
     * Retrieve data model by key in persistent storage. @see [SharedPreferencesStorage.getDataModel]
     *
     * @param key key to lookup the value
     *
     * @return value associated with [key] or null if the value does not exists or is the wrong type
     */
    override suspend fun <T: DataModel> getDataModel(key: String, modelClass: KClass<T>): T? =
        withContext(ioCoroutineContext) {
            when (getStorageInformation(key)) {
                // Data models are always written to SharedPreferences whatever their size, so only
                // that backend is read.
                DataStorageType.SHARED_PREFERENCES -> sharedPreferencesStorage.getDataModel(
                    key,
                    modelClass
                )
                else -> null
            }
        }

    /**
     * Retrieve float by key in persistent storage. @see [SharedPreferencesStorage.get]
     *
     * @param key key to lookup the value
     *
     * @return value associated with [key] or null if the value does not exists or is the wrong type
     */
    override suspend fun getFloat(key: String): Float? =
        withContext(ioCoroutineContext) {
            when (getStorageInformation(key)) {
                DataStorageType.SHARED_PREFERENCES ->
                    getFromSharedPreferencesStorage(key, Float::class)
                else -> null
            }
        }
    /**
     * Retrieve input stream by key in persistent storage. @see [FileStorage.get]
     *
     * @param key key to lookup the value
     *
     * @return value associated with [key] or null if the value does not exists or is the wrong type
     */
    override suspend fun getInputStream(key: String): InputStream? =
        withContext(ioCoroutineContext) {
            // Input streams may live in either backend depending on their size when stored, so
            // both locations are read.
            when (getStorageInformation(key)) {
                DataStorageType.SHARED_PREFERENCES ->
                    getFromSharedPreferencesStorage(key, InputStream::class)
                DataStorageType.FILE -> fileStorage.get(key, InputStream::class)
                else -> null
            }
        }

    /**
     * Retrieve int by key in persistent storage. @see [SharedPreferencesStorage.get]
     *
     * @param key key to lookup the value
     *
     * @return value associated with [key] or null if the value does not exists or is the wrong type
     */
    override suspend fun getInt(key: String): Int? =
        withContext(ioCoroutineContext) {
            when (getStorageInformation(key)) {
                DataStorageType.SHARED_PREFERENCES ->
                    getFromSharedPreferencesStorage(key, Int::class)
                else -> null
            }
        }

    /**
     * Retrieve JSON object by key in persistent storage. @see [FileStorage.get]
     *
     * @param key key to lookup the value
     *
     * @return value associated with [key] or null if the value does not exists or is the wrong type
     */
    override suspend fun getJSONObject(key: String): JSONObject? =
        withContext(ioCoroutineContext) {
            // JSON objects may live in either backend depending on their size when stored, so both
            // locations are read.
            when (getStorageInformation(key)) {
                DataStorageType.SHARED_PREFERENCES ->
                    getFromSharedPreferencesStorage(key, JSONObject::class)
                DataStorageType.FILE -> fileStorage.get(key, JSONObject::class)
                else -> null
            }
        }

    /**
     * Retrieve long by key in persistent storage. @see [SharedPreferencesStorage.get]
     *
     * @param key key to lookup the value
     *
     * @return value associated with [key] or null if the value does not exists or is the wrong type
     */
    override suspend fun getLong(key: String): Long? =
        withContext(ioCoroutineContext) {
            when (getStorageInformation(key)) {
                DataStorageType.SHARED_PREFERENCES ->
                    getFromSharedPreferencesStorage(key, Long::class)
                else -> null
            }
        }

    /**
     * Retrieve set by key in persistent storage. @see [SharedPreferencesStorage.getSet]
     *
     * @param key key to lookup the value
     *
     * @return value associated with [key] or null if the value does not exists or is the wrong type
     */
    override suspend fun <T: Any> getSet(key: String, elementClass: KClass<T>): Set<T>? =
        withContext(ioCoroutineContext) {
            when (getStorageInformation(key)) {
                // Sets are only written through putSet in SharedPreferences, so any other storage
                // type yields null.
                DataStorageType.SHARED_PREFERENCES -> getSetFromSharedPreferencesStorage(
                    key,
                    elementClass
                )
                else -> null
            }
        }

    /**
     * Retrieve string by key in persistent storage. @see [SharedPreferencesStorage.get]
     *
     * @param key key to lookup the value
     *
     * @return value associated with [key] or null if the value does not exists or is the wrong type
     */
    override suspend fun getString(key: String): String? =
        withContext(ioCoroutineContext) {
            when (getStorageInformation(key)) {
                DataStorageType.SHARED_PREFERENCES ->
                    getFromSharedPreferencesStorage(key, String::class)
                else -> null
            }
        }

    /**
     * Put new string value in persistent storage. Will check for
     * previously stored value and remove it if exists. @see [SharedPreferencesStorage.put]
     *
     * @param key key to map with value
     * @param value value to store
     *
     * @return boolean to indicate if put was successful or not
     */
    override suspend fun put(key: String, value: String): Boolean =
        withContext(ioCoroutineContext) {
            putInSharedPreferencesStorage(key, value)
        }

    /**
     * Remove key value pair in persistent storage. @see [remove].
     *
     * @param key key to remove
     *
     * @return boolean to indicate if remove was successful or not
     */
    override suspend fun remove(key: String): Boolean =
        withContext(ioCoroutineContext) {
            // A key with no directory entry reports false here, even if one of the backends still
            // holds data under that key.
            val storage = getStorageInformation(key) ?: return@withContext false
            if (!directorySharedPreferences.containsInDirectory(key)) return@withContext false
            // The directory entry is removed before the data. If removing the entry fails, the
            // data and the entry both stay and false is returned. If removing the data then fails,
            // the entry is already gone and the data is no longer reachable through this store.
            if (!directorySharedPreferences.removeFromDirectory(key)) return@withContext false

            remove(key, storage)
        }

    /**
     * Remove key value pair from a storage
     *
     * @param key key corresponding to data stored
     * @param storage storage type
     *
     * @return true on success or false
     */
    private suspend fun remove(key: String, storage: DataStorageType): Boolean =
        withContext(ioCoroutineContext) {
            // This when is used as an expression with no else branch, so it must cover every
            // DataStorageType. Adding a new type stops this from compiling until a branch is
            // added.
            when (storage) {
                DataStorageType.SHARED_PREFERENCES -> sharedPreferencesStorage.remove(key)
                DataStorageType.FILE -> fileStorage.remove(key)
            }
        }

    /**
     * Put new boolean value in persistent storage. Will check for
     * previously stored value and remove it if exists. @see [SharedPreferencesStorage.put]
     *
     * @param key key to map with value
     * @param value value to store
     *
     * @return boolean to indicate if put was successful or not
     */
    override suspend fun put(key: String, value: Boolean): Boolean =
        withContext(ioCoroutineContext) {
            putInSharedPreferencesStorage(key, value)
        }

    /**
     * Put new int in persistent storage. Will check for
     * previously stored value and remove it if exists. @see [SharedPreferencesStorage.put]
     *
     * @param key key to map with value
     * @param value value to store
     *
     * @return boolean to indicate if put was successful or not
     */
    override suspend fun put(key: String, value: Int): Boolean =
        withContext(ioCoroutineContext) {
            putInSharedPreferencesStorage(key, value)
        }

    /**
     * Put new long in persistent storage. Will check for
     * previously stored value and remove it if exists. @see [SharedPreferencesStorage.put]
     *
     * @param key key to map with value
     * @param value value to store
     *
     * @return boolean to indicate if put was successful or not
     */
    override suspend fun put(key: String, value: Long): Boolean =
        withContext(ioCoroutineContext) {
            putInSharedPreferencesStorage(key, value)
        }

    /**
     * Put new float in persistent storage. Will check for
     * previously stored value and remove it if exists. @see [SharedPreferencesStorage.put]
     *
     * @param key key to map with value
     * @param value value to store
     *
     * @return boolean to indicate if put was successful or not
     */
    override suspend fun put(key: String, value: Float): Boolean =
        withContext(ioCoroutineContext) {
            putInSharedPreferencesStorage(key, value)
        }

    /**
     * Put new set in persistent storage. Will check for
     * previously stored value and remove it if exists. @see [SharedPreferencesStorage.putSet]
     *
     * @param key key to map with value
     * @param value value to store
     * @param elementClass type class of set elements
     *
     * @return boolean to indicate if put was successful or not
     */
    override suspend fun <T: Any> put(key: String, value: Set<T>, elementClass: KClass<T>): Boolean =
        withContext(ioCoroutineContext) {
            putSetInSharedPreferencesStorage(key, value, elementClass)
        }

    /**
     * Put new JSON object in persistent storage. Will check for
     * previously stored value and remove it if exists. @see [FileStorage.put]
     *
     * @param key key to map with value
     * @param data value to store
     *
     * @return boolean to indicate if put was successful or not
     */
    override suspend fun put(key: String, data: JSONObject): Boolean =
        withContext(ioCoroutineContext) {
            // The size at write time decides which storage holds the key, so the same key can move
            // between SharedPreferences and a file across puts. The getters check the directory
            // entry to find the current location.
            when (dataIsLarge(data)) {
                true -> putInFile(key, data)
                false -> putInSharedPreferencesStorage(key, data)
            }
        }

    /**
     * Put new byte array in persistent storage. Will check for
     * previously stored value and remove it if exists. @see [FileStorage.put]
     *
     * @param key key to map with value
     * @param data value to store
     *
     * @return boolean to indicate if put was successful or not
     */
    override suspend fun put(key: String, data: ByteArray): Boolean =
        withContext(ioCoroutineContext) {
            when (dataIsLarge(data)) {
                true -> putInFile(key, data)
                false -> putInSharedPreferencesStorage(key, data)
            }
        }

    /**
     * Put new input stream in persistent storage. Will check for
     * previously stored value and remove it if exists. @see [FileStorage.put]
     *
     * @param key key to map with value
     * @param stream value to store
     *
     * @return boolean to indicate if put was successful or not
     */
    override suspend fun put(key: String, stream: InputStream): Boolean =
        withContext(ioCoroutineContext) {
            val bytes = stream.use { it.readBytes() }
            when (dataIsLarge(bytes)) {
                true -> putInFile(key, bytes.inputStream())
                false -> putInSharedPreferencesStorage(key, bytes.inputStream())
            }
        }

    /**
     * Put new data model in persistent storage. Will check for
     * previously stored value and remove it if exists. @see [SharedPreferencesStorage.put]
     *
     * @param key key to map with value
     * @param model DataModel to store
     *
     * @return Boolean indicating whether the save was successful
     */
    override suspend fun put(key: String, model: DataModel): Boolean =
        withContext(ioCoroutineContext) {
            // Data models skip the size check and always go to SharedPreferences, unlike
            // JSONObject, ByteArray and InputStream.
            putInSharedPreferencesStorage(key, model)
        }

    companion object {
        /**
         * 1048576 is 1024 * 1024. The size check divides by this with integer division and
         * requires a result above 1, so data goes to a file only from 2097152 bytes up. For
         * example, 1572864 bytes gives 1 and stays in SharedPreferences, while 2097152 bytes gives
         * 2 and goes to a file. Types other than JSONObject, ByteArray and InputStream count as 1
         * byte, which always gives 0.
         */
        private const val BytesInMb = 1048576
    }
}
