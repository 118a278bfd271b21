/*
 * Rebuilds a PlaylistEntity from a safe-parcel encoded Parcel. It loops over tagged fields until
 * the object end returned by the header check. Each id stores one of thirteen values, and unknown
 * ids are skipped. It then confirms that the read position equals that end before constructing the
 * entity. Optional values use boxed types and stay null when absent, while entityType,
 * listenNextType and downloadedOnDevice default to 0 or false.
 */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.engage.common.datamodel.Image;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator for {@link PlaylistEntity}.
 */
public final class PlaylistEntityCreator implements Parcelable.Creator {
    /**
     * Creates a PlaylistEntity from a {@link Parcel}.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // End offset of this object's data; reading must stop exactly here.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> contentRatings = null;
        ArrayList<Image> posterImages = null;
        String name = null;
        Integer progressPercentComplete = null;
        String description = null;
        Long lastEngagementTimeMillis = null;
        Uri playBackUri = null;
        // Boxed, so a playlist without field 9 keeps a null song count rather than 0.
        Integer songsCount = null;
        Long durationMillis = null;
        Uri infoPageUri = null;
        int entityType = 0;
        boolean downloadedOnDevice = false;
        int listenNextType = 0;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids here differ from the music layouts from 9 onward: 9 is songsCount, 10
            // durationMillis and 11 infoPageUri.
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
                    songsCount = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 10:
                    durationMillis = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 11:
                    infoPageUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 12:
                    contentRatings = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 13:
                    downloadedOnDevice = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unrecognised ids are skipped by their recorded size, so extra fields do not
                    // stop parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Values are passed in id order 1 to 13, matching the constructor's parameter order.
        return new PlaylistEntity(
                entityType,
                posterImages,
                name,
                lastEngagementTimeMillis,
                description,
                progressPercentComplete,
                listenNextType,
                playBackUri,
                songsCount,
                durationMillis,
                infoPageUri,
                contentRatings,
                downloadedOnDevice);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a PlaylistEntity array of the given size with null slots.
        return new PlaylistEntity[size];
    }
}
