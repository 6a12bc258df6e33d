/*
 * Callback handed an android.os.Message object through onMessage, returning nothing.
 */
package app.callback2;

import android.os.Message;

public interface MessageListener {
    void onMessage(Message message);
}
