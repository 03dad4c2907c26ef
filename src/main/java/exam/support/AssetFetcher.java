/*
 * Loads a value of type T from an asset path through the subclass hooks openData and close, and
 * keeps the loaded value in data so cleanup can close it later. cleanup does nothing while data is
 * null.
 */
package exam.support;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public abstract class AssetFetcher<T> implements DataFetcher<T> {

  public final AssetManager assetManager;

  public final String assetPath;

  public T data;

  public AssetFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public T loadData(LoadOptions loadOptions) throws Exception {
    // The value is stored before it is returned, so cleanup closes this same object.
    return this.data = openData(this.assetManager, this.assetPath);
  }

  @Override
  public void cleanup() {
    if (this.data == null) {
      return;
    }
    try {
      close(data);
    } catch (IOException e) {
      // A failure to close the asset is ignored.
      Log.isLoggable("AssetUriFetcher", 2);
    }
  }

  @Override
  public String getId() {
    return this.assetPath;
  }

  @Override
  public void cancel() {}

  public abstract T openData(AssetManager assets, String path)
      throws IOException;

  public abstract void close(T data) throws IOException;
}
