package exam.support;

/**
 * How a frame is converted.
 */
public class ConvertOptions {
}
