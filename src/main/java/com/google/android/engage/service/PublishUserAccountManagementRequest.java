package com.google.android.engage.service;

import com.google.android.engage.common.datamodel.EngagementCluster;
import com.google.android.engage.common.datamodel.SignInCardClusterBuilder;
import com.google.android.engage.common.datamodel.SignInCardEntity;

/** Request object with details of the user account management verb cluster to be published. */
public class PublishUserAccountManagementRequest {

  /** Builder for constructing {@link PublishUserAccountManagementRequest} instances. */
  public static class Builder {
    private final SignInCardClusterBuilder signInCardBuilder;

    public Builder() {
      signInCardBuilder =
          new SignInCardClusterBuilder();
    }

    public PublishUserAccountManagementRequest build() {
      return new PublishUserAccountManagementRequest(this);
    }

    /** Sets sign in card entity which will be used for Engage publishing. */
    public Builder setSignInCardEntity(SignInCardEntity signInCardEntity) {
      signInCardBuilder.setSignInCardEntity(signInCardEntity);
      return this;
    }
  }

  private final EngagementCluster engagementCluster;

  /** Use the builder to initialize the instance fields. */
  PublishUserAccountManagementRequest(
      Builder builder) {
    engagementCluster = builder.signInCardBuilder.build();
  }

  /** Returns a ClusterList object for itself. */
  public final ClusterList toClusterList() {
    ClusterListBuilder clusterListBuilder = new ClusterListBuilder();
    clusterListBuilder.clusters.add(engagementCluster);
    return new ClusterList(clusterListBuilder);
  }

  /** Returns the sign in cluster. */
  public EngagementCluster getEngagementCluster() {
    return engagementCluster;
  }
}
