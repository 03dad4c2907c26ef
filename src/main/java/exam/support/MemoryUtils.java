/*
 * Checks class availability once at class load: isRealDevice is true only when libcore.io.Memory
 * loads and the Robolectric class does not, and loadClass returns null on any failure.
 */
package exam.support;

public final class MemoryUtils
{
  public static final Class<?> memoryClass;
  public static final boolean isRobolectric;

  static
  {
    memoryClass = loadClass("libcore.io.Memory");
    isRobolectric = loadClass("org.robolectric.Robolectric") != null;
  }

  public static <T> Class<T> loadClass(String className) {
    try {
      return (Class<T>) Class.forName(className);
    } catch (Throwable ignored) {
    }
    return null;
  }

  public static boolean isRealDevice()
  {
    return (memoryClass != null) && (!isRobolectric);
  }

  public static Class<?> getMemoryClass()
  {
    return memoryClass;
  }
}
