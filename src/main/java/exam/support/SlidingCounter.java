package exam.support;

import android.os.SystemClock;

public class SlidingCounter {
    // One slot per second: high byte holds the minute tag, low byte the count
    public final short[] buckets = new short[60];

    public int countInWindow(int seconds) {
        long uptimeMillis = SystemClock.uptimeMillis() / 1000;
        // Example: at uptime 125 s with seconds 10, start is slot 55 and slots 55 to 4 are read,
        // excluding current slot 5. Slots 55 to 59 are matched against tag 1, slots 0 to 4
        // against tag 2.
        int start = (int) ((uptimeMillis - seconds) % 60);
        int total = 0;
        for (int offset = 0; offset < seconds; offset++) {
            short s = this.buckets[(start + offset) % 60];
            int count = s & 255;
            // The tag wraps every 256 minutes.
            int slotMinuteTag = ((int) ((uptimeMillis - seconds + offset) / 60)) & 255;
            if (((s >> 8) & 255) == slotMinuteTag) {
                total += count;
            }
        }
        return total;
    }

    /**
     * amount plus the existing count must stay within 0 to 255. A slot stamped with another minute
     * is overwritten, not added to.
     */
    public void record(int amount) {
        long uptimeMillis = SystemClock.uptimeMillis() / 1000;
        int slot = (int) (uptimeMillis % 60);
        int minuteTag = ((int) (uptimeMillis / 60)) & 255;
        short[] buckets = this.buckets;
        short s = buckets[slot];
        int slotTag = (s >> 8) & 255;
        if (minuteTag == slotTag) {
            amount += s & 255;
        }
        buckets[slot] = (short) ((minuteTag << 8) | amount);
    }
}
