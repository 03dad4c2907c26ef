package exam.support;

/**
 * An action that is run once; subclasses say what it does.
 */
public abstract class BaseAction implements Runnable {
    @Override
    public abstract void run();
}
