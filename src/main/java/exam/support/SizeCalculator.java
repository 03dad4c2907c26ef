package exam.support;

/**
 * Works out how much memory cached frames may take on this device.
 */
public interface SizeCalculator {
}
