/*
 * Rebuilds a MusicTrackEntity from a safe-parcel encoded Parcel. After validating the object
 * header, it reads tagged fields one at a time, routes each into a local by its field id, and
 * finally passes all fourteen values to the constructor. Fields absent from the parcel keep their
 * initial null, zero or false. Unrecognised ids are skipped instead of failing, and ensureAtEnd
 * checks that reading stopped exactly at the declared end.
 */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.engage.common.datamodel.Image;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator for {@link MusicTrackEntity}.
 */
public final class MusicTrackEntityCreator implements Parcelable.Creator {
    /**
     * Creates a MusicTrackEntity instance from a {@link Parcel}.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute position where this object's data ends; the
        // loop below reads fields until it reaches that position.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> artists = null;
        ArrayList<String> contentRatings = null;
        ArrayList<Image> posterImages = null;
        String name = null;
        // Boxed Long and Integer locals let a missing optional field stay null, while the
        // primitive entityType and listenNextType fall back to 0.
        Long lastEngagementTimeMillis = null;
        String description = null;
        Integer progressPercentComplete = null;
        Uri playBackUri = null;
        Long durationMillis = null;
        Uri infoPageUri = null;
        String album = null;
        int entityType = 0;
        int listenNextType = 0;
        boolean downloadedOnDevice = false;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each header packs a field id with the field's size; the id chooses the target local,
            // so id 9 fills durationMillis.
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
                    durationMillis = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 10:
                    infoPageUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 11:
                    album = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    artists = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 13:
                    contentRatings = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 14:
                    downloadedOnDevice = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // The unknown field is skipped using the size recorded in its header, so a
                    // parcel carrying extra ids still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Arguments follow field id order 1 through 14, and this order must match the
        // constructor's parameter order.
        return new MusicTrackEntity(
                entityType,
                posterImages,
                name,
                lastEngagementTimeMillis,
                description,
                progressPercentComplete,
                listenNextType,
                playBackUri,
                durationMillis,
                infoPageUri,
                album,
                artists,
                contentRatings,
                downloadedOnDevice);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns a typed array of the requested size with every slot null.
        return new MusicTrackEntity[size];
    }
}
