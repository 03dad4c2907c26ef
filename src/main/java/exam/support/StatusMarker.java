/*
 * Empty final class with no members.
 */
package exam.support;

public final class StatusMarker {}
