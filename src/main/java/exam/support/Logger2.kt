package exam.support

import android.util.Log

class Logger2 {
  companion object {
    /**
     * Shared by every instance; each recorded write overwrites both.
     */
    @JvmField var lastTag: String? = null
    @JvmField var lastMessage: String? = null

    // Messages below this level are dropped; 0 = verbose, 1 = debug, 2 = warning.
    @JvmField var level = 3

    fun forTag(tag: String) = Logger2(tag)
  }

  /**
   * Log warning message. If isLoggable with this logger returned false, this operation should be a
   * no-op.
   */
  fun warn(vararg data: Any?) {
    writeWarning(format(2, *data))
  }

  /**
   * Log debug message. If isLoggable with this logger returned false, this operation should be a
   * no-op.
   */
  fun debug(vararg data: Any?) {
    writeDebug(format(1, *data))
  }

  /**
   * Log verbose message. If isLoggable with this logger returned false, this operation should be a
   * no-op.
   */
  fun verbose(vararg data: Any?) {
    if (isLoggable(0)) writeDebug(format(0, *data))
  }

  fun isLoggable(messageLevel: Int): Boolean {
    // Passes when messageLevel is at least level; level 1 admits debug and warning.
    return level <= messageLevel
  }

  fun format(
    messageLevel: Int, vararg data: Any?
  ) = if (isLoggable(messageLevel))
      /**
       * Skips joining when not loggable; otherwise space-separated, e.g. ("a", 1, null) gives "a 1
       * null".
       */
      data.joinToString(separator = " ") else ""

  fun writeWarning(message: String) {
    if (isLoggable(2)) {
      // Only warnings reach the system log.
      Log.w(tag, message)
      lastTag = tag
      lastMessage = message
    }
  }

  // Debug output is only recorded, never written to the system log.
  fun writeDebug(message: String) {
    if (isLoggable(1)) {
      lastTag = tag
      lastMessage = message
    }
  }

  constructor(tag: String) {
    this.tag = tag
  }

  private val tag: String
}
