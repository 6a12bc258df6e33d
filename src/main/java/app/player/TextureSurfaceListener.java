/*
 * Tracks a TextureView's SurfaceTexture and the one Surface built on it, and hands surfaces to a
 * receiver through a Handler. Reads and writes of the shared fields happen under lock. Posting
 * tasks and releasing surfaces happen only after the lock is dropped. When the receiver or handler
 * is missing, surfaces are released directly instead of handed on. A createSurface call made
 * before the texture exists is remembered, and onSurfaceTextureAvailable answers it.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import logging.ErrorLogger;

public final class TextureSurfaceListener implements TextureView.SurfaceTextureListener {
   public final ErrorLogger callbacks;
   /**
    * Held whenever surfaceTexture, surface or pendingAvailable changes, and whenever listener and
    * handler are read.
    */
   public final Object lock;
   // set when a surface was requested before the texture became available
   public boolean pendingAvailable;
   public SurfaceTexture surfaceTexture;
   public Surface surface;
   /**
    * Receiver of surface tasks, cast to SurfaceReceiver when a task is posted. Both it and handler
    * must be non-null for any task to be posted.
    */
   public Object listener;
   public Handler handler;

   public TextureSurfaceListener(TextureView textureView, ErrorLogger errorLogger) {
      System.identityHashCode(this);
      this.lock = new Object();
      this.pendingAvailable = false;
      this.callbacks = errorLogger;
      // Registration is the last step, so texture callbacks can arrive as soon as construction
      // finishes.
      textureView.setSurfaceTextureListener(this);
   }

   /**
    * Drops the current surface. With a receiver and handler set, it posts a ReleaseSurfaceTask
    * carrying the surface; otherwise it releases the surface here. With no surface it returns at
    * once, so repeat calls do nothing.
    */
   public final void releaseSurface() {
      Object receiver;
      Handler postHandler;
      Surface currentSurface;
      synchronized(this.lock) {
         currentSurface = this.surface;
         if (currentSurface == null) {
            return;
         }

         this.surface = null;
         receiver = this.listener;
         postHandler = this.handler;
      }

      if (receiver != null && postHandler != null) {
         postHandler.post(new ReleaseSurfaceTask((SurfaceReceiver) receiver, currentSurface));
      } else {
         currentSurface.release();
      }

   }

   /**
    * Makes sure a surface exists and offers it to the receiver. An existing surface is reused.
    * With no texture yet, pendingAvailable is set and nothing is posted. With a texture present, a
    * new Surface is built on it.
    */
   public final void createSurface() {
      Object receiver;
      Handler postHandler;
      Surface currentSurface;
      synchronized(this.lock) {
         currentSurface = this.surface;
         if (currentSurface != null) {
            this.pendingAvailable = false;
         } else {
            if (this.surfaceTexture == null) {
               this.pendingAvailable = true;
               return;
            }

            this.pendingAvailable = false;
            currentSurface = new Surface(this.surfaceTexture);
            this.surface = currentSurface;
         }

         receiver = this.listener;
         postHandler = this.handler;
      }

      // With no receiver or handler, the surface stays in the field rather than being released.
      if (receiver != null && postHandler != null) {
         postHandler.post(new CreateSurfaceTask((SurfaceReceiver) receiver, currentSurface));
      }

   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
      try {
         Object receiver;
         Handler postHandler;
         boolean wasPending;
         Surface newSurface;
         synchronized(this.lock) {
            this.surfaceTexture = texture;
            // Each new texture gets a fresh Surface, which replaces the field.
            this.surface = newSurface = new Surface(texture);
            wasPending = this.pendingAvailable;
            this.pendingAvailable = false;
            receiver = this.listener;
            postHandler = this.handler;
         }

         // Posted only when an earlier createSurface found no texture; otherwise the surface waits
         // for the next createSurface call.
         if (receiver != null && postHandler != null && wasPending) {
            postHandler.post(new SurfaceAvailableTask((SurfaceReceiver) receiver, newSurface));
         }
      } catch (Throwable e) {
         this.callbacks.log(e);
      }
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
      try {
         Surface currentSurface;
         Object receiver;
         Handler postHandler;
         synchronized(this.lock) {
            // For a texture other than the current one, returning true lets the framework release
            // that texture.
            if (this.surfaceTexture != texture) {
               return true;
            }

            this.surfaceTexture = null;
            currentSurface = this.surface;
            if (currentSurface == null) {
               return true;
            }

            this.surface = null;
            receiver = this.listener;
            postHandler = this.handler;
         }

         if (receiver != null && postHandler != null) {
            postHandler.post(new SurfaceDestroyedTask((SurfaceReceiver) receiver, currentSurface, texture));
            // Returning false tells TextureView not to release the texture, because the texture
            // travels with the surface to the posted task.
            return false;
         } else {
            currentSurface.release();
            return true;
         }
      } catch (Throwable e) {
         // Any failure is logged and true is returned, which leaves release of the texture to the
         // framework.
         this.callbacks.log(e);
         return true;
      }
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
   }
}
