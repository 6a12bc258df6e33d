package com.linkedin.audiencenetwork.core.data

import org.json.JSONArray
import org.json.JSONObject

/**
 * A convenience object to help create the object representation of a JSON array.
 */
object ListDataBuilder {
    /**
     * Builds a list of [T] from the given [jsonArray]; JSON objects are converted with [dataModelBuilder].
     */
    inline fun <reified T> get(
        jsonArray: JSONArray?,
        dataModelBuilder: DataModelBuilder? = null,
    ): List<T> {
        if (jsonArray == null) {
            return emptyList()
        }
        val dataList: MutableList<T> = ArrayList()

        for (i in 0 until jsonArray.length()) {
            val item = jsonArray[i]
            // Reified T makes this check real at runtime: items already of type T are kept as they
            // are, and other values that are not JSON objects are skipped.
            if (item is T) {
                dataList.add(item)
            } else if (item is JSONObject) {
                // A JSON object is dropped when there is no builder or it returns null.
                dataModelBuilder?.build(item)?.let {
                    // A checked cast, so a builder result of another type throws
                    // ClassCastException.
                    val parsedObject = it as T
                    dataList.add(parsedObject)
                }
            }
        }

        return dataList
    }
}
