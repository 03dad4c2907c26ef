package exam.support

abstract class KeyedStore {
  abstract fun <T> get(key: Key<T>): T?

  interface Key<T>

  object Empty : KeyedStore() {
    // Lookups on Empty always yield null, whatever the key.
    override fun <T> get(key: Key<T>): T? = null
  }

  val store = LinkedHashMap<Key<*>, Any>()

  companion object {
    /** The map that holds the store's values by key. */
    @JvmStatic fun getMap(store: KeyedStore): Map<Key<*>, Any> = store.store
  }
}
