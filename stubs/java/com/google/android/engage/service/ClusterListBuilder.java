/* Stand-in for the engage SDK's ClusterListBuilder (the SDK is not served): gathers the clusters of one publish request. */
package com.google.android.engage.service;

import com.google.android.engage.common.datamodel.EngagementCluster;
import java.util.ArrayList;
import java.util.List;

final class ClusterListBuilder {
  final List<EngagementCluster> clusters = new ArrayList<>();
}
