/*
 * A reorder cluster that carries the shared cart fields of BaseShoppingCart: title, poster images,
 * item count, action link, item labels and action text. Its builder gathers these through
 * inherited builder state and build() fixes the cluster type to 5. writeToParcel flattens the same
 * fields into safe-parcel ids 1 to 7, and CREATOR rebuilds instances from such a parcel.
 */
package com.google.android.engage.food.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.engage.common.datamodel.BaseShoppingCart;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class FoodReorderCluster extends BaseShoppingCart {
  /** Builder to construct a {@link FoodReorderCluster}. */
  public static final class Builder extends BaseShoppingCart.Builder<FoodReorderCluster.Builder> {
    @Override
    public FoodReorderCluster build() {
      // The constant 5 is all that tells this cluster apart from the other BaseShoppingCart
      // subclasses here, which pass 4, 6 and 10.
      return new FoodReorderCluster(
          /* clusterType= */ 5,
          title,
          posterImageBuilder.build(),
          numberOfItems,
          actionLinkUri,
          itemLabelsBuilder.build(),
          actionText);
    }
  }

  public static final Parcelable.Creator<FoodReorderCluster> CREATOR = new FoodReorderClusterCreator();

  FoodReorderCluster(
      int clusterType,
      String title,
      List posterImages,
      int numberOfItems,
      Uri actionLinkUri,
      List<String> itemLabels,
      String actionText) {
    super(clusterType, title, posterImages, numberOfItems, actionLinkUri, itemLabels, actionText);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Each field id from 1 to 7 is part of the wire format, so changing an id breaks reading of
    // parcels written with the old numbering.
    int objectStart = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, getClusterType());
    SafeParcelWriter.writeString(out, 2, getTitleInternal(), /* withNulls= */ false);
    SafeParcelWriter.writeTypedList(out, 3, getPosterImages(), /* withNulls= */ false);
    SafeParcelWriter.writeInt(out, 4, getNumberOfItems());
    SafeParcelWriter.writeParcelable(out, 5, getActionLinkUri(), flags, /* withNulls= */ false);
    SafeParcelWriter.writeStringList(out, 6, getItemLabels(), /* withNulls= */ false);
    SafeParcelWriter.writeString(out, 7, getActionTextInternal(), /* withNulls= */ false);
    // Writes the object's length back at objectStart, so a reader can find where the object ends
    // and skip any ids it does not know.
    SafeParcelWriter.finishObjectHeader(out, objectStart);
  }
}
