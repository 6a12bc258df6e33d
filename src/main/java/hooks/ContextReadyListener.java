package hooks;

/**
 * contextaware.ContextReadyListener under the name the competency test activities import: their
 * inject hook runs onContextReady once the activity has its context, before onCreate.
 */
public interface ContextReadyListener extends contextaware.ContextReadyListener {
}
