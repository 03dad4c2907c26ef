/*
 * Wraps a name so that keys with the same name are equal, hash alike and print as that name.
 */
package exam.support;

/**
 * A key known by its name.
 */
public final class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Key && name.equals(((Key) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
