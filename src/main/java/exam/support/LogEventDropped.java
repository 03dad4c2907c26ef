/*
 * Holds an immutable count of dropped events and the reason they were dropped, built through a
 * Builder whose defaults are 0 and REASON_UNKNOWN. The getters carry Protobuf field tags 1 and 3
 * for the Firebase proto encoder. Each reason supplies its wire number through ProtoEnum.
 */
package exam.support;

import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

public final class LogEventDropped {
    /**
     * Built from the Builder defaults, so it holds a count of 0 and REASON_UNKNOWN.
     */
    public static final LogEventDropped DEFAULT_INSTANCE = LogEventDropped.newBuilder().build();
    public final long eventsDroppedCount;
    public final Reason reason;

    public LogEventDropped(long eventsDroppedCount, Reason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Protobuf(tag = 1)
    public long getEventsDroppedCount() {
        return this.eventsDroppedCount;
    }

    /**
     * Tag 3, not 2; encoded output depends on these tag numbers staying fixed.
     */
    @Protobuf(tag = 3)
    public Reason getReason() {
        return this.reason;
    }

    public enum Reason implements ProtoEnum {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);
        
        /**
         * The wire value returned by getNumber. The values run from 0 to 6 in declaration order,
         * but they come from the constructor argument, not the ordinal.
         */
        public final int number;

        private Reason(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return this.number;
        }
    }

    public static final class Builder {
        public long eventsDroppedCount = 0;
        public Reason reason = Reason.REASON_UNKNOWN;

        public LogEventDropped build() {
            return new LogEventDropped(this.eventsDroppedCount, this.reason);
        }

        /**
         * Both setters return the same builder so calls can be chained before build. The value is
         * stored without any checks.
         */
        public Builder setReason(Reason reason) {
            this.reason = reason;
            return this;
        }

        public Builder setEventsDroppedCount(long eventsDroppedCount) {
            this.eventsDroppedCount = eventsDroppedCount;
            return this;
        }
    }

}
