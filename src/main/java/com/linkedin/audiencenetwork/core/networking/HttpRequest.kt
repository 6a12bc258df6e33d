/*
 * Models an HTTP call whose method, headers, body, tag and retry flag are set after construction,
 * and renders it as a curl command line.
 */
package com.linkedin.audiencenetwork.core.networking

class HttpRequest(val url: String) {
    enum class Method {
        GET, POST, PUT, DELETE, HEAD
    }
    var body: HttpRequestBody? = null
    var tag: String? = null
    /**
     * Unset requests go out as POST, not GET.
     */
    var method: Method = Method.POST
    var headers: Map<String, String> = mutableMapOf()
    var shouldRetryRequest: Boolean = false

    override fun toString() = buildString {
        append("curl")
        append(" -X ${method.name}")
        append(" '$url'")
        for (header in headers) {
            append(" -H '${header.key}: ${header.value}'")
        }
        // Adds nothing unless the body's printContent is on.
        body?.let { append(" $it") }
    }
}
