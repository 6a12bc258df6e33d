package listener;

/**
 * A listener of one ad; androidx.activity.t_2 hands an ad's event only to one that is also an
 * AdEventListener.
 */
public interface AdListener2 {
}
