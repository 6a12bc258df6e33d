/*
 * Persists values for one module in a private SharedPreferences file whose name includes the
 * module name, and runs every read and write on the injected IO coroutine context. put writes
 * Booleans, Ints, Longs and Floats as their string form, and get parses them back. ByteArray and
 * InputStream values are stored as Base64 text, JSONObject as its JSON text, and DataModel and
 * Collection values as Gson JSON. get chooses a decoder from the requested KClass, getDataModel
 * decodes Gson JSON, and the set methods accept only String elements. Writes use commit, so each
 * write returns whether the edit was saved.
 */
package com.linkedin.audiencenetwork.core.internal.persistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

/**
 * [SharedPreferencesStorage] stores key-value pairs in a module specific SharedPreferences file
 */
@SuppressLint("ApplySharedPref")
internal class SharedPreferencesStorage(
    private val appContext: Context,
    moduleName: String,
    @ModuleType("CORE_MODULE") private val logger: Logger,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler,
    private val gson: Gson
) {

    /**
     * The file name is derived from moduleName, so each module gets its own preferences file, and
     * two instances built with the same module name share one file.
     */
    private val linkedinAudienceNetworkKeyValueStoreSharedPreferences =
        "linkedinAudienceNetworkKeyValueStoreSharedPreferencesFor$moduleName"

    @Suppress("TooGenericExceptionCaught")
    private val sharedPreferences: SharedPreferences by lazy {
        appContext.getSharedPreferences(
            linkedinAudienceNetworkKeyValueStoreSharedPreferences,
            Context.MODE_PRIVATE
        )
    }

    suspend fun clearAll(): Boolean = withContext(ioCoroutineContext) {
        // commit blocks until the write finishes and returns whether it succeeded, which is
        // acceptable here because the call runs on the IO context.
        sharedPreferences.edit().clear().commit()
    }

    suspend fun contains(key: String): Boolean = withContext(ioCoroutineContext) {
        sharedPreferences.contains(key)
    }

    @Suppress("MaxLineLength", "CyclomaticComplexMethod", "UNCHECKED_CAST")
    suspend fun <T : Any> get(key: String, valueType: KClass<T>): T? = withContext(ioCoroutineContext) {
        val valueToReturn =
            when (valueType) {
                String::class -> {
                    sharedPreferences.getString(key, null)
                }
                Boolean::class -> {
                    /** accounting for booleans.
                     * the value is stored as a String and converted to the desired type
                     */
                    sharedPreferences.getString(key, null)?.lowercase(Locale.ROOT)?.let {
                        // Matching ignores case because of lowercase(Locale.ROOT), so "TRUE" reads
                        // as true while "yes" reads as null.
                        when (it) {
                            "true" -> true
                            "false" -> false
                            else -> null
                        }
                    }
                }
                Int::class -> {
                    /** accounting for ints.
                     * the value is stored as a String and converted to the desired type
                     */
                    sharedPreferences.getString(key, null)?.toIntOrNull()
                }
                Long::class -> {
                    /** accounting for longs.
                     * the value is stored as a String and converted to the desired type
                     */
                    sharedPreferences.getString(key, null)?.toLongOrNull()
                }
                Float::class -> {
                    /** accounting for floats.
                     * the value is stored as a String and converted to the desired type
                     */
                    sharedPreferences.getString(key, null)?.toFloatOrNull()
                }
                JSONObject::class -> {
                    /** accounting for JSONObjects. */
                    try {
                        sharedPreferences.getString(key, null)?.let {
                            JSONObject(it)
                        }
                    } catch (ex: JSONException) {
                        // Only malformed JSON text reaches this branch. The raw stored string is
                        // logged with the warning, and null is returned.
                        logger.warn(
                            tag = "SharedPreferencesStorage",
                            message = {
                                "Error parsing JSONObject: " + sharedPreferences.getString(key, null).toString()
                            },
                            throwable = ex
                        )
                        null
                    }
                }
                ByteArray::class -> {
                    /** accounting for ByteArrays.
                     * We will fetch it as a Base64String and then return the ByteArray version of it. */
                    sharedPreferences.getString(key, null)?.let {
                        // Decodes the text that put's ByteArray branch wrote with Base64.DEFAULT,
                        // so both sides use the same flags.
                        Base64.decode(it, Base64.DEFAULT)
                    }
                }
                InputStream::class -> {
                    /** accounting for InputStreams. **/
                    sharedPreferences.getString(key, null)?.let {
                        // Wraps the decoded bytes in a new in-memory stream, so the caller
                        // receives the stored content from its start.
                        ByteArrayInputStream(Base64.decode(it, Base64.DEFAULT))
                    }
                }
                else -> {
                    logger.warn(
                        tag = "SharedPreferencesStorage",
                        message = {
                            "Can't retrieve value for key: $key " +
                                "(with valueType: $valueType) as no matching type exists"
                        }
                    )
                    null
                }
            }
        valueToReturn as? T
    }

    suspend fun <T : DataModel> getDataModel(key: String, valueType: KClass<T>): T? = withContext(ioCoroutineContext) {
        // An absent key returns null without calling Gson. Values written by put's DataModel
        // branch are stored as gson.toJson text, which fromJson maps back onto the requested
        // class.
        val stringRepresentation = sharedPreferences.getString(key, null) ?: return@withContext null
        gson.fromJson(stringRepresentation, valueType.java)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> getSet(key: String, elementClass: KClass<T>): Set<T>? = withContext(ioCoroutineContext) {
        when (elementClass) {
            String::class -> {
                // Only String elements are supported, which matches putSet. Collections stored
                // through put are JSON strings, not string sets, so they cannot be read here.
                sharedPreferences.getStringSet(key, null) as? Set<T>
            }
            else -> {
                logger.warn(
                    tag = "SharedPreferencesStorage",
                    message = { "Can't retrieve value for key: $key as no matching type exists" }
                )
                null
            }
        }
    }

    suspend fun <T> put(key: String, value: T): Boolean = withContext(ioCoroutineContext) {
        var result = true
        // The is-checks run from top to bottom, so a value that matches more than one branch is
        // stored by the first one it matches.
        result = when (value) {
            is String -> sharedPreferences.edit().putString(key, value).commit()
            is Boolean -> sharedPreferences.edit().putString(key, value.toString()).commit()
            is Int -> sharedPreferences.edit().putString(key, value.toString()).commit()
            is Long -> sharedPreferences.edit().putString(key, value.toString()).commit()
            is Float -> sharedPreferences.edit().putString(key, value.toString()).commit()
            is JSONObject -> sharedPreferences.edit().putString(key, value.toString()).commit()
            is ByteArray -> {
                // convert to str using base64 encoding
                val str = Base64.encodeToString(value, Base64.DEFAULT)
                sharedPreferences.edit().putString(key, str).commit()
            }
            is InputStream -> {
                // reset the stream before reading it
                withContext(ioCoroutineContext) {
                    // reset rewinds the stream to its last mark, so bytes the caller has already
                    // consumed are still included in the stored value. For a ByteArrayInputStream,
                    // this is the start unless a mark was set.
                    value.reset()
                }

                // read bytes from the stream into a string using base64 encoding, as for a ByteArray
                val str = Base64.encodeToString(value.use(InputStream::readBytes), Base64.DEFAULT)
                sharedPreferences.edit().putString(key, str).commit()
            }
            is DataModel -> sharedPreferences.edit().putString(key, gson.toJson(value)).commit()
            is Collection<*> -> sharedPreferences.edit().putString(key, gson.toJson(value)).commit()
            else -> {
                logger.debug(
                    tag = "SharedPreferencesStorage",
                    message = { "Can't store value: $value (for key: $key) as no matching type exists" }
                )
                // Unsupported types are logged and reported as false, and nothing is written.
                false
            }
        }
        result
    }

    suspend fun <T : Any> putSet(key: String, value: Set<T>, elementClass: KClass<T>): Boolean =
        withContext(ioCoroutineContext) {
            var result = true
            result = when (elementClass) {
                String::class -> {
                    // Each element is converted with toString and the result is collected with
                    // toSet, so elements whose strings are equal collapse into one entry.
                    sharedPreferences.edit().putStringSet(key, value.map { it.toString() }.toSet()).commit()
                }
                else -> {
                    logger.debug(
                        tag = "SharedPreferencesStorage",
                        message = { "Can't store value: $value as no matching type exists" }
                    )
                    // Any element class other than String is rejected with false, even if the set
                    // is empty.
                    false
                }
            }
            result
        }

    suspend fun remove(key: String): Boolean = withContext(ioCoroutineContext) {
        // Removing a key that is absent reports true without opening an editor, so callers can
        // treat remove as succeeding whenever the key ends up missing.
        if (sharedPreferences.contains(key)) {
            sharedPreferences.edit().remove(key).commit()
        } else {
            true
        }
    }
}
