/*
 * Rebuilds a FoodShoppingList from a safe parcel by walking the tagged fields up to the object's
 * end. Each id is matched to one constructor argument, and any id that is not matched is skipped.
 */
package com.google.android.engage.food.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** Creator for {@link FoodShoppingList}. */
public final class FoodShoppingListCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    // Fields that are missing from the parcel keep these defaults: zero for the ints, null for the
    // title, labels and link.
    int clusterType = 0;
    String title = null;
    ArrayList<String> itemLabels = null;
    int numberOfItems = 0;
    Uri actionLinkUri = null;
    int objectEnd = SafeParcelReader.validateObjectHeader(in);
    // Fields may come in any order, and a repeated id overwrites the value read earlier.
    while (in.dataPosition() < objectEnd) {
      int fieldHeader = SafeParcelReader.readHeader(in);
      int fieldId = SafeParcelReader.getFieldId(fieldHeader);
      switch (fieldId) {
        case 1:
          clusterType = SafeParcelReader.readInt(in, fieldHeader);
          break;
        case 2:
          title = SafeParcelReader.createString(in, fieldHeader);
          break;
        case 3:
          itemLabels = SafeParcelReader.createStringList(in, fieldHeader);
          break;
        case 4:
          numberOfItems = SafeParcelReader.readInt(in, fieldHeader);
          break;
        case 5:
          actionLinkUri = SafeParcelReader.createParcelable(in, fieldHeader, Uri.CREATOR);
          break;
        default:
          // Skipping unknown ids lets parcels that carry extra fields still decode.
          SafeParcelReader.skipUnknownField(in, fieldHeader);
          break;
      }
    }
    // Throws if reading ran past objectEnd, so a malformed length fails here instead of leaving
    // the parcel misaligned.
    SafeParcelReader.ensureAtEnd(in, objectEnd);
    return new FoodShoppingList(clusterType, title, itemLabels, numberOfItems, actionLinkUri);
  }

  @Override
  public final Object[] newArray(int size) {
    return new FoodShoppingList[size];
  }
}
