package com.google.firebase.sessions

/** Receives the details of a session. */
interface G_2 {
    fun a(sessionDetails: SessionDetails)

    class a_2
}
