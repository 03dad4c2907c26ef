/*
 * Drives two progress values, forward and reverse, from one shared start time. start records the
 * durations and end times, then a TickHandler posts tickRunnable. Each tick recomputes both values
 * from elapsed uptime and reschedules itself about every 15 ms while either side is running.
 * Ticking stops once the later end time passes. The tick body and the handler swaps share lock,
 * and the listener is notified after each tick so the current values can be read.
 */
package exam.support;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.SystemClock;

@SuppressLint("NewApi") public class TimedAnimator {

  public long startTime;

  public long forwardDuration;

  public long reverseDuration;

  /**
   * Starts at 1 so the getters report a finished value before any tick runs; after stopping, the
   * last computed value is kept.
   */
  public float reverseProgress = 1f;

  public float forwardProgress = 1f;

  public TickHandler tickHandler;

  /**
   * Shared by tickRunnable, startTicking and stopTicking, so a tick body and a handler swap do not
   * interleave.
   */
  public final Object lock = new Object();

  public boolean forwardRunning = false;
  public boolean reverseRunning = false;

  public Easing.Interpolator interpolator;
  public OnFinishListener listener;

  public long forwardEndTime = 0;

  public long reverseEndTime = 0;

  /**
   * The later of forwardEndTime and reverseEndTime; ticking ends once uptime reaches it.
   */
  public long totalEndTime = 0;

  public interface OnFinishListener {
    void onFinished();
  }

  public TimedAnimator(OnFinishListener listener) {
    this.listener = listener;
  }

  /**
   * Built with no Looper argument, so it posts to the Looper of the thread that calls
   * startTicking.
   */
  @SuppressLint("HandlerLeak") public class TickHandler extends Handler {
    public void scheduleNextTick() {
      // Uses the uptime clock, the same clock startTime is read from, so elapsed times stay
      // consistent.
      postAtTime(tickRunnable, SystemClock.uptimeMillis() + 15);
    }

    public void postTick() {
      post(tickRunnable);
    }

    public Runnable tickRunnable = new Runnable() {
      @Override public void run() {
        synchronized (lock) {
          /*
           * 下面是将时间做归一化处理，处理成0~1的比例，再通过插值器转换成想要的插值
           */
          final long currentTime = SystemClock.uptimeMillis();
          /*
           * 根据startTime计算动画的时间ms
           */
          long animationTimeMs = currentTime - startTime;

          /*
           * 下面使用mode比例计算正向的时间比例
           */
          if (forwardRunning) {
            final long forwardTempValue = forwardDuration;
            // 限制时间上限为最大上限
            long forwardTimeMs = animationTimeMs;
            // Clamped so this side holds at its final value while the other, longer side keeps
            // running.
            if (forwardTimeMs > forwardTempValue) {
              forwardTimeMs = forwardTempValue;
            }

            // 如果有插值器期望，那么就通过插值器计算时间
            if (interpolator != null) {
              forwardProgress = interpolator.getValue(forwardTimeMs, forwardTempValue);
            } else {
              // 没有的话，就直接返回比例时间
              forwardProgress = (float) forwardTimeMs / forwardTempValue;
            }
          }

          /*
           * 下面使用mode比例计算反馈的时间比例
           */
          if (reverseRunning) {
            final long reverseTempValue = reverseDuration;
            // 限制时间上限为最大上限
            if (animationTimeMs > reverseTempValue) {
              animationTimeMs = reverseTempValue;
            }

            // 如果有插值器期望，那么就通过插值器计算时间
            if (interpolator != null) {
              reverseProgress = interpolator.getValue(animationTimeMs, reverseTempValue);
            } else {
              // 没有的话，就直接返回比例时间
              reverseProgress = (float) animationTimeMs / reverseTempValue;
            }
          }

          //这一行是总时间
          if (currentTime >= totalEndTime) {
            // Clears both running flags, so no further tick is scheduled below; the progress
            // values computed above remain.
            stopTicking();
          }

          if (forwardRunning || reverseRunning) {
            scheduleNextTick();
          }

          // Called at the end of every tick, including intermediate ones, not only after the last.
          if (listener != null) {
            listener.onFinished();
          }
        }
      }
    };
  }

  public void startWithDefaultEasing(final int forwardTime, final int reverseTime) {
    startWithEasing(forwardTime, reverseTime, Easing.EasingType.EaseInOutSine);
  }

  public void startWithEasing(final int forwardTime, final int reverseTime,
      final Easing.EasingType easing) {
    start(forwardTime, reverseTime, Easing.interpolatorOf(easing));
  }

  public void startReverse(final int reverseTime) {
    // A forward time of 0 leaves forwardRunning false, so only reverseProgress advances and
    // forwardProgress keeps its previous value.
    startWithEasing(0, reverseTime, Easing.EasingType.EaseInOutSine);
  }
  /**
   * 立即开始动画,并设置动画的插值器情况
   *
   * @param forwardTime 正向动画的持续时间
   * @param reverseTime 反馈动画的持续时间,如果为0，就代表没有反馈
   * @param interpolator 动画的插值器情况，如果为null，不影响插值器，就依然使用线性插值器
   */
  public void start(final int forwardTime, final int reverseTime,
      final Easing.Interpolator interpolator) {
    // Cancels any pending tick before the timing fields are overwritten.
    stopTicking();
    this.startTime = SystemClock.uptimeMillis();
    this.forwardDuration = forwardTime;
    this.reverseDuration = reverseTime;
    this.forwardEndTime = (this.startTime + forwardTime);
    this.reverseEndTime = (this.startTime + reverseTime);
    //在这一行记录下最长动画的结束地点。
    this.totalEndTime = (forwardEndTime > reverseEndTime) ? forwardEndTime : reverseEndTime;
    // A zero or negative duration disables that side, which also keeps the tick from dividing by
    // that duration.
    this.forwardRunning = (forwardTime > 0);
    this.reverseRunning = (reverseTime > 0);
    this.interpolator = interpolator;

    // Is there any work to do?
    if (forwardRunning || reverseRunning) {
      startTicking();
    }
  }

  /**
   * 开始运动内部动画，将调用一个tickHandler，在里面进行完整的时间转换
   */
  public void startTicking() {
    synchronized (lock) {
      if (tickHandler != null) {
        tickHandler.removeMessages(0);
        tickHandler = null;
      }
      tickHandler = new TickHandler();
      tickHandler.postTick();
    }
  }

  public void stopTicking() {
    forwardRunning = reverseRunning = false;
    synchronized (lock) {
      if (tickHandler != null) {
        tickHandler.removeMessages(0);
        tickHandler = null;
      }
    }
  }

  /**
   * 返回正向动画的比例值
   */
  public float getForwardProgress() {
    return forwardProgress;
  }

  /**
   * 返回反馈动画的比例值
   */
  public float getReverseProgress() {
    return reverseProgress;
  }
}
