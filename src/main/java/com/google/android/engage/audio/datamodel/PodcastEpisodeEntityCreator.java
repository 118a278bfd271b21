/*
 * Rebuilds a PodcastEpisodeEntity from a safe-parcel encoded Parcel. It walks tagged fields up to
 * the end position from the header check and stores each of eighteen known ids in a local. Other
 * ids are skipped. After ensureAtEnd verifies that the position landed on that end, it calls the
 * constructor. Duration and publish date are primitive longs that default to 0. The remaining
 * optional fields are boxed or object types that stay null when absent.
 */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.engage.common.datamodel.Image;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator for {@link PodcastEpisodeEntity}.
 */
public final class PodcastEpisodeEntityCreator implements Parcelable.Creator {
    /**
     * Creates a PodcastEpisodeEntity from a {@link Parcel}.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Absolute end of this object's fields; the loop stops on reaching it.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Primitive longs: a parcel without field 12 or 18 leaves these at 0 instead of null.
        long durationMillis = 0;
        long publishDateEpochMillis = 0;
        ArrayList<String> hosts = null;
        ArrayList<Image> posterImages = null;
        String name = null;
        Integer progressPercentComplete = null;
        String description = null;
        Long lastEngagementTimeMillis = null;
        Uri playBackUri = null;
        String podcastSeriesTitle = null;
        // Boxed so that an episode without field 13 keeps a null index rather than 0.
        Integer episodeIndex = null;
        String productionName = null;
        Uri infoPageUri = null;
        ArrayList<String> genres = null;
        ArrayList<String> contentRatings = null;
        boolean downloadedOnDevice = false;
        int entityType = 0;
        int listenNextType = 0;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 9 to 18 follow this type's own layout; for example, 9 is infoPageUri here, while
            // 9 is durationMillis in MusicTrackEntityCreator.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    entityType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    posterImages = SafeParcelReader.createTypedList(
                            parcel, header, Image.CREATOR);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    lastEngagementTimeMillis = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 5:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    progressPercentComplete = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 7:
                    listenNextType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    playBackUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 9:
                    infoPageUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 10:
                    podcastSeriesTitle = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    productionName = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    durationMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 13:
                    episodeIndex = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 14:
                    hosts = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 15:
                    genres = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 16:
                    downloadedOnDevice = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 17:
                    contentRatings = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 18:
                    publishDateEpochMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so parsing continues
                    // past fields this reader does not know.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Arguments follow field ids 1 through 18 in order, which must match the constructor's
        // parameter order.
        return new PodcastEpisodeEntity(
                entityType,
                posterImages,
                name,
                lastEngagementTimeMillis,
                description,
                progressPercentComplete,
                listenNextType,
                playBackUri,
                infoPageUri,
                podcastSeriesTitle,
                productionName,
                durationMillis,
                episodeIndex,
                hosts,
                genres,
                downloadedOnDevice,
                contentRatings,
                publishDateEpochMillis);
    }

    @Override
    public Object[] newArray(int size) {
        // Typed array of the given size, every element null.
        return new PodcastEpisodeEntity[size];
    }
}
