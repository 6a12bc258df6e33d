package app.ads2;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * A request for the signal of one slot: a fresh random request id and the slot id it asks for.
 */
public final class DialogAction {

    public final String requestId;
    public final String slotId;

    public DialogAction(String requestId, String slotId) {
        this.requestId = requestId;
        this.slotId = slotId;
    }
}
