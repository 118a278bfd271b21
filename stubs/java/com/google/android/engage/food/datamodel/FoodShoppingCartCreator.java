/* Part of the engage SDK stand-in (the SDK is not served): the Parcel creator of FoodShoppingCart. */
package com.google.android.engage.food.datamodel;

import android.net.Uri;
import com.google.android.engage.common.datamodel.BaseShoppingCartCreator;
import com.google.android.engage.common.datamodel.Image;
import java.util.List;

public final class FoodShoppingCartCreator extends BaseShoppingCartCreator<FoodShoppingCart> {
  @Override
  protected FoodShoppingCart create(
      int clusterType,
      String title,
      List<Image> posterImages,
      int numberOfItems,
      Uri actionLinkUri,
      List<String> itemLabels,
      String actionText) {
    return new FoodShoppingCart(
        clusterType, title, posterImages, numberOfItems, actionLinkUri, itemLabels, actionText);
  }

  @Override
  public FoodShoppingCart[] newArray(int size) {
    return new FoodShoppingCart[size];
  }
}
