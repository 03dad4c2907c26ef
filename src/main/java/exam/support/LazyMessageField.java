package exam.support;

/**
 * Message field that keeps its serialized bytes until the parsed value is first needed.
 */
public class LazyMessageField {
  public static final MessageRegistry DEFAULT_INSTANCE =
      MessageRegistry.getEmptyRegistry();

  public volatile LiteMessage value;
  public Element rawBytes; // bytes but not a message
  public MessageRegistry extensionRegistry;

  /** Memoizes the serialized form for {@link #getBytes}. */
  public volatile Element cachedBytes;

  /**
   * Parses rawBytes at most once. After that, value stays non-null and later calls return without
   * locking.
   */
  public void resolve(LiteMessage defaultInstance) {
    // Once parsed, value will be non-null. Avoids synchronization.
    if (value != null) {
      return;
    }
    synchronized (this) {
      // Checked again under the lock so that a thread that waited here does not parse a second
      // time.
      if (value != null) {
        return;
      }
      try {
        if (rawBytes != null) {
          // Parse inside the try so that bad bytes fall back to the default instance
          value = (LiteMessage) defaultInstance.getParserForType().parseFrom(rawBytes, extensionRegistry);
          // The parsed bytes also serve as the serialized form, so getBytes need not reserialize.
          cachedBytes = rawBytes;
        } else {
          value = defaultInstance;
          cachedBytes = Element.EMPTY;
        }
      } catch (InvalidMessageException e) {
        // If we got bad bytes, just use defaultInstance here.
        value = defaultInstance;
        cachedBytes = Element.EMPTY;
      }
    }
  }

  /**
   * When only one side is parsed, the other side is parsed with the same default so that both
   * compare as messages.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LazyMessageField)) {
      return false;
    }
    LazyMessageField other = (LazyMessageField) obj;
    LiteMessageOrBuilder value1 = value;
    LiteMessageOrBuilder value2 = other.value;
    if ((value1 == null) && (value2 == null)) {
      return getBytes().equals(other.getBytes());
    } else if ((value1 != null) && (value2 != null)) {
      return value1.equals(value2);
    } else if (value1 != null) { // && value2 == null (&& is non-exclusive)
      return value1.equals(other.getValue(value1.getDefaultInstanceForType()));
    } else { // value1 == null, value2 != null
      return getValue(value2.getDefaultInstanceForType()).equals(value2);
    }
  }

  /**
   * A constant hash stays consistent with equals, which may compare raw bytes on one side with a
   * parsed value on the other.
   */
  @Override
  public int hashCode() {
    // Don't hash anything, just let equals sort it out during a collision.
    return 1;
  }

  public LiteMessage getValue(LiteMessage defaultInstance) {
    resolve(defaultInstance);
    return value;
  }

  public int getSize() {
    // Can be racy if we don't synchronize, but not concerned about it.
    if (cachedBytes != null) {
      return cachedBytes.size();
    } else if (rawBytes != null) {
      return rawBytes.size();
    } else if (value != null) {
      return value.getSerializedSize();
    } else {
      return 0;
    }
  }

  /**
   * Clears both byte forms so that getBytes reserializes the new value. Returns the previous
   * value, which may be null.
   */
  public LiteMessage replaceValue(LiteMessage value) {
    LiteMessage originalValue = this.value;
    rawBytes = null;
    this.cachedBytes = null; // Set before assigning value so cachedBytes won't be seen again.
    this.value = value;
    return originalValue;
  }

  public Element getBytes() {
    if (cachedBytes != null) {
      return cachedBytes;
    } else if (rawBytes != null) {
      return rawBytes;
    } else {
      synchronized (this) {
        if (cachedBytes != null) {
          return cachedBytes;
        }
        // With neither bytes nor a value, the field serializes as empty.
        if (value == null) {
          cachedBytes = Element.EMPTY;
        } else {
          cachedBytes = value.toByteString();
        }
        return cachedBytes;
      }
    }
  }
}
