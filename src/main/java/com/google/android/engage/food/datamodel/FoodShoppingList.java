/*
 * A food shopping list holding a title, item labels, an item count and an action link, with no
 * poster images or action text. build() fixes the cluster type to 7. writeToParcel writes the
 * fields as safe-parcel ids 1 to 5, in the same order that FoodShoppingListCreator reads them
 * back.
 */
package com.google.android.engage.food.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.engage.common.datamodel.BaseShoppingListCluster;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class FoodShoppingList extends BaseShoppingListCluster {
  /** Builder to construct a {@link FoodShoppingList}. */
  public static final class Builder
      extends BaseShoppingListCluster.Builder<FoodShoppingList.Builder> {
    @Override
    public FoodShoppingList build() {
      // Passes the arguments in the constructor's order: labels come before the item count, unlike
      // the parcel order.
      return new FoodShoppingList(
          /* clusterType= */ 7, title, itemLabelsBuilder.build(), numberOfItems, actionLinkUri);
    }
  }

  public static final Parcelable.Creator<FoodShoppingList> CREATOR = new FoodShoppingListCreator();

  FoodShoppingList(
      int clusterType, String title, List<String> itemLabels, int numberOfItems, Uri actionLinkUri) {
    super(clusterType, title, itemLabels, numberOfItems, actionLinkUri);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int objectStart = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, getClusterType());
    SafeParcelWriter.writeString(out, 2, getTitleInternal(), /* withNulls= */ false);
    // Id 3 holds the item labels here, whereas the cart classes use id 3 for poster images, so the
    // two layouts cannot be read with each other's creator.
    SafeParcelWriter.writeStringList(out, 3, getItemLabels(), /* withNulls= */ false);
    SafeParcelWriter.writeInt(out, 4, getNumberOfItems());
    SafeParcelWriter.writeParcelable(out, 5, getActionLinkUri(), flags, /* withNulls= */ false);
    SafeParcelWriter.finishObjectHeader(out, objectStart);
  }
}
