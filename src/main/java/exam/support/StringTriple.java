/*
 * Holder of three final strings; the no-argument constructor, used by EMPTY, sets all three to
 * null.
 */
package exam.support;

public class StringTriple {

    public static final StringTriple EMPTY = new StringTriple();

    public final String first;
    public final String second;
    public final String third;

    public StringTriple() {
        this(null, null, null);
    }

    public StringTriple(final String one, final String two, final String three) {
        this.first = one;
        this.second = two;
        this.third = three;
    }

}
