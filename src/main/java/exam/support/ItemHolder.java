/*
 * A JsonRecord holding a list of Item under a JSON key; clone and putValue only narrow the
 * superclass result to ItemHolder, and Item is registered with TypeRegistry when the class
 * initialises.
 */
package exam.support;

import java.util.List;

public final class ItemHolder extends JsonRecord {

    @JsonKey
    public List<Item> items;

    @Override // exam.core.support.JsonRecord
    public ItemHolder clone() {
        return (ItemHolder) super.clone();
    }

    public List<Item> getItems() {
        return this.items;
    }

    @Override // exam.core.support.JsonRecord
    public ItemHolder putValue(String name, Object value) {
        return (ItemHolder) super.putValue(name, value);
    }

    static {
        TypeRegistry.register(Item.class);
    }
}
