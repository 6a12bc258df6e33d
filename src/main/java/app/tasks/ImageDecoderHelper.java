/*
 * Gathers static one-call helpers that set how an ImageDecoder allocates and sizes its output,
 * check that an object is a decoder source, and stop an animated drawable from looping.
 */
package app.tasks;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;

public abstract class ImageDecoderHelper {

    public static void validateSource(Object source) {
        // Fails with ClassCastException when the object is not an ImageDecoder.Source
        ImageDecoder.Source checked = (ImageDecoder.Source) source;
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    /**
     * MEMORY_POLICY_LOW_RAM lets the decoder trade quality for memory, for example by decoding to
     * RGB_565 when the image has no alpha.
     */
    public static void useLowMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    /**
     * A repeat count of 0 plays the animation once with no repeats, whereas REPEAT_INFINITE (-1)
     * would loop forever.
     */
    public static void playOnce(AnimatedImageDrawable animatable) {
        animatable.setRepeatCount(0);
    }
}
