/*
 * Settings and its nested SettingsBuilder narrow BaseSettings' clone and put to their own types so
 * calls chain; loading Settings registers SettingsBuilder with Registry.
 */
package exam.support;

public class Settings extends BaseSettings {

  static {
    Registry.register(SettingsBuilder.class);
  }

  @Override
  public Settings clone() {
    return (Settings) super.clone();
  }

  @Override
  public Settings put(java.lang.String key, Object value) {
    return (Settings) super.put(key, value);
  }

  public static class SettingsBuilder extends BaseSettings {
    @Override
    public SettingsBuilder clone() {
      return (SettingsBuilder) super.clone();
    }

    @Override
    public SettingsBuilder put(String key, Object value) {
      return (SettingsBuilder) super.put(key, value);
    }
  }
}
