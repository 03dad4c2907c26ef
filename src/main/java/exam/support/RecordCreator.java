/*
 * Rebuilds a ParcelableRecord from a parcel. The object header gives the position where the record
 * ends. A loop then reads one field header at a time and routes its value by id into a local
 * variable. Once the end is reached, all locals go to the constructor in a single call. Each local
 * starts at its Java default, so any field the parcel lacks still has a value. newArray only sizes
 * arrays for the Parcelable framework.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Creator of {@link ParcelableRecord}: reads each field by the id writeToParcel gives it and builds
 * the record with the unchecked constructor. Unknown ids are skipped; missing ones keep null, 0 or
 * false.
 */
public final class RecordCreator implements Parcelable.Creator<ParcelableRecord> {
    @Override
    public ParcelableRecord createFromParcel(Parcel parcel) {
        // end is the parcel position just past this record; the loop stops there and not at the
        // end of the whole parcel, so data written after the record is not consumed here.
        int end = ParcelReader.readObjectHeader(parcel);
        String contentId = null;
        String name = null;
        String thumbnailUrl = null;
        String description = null;
        long publishedAt = 0;
        long updatedAt = 0;
        String author = null;
        boolean isLive = false;
        boolean isHidden = false;
        long durationSeconds = 0;
        String category = null;
        long timestamp = 0;
        long viewCount = 0;
        int rating = 0;
        boolean isFeatured = false;
        boolean isPrivate = false;
        String language = null;
        // Boxed so that a parcel without id 21 leaves null, which stays distinct from a written
        // false.
        Boolean isPremium = null;
        long sizeBytes = 0;
        // Stays null, not an empty list, when the parcel holds no id 23.
        List<String> tags = null;
        String summary = null;
        String region = null;
        String color = null;
        String imageUrl = null;
        boolean isDownloadable = false;
        long expiresAt = 0;
        int sortOrder = 0;
        String slug = null;
        int version = 0;
        long createdAt = 0;
        String token = null;
        String checksum = null;
        // Each pass reads one header and its value, moving the position forward; a second field
        // under the same id overwrites the first, so the last one wins.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            // Only the id part of the header picks the case, but the whole header is passed to
            // each read call. Ids 17, 20 and 33 have no case, so values under them go to the
            // default branch like any other unknown id.
            switch (ParcelReader.extractHeaderId(header)) {
                case 2:
                    contentId = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    name = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    thumbnailUrl = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    description = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    publishedAt = ParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    updatedAt = ParcelReader.readLong(parcel, header);
                    break;
                case 8:
                    author = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    isLive = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    isHidden = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    durationSeconds = ParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    category = ParcelReader.readString(parcel, header);
                    break;
                case 13:
                    timestamp = ParcelReader.readLong(parcel, header);
                    break;
                case 14:
                    viewCount = ParcelReader.readLong(parcel, header);
                    break;
                case 15:
                    rating = ParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    isFeatured = ParcelReader.readBoolean(parcel, header);
                    break;
                case 18:
                    isPrivate = ParcelReader.readBoolean(parcel, header);
                    break;
                case 19:
                    language = ParcelReader.readString(parcel, header);
                    break;
                case 21:
                    isPremium = ParcelReader.readBooleanObject(parcel, header);
                    break;
                case 22:
                    sizeBytes = ParcelReader.readLong(parcel, header);
                    break;
                case 23:
                    tags = ParcelReader.readStringArrayList(parcel, header);
                    break;
                case 24:
                    summary = ParcelReader.readString(parcel, header);
                    break;
                case 25:
                    region = ParcelReader.readString(parcel, header);
                    break;
                case 26:
                    color = ParcelReader.readString(parcel, header);
                    break;
                case 27:
                    imageUrl = ParcelReader.readString(parcel, header);
                    break;
                case 28:
                    isDownloadable = ParcelReader.readBoolean(parcel, header);
                    break;
                case 29:
                    expiresAt = ParcelReader.readLong(parcel, header);
                    break;
                case 30:
                    sortOrder = ParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    slug = ParcelReader.readString(parcel, header);
                    break;
                case 32:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case 34:
                    createdAt = ParcelReader.readLong(parcel, header);
                    break;
                case 35:
                    token = ParcelReader.readString(parcel, header);
                    break;
                case 36:
                    checksum = ParcelReader.readString(parcel, header);
                    break;
                // The field must still be passed over, so that the next readHeader starts at a
                // field boundary and not in the middle of this value.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs after the loop with the same end, so the final position is checked against the
        // record's end before the record is built.
        ParcelReader.enforceFullyRead(parcel, end);
        // Arguments are positional and many share a type, so this order must match the constructor
        // exactly; swapping two Strings such as name and author would still compile but would swap
        // their values.
        return new ParcelableRecord(contentId, name, thumbnailUrl, description, publishedAt, updatedAt,
                author, isLive, isHidden, durationSeconds, category, timestamp,
                viewCount, rating, isFeatured, isPrivate, language, isPremium,
                sizeBytes, tags, summary, region, color, imageUrl,
                isDownloadable, expiresAt, sortOrder, slug, version, createdAt,
                token, checksum);
    }

    @Override
    public ParcelableRecord[] newArray(int size) {
        // The framework calls this to size arrays; every entry starts null.
        return new ParcelableRecord[size];
    }
}
