/*
 * Stand-in for the engage SDK's BaseShoppingCart (the SDK is not served): what every cart and
 * reorder cluster holds and writes (type, title, poster images, item count, action link, item
 * labels, action text), and the Builder the cart builders extend, with a setter for each.
 */
package com.google.android.engage.common.datamodel;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import java.util.List;

public abstract class BaseShoppingCart extends ContinuationCluster {
  private final int clusterType;
  private final String title;
  private final List<Image> posterImages;
  private final int numberOfItems;
  private final Uri actionLinkUri;
  private final List<String> itemLabels;
  private final String actionText;

  public BaseShoppingCart(
      int clusterType,
      String title,
      List posterImages,
      int numberOfItems,
      Uri actionLinkUri,
      List<String> itemLabels,
      String actionText) {
    this.clusterType = clusterType;
    this.title = title;
    this.posterImages = posterImages;
    this.numberOfItems = numberOfItems;
    this.actionLinkUri = actionLinkUri;
    this.itemLabels = itemLabels;
    this.actionText = actionText;
  }

  public int getClusterType() {
    return clusterType;
  }

  public String getTitleInternal() {
    return title;
  }

  public List<Image> getPosterImages() {
    return posterImages;
  }

  public int getNumberOfItems() {
    return numberOfItems;
  }

  public Uri getActionLinkUri() {
    return actionLinkUri;
  }

  public List<String> getItemLabels() {
    return itemLabels;
  }

  public String getActionTextInternal() {
    return actionText;
  }

  public abstract static class Builder<T extends Builder> {
    protected String title;
    protected final ImmutableList.Builder<Image> posterImageBuilder = ImmutableList.builder();
    protected int numberOfItems;
    protected Uri actionLinkUri;
    protected final ImmutableList.Builder<String> itemLabelsBuilder = ImmutableList.builder();
    protected String actionText;

    public T setTitle(String title) {
      this.title = title;
      return (T) this;
    }

    public T addPosterImage(Image posterImage) {
      posterImageBuilder.add(posterImage);
      return (T) this;
    }

    public T setNumberOfItems(int numberOfItems) {
      this.numberOfItems = numberOfItems;
      return (T) this;
    }

    public T setActionLinkUri(Uri actionLinkUri) {
      this.actionLinkUri = actionLinkUri;
      return (T) this;
    }

    public T addItemLabel(String itemLabel) {
      itemLabelsBuilder.add(itemLabel);
      return (T) this;
    }

    public T setActionText(String actionText) {
      this.actionText = actionText;
      return (T) this;
    }

    public abstract BaseShoppingCart build();
  }
}
