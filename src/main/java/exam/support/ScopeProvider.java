/*
 * Supplies a scope, typed as a ContextElement, through one getter.
 */
package exam.support;

public interface ScopeProvider {
    ContextElement getScope();
}
