package sollanex;

/**
 * A step the movie player runs on its handler thread; it receives the object the step works on
 * (the renderer, the parse state or the dispatcher's handler) and casts it itself.
 */
public interface RendererCallback {

    void accept(Object obj);
}
