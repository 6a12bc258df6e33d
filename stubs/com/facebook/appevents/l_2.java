// Stand-in (R8 name of AppEventsManager's settings callback): queued for the fetched app settings; the
// event features it would switch on (AAM, restrictive data, on-device models...) stay off here.
package com.facebook.appevents;

public final class l_2 {
}
