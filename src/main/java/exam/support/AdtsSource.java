/*
 * Declares a BaseExtractor subclass that adds no members of its own.
 */
package exam.support;

public class AdtsSource extends BaseExtractor {
}
