package exam.support;

/**
 * How urgent a request is; stored by ordinal.
 */
public enum Priority {
    LOW,
    NORMAL,
    HIGH;

    /**
     * Ids of the tracks a reader creates: the first id, then each next one increment further on.
     */
    public static final class TrackOptions {
        public final int firstTrackId;
        public final int trackIdIncrement;
        public int trackId = -1;

        public TrackOptions(int firstTrackId, int trackIdIncrement) {
            this.firstTrackId = firstTrackId;
            this.trackIdIncrement = trackIdIncrement;
        }

        public void generateNewId() {
            trackId = trackId == -1 ? firstTrackId : trackId + trackIdIncrement;
        }

        /** The current id; generateNewId must have run. */
        public int getTrackId() {
            if (trackId == -1) {
                throw new IllegalStateException("generateNewId() must be called first");
            }
            return trackId;
        }

        /** The current id as a string, naming the track's format. */
        public String getMimeType() {
            return String.valueOf(getTrackId());
        }
    }
}
