/* Part of the engage SDK stand-in (the SDK is not served): the Parcel creator of EbookEntity, reading what its writeToParcel writes. */
package com.google.android.engage.books.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.engage.common.datamodel.DisplayTimeWindow;
import com.google.android.engage.common.datamodel.Image;
import com.google.android.engage.common.datamodel.Price;
import com.google.android.engage.common.datamodel.Rating;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.List;

public final class EbookEntityCreator implements Parcelable.Creator<EbookEntity> {
  @Override
  public EbookEntity createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    int entityType = 0;
    List<Image> posterImages = null;
    String name = null;
    Long lastEngagementTimeMillis = null;
    Uri actionLinkUri = null;
    int progressPercentComplete = 0;
    List<String> authors = null;
    Long publishDateEpochMillis = null;
    String description = null;
    Integer pageCount = null;
    Price price = null;
    List<String> genres = null;
    String seriesName = null;
    Integer seriesUnitIndex = null;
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
          publishDateEpochMillis = SafeParcelReader.readLongObject(in, header);
          break;
        case 9:
          description = SafeParcelReader.createString(in, header);
          break;
        case 10:
          pageCount = SafeParcelReader.readIntegerObject(in, header);
          break;
        case 11:
          price = SafeParcelReader.createParcelable(in, header, Price.CREATOR);
          break;
        case 12:
          genres = SafeParcelReader.createStringList(in, header);
          break;
        case 13:
          seriesName = SafeParcelReader.createString(in, header);
          break;
        case 14:
          seriesUnitIndex = SafeParcelReader.readIntegerObject(in, header);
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
    return new EbookEntity(entityType, posterImages, name, lastEngagementTimeMillis, actionLinkUri,
        progressPercentComplete, authors, publishDateEpochMillis, description, pageCount, price,
        genres, seriesName, seriesUnitIndex, rating, availability, downloadedOnDevice,
        displayTimeWindows);
  }

  @Override
  public EbookEntity[] newArray(int size) {
    return new EbookEntity[size];
  }
}
