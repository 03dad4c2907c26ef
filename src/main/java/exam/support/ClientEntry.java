package exam.support;

/**
 * A client kept by {@link GoogleApiManager}, with the number of its calls counted for telemetry.
 */
public interface ClientEntry {
    /** The service client, a {@link ServiceClient} when it reports telemetry. */
    Object getServiceClient();

    void countCall();

    int getCallCount();
}
