package exam.support;

/**
 * A result waiting to be delivered to its owner.
 */
public interface ResultParcel {
    void deliverTo(Tasks owner);
}
