/*
 * Holds one piece of content's metadata as public final fields and writes them into an Android
 * Parcel as numbered fields through ParcelFieldWriter. A Parcelable.Creator, RecordCreator, is
 * exposed as CREATOR for rebuilding records from a parcel. There are two constructors. The first
 * checks its input and normalises it: it rejects an empty contentId, turns an empty name into null
 * and drops summary. The second stores every argument exactly as passed. Once constructed, the
 * fields never change.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;

public final class ParcelableRecord extends ParcelableBase {
    public final String contentId;
    public final String name;
    public final String thumbnailUrl;
    public final long durationSeconds;
    public final String description;
    public final long publishedAt;
    public final boolean isLive;
    public final long updatedAt;
    public final boolean isHidden;
    public final String category;
    /**
     * Though deprecated, this value is still assigned by both constructors and still written to
     * the parcel under id 13.
     */
    @Deprecated
    public final long timestamp;
    public final long viewCount;
    public final int rating;
    public final boolean isFeatured;
    public final String author;
    public final String language;
    /**
     * The constructors assign the caller's list reference directly, so later changes to that list
     * show through this field.
     */
    public final List<String> tags;
    public final long sizeBytes;
    public final int version;
    public final long createdAt;
    public final boolean isPrivate;
    public final String summary;
    public final String region;
    public final String color;
    public final String imageUrl;
    public final boolean isDownloadable;
    public final long expiresAt;
    public final int sortOrder;
    public final String slug;
    /**
     * This is a boxed Boolean, so it can hold null as well as true or false; both constructors
     * store whatever is passed.
     */
    public final Boolean isPremium;
    public final String token;
    public final String checksum;

    public ParcelableRecord(String contentId, String name, String thumbnailUrl, long durationSeconds,
                            String description, long publishedAt, long updatedAt, String author,
                            boolean isLive, boolean isHidden, String category, long timestamp,
                            long viewCount, int rating, boolean isFeatured, boolean isPrivate,
                            String language, Boolean isPremium, long sizeBytes, List<String> tags,
                            String summary, String region, String color, String imageUrl,
                            boolean isDownloadable, long expiresAt, int sortOrder, String slug,
                            int version, long createdAt, String token, String checksum) {
        // A null or empty contentId makes this throw before any field is assigned, so records
        // built here always carry a non-empty contentId.
        Preconditions.checkNotEmpty(contentId);
        this.contentId = contentId;
        // An empty name is stored as null.
        this.name = TextUtils.isEmpty(name) ? null : name;
        this.thumbnailUrl = thumbnailUrl;
        this.durationSeconds = durationSeconds;
        this.description = description;
        this.publishedAt = publishedAt;
        this.updatedAt = updatedAt;
        this.author = author;
        this.isLive = isLive;
        this.isHidden = isHidden;
        this.category = category;
        this.timestamp = timestamp;
        this.viewCount = viewCount;
        this.rating = rating;
        this.isFeatured = isFeatured;
        this.isPrivate = isPrivate;
        this.language = language;
        this.isPremium = isPremium;
        this.sizeBytes = sizeBytes;
        this.tags = tags;
        // The summary argument is ignored by this constructor.
        this.summary = null;
        this.region = region;
        this.color = color;
        this.imageUrl = imageUrl;
        this.isDownloadable = isDownloadable;
        this.expiresAt = expiresAt;
        this.sortOrder = sortOrder;
        this.slug = slug;
        this.version = version;
        this.createdAt = createdAt;
        this.token = token;
        this.checksum = checksum;
    }

    /**
     * Android requires a public static CREATOR field on a Parcelable class; parcel readers use it
     * to rebuild instances.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new RecordCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeader at the end. Every field write
        // has to happen between these two calls.
        int start = ParcelFieldWriter.beginDefaultHeader(parcel);
        // Each value is tagged with its own numeric id. Renumbering or reusing an id changes the
        // layout this method produces.
        ParcelFieldWriter.writeString(parcel, 2, contentId, false);
        ParcelFieldWriter.writeString(parcel, 3, name, false);
        ParcelFieldWriter.writeString(parcel, 4, thumbnailUrl, false);
        ParcelFieldWriter.writeString(parcel, 5, description, false);
        ParcelFieldWriter.writeLong(parcel, 6, publishedAt);
        ParcelFieldWriter.writeLong(parcel, 7, updatedAt);
        ParcelFieldWriter.writeString(parcel, 8, author, false);
        ParcelFieldWriter.writeBoolean(parcel, 9, isLive);
        ParcelFieldWriter.writeBoolean(parcel, 10, isHidden);
        // durationSeconds is written under id 11, after the booleans, even though it sits fourth
        // in the field list.
        ParcelFieldWriter.writeLong(parcel, 11, durationSeconds);
        ParcelFieldWriter.writeString(parcel, 12, category, false);
        ParcelFieldWriter.writeLong(parcel, 13, timestamp);
        ParcelFieldWriter.writeLong(parcel, 14, viewCount);
        ParcelFieldWriter.writeInt(parcel, 15, rating);
        ParcelFieldWriter.writeBoolean(parcel, 16, isFeatured);
        // Ids 17, 20 and 33 are never written, so the id sequence has gaps at 16→18, 19→21 and
        // 32→34.
        ParcelFieldWriter.writeBoolean(parcel, 18, isPrivate);
        ParcelFieldWriter.writeString(parcel, 19, language, false);
        // isPremium goes through the Boolean-object writer rather than writeBoolean, so a null
        // value reaches the writer unchanged.
        ParcelFieldWriter.writeBooleanObject(parcel, 21, isPremium, false);
        ParcelFieldWriter.writeLong(parcel, 22, sizeBytes);
        ParcelFieldWriter.writeStringList(parcel, 23, tags, false);
        // summary is always null for records made by the first constructor, so this write only
        // carries a value for records built by the second constructor.
        ParcelFieldWriter.writeString(parcel, 24, summary, false);
        ParcelFieldWriter.writeString(parcel, 25, region, false);
        ParcelFieldWriter.writeString(parcel, 26, color, false);
        ParcelFieldWriter.writeString(parcel, 27, imageUrl, false);
        ParcelFieldWriter.writeBoolean(parcel, 28, isDownloadable);
        ParcelFieldWriter.writeLong(parcel, 29, expiresAt);
        ParcelFieldWriter.writeInt(parcel, 30, sortOrder);
        ParcelFieldWriter.writeString(parcel, 31, slug, false);
        ParcelFieldWriter.writeInt(parcel, 32, version);
        ParcelFieldWriter.writeLong(parcel, 34, createdAt);
        ParcelFieldWriter.writeString(parcel, 35, token, false);
        ParcelFieldWriter.writeString(parcel, 36, checksum, false);
        // Closes the header opened at the start of the method, using the saved start position.
        ParcelFieldWriter.finishHeader(parcel, start);
    }

    /**
     * Performs no validation: a null or empty contentId and an empty name are both kept as given.
     * This overload differs from the first only in where description and durationSeconds sit: here
     * description is fourth and durationSeconds tenth. That placement decides which constructor a
     * call with a String or long in position four resolves to.
     */
    public ParcelableRecord(String contentId, String name, String thumbnailUrl, String description,
                            long publishedAt, long updatedAt, String author, boolean isLive,
                            boolean isHidden, long durationSeconds, String category, long timestamp,
                            long viewCount, int rating, boolean isFeatured, boolean isPrivate,
                            String language, Boolean isPremium, long sizeBytes, List<String> tags,
                            String summary, String region, String color, String imageUrl,
                            boolean isDownloadable, long expiresAt, int sortOrder, String slug,
                            int version, long createdAt, String token, String checksum) {
        this.contentId = contentId;
        // Unlike the first constructor, an empty string here stays an empty string rather than
        // becoming null.
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
        this.durationSeconds = durationSeconds;
        this.description = description;
        this.publishedAt = publishedAt;
        this.updatedAt = updatedAt;
        this.author = author;
        this.isLive = isLive;
        this.isHidden = isHidden;
        this.category = category;
        this.timestamp = timestamp;
        this.viewCount = viewCount;
        this.rating = rating;
        this.isFeatured = isFeatured;
        this.isPrivate = isPrivate;
        this.language = language;
        this.isPremium = isPremium;
        this.sizeBytes = sizeBytes;
        this.tags = tags;
        // This is the only path that stores a caller-supplied summary; the first constructor
        // always sets it to null.
        this.summary = summary;
        this.region = region;
        this.color = color;
        this.imageUrl = imageUrl;
        this.isDownloadable = isDownloadable;
        this.expiresAt = expiresAt;
        this.sortOrder = sortOrder;
        this.slug = slug;
        this.version = version;
        this.createdAt = createdAt;
        this.token = token;
        this.checksum = checksum;
    }
}
