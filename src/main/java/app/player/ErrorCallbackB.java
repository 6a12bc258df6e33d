/*
 * Renderer callback whose accept casts its argument to Renderer, then throws a
 * NullPointerException.
 */
package app.player;

import sollanex.Renderer;
import sollanex.RendererCallback;

public final class ErrorCallbackB implements RendererCallback {
   @Override
   public final void accept(Object value) {
      Renderer renderer = (Renderer)value;
      throw null;
   }
}
