package com.google.android.engage.service;

import com.google.android.engage.common.datamodel.FeaturedCluster;
import com.google.common.base.Preconditions;

/** Request object with details of the featured cluster to be published. */
public class PublishFeaturedClusterRequest {

  /** {@link Builder} for constructing {@link PublishFeaturedClusterRequest} instances. */
  public static class Builder {
    private FeaturedCluster featuredCluster;

    public Builder() {}

    public PublishFeaturedClusterRequest build() {
      return new PublishFeaturedClusterRequest(this);
    }

    /**
     * Sets featured cluster which will be used for Engage publishing.
     *
     * <p>Cannot be null.
     */
    public Builder setFeaturedCluster(FeaturedCluster featuredCluster) {
      this.featuredCluster = featuredCluster;
      return this;
    }
  }

  private final FeaturedCluster featuredCluster;

  /** Validate the builder and use it to initialize the instance fields. */
  PublishFeaturedClusterRequest(
      Builder builder) {
    Preconditions.checkArgument(builder.featuredCluster != null, "Featured cluster cannot be empty.");

    this.featuredCluster = builder.featuredCluster;
  }

  /** Returns a ClusterList object from itself. */
  public final ClusterList toClusterList() {
    ClusterListBuilder clusterListBuilder = new ClusterListBuilder();
    clusterListBuilder.clusters.add(featuredCluster);
    return new ClusterList(clusterListBuilder);
  }

  /** Returns the featured cluster. */
  public FeaturedCluster getFeaturedCluster() {
    return featuredCluster;
  }
}
