package exam.support;

/**
 * A media item a player plays.
 */
public class BitmapPool3 {
}
