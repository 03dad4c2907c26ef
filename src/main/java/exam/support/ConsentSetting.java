/*
 * Parses a consent string through ConsentCodec into an immutable ConsentSetting, and turns the
 * stored status back into a one-character string.
 */
package exam.support;

import android.text.TextUtils;

/**
 * Holds a single consent value and converts it to and from its one-character key.
 */
public final class ConsentSetting {


  public static ConsentSetting fromString(String consentStr) {
    final ConsentValue status;
    // Null, empty or longer input never reaches ConsentCodec and yields UNINITIALIZED; for example
    // "GD" has length 2.
    if (TextUtils.isEmpty(consentStr) || consentStr.length() > 1) {
      status = ConsentValue.UNINITIALIZED;
    } else {
      status = ConsentCodec.fromChar(consentStr.charAt(0));
    }
    return new ConsentSetting(status);
  }

  

 
  public final ConsentValue status;

  
  public ConsentSetting(ConsentValue status) {
    this.status = status;
  }

  public final String toKey() {
    return String.valueOf(ConsentCodec.toChar(status));
  }

  public final ConsentValue getStatus() {
    return status;
  }
}
