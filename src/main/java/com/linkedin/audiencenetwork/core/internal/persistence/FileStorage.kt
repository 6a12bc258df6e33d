package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context

import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.withContext

import org.json.JSONObject

private const val TAG = "FileStorage"

/** File-based data storage for files of various types including, [JSONObject], [String], [ByteArray], and
 * [InputStream]. The file is saved under the provided moduleName path.
 *
 * Note: When sharing FileStorage use the same storage path across all objects to ensure consistency in data retrieval.
 *
 * @param appContext Application context to retrieve data storage directory.
 * @param moduleName Module namespace of where the file is stored. ie /moduleName/
 * @param logger Logger for error logging. This logger is called from the IO coroutine context.
 * @param ioCoroutineContext The coroutine context of where disk operations should run.
 * @param liUncaughtExceptionHandler Handler to which non-fatal errors are reported.
 */
@Suppress("TooManyFunctions")
class FileStorage(
    private val appContext: Context,
    private val moduleName: String,
    @ModuleType("CORE_MODULE") private val logger: Logger,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    internal val liUncaughtExceptionHandler: LiUncaughtExceptionHandler
) {
    internal val moduleDirectory = File(appContext.filesDir, moduleName)

    private fun getFileFromFileName(fileName: String): File? {
        // Compare the file names without their extension.
        val existingFiles = moduleDirectory.listFiles { _, name ->
            name.substringBeforeLast('.') == fileName
        }
        return if (existingFiles.isNullOrEmpty()) {
            null
        } else {
            // listFiles gives no order guarantee, so when a key has both a .json and a .txt file,
            // either one may be returned here.
            existingFiles[0]
        }
    }

    /**
     * String, ByteArray and InputStream share the .txt file, so putting one of them replaces
     * another stored under the same key. A JSONObject goes to a separate .json file. Any other
     * type gets no extension.
     */
    private fun <T> getFileNameWithExtension(key: String, value: T): String {
        return when (value) {
            is JSONObject -> key + ".json"
            is String -> key + ".txt"
            is ByteArray -> key + ".txt"
            is InputStream -> key + ".txt"
            else -> key
        }
    }

    /** Stores a [value] in a file
     *
     * @param key A key to retrieve the written [value].
     * @param value The value to be stored.
     *
     * @return A bool representing if the put was successful.
     */
    private suspend fun <T> putInFile(key: String, value: T): Boolean = withContext(ioCoroutineContext) {
        var didPut = false

        // Create file with extension corresponding to data type.
        val fileName = getFileNameWithExtension(key, value)
        val file = File(moduleDirectory, fileName)

        val fileOutputStream = try {
            // FileOutputStream truncates an existing file, so a put always replaces the earlier
            // content for that file name.
            FileOutputStream(file)
        } catch (e: Exception) {
            liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(TAG, throwable = e)
            logger.error(TAG, { "Cannot put data with key $key as file with name $fileName is not accessible."}, e)
            return@withContext false
        }
        try {
            fileOutputStream.use { fos ->
                when (value) {
                    is JSONObject -> {
                        val jsonString = value.toString()
                        fos.write(jsonString.toByteArray())
                        didPut = true
                    }
                    is String -> {
                        val strString = value.toString()
                        fos.write(strString.toByteArray())
                        didPut = true
                    }
                    is InputStream -> {
                        // use closes the caller's stream once it is copied, so it cannot be read
                        // again afterwards.
                        value.use { inStream ->
                            if (inStream.markSupported()) inStream.reset()
                            val bytesCopied = inStream.copyTo(fos)
                            // An empty stream counts as a failed put, even though the file was
                            // already opened and truncated to zero length.
                            didPut = bytesCopied > 0
                        }
                    }
                    is ByteArray -> {
                        fos.write(value)
                        didPut = true
                    }
                }
            }
        } catch (e: Exception) {
            liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(TAG, throwable = e)
            logger.error(TAG, { "Failed to put data with key $key in file $fileName." }, e)
            didPut = false
        }
        return@withContext didPut
    }

    /**
     * Deletes all files under this FileStorage instance's moduleDirectory.
     *
     * @return true if deletion was complete; false otherwise. At the time of failure, the folder may still exist
     *      and may contain some of the original contents.
     */
    suspend fun clearAll(): Boolean = withContext(ioCoroutineContext) {
        // This also removes moduleDirectory itself; the next put recreates it.
        return@withContext moduleDirectory.deleteRecursively()
    }

    /**
     * Returns true if a file with the given key exists in the moduleDirectory.
     * Returns false if the file with the given key does not exist or moduleDirectory does not exist.
     *
     * @param key Key of the file for which one wants to check for existence.
     *
     * @return True if the file exists. False otherwise.
     */
    suspend fun contains(key: String): Boolean = withContext(ioCoroutineContext) {
        var containsFile: Boolean = false
        // Matches ignore the extension, so this is true for a key stored under any type.
        this.getFileFromFileName(key)?.let { file ->
            containsFile = file.exists()
            return@withContext containsFile
        }
        return@withContext false
    }

    /** Gets the stored data from a file.
     *
     * @param key The key of the file to retrieve data from.
     * @param valueType [KClass] representing the value's type.
     *
     * @return The value stored under [key]
     */
    suspend fun <T : Any> get(key: String, valueType: KClass<T>): T? = withContext(ioCoroutineContext) {
        // get looks up the exact file name derived from the requested type. contains and remove,
        // by contrast, match any extension.
        val fileExtension = when (valueType) {
            JSONObject::class -> ".json"
            String::class -> ".txt"
            ByteArray::class -> ".txt"
            InputStream::class -> ".txt"
            else -> ""
        }
        val fileName = key + fileExtension

        val file = File(moduleDirectory, fileName)

        val fileInputStream = try {
            FileInputStream(file)
        } catch (e: Exception) {
            liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                TAG,
                { "Exception raised while accessing file with key $key" },
                e
            )
            return@withContext null
        }
        try {
            fileInputStream.use { fis ->
                val fileBytes = fis.readBytes()
                val fileString = String(fileBytes)
                return@withContext when (valueType) {
                    String::class -> fileString
                    JSONObject::class -> JSONObject(fileString)
                    // The bytes come straight from the raw file.
                    ByteArray::class -> fileBytes
                    InputStream::class -> ByteArrayInputStream(fileBytes)
                    else -> null
                } as T?
            }
        } catch (e: Exception) {
            liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                TAG,
                { "Exception raised while accessing file content with key $key" },
                e
            )
            return@withContext null
        }
    }

    /** Initializes the library and ensures that the storage directory is created. Returns true if
     * initialization is successful, false otherwise.
     */
    suspend fun initializeAll(): Boolean = withContext(ioCoroutineContext) {
        if (moduleDirectory.exists() || moduleDirectory.mkdirs()) {
            return@withContext true
        }

        logger.error(TAG, { "Failed to initialize FileStorage" }, null)
        return@withContext false
    }

    /** Stores a [value] in a file in the namespaced directory.
     *
     * @param key A key to retrieve the written [value].
     * @param value The value to be stored.
     *
     * @return A bool representing if the put was successful.
     */
    suspend fun <T> put(key: String, value: T): Boolean = withContext(ioCoroutineContext) {
        // Make sure the storage directory exists.
        if (!initializeAll()) {
            logger.error(
                TAG,
                { "Cannot put data with key $key as storage is not initialized successfully." },
                null
            )
            return@withContext false
        }

        // initializeAll runs before every put, so writes still work after clearAll has deleted the
        // directory.
        return@withContext putInFile(key, value)
    }

    /**
     * Removes the file with name [fileName] from the storage directory.
     *
     * Provide [fileName] without its extension; it is matched against the stored file names without extension.
     *
     * @param fileName [fileName] to be removed from the storage directory.
     *
     * @return A bool representing if the file was removed. Also true if the file does not exist.
     */
    suspend fun remove(fileName: String): Boolean = withContext(ioCoroutineContext) {
        val file = this.getFileFromFileName(fileName)
        file?.let {
            // Only the first matching file is deleted. If both a .json and a .txt file exist for
            // the name, the other one stays.
            return@withContext file.delete()
        }

        logger.error(TAG, { "Could not delete file with name $fileName as file does not exist" }, null)
        // A missing file counts as removed, so repeated calls return true.
        return@withContext true
    }
}
