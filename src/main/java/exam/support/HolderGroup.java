package exam.support;

/**
 * The group a holder belongs to.
 */
public class HolderGroup {
}
