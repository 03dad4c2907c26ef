/*
 * Maps a pair of classes to a Transcoder, falling back to UnitTranscoder.get() for unregistered
 * pairs.
 */
package exam.support;

import java.util.HashMap;
import java.util.Map;

public class TranscoderRegistry
{
  public static final ClassPairKey reusableKey = new ClassPairKey();
  public final Map<ClassPairKey, Transcoder<?, ?>> transcoders = new HashMap();

  public <T, Z> Transcoder<T, Z> getTranscoder(Class<T> decodedClass, Class<Z> transcodedClass)
  {
    Transcoder result;
    // One static key is shared by every lookup, so setting it and reading the map happen under its
    // monitor.
    synchronized (reusableKey)
    {
      reusableKey.set(decodedClass, transcodedClass);
      result = (Transcoder)this.transcoders.get(reusableKey);
    }
    return result != null ? result : (Transcoder<T, Z>) UnitTranscoder.get();
  }

  public <T, Z> void register(Class<T> decodedClass, Class<Z> transcodedClass, Transcoder<T, Z> transcoder)
  {
    // Stores a fresh key, so later lookups never change a stored one.
    this.transcoders.put(new ClassPairKey(decodedClass, transcodedClass), transcoder);
  }
}
