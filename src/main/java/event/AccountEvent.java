/*
 * Event carrying one fixed account change type, such as sign-in, sign-out or premium.
 */
package event;

public class AccountEvent {
    public enum AccountEventType {SIGNIN, SIGNOUT, PREMIUM, COMPLETE_TEST, SKIP_EVENT_CERTIFICATE}

    public final AccountEventType type;

    public AccountEvent(AccountEventType type) {
        this.type = type;
    }
}
