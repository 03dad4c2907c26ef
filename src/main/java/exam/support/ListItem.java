package exam.support;

/**
 * An item of a {@link ViewState} list; it is stored like a {@link Clause}.
 */
public class ListItem extends Clause {
}
