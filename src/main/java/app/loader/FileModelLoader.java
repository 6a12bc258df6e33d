/*
 * Glide decoder that accepts every File and wraps it unchanged in a FileResource, ignoring the
 * requested width and height.
 */
package app.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public final boolean handles(File model, Options options) {
        return true;
    }

    @Override
    public final Resource<File> decode(File file, int width, int height, Options options) {
        return new FileResource(file);
    }
}
