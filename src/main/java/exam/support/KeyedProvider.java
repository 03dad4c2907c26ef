/*
 * Declares no members; subclasses fix A, which is bounded by Api.ApiOptionsBase.
 */
package exam.support;

public abstract class KeyedProvider<A extends Api.ApiOptionsBase, L> {

}
