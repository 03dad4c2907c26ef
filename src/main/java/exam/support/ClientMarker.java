/*
 * Empty marker interface that types carry only by implementing it.
 */
package exam.support;

public interface ClientMarker {}
