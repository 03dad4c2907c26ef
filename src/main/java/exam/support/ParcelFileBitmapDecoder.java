/*
 * Gives Glide what it needs to load a Bitmap from a ParcelFileDescriptor: a decoder for the
 * original descriptor, a decoder for files read back from the disk cache, an encoder that writes
 * decoded bitmaps, and an encoder for the raw source. Both decoders are built from the same
 * BitmapPool and DecodeFormat, so source loads and cached loads reuse pooled bitmaps and decode to
 * the same format.
 */
package exam.support;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.NullEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.provider.DataLoadProvider;

public class ParcelFileBitmapDecoder implements DataLoadProvider<ParcelFileDescriptor, Bitmap> {
    public final ResourceDecoder<File, Bitmap> fileDecoder;
    public final FileDescriptorBitmapDecoder fileDescriptorDecoder;
    public final BitmapEncoder bitmapEncoder;
    public final Encoder<ParcelFileDescriptor> fileDescriptorProvider;


    public ParcelFileBitmapDecoder(BitmapPool bitmapPool, DecodeFormat arrayPool) {

        // Cached files are opened as streams and passed to a stream bitmap decoder, because the
        // cache holds image bytes written by bitmapEncoder rather than a descriptor.
        this.fileDecoder = new FileToStreamDecoder<>(new StreamBitmapDecoder(bitmapPool, arrayPool));
        this.fileDescriptorDecoder = new FileDescriptorBitmapDecoder(bitmapPool, arrayPool);

        this.bitmapEncoder = new BitmapEncoder();


        // With this no-op source encoder the raw descriptor is not written to the disk cache; only
        // decoded bitmaps go through bitmapEncoder.
        this.fileDescriptorProvider = NullEncoder.get();
    }


    @Override
    public ResourceDecoder<File, Bitmap> getCacheDecoder() {
        return fileDecoder;
    }


    @Override
    public ResourceDecoder<ParcelFileDescriptor, Bitmap> getSourceDecoder() {
        return fileDescriptorDecoder;
    }


    @Override
    public Encoder<ParcelFileDescriptor> getSourceEncoder() {
        return fileDescriptorProvider;
    }


    @Override
    public ResourceEncoder<Bitmap> getEncoder() {
        return bitmapEncoder;
    }
}
