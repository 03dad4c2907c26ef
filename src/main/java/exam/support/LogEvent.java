/*
 * Defines an immutable AutoValue value type holding a list of log entries together with event and
 * uptime timestamps, client and network details, an event code and a log source. Instances come
 * only from the nested Builder, whose implementation AutoValue generates alongside
 * AutoValue_LogEvent.
 */
package exam.support;

import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

@AutoValue
public abstract class LogEvent {
    public abstract long getEventTimeMs();

    public abstract long getUptimeMs();

    /**
     * The Firebase encoder writes this list under the name "logEvent" rather than the property
     * name.
     */
    @Encodable.Field(name = "logEvent")
    public abstract List<LogEntry> getLogEvents();

    public abstract ClientDetails getClientInfo();

    public abstract ConnectionDetails getNetworkConnectionInfo();

    public abstract Integer getEventCode();

    public abstract String getLogSource();

    public static Builder builder() {
        return new AutoValue_LogEvent.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setEventTimeMs(long eventTimeMs);

        public abstract Builder setUptimeMs(long uptimeMs);

        public abstract Builder setLogEvents(List<LogEntry> logEvent);

        public abstract Builder setClientInfo(ClientDetails clientInfo);

        public abstract Builder setNetworkConnectionInfo(ConnectionDetails networkConnectionInfo);

        public abstract Builder setEventCode(Integer eventCode);
        /**
         * Convenience overload that boxes a primitive code and delegates to the Integer setter.
         */
        public Builder setEventCode(int eventCode) {
            return setEventCode(Integer.valueOf(eventCode));
        }

        public abstract Builder setLogSource(String logSource);
        /**
         * Alias for setLogSource that adds nothing but the name.
         */
        public Builder setLogSourceName(String logSource) {
            return setLogSource(logSource);
        }

        /**
         * None of the seven properties is marked nullable, so the generated build throws if any
         * setter was never called.
         */
        public abstract LogEvent build();
    }
}
