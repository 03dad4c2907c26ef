package exam.support;

/**
 * The mode codes of {@link ParcelableStatus}: 1 to 3; any other code is the default, 1.
 */
public final class TransportModes {

    private TransportModes() {
    }

    public static int lookupMode(int code) {
        return code >= 1 && code <= 3 ? code : 1;
    }
}
