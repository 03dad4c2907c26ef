/*
 * Serves the bytes of an app asset, named by a URI path, through AssetManager in an open, read,
 * close sequence. open strips a leading "/android_asset/" or "/", opens the asset, skips to the
 * requested position and records how many bytes may still be read. read draws from the stream
 * within that budget, and close releases the stream. The base class's transfer callbacks fire in
 * order: initializing, started, bytes transferred per read, and ended on close. IO failures
 * surface as AssetDataSourceException carrying a numeric code.
 */
package exam.support;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {
	
	public static final class AssetDataSourceException extends DataSourceException {
		public AssetDataSourceException(Throwable cause, int i) {
			super(cause, i);
		}
	}
	
	public InputStream inputStream;
	public boolean opened;
    public final AssetManager assets;
    /**
     * -1 means the length is unknown and reading runs to end of stream; 0 means the range is used
     * up.
     */
    public long remainingBytes;
    public Uri uri;
	
	public AssetDataSource(Context context) {
		super(false);
		assets = context.getAssets();
	}
	
	@Override
	public final void close() throws AssetDataSourceException {
		uri = null;
		try {
			if (inputStream != null) {
				inputStream.close();
			}
		} catch(IOException e) {
			throw new AssetDataSourceException(e, 2000);
		} finally {
			// Runs even when close fails, so the stream reference is dropped and transferEnded
			// fires at most once per successful open.
			inputStream = null;
			if (opened) {
				opened = false;
				transferEnded();
			}
		}
	}
	
	@Override
	public final int read(byte[] b, int bStart, int bLength) throws AssetDataSourceException {
		// A zero-length request returns 0 before the exhaustion check, so it never reports end of
		// input.
		if (bLength == 0) {
			return 0;
		}
		if (remainingBytes == 0L) {
			return -1;
		}
		try {
			int length = bLength;
			if (remainingBytes != -1L) {
				// Caps the request at the remaining budget: with 100 bytes left and bLength 4096,
				// the stream is asked for 100.
				int capped = (int)Math.min(remainingBytes, bLength);
				length = capped;
			}
			int bytesRead = StreamUtil.requireStream(inputStream).read(b, bStart, length);
			// End of stream returns -1 without changing remainingBytes or reporting a transfer.
			if (bytesRead == -1) {
				return -1;
			}
			if (remainingBytes != -1L) {
				remainingBytes = remainingBytes - bytesRead;
			}
			bytesTransferred(bytesRead);
			return bytesRead;
		} catch(IOException e) {
			throw new AssetDataSourceException(e, 2000);
		}
	}
	
	@Override
	public final long open(DataSpec dataSpec) throws AssetDataSourceException {
		try {
			uri = dataSpec.uri;
			String path = UriUtil.normalize(uri.getPath());
			// "/android_asset/a/b.png" becomes "a/b.png" (the prefix is 15 characters), and
			// "/a.png" becomes "a.png".
			if (path.startsWith("/android_asset/")) {
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
			transferInitializing(dataSpec);
			// 1 = AssetManager.ACCESS_RANDOM
			inputStream = assets.open(path, 1);
            if (inputStream.skip(dataSpec.position) < dataSpec.position) {
                throw new AssetDataSourceException(null, 2008);
            }
            if (dataSpec.length != -1L) {
                remainingBytes = dataSpec.length;
            } else {
                remainingBytes = inputStream.available();
                // available() returning Integer.MAX_VALUE is treated as an unknown length.
                if (remainingBytes == 2147483647L) {
                    remainingBytes = -1L;
                }
            }
		} catch(AssetDataSourceException e) {
			throw e;
		} catch(IOException e) { // FileNotFoundException or general file access error
			int i = 2000;
			// A missing asset gets code 2005, and any other IO failure gets 2000.
			if (e instanceof FileNotFoundException) {
				i = 2005;
			}
			throw new AssetDataSourceException(e, i);
		}
		// Set only after open succeeds, so close after a failed open skips transferEnded.
		opened = true;
		transferStarted(dataSpec);
		return remainingBytes;
	}
	
	@Override
	public final Uri getUri() {
	    return uri;
	}
}
