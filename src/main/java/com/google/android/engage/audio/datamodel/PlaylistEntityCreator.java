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
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> stringList = null;
        ArrayList<Image> images = null;
        String firstString = null;
        Integer firstInteger = null;
        String secondString = null;
        Long firstLong = null;
        Uri firstUri = null;
        Integer secondInteger = null;
        Long secondLong = null;
        Uri secondUri = null;
        int firstInt = 0;
        boolean flag = false;
        int secondInt = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    images = SafeParcelReader.createTypedList(
                            parcel, readHeader, Image.CREATOR);
                    break;
                case 3:
                    firstString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    firstLong = SafeParcelReader.readLongObject(parcel, readHeader);
                    break;
                case 5:
                    secondString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    firstInteger = SafeParcelReader.readIntegerObject(parcel, readHeader);
                    break;
                case 7:
                    secondInt = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 8:
                    firstUri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 9:
                    secondInteger = SafeParcelReader.readIntegerObject(parcel, readHeader);
                    break;
                case 10:
                    secondLong = SafeParcelReader.readLongObject(parcel, readHeader);
                    break;
                case 11:
                    secondUri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 12:
                    stringList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 13:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PlaylistEntity(
                firstInt,
                images,
                firstString,
                firstLong,
                secondString,
                firstInteger,
                secondInt,
                firstUri,
                secondInteger,
                secondLong,
                secondUri,
                stringList,
                flag);
    }

    @Override
    public Object[] newArray(int size) {
        return new PlaylistEntity[size];
    }
}
