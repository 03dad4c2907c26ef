package exam.support;

/**
 * A unit of work run once by {@link #execute}.
 */
public abstract class Task2 {
    public abstract void execute();
}
