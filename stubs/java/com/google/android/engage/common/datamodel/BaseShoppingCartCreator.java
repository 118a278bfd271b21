/*
 * Part of the engage SDK stand-in (the SDK is not served): reads the seven fields that every
 * BaseShoppingCart writes (1 type, 2 title, 3 poster images, 4 item count, 5 action link,
 * 6 item labels, 7 action text) and hands them to the cart's constructor.
 */
package com.google.android.engage.common.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.List;

public abstract class BaseShoppingCartCreator<T extends BaseShoppingCart>
    implements Parcelable.Creator<T> {
  protected abstract T create(
      int clusterType,
      String title,
      List<Image> posterImages,
      int numberOfItems,
      Uri actionLinkUri,
      List<String> itemLabels,
      String actionText);

  @Override
  public T createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    int clusterType = 0;
    String title = null;
    List<Image> posterImages = null;
    int numberOfItems = 0;
    Uri actionLinkUri = null;
    List<String> itemLabels = null;
    String actionText = null;
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          clusterType = SafeParcelReader.readInt(in, header);
          break;
        case 2:
          title = SafeParcelReader.createString(in, header);
          break;
        case 3:
          posterImages = SafeParcelReader.createTypedList(in, header, Image.CREATOR);
          break;
        case 4:
          numberOfItems = SafeParcelReader.readInt(in, header);
          break;
        case 5:
          actionLinkUri = SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
          break;
        case 6:
          itemLabels = SafeParcelReader.createStringList(in, header);
          break;
        case 7:
          actionText = SafeParcelReader.createString(in, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, header);
      }
    }
    SafeParcelReader.ensureAtEnd(in, end);
    return create(
        clusterType, title, posterImages, numberOfItems, actionLinkUri, itemLabels, actionText);
  }
}
