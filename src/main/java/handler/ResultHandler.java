package handler;

import api.callback.ResponseCallback;
import app.callback2.Command;

import retrofit2.Response;

/**
 * Answer of a post whose follow-up is a command: once the server accepts the post, the command
 * runs. kind names the call it answers (26: the year-rewind note of the recap screen).
 */
public final class ResultHandler implements ResponseCallback<String> {
    public final Command command;
    public final int kind;

    public ResultHandler(Command command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public void onResponse(Response response) {
        // A failed or missing answer leaves the follow-up undone, so the note can be sent again.
        if (response != null && response.isSuccessful() && command != null) {
            command.execute();
        }
    }
}
