package exam.support;

public final class KeyedState extends ContextState {
    /**
     * One shared Creator, passed to the superclass by every instance.
     */
    public static final KeyedState.Creator CREATOR = new KeyedState.Creator(null);

    /**
     * Starts false until set.
     */
    public boolean enabled;

    public KeyedState() {
        super(CREATOR);
    }

    public static final class Creator implements ContextBase.Factory<KeyedState> {
        public Creator() {}

        // Overload taking a marker argument; delegates to the no-arg constructor.
        public Creator(ConstructorMarker marker) {
            this();
        }
    }
}
