package exam.support;

import java.io.Serializable;

/**
 * Represents a Java type with a unique name.
 */
public final class NamedType implements Serializable {
  public String name;
  public final Class<?> type;
  public final int typeHash;

  /**
   * Creates a NamedType with specified class and
   * name. When name is not specified (null or empty String)
   * considered to be without name.
   *
   * @param type class being named
   * @param name name associated with the type
   */
  public NamedType(final Class<?> type, final String name) {
    this.type = type;
    // Equal instances share one class and therefore one name hash. A changed name never alters the
    // hash.
    typeHash = type.getName().hashCode();
    setName(name);
  }

  @Override
  public boolean equals(final Object o) {
    // Quick checks
    if (o == this)  {
      return true;
    }
    if (o == null) {
      return false;
    }
    // Exact class match, so subclasses or other types never compare equal.
    if (o.getClass() != NamedType.class) {
      return false;
    }
    final NamedType other = (NamedType) o;
    // Only a reference match of the classes counts as equal
    return type == other.type;
  }

  /**
   * Accessor for name associated with this type, if any.
   */
  public String getName() {
    return name;
  }

  public boolean hasName() {
    return name != null;
  }

  @Override
  public int hashCode() {
    return typeHash;
  }

  /**
   * Accessor for class being named.
   */
  public Class<?> getType() {
    return type;
  }

  public void setName(final String name) {
    // An empty name is stored as null, so hasName reports false for it.
    this.name = (name == null || name.length() == 0) ? null : name;
  }

  @Override
  public String toString() {
    return "[NamedType, class "+type.getName()+", name: "
      +(name == null ? "null" :"'"+name+"'")+"]";
  }

}
