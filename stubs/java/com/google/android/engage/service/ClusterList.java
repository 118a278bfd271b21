/* Stand-in for the engage SDK's ClusterList (the SDK is not served): the clusters of one publish request. */
package com.google.android.engage.service;

import com.google.android.engage.common.datamodel.EngagementCluster;
import com.google.common.collect.ImmutableList;
import java.util.List;

public final class ClusterList {
  private final List<EngagementCluster> clusters;

  ClusterList(ClusterListBuilder builder) {
    clusters = ImmutableList.copyOf(builder.clusters);
  }

  public List<EngagementCluster> getClusters() {
    return clusters;
  }
}
