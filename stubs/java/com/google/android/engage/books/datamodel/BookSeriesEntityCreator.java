/* Part of the engage SDK stand-in (the SDK is not served): the Parcel creator of BookSeriesEntity, reading what its writeToParcel writes. */
package com.google.android.engage.books.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.engage.common.datamodel.DisplayTimeWindow;
import com.google.android.engage.common.datamodel.Image;
import com.google.android.engage.common.datamodel.Rating;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.List;

public final class BookSeriesEntityCreator implements Parcelable.Creator<BookSeriesEntity> {
  @Override
  public BookSeriesEntity createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    int entityType = 0;
    List<Image> posterImages = null;
    String name = null;
    Long lastEngagementTimeMillis = null;
    Uri actionLinkUri = null;
    int progressPercentComplete = 0;
    List<String> authors = null;
    String description = null;
    List<String> genres = null;
    int bookCount = 0;
    Rating rating = null;
    int availability = 0;
    boolean downloadedOnDevice = false;
    List<DisplayTimeWindow> displayTimeWindows = null;
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          entityType = SafeParcelReader.readInt(in, header);
          break;
        case 2:
          posterImages = SafeParcelReader.createTypedList(in, header, Image.CREATOR);
          break;
        case 3:
          name = SafeParcelReader.createString(in, header);
          break;
        case 4:
          lastEngagementTimeMillis = SafeParcelReader.readLongObject(in, header);
          break;
        case 5:
          actionLinkUri = SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
          break;
        case 6:
          progressPercentComplete = SafeParcelReader.readInt(in, header);
          break;
        case 7:
          authors = SafeParcelReader.createStringList(in, header);
          break;
        case 8:
          description = SafeParcelReader.createString(in, header);
          break;
        case 9:
          genres = SafeParcelReader.createStringList(in, header);
          break;
        case 10:
          bookCount = SafeParcelReader.readInt(in, header);
          break;
        case 16:
          rating = SafeParcelReader.createParcelable(in, header, Rating.CREATOR);
          break;
        case 17:
          availability = SafeParcelReader.readInt(in, header);
          break;
        case 18:
          downloadedOnDevice = SafeParcelReader.readBoolean(in, header);
          break;
        case 19:
          displayTimeWindows = SafeParcelReader.createTypedList(in, header, DisplayTimeWindow.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, header);
      }
    }
    SafeParcelReader.ensureAtEnd(in, end);
    return new BookSeriesEntity(entityType, posterImages, name, lastEngagementTimeMillis,
        actionLinkUri, progressPercentComplete, authors, description, genres, bookCount, rating,
        availability, downloadedOnDevice, displayTimeWindows);
  }

  @Override
  public BookSeriesEntity[] newArray(int size) {
    return new BookSeriesEntity[size];
  }
}
