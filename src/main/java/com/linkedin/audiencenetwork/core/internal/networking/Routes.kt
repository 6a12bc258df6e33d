/*
 * Holds the hosts, paths, header names and JSON keys used to build requests; the only state is the
 * mutable LINKEDIN_HOST, which updateLinkedInHost rewrites and the request generator reads
 * whenever no authority is passed in.
 */
package com.linkedin.audiencenetwork.core.internal.networking

internal object Routes {
    /**
     * The request generator reads this when each request is built, so a switch affects only
     * requests built afterwards.
     */
    var LINKEDIN_HOST = "primary-api.example"
    const val HTTP_SCHEME = "http"
    /**
     * Derived from HTTP_SCHEME, giving "https".
     */
    const val HTTPS_SCHEME = "${HTTP_SCHEME}s"
    const val LINKEDIN_MEASURE_AUTHORITY = "tracking-api.example"
    const val LINKEDIN_TRACKING_PATH = "/event"
    const val CONVERSION_RULES_PATH = "/lanSdkAdConversions"
    /**
     * The generator sends POSTs to this path, the telemetry path and the models path without the
     * method-override and Content-Type headers; for text/plain bodies on this path it still sends
     * JSON.
     */
    const val AUTH_TOKEN_PATH = "/lanSdkAccessTokens"
    const val LAN_SDK_TELEMETRY_EVENTS_PATH = "/lanSdkTelemetryEvents"
    const val ODP_PROXY_GRAPH_CANDIDATE_GROUPS_AND_FEATURES_PATH =
        "/odpCandidateGroupsAndFeatures"
    const val ODP_IP_GRAPH_CANDIDATE_GROUPS_AND_BLOOM_FILTER_PATH =
        "/odpCandidateCohorts"
    const val ODP_CLIENT_INFO_PATH = "/odpClientInfo"
    /**
     * Requests to this path also get no Accept header.
     */
    const val ODP_PROXY_GRAPH_MODELS_PATH = "/odpProxyModels"

    const val QUERY_PARAM = "q"
    const val GRANT_TYPE_KEY = "grant_type"
    const val GRANT_TYPE_VAL = "client_credentials"
    const val AUTHORIZATION = "Authorization"
    const val AUTHORIZATION_BEARER = "Bearer"

    const val APPLICATION_FORM_URL_ENCODED_CONTENT_TYPE = "application/x-www-form-urlencoded"
    const val APPLICATION_JSON_CONTENT_TYPE = "application/json"
    const val APPLICATION_TEXT_PLAIN_CONTENT_TYPE = "text/plain"
    const val REQUEST_CONTENT_TYPE_KEY = "Content-Type"
    const val RESPONSE_CONTENT_TYPE_KEY = "Accept"
    const val CLIENT_SECRET_KEY = "clientSecret"
    const val RESTLI_METHOD_KEY = "X-RestLi-Method"
    const val RESTLI_PROTOCOL_VERSION_KEY = "X-RestLi-Protocol-Version"
    const val RESTLI_PROTOCOL_VERSION_VALUE = "2.0.0"
    const val HTTP_METHOD_OVERRIDE_KEY = "X-HTTP-Method-Override"
    const val LAN_SDK_CLIENT_KEY = "lanSdkClient"
    const val EVENTS_KEY = "events"
    const val RESTLI_ACTION = "action"
    const val RESTLI_SUBMIT = "submit"
    const val RESTLI_FETCH = "fetch"
    const val RESTLI_CREATE = "create"
    const val RESPONSE_VALUE_KEY = "value"
    const val RESPONSE_ELEMENTS_KEY = "elements"

    /**
     * Passing true restores the host this object starts with.
     */
    fun updateLinkedInHost(isEiTrafficDisabled: Boolean) {
        // The secondary host is used only while that traffic is enabled
        LINKEDIN_HOST =
            if (isEiTrafficDisabled) {
                "primary-api.example"
            } else {
                "secondary-api.example"
            }
    }
}
