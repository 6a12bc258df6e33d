package com.google.firebase.sessions

import annotations6.TypeMarker

@TypeMarker
data class SessionEvent(val sessionData: M_2, val applicationInfo: b_2) {
    /**
     * It is declared in the body, so the generated equals, hashCode, toString and copy leave it
     * out. It is always SESSION_START.
     */
    val eventType = i_2.SESSION_START

    // The event type is part of the hash code and the string form.
    override fun hashCode(): Int =
        (eventType.hashCode() * 31 + sessionData.hashCode()) * 31 + applicationInfo.hashCode()

    override fun toString(): String =
        "SessionEvent(eventType=$eventType, sessionData=$sessionData, applicationInfo=$applicationInfo)"
}
