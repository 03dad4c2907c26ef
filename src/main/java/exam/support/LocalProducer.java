package exam.support;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Base of the producers that fetch local data on the executor; subclasses open the data.
 */
public abstract class LocalProducer {
    public final Executor executor;
    public final MemoryCache memoryCache;
    public final boolean network;

    public LocalProducer(Executor executor, MemoryCache memoryCache, boolean network) {
        this.executor = executor;
        this.memoryCache = memoryCache;
        this.network = network;
    }

    public abstract FetchResult fetch(FetchRequest request) throws IOException;

    /** The name under which the producer reports its events. */
    public abstract String getProducerName();

    /** Wraps the stream; a length below 0 means it is unknown. */
    public FetchResult createResult(InputStream inputStream, int length) {
        return new FetchResult(inputStream, length);
    }
}
