package exam.support;

/**
 * The status type codes of {@link ParcelableStatus}: 1 to 3; any other code is the default, 1.
 */
public final class StatusTypes {

    private StatusTypes() {
    }

    public static int lookupValue(int code) {
        return code >= 1 && code <= 3 ? code : 1;
    }
}
