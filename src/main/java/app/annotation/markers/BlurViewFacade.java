/*
 * Declares one toggle, b(boolean), which returns a BlurViewFacade so calls can be chained.
 */
package app.annotation.markers;

public interface BlurViewFacade {
    BlurViewFacade b(boolean enabled);
}
