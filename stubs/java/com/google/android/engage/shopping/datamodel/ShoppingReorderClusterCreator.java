/* Part of the engage SDK stand-in (the SDK is not served): the Parcel creator of ShoppingReorderCluster. */
package com.google.android.engage.shopping.datamodel;

import android.net.Uri;
import com.google.android.engage.common.datamodel.BaseShoppingCartCreator;
import com.google.android.engage.common.datamodel.Image;
import java.util.List;

public final class ShoppingReorderClusterCreator extends BaseShoppingCartCreator<ShoppingReorderCluster> {
  @Override
  protected ShoppingReorderCluster create(
      int clusterType,
      String title,
      List<Image> posterImages,
      int numberOfItems,
      Uri actionLinkUri,
      List<String> itemLabels,
      String actionText) {
    return new ShoppingReorderCluster(
        clusterType, title, posterImages, numberOfItems, actionLinkUri, itemLabels, actionText);
  }

  @Override
  public ShoppingReorderCluster[] newArray(int size) {
    return new ShoppingReorderCluster[size];
  }
}
