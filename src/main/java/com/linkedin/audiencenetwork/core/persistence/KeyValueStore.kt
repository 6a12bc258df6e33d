package com.linkedin.audiencenetwork.core.persistence

import com.linkedin.audiencenetwork.core.data.DataModel
import java.io.InputStream
import kotlin.reflect.KClass
import org.json.JSONObject

/**
 * A key-value storage interface, supporting value types: Int, Long, Float, Boolean, Set, String,
 * JSONObject, Byte Array, Input Stream and Data Models.
 */
interface KeyValueStore {

    /**
     * Checks if a key exists in the store.
     */
    suspend fun contains(key: String): Boolean?

    /**
     * Store an Int into the storage.
     */
    suspend fun put(key: String, value: Int): Boolean?

    /**
     * Retrieve an Int.
     */
    suspend fun getInt(key: String): Int?

    /**
     * Store a Long into the storage.
     */
    suspend fun put(key: String, value: Long): Boolean?

    /**
     * Retrieve a Long.
     */
    suspend fun getLong(key: String): Long?

    /**
     * Store a Float into the storage.
     */
    suspend fun put(key: String, value: Float): Boolean?

    /**
     * Retrieve a Float.
     */
    suspend fun getFloat(key: String): Float?

    /**
     * Store a Boolean into the storage.
     */
    suspend fun put(key: String, value: Boolean): Boolean?

    /**
     * Retrieve a Boolean.
     */
    suspend fun getBoolean(key: String): Boolean?

    /**
     * Store a Set of the parameterized Class to the storage.
     */
    suspend fun <T : Any> put(key: String, value: Set<T>, elementClass: KClass<T>): Boolean?

    /**
     * Retrieve a Set of the given element class.
     */
    suspend fun <T : Any> getSet(key: String, elementClass: KClass<T>): Set<T>?

    /**
     * Store a String into the storage.
     */
    suspend fun put(key: String, value: String): Boolean?

    /**
     * Retrieve a String.
     */
    suspend fun getString(key: String): String?

    /**
     * Store a DataModel into the storage.
     */
    suspend fun put(key: String, model: DataModel): Boolean?

    /**
     * Retrieve a DataModel.
     */
    suspend fun <T : DataModel> getDataModel(key: String, modelClass: KClass<T>): T?

    /**
     * Store a JSONObject into the storage.
     */
    suspend fun put(key: String, data: JSONObject): Boolean?

    /**
     * Retrieve a JSONObject.
     */
    suspend fun getJSONObject(key: String): JSONObject?

    /**
     * Store a byte array into the storage.
     */
    suspend fun put(key: String, data: ByteArray): Boolean?

    /**
     * Retrieve a byte array.
     */
    suspend fun getByteArray(key: String): ByteArray?

    /**
     * Stores an Input Stream.
     */
    suspend fun put(key: String, stream: InputStream): Boolean?

    /**
     * Retrieve an Input stream.
     */
    suspend fun getInputStream(key: String): InputStream?

    /**
     * Removes the item stored against the provided key.
     */
    suspend fun remove(key: String): Boolean?

    /**
     * Clears out entire storage.
     */
    suspend fun clear(): Boolean?
}
