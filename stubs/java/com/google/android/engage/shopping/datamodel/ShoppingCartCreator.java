/* Part of the engage SDK stand-in (the SDK is not served): the Parcel creator of ShoppingCart. */
package com.google.android.engage.shopping.datamodel;

import android.net.Uri;
import com.google.android.engage.common.datamodel.BaseShoppingCartCreator;
import com.google.android.engage.common.datamodel.Image;
import java.util.List;

public final class ShoppingCartCreator extends BaseShoppingCartCreator<ShoppingCart> {
  @Override
  protected ShoppingCart create(
      int clusterType,
      String title,
      List<Image> posterImages,
      int numberOfItems,
      Uri actionLinkUri,
      List<String> itemLabels,
      String actionText) {
    return new ShoppingCart(
        clusterType, title, posterImages, numberOfItems, actionLinkUri, itemLabels, actionText);
  }

  @Override
  public ShoppingCart[] newArray(int size) {
    return new ShoppingCart[size];
  }
}
