/*
 * Fetches request data from the app's bundled assets: the request URI's path becomes an asset
 * name, the asset is opened as a stream, and its length is looked up separately through a file
 * descriptor. Both results go to createResult from the LocalProducer base, which also receives the
 * executor, memory cache and flag at construction.
 */
package exam.support;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.util.concurrent.Executor;

public class LocalAssetProducer extends LocalProducer {

    public final AssetManager assetManager;

    public LocalAssetProducer(Executor executor, MemoryCache memoryCache, AssetManager assetManager, boolean mNetwork) {
        super(executor, memoryCache, mNetwork);
        this.assetManager = assetManager;
    }

    @Override
    public FetchResult fetch(FetchRequest requestBuilder) throws IOException {
        // The length lookup never throws; it reports -1 when the descriptor can't be opened, so
        // the fetch relies on the stream alone.
        return createResult(assetManager.open(getAssetPath(requestBuilder), 2),
                getAssetLength(requestBuilder));
    }

    public final int getAssetLength(FetchRequest requestBuilder) {
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            assetFileDescriptor = assetManager.openFd(getAssetPath(requestBuilder));
            return (int) assetFileDescriptor.getLength();
        } catch (IOException ioe) {
            // Returning -1 instead of propagating keeps a failed descriptor lookup from failing
            // the whole fetch.
            return -1;
        } finally {
            // Runs on both the success and the exception path, so an opened descriptor is closed
            // either way.
            try {
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException ioe) {
                // There's nothing interesting to do here.
            }
        }
    }

    // Drops the leading '/' of the URI path
    public static String getAssetPath(FetchRequest requestBuilder) {
        // For a path "/images/a.png" the asset name is "images/a.png"; an empty path makes
        // substring throw.
        return requestBuilder.getSourceUri().getPath().substring(1);
    }

    @Override
    public String getProducerName() {
        return "LocalAssetFetchProducer";
    }
}
