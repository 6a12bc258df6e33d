/*
 * Pairs a content type with a body built on demand, and renders that body as a curl data argument
 * only when printContent is on.
 */
package com.linkedin.audiencenetwork.core.networking

import annotation.Config

open class HttpRequestBody(val contentType: String, val contentBlock: () -> String) {
    @get:Config
    @set:Config
    var printContent = false

    override fun toString(): String {
        if (printContent) {
            // Evaluate the content block only once
            val content = contentBlock()
            if (content.isNotEmpty()) {
                // ${'$'} emits a literal dollar, giving the $'...' quoted form.
                return "--data ${'$'}'$content'"
            }
        }
        return ""
    }
}
