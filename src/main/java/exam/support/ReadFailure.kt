package exam.support

/** Failed read. */
class ReadFailure<T>(val readException: Throwable) : ReadResult<T>()
