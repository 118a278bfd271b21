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
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        long secondLong = 0;
        long thirdLong = 0;
        ArrayList<String> firstStringList = null;
        ArrayList<Image> images = null;
        String firstString = null;
        Integer firstInteger = null;
        String secondString = null;
        Long firstLong = null;
        Uri firstUri = null;
        String thirdString = null;
        Integer secondInteger = null;
        String fourthString = null;
        Uri secondUri = null;
        ArrayList<String> secondStringList = null;
        ArrayList<String> thirdStringList = null;
        boolean flag = false;
        int firstInt = 0;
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
                    secondUri = SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                    break;
                case 10:
                    thirdString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 11:
                    fourthString = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 12:
                    secondLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 13:
                    secondInteger = SafeParcelReader.readIntegerObject(parcel, readHeader);
                    break;
                case 14:
                    firstStringList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 15:
                    secondStringList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 16:
                    flag = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 17:
                    thirdStringList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 18:
                    thirdLong = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new PodcastEpisodeEntity(
                firstInt,
                images,
                firstString,
                firstLong,
                secondString,
                firstInteger,
                secondInt,
                firstUri,
                secondUri,
                thirdString,
                fourthString,
                secondLong,
                secondInteger,
                firstStringList,
                secondStringList,
                flag,
                thirdStringList,
                thirdLong);
    }

    @Override
    public Object[] newArray(int size) {
        return new PodcastEpisodeEntity[size];
    }
}
