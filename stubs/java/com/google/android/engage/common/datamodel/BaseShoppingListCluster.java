/*
 * Stand-in for the engage SDK's BaseShoppingListCluster (the SDK is not served): what every
 * shopping list holds and writes (type, title, item labels, item count, action link), and the
 * Builder the list builders extend, with a setter for each.
 */
package com.google.android.engage.common.datamodel;

import android.net.Uri;
import com.google.common.collect.ImmutableList;
import java.util.List;

public abstract class BaseShoppingListCluster extends ContinuationCluster {
  private final int clusterType;
  private final String title;
  private final List<String> itemLabels;
  private final int numberOfItems;
  private final Uri actionLinkUri;

  public BaseShoppingListCluster(
      int clusterType, String title, List<String> itemLabels, int numberOfItems, Uri actionLinkUri) {
    this.clusterType = clusterType;
    this.title = title;
    this.itemLabels = itemLabels;
    this.numberOfItems = numberOfItems;
    this.actionLinkUri = actionLinkUri;
  }

  public int getClusterType() {
    return clusterType;
  }

  public String getTitleInternal() {
    return title;
  }

  public List<String> getItemLabels() {
    return itemLabels;
  }

  public int getNumberOfItems() {
    return numberOfItems;
  }

  public Uri getActionLinkUri() {
    return actionLinkUri;
  }

  public abstract static class Builder<T extends Builder> {
    protected String title;
    protected final ImmutableList.Builder<String> itemLabelsBuilder = ImmutableList.builder();
    protected int numberOfItems;
    protected Uri actionLinkUri;

    public T setTitle(String title) {
      this.title = title;
      return (T) this;
    }

    public T addItemLabel(String itemLabel) {
      itemLabelsBuilder.add(itemLabel);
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

    public abstract BaseShoppingListCluster build();
  }
}
