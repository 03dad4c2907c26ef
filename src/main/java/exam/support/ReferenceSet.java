package exam.support;

import java.util.LinkedHashSet;

/**
 * A set kept in insertion order; its iterator can remove.
 */
public class ReferenceSet<E> extends LinkedHashSet<E> {
}
