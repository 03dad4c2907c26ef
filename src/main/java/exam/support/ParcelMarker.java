/*
 * Empty marker interface with no methods; implementing it adds no behaviour.
 */
package exam.support;

public interface ParcelMarker {
}
