package com.google.android.engage.service;

import com.google.android.engage.common.datamodel.ContinuationCluster;
import com.google.common.base.Preconditions;

/** Request object with details of the continuation cluster to be published. */
public class PublishContinuationClusterRequest {

  /** {@link Builder} for constructing {@link PublishContinuationClusterRequest} instances. */
  public static class Builder {
    private ContinuationCluster continuationCluster;

    public Builder() {}

    public PublishContinuationClusterRequest build() {
      return new PublishContinuationClusterRequest(this);
    }

    public Builder setContinuationCluster(ContinuationCluster continuationCluster) {
      this.continuationCluster = continuationCluster;
      return this;
    }
  }

  private final ContinuationCluster continuationCluster;

  /** Validate the builder and use it to initialize the instance fields. */
  PublishContinuationClusterRequest(
      Builder builder) {
    Preconditions.checkArgument(builder.continuationCluster != null, "Continuation cluster cannot be empty.");
    this.continuationCluster = builder.continuationCluster;
  }

  /** Returns a ClusterList object from itself. */
  final ClusterList toClusterList() {
    ClusterListBuilder clusterListBuilder = new ClusterListBuilder();
    clusterListBuilder.clusters.add(continuationCluster);
    return new ClusterList(clusterListBuilder);
  }

  /** Returns the continuation cluster. */
  public ContinuationCluster getContinuationCluster() {
    return continuationCluster;
  }
}
