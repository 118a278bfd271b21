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
public final class zzh implements Parcelable.Creator {
    /**
     * Creates a PodcastSeriesEntity from a {@link Parcel}.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> firstStringList = null;
        ArrayList<String> secondStringList = null;
        ArrayList<String> thirdStringList = null;
        int intValue = 0;
        ArrayList<Image> images = null;
        String firstString = null;
        Long longValue = null;
        String secondString = null;
        Uri firstUri = null;
        Uri secondUri = null;
        Integer integerValue = null;
        String thirdString = null;
        boolean flag = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    intValue = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    images = SafeParcelReader.createTypedList(
                            parcel, readHeader, Image.CREATOR);
                    break;
                case 3:
                    firstString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    longValue = SafeParcelReader.readLongObject(parcel, readHeader);
                    break;
                case 5:
                    secondString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 6:
                    firstUri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 7:
                    secondUri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 8:
                    integerValue = SafeParcelReader.readIntegerObject(parcel, readHeader);
                    break;
                case 9:
                    thirdString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 10:
                    firstStringList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 11:
                    secondStringList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 12:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 13:
                    thirdStringList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PodcastSeriesEntity(
                intValue,
                images,
                firstString,
                longValue,
                secondString,
                firstUri,
                secondUri,
                integerValue,
                thirdString,
                firstStringList,
                secondStringList,
                flag,
                thirdStringList);
    }

    @Override
    public Object[] newArray(int size) {
        return new PodcastSeriesEntity[size];
    }
}
