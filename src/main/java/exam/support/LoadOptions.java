package exam.support;

/**
 * Options passed to a fetcher when it loads its data.
 */
public class LoadOptions {
}
