package callback;

import app.callback2.Command;

/**
 * A no-argument action the dialogs run when the user confirms or closes them. It is a Command, so
 * the dialog helpers hand it on to DismissAction and the click dispatchers unchanged.
 */
public interface ActionCallback extends Command {
}
