/*
 * Rebuilds a PodcastSeriesEntity from a safe-parcel encoded Parcel. It reads tagged fields until
 * the end position given by the header check. It stores thirteen known ids and skips the rest.
 * Then it checks that reading ended exactly there and constructs the entity. This layout has no
 * progress or listen-next fields, so the ids shift relative to the other audio creators.
 */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.engage.common.datamodel.Image;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator for {@link PodcastSeriesEntity}.
 */
public final class PodcastSeriesEntityCreator implements Parcelable.Creator {
    /**
     * Creates a PodcastSeriesEntity from a {@link Parcel}.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // End offset of this object's data; the loop consumes fields until this point.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> hosts = null;
        ArrayList<String> genres = null;
        ArrayList<String> contentRatings = null;
        int entityType = 0;
        ArrayList<Image> posterImages = null;
        String name = null;
        Long lastEngagementTimeMillis = null;
        String description = null;
        Uri playBackUri = null;
        Uri infoPageUri = null;
        // Boxed, so a series without field 8 keeps a null episode count.
        Integer episodeCount = null;
        String productionName = null;
        boolean downloadedOnDevice = false;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            // Id 6 is playBackUri and id 7 is infoPageUri in this layout, whereas id 6 means
            // progress in the other audio creators.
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
                    playBackUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    infoPageUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 8:
                    episodeCount = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 9:
                    productionName = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    hosts = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 11:
                    genres = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 12:
                    downloadedOnDevice = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    contentRatings = SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    // The unrecognised field is skipped by its recorded size rather than treated
                    // as an error.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Values are passed in id order 1 to 13, matching the constructor's parameters.
        return new PodcastSeriesEntity(
                entityType,
                posterImages,
                name,
                lastEngagementTimeMillis,
                description,
                playBackUri,
                infoPageUri,
                episodeCount,
                productionName,
                hosts,
                genres,
                downloadedOnDevice,
                contentRatings);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a PodcastSeriesEntity array of the given size with null slots.
        return new PodcastSeriesEntity[size];
    }
}
