/*
 * Holds one mutable, raw Set reference that starts as null.
 */
package exam.support;

import java.util.Set;

public final class SetHolder {

    public Set items;

}
