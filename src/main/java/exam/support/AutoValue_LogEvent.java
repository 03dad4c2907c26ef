/*
 * Immutable implementation of LogEvent: the constructor stores seven values, and each getter
 * returns its field unchanged. The nested Builder gathers values through chained setters that each
 * return the builder itself. build checks that both times were set before calling the constructor;
 * the other five properties may stay null.
 */
package exam.support;

import java.util.List;

/**
 * The value class of {@link LogEvent} and its builder, as AutoValue would generate them.
 */
final class AutoValue_LogEvent extends LogEvent {
    public final long eventTimeMs;
    public final long uptimeMs;
    public final List<LogEntry> logEvents;
    public final ClientDetails clientInfo;
    public final ConnectionDetails networkConnectionInfo;
    public final Integer eventCode;
    public final String logSource;

    /**
     * No checks here: every argument, the list included, is stored as given, so the field refers
     * to the caller's own list object.
     */
    AutoValue_LogEvent(long eventTimeMs, long uptimeMs, List<LogEntry> logEvents, ClientDetails clientInfo,
            ConnectionDetails networkConnectionInfo, Integer eventCode, String logSource) {
        this.eventTimeMs = eventTimeMs;
        this.uptimeMs = uptimeMs;
        this.logEvents = logEvents;
        this.clientInfo = clientInfo;
        this.networkConnectionInfo = networkConnectionInfo;
        this.eventCode = eventCode;
        this.logSource = logSource;
    }

    @Override
    public long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public long getUptimeMs() {
        return uptimeMs;
    }

    @Override
    public List<LogEntry> getLogEvents() {
        return logEvents;
    }

    @Override
    public ClientDetails getClientInfo() {
        return clientInfo;
    }

    @Override
    public ConnectionDetails getNetworkConnectionInfo() {
        return networkConnectionInfo;
    }

    @Override
    public Integer getEventCode() {
        return eventCode;
    }

    @Override
    public String getLogSource() {
        return logSource;
    }

    /** Builds an {@link AutoValue_LogEvent}; the two times are required. */
    static final class Builder extends LogEvent.Builder {
        /**
         * Boxed so that null means not set yet; build relies on this to spot missing times, since
         * a primitive 0 could not be told apart from a time set to zero.
         */
        public Long eventTimeMs;
        public Long uptimeMs;
        public List<LogEntry> logEvents;
        public ClientDetails clientInfo;
        public ConnectionDetails networkConnectionInfo;
        public Integer eventCode;
        public String logSource;

        @Override
        public LogEvent.Builder setEventTimeMs(long eventTimeMs) {
            // The long is autoboxed into the Long field, so once this has been called the field is
            // no longer null.
            this.eventTimeMs = eventTimeMs;
            return this;
        }

        @Override
        public LogEvent.Builder setUptimeMs(long uptimeMs) {
            this.uptimeMs = uptimeMs;
            return this;
        }

        @Override
        public LogEvent.Builder setLogEvents(List<LogEntry> logEvents) {
            this.logEvents = logEvents;
            return this;
        }

        @Override
        public LogEvent.Builder setClientInfo(ClientDetails clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        @Override
        public LogEvent.Builder setNetworkConnectionInfo(ConnectionDetails networkConnectionInfo) {
            this.networkConnectionInfo = networkConnectionInfo;
            return this;
        }

        @Override
        public LogEvent.Builder setEventCode(Integer eventCode) {
            this.eventCode = eventCode;
            return this;
        }

        @Override
        public LogEvent.Builder setLogSource(String logSource) {
            this.logSource = logSource;
            return this;
        }

        @Override
        public LogEvent build() {
            // Only the two times are checked: a builder with just setEventTimeMs(5) throws here,
            // naming both properties, while one with both times and nothing else builds with five
            // null fields.
            if (eventTimeMs == null || uptimeMs == null) {
                throw new IllegalStateException("Missing required properties: eventTimeMs, uptimeMs");
            }
            // The boxed Longs unbox into the constructor's long parameters, which cannot fail
            // because the check above ruled out null.
            return new AutoValue_LogEvent(eventTimeMs, uptimeMs, logEvents, clientInfo, networkConnectionInfo,
                    eventCode, logSource);
        }
    }
}
