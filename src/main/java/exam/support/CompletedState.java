/*
 * Immutable value holding a task's completion result together with optional cancellation
 * callbacks, an opaque resume token and the cause of cancellation. The notifyCancel method hands
 * the cause to whichever of the two callbacks are non-null, through a HandlerInvoker. The mask
 * constructor and copyWithDefaults choose, bit by bit, whether each argument is replaced by null
 * or by the source state's own value. The equals and hashCode methods both cover all five fields,
 * so two states are equal exactly when every field matches.
 */
package exam.support;

/**
 * A representation of completed state in a task.
 */
public final class CompletedState {
  /**
   * Holds an outcome of task execution.
   */
  public final Object result;

  public final CancelHandler2 cancelHandler;

  public final Invoker<Throwable, VoidResult> onCancellation;

  public final Object idempotentResume;

  public final Throwable cancelCause; // Cause of cancellation

  public CompletedState(
      Object result,
      CancelHandler2 cancelHandler,
      Invoker<? super Throwable, VoidResult> onCancellation,
      Object idempotentResume,
      Throwable cancelCause) {
    this.result = result;
    this.cancelHandler = cancelHandler;
    // The unchecked cast lets an invoker declared for any supertype of Throwable be stored under a
    // single field type.
    this.onCancellation = (Invoker<Throwable, VoidResult>) onCancellation;
    this.idempotentResume = idempotentResume;
    this.cancelCause = cancelCause;
  }

  public final void notifyCancel(HandlerInvoker<?> handler, Throwable cause) {
    // Both callbacks are optional and get the same cause, and cancelHandler always runs before
    // onCancellation.
    if (cancelHandler != null) {
      handler.callCancelHandler(cancelHandler, cause);
    }
    if (onCancellation != null) {
      handler.callOnCancellation(onCancellation, cause);
    }
  }

  /** Uses null for each optional argument whose bit is set in {@code mask}. */
  public CompletedState(
      Object result,
      CancelHandler2 cancelHandler,
      Invoker onCancellation,
      Object idempotentResume,
      Throwable cancelCause,
      int mask,
      ConstructorMarker marker) {
    // Bit 1 (result) is never tested here, so result always passes through; for example, mask 0x12
    // nulls only cancelHandler and cancelCause.
    this(
        result,
        (mask & 2) != 0 ? null : cancelHandler,
        (mask & 4) != 0 ? null : onCancellation,
        (mask & 8) != 0 ? null : idempotentResume,
        (mask & 0x10) != 0 ? null : cancelCause);
  }

  /** Copies {@code state}, keeping its own value for each argument whose bit is set in {@code mask}. */
  public static CompletedState copyWithDefaults(
      CompletedState state,
      Object result,
      CancelHandler2 cancelHandler,
      Invoker onCancellation,
      Object idempotentResume,
      Throwable cancelCause,
      int mask,
      Object ignored) {
    // A set bit keeps the source value rather than the argument; for example, mask 0x1E replaces
    // only result and keeps the other four fields.
    return state.copy(
        (mask & 1) != 0 ? state.result : result,
        (mask & 2) != 0 ? state.cancelHandler : cancelHandler,
        (mask & 4) != 0 ? state.onCancellation : onCancellation,
        (mask & 8) != 0 ? state.idempotentResume : idempotentResume,
        (mask & 0x10) != 0 ? state.cancelCause : cancelCause);
  }

  public final CompletedState copy(
      Object result,
      CancelHandler2 cancelHandler,
      Invoker<? super Throwable, VoidResult> onCancellation,
      Object idempotentResume,
      Throwable cancelCause) {
    return new CompletedState(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CompletedState)) {
      return false;
    }
    CompletedState state = (CompletedState) other;
    // Fields are compared in declaration order, and the first mismatch returns false.
    if (!ObjectChecks.areEqual(result, state.result)) {
      return false;
    }
    if (!ObjectChecks.areEqual(cancelHandler, state.cancelHandler)) {
      return false;
    }
    if (!ObjectChecks.areEqual(onCancellation, state.onCancellation)) {
      return false;
    }
    if (!ObjectChecks.areEqual(idempotentResume, state.idempotentResume)) {
      return false;
    }
    if (!ObjectChecks.areEqual(cancelCause, state.cancelCause)) {
      return false;
    }
    return true;
  }

  /**
   * Cancellation is signalled only by a non-null cause, whatever the other fields hold.
   */
  public final boolean isCancelled() {
    return cancelCause != null;
  }

  @Override
  public int hashCode() {
    // The hash is computed as (((r*31+h)*31+o)*31+i)*31+c, with a null field counting as 0, so a
    // state whose fields are all null hashes to 0.
    int hash = (result == null ? 0 : result.hashCode()) * 31;
    hash = (hash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
    hash = (hash + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
    hash = (hash + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
    return hash + (cancelCause != null ? cancelCause.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler
        + ", onCancellation=" + onCancellation + ", idempotentResume=" + idempotentResume
        + ", cancelCause=" + cancelCause + ")";
  }
}
