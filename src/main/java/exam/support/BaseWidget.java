/*
 * Subclass of BaseComponent that adds no members of its own.
 */
package exam.support;

public class BaseWidget
  extends BaseComponent
{
}
