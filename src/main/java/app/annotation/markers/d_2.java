package app.annotation.markers;

public interface d_2 {
    /**
     * Both implementations here return this, so calls can be chained.
     */
    d_2 b(boolean enabled);
}
