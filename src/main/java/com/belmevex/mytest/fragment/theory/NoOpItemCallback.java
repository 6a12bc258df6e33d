/*
 * Implementation of ItemCallback with no members; the fragment holds one as itemCallback.
 */
package com.belmevex.mytest.fragment.theory;

import listener.ItemCallback;

class NoOpItemCallback implements ItemCallback {
    public NoOpItemCallback() {
    }
}
