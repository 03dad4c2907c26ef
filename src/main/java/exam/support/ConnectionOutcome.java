package exam.support;

/**
 * A connection result as the composite client's callbacks name it.
 */
public class ConnectionOutcome extends Callback2 {
    public static final ConnectionOutcome SUCCESS = new ConnectionOutcome(Callback2.SUCCESS);

    public ConnectionOutcome(int errorCode) {
        super(errorCode);
    }
}
