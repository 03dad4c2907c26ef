package exam.support;

/**
 * The only value of a block that gives nothing back.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
