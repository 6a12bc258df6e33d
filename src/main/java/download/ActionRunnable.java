/*
 * Single Runnable that dispatches on an action code, with start and length as two integers whose
 * meaning depends on the action and payload as the object acted on. Action 0 opens a ranged HTTP
 * GET for a DownloadTask and hands off to DownloadRunnable; action 1 drives a level animation;
 * action 2 pairs two quiz items; any other code publishes both integers as a Pair to a view model.
 */
package download;

import app.net2.HttpClient;
import app.net2.HttpConnection;
import app.util.NamedIndex;

import com.belmevex.mytest.activity.OnboardingActivity;
import com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam.QuesstionRomajiAdapter;
import com.belmevex.mytest.fragment.beginner.question.DelayedActionRunnable;
import com.belmevex.mytest.fragment.beginner.question.ReadTranscicbleConcatenateTranscicbleFragment;
import com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel;

import java.util.Locale;

import outcome.OpResult;

public final class ActionRunnable implements Runnable
{
    public final int action;
    public final Object payload;

    public final int start, length;

    public ActionRunnable (final int start, final int length, final int action, final Object payload)
    {
        this.action = action;
        this.payload = payload;
        this.start = start;
        this.length = length;
    }

    @Override
    public final void run ()
    {
        switch (action) {

            case 0: {

                final DownloadTask client = (DownloadTask)payload;
                String rangeValue = null;

                // Builds the Range value. Start 100 with length 0 gives bytes=100-, and start 100
                // with length 50 gives bytes=100-149 because the end is inclusive. Start 0 with
                // length 0 leaves it null.
                if (start > 0 && length == 0) {

                    rangeValue = String.format(Locale.US, "bytes=%d-", start);
                }
                else if (length > 0) {
                    rangeValue = String.format(Locale.US, "bytes=%d-%d", start, start + length - 1);
                }

                // A failure in either opening or connecting reaches the shared error path below
                // with that step's own error, because result is reassigned after connect.
                OpResult result = HttpClient.openConnection(client.request.url, "GET", null, rangeValue, null,
                    60000, 60000, null);

                if (result.success) {

                    client.connection = (HttpConnection)result.value;

                    result = client.connection.connect();

                    if (result.success) {

                        // Response handling continues on the task's thread as DownloadRunnable
                        // action 1. Returning here skips release, so the connection and the thread
                        // stay open.
                        client.handler.post(new DownloadRunnable(client, 1));
                        return;
                    }
                }

                client.listener.onError(result.error);
                client.release();

                break;
            }

            case 1: {

                OnboardingActivity act = ((OnboardingActivity)payload);
                act.animateLevelChange(start, length - 1);
                break;
            }

            case 2: {

                final ReadTranscicbleConcatenateTranscicbleFragment frg = ((ReadTranscicbleConcatenateTranscicbleFragment)payload);

                // start indexes textItems and length indexes romajiItems. If either index is out
                // of range, the action is dropped with no change.
                if (start >= frg.textItems.size() || length >= frg.romajiItems.size()) {

                    return;
                }

                NamedIndex textItem = (NamedIndex)frg.textItems.get(start);
                NamedIndex romajiItem = (NamedIndex)frg.romajiItems.get(length);

                final NamedIndex pair = new NamedIndex(textItem.name, romajiItem.name);

                final QuesstionRomajiAdapter resultAdapter = frg.resultAdapter;
                resultAdapter.items.add(pair);
                resultAdapter.notifyDataSetChanged();

                frg.textAdapter.clickEnabled = true;
                frg.romajiAdapter.clickEnabled = true;

                // Once resultItems holds four entries, a DelayedActionRunnable with action 2 is
                // scheduled on the fragment's handler 1200 ms later.
                if (frg.resultItems.size() == 4) {

                    frg.handler.postDelayed(new DelayedActionRunnable(frg, 2), 1200L);
                }

                // Both matched items are removed from their source lists only after being copied
                // into the pair, and then both adapters are refreshed.
                frg.textItems.remove(start);
                frg.romajiItems.remove(length);

                frg.textAdapter.notifyDataSetChanged();
                frg.romajiAdapter.notifyDataSetChanged();
                break;
            }

            default: {

                ((NewTheoryFViewModel)payload).loadState.setValue(new android.util.Pair<>(start, length));
                break;
            }
        }
    }
}
