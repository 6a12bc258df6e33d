/*
 * Turns a JSON element into a URL-safe Rest.li-style string by recursing through its structure.
 * Objects become (key:value,...), arrays become List(...), and primitives are URL-encoded.
 * getEncodedValue is the entry point and falls back to '' when encoding fails or yields null.
 */
package com.linkedin.audiencenetwork.core.internal

import java.net.URLEncoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal object RestliEncoder {
    private const val restliUrlObjectStart = "("
    private const val restliUrlObjectEnd = ")"
    private const val restliUrlKeyValueSeparator = ":"
    private const val restliUrlParamSeparator = ","
    private const val restliUrlListDeclaration = "List"
    private const val restliUrlEmptyString = "''"

    private fun encode(stringToEncode: String): String {
        return URLEncoder.encode(stringToEncode, "UTF-8")
    }


    /**
     * Keys and values are URL-encoded but the separators are not, e.g. {"a":1,"b":"x y"} gives
     * (a:1,b:x+y).
     */
    private fun encode(map: Map<String, JsonElement>): String {
        val encodedMap = map.map { (key, value) ->
            listOf(
                encode(key),
                restliUrlKeyValueSeparator,
                encode(value)
            ).joinToString("")
        }.joinToString(restliUrlParamSeparator)

        return restliUrlObjectStart + encodedMap + restliUrlObjectEnd
    }

    private fun encode(list: List<JsonElement>): String {
        return restliUrlListDeclaration + restliUrlObjectStart + list.map { encode(it) }.joinToString(restliUrlParamSeparator) + restliUrlObjectEnd
    }

    /**
     * A JSON null is a primitive whose content is the text null, so it is encoded as that text.
     */
    private fun encode(parameter: JsonElement): String? {
        return when (parameter) {
            is JsonPrimitive -> encode(parameter.content)
            is JsonArray -> encode(parameter.toList())
            is JsonObject -> encode(parameter.toMap())
            else -> null
        }
    }

    fun getEncodedValue(value: JsonElement): String {
        var encodedValue: String? = null
        try {
            encodedValue = encode(value)
        } catch (ex: Exception) {
            // do nothing
        }

        // An exception anywhere in the recursion is swallowed and, like a null result, turns the
        // whole value into the empty-string marker rather than a partial result.
        if (encodedValue == null) {
            encodedValue = restliUrlEmptyString
        }

        return encodedValue
    }
}
