package exam.support;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Each collaborator is built once in the constructor. Every getter returns that same instance, so
 * all callers share it.
 */
public class ParcelFileBitmapDecoder implements g70<ParcelFileDescriptor, Bitmap> {
    public final qr2<File, Bitmap> fileDecoder;
    public final zv0 fileDescriptorDecoder;
    public final tm bitmapEncoder;
    public final lm0<ParcelFileDescriptor> fileDescriptorProvider;


    public ParcelFileBitmapDecoder(dn bitmapPool, c90 arrayPool) {

        // Both decoders draw from the same bitmapPool and arrayPool.
        this.fileDecoder = new qw0<>(new o83(bitmapPool, arrayPool));
        this.fileDescriptorDecoder = new zv0(bitmapPool, arrayPool);

        this.bitmapEncoder = new tm();


        this.fileDescriptorProvider = g72.if__3();
    }


    @Override
    public qr2<File, Bitmap> else__2() {
        return fileDecoder;
    }


    @Override
    public qr2<ParcelFileDescriptor, Bitmap> goto__2() {
        return fileDescriptorDecoder;
    }


    @Override
    public lm0<ParcelFileDescriptor> case__2() {
        return fileDescriptorProvider;
    }


    @Override
    public rr2<Bitmap> for__3() {
        return bitmapEncoder;
    }
}
