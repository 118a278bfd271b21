package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.engage.common.datamodel.Image;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator for {@link MusicVideoEntity}.
 */
public final class zze implements Parcelable.Creator {
    /**
     * Creates a MusicVideoEntity from a {@link Parcel}.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        long secondLong = 0;
        ArrayList<String> firstStringList = null;
        ArrayList<String> secondStringList = null;
        ArrayList<Image> images = null;
        String firstString = null;
        Long firstLong = null;
        String secondString = null;
        Integer integerValue = null;
        Uri firstUri = null;
        Uri secondUri = null;
        String thirdString = null;
        int firstInt = 0;
        int secondInt = 0;
        boolean flag = false;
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
                    integerValue = SafeParcelReader.readIntegerObject(parcel, readHeader);
                    break;
                case 7:
                    secondInt = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 8:
                    firstUri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 9:
                    secondLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 10:
                    secondUri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 11:
                    thirdString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 12:
                    firstStringList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 13:
                    secondStringList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 14:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new MusicVideoEntity(
                firstInt,
                images,
                firstString,
                firstLong,
                secondString,
                integerValue,
                secondInt,
                firstUri,
                secondLong,
                secondUri,
                thirdString,
                firstStringList,
                secondStringList,
                flag);
    }

    @Override
    public Object[] newArray(int size) {
        return new MusicVideoEntity[size];
    }
}
