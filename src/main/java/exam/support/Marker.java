/*
 * An empty interface that declares no methods or constants.
 */
package exam.support;

public interface Marker {

}
