package listener;

import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;

/**
 * Asked to show the details of an online test event: the event list rows and the reward list's
 * detail link both hand their event here (null when its JSON could not be read).
 */
public interface EventListener2 {
    void onDetail(ListEvent.Event event);
}
