/* Stand-in for the engage SDK's FeaturedCluster (the SDK is not served): a cluster of featured things. */
package com.google.android.engage.common.datamodel;

public abstract class FeaturedCluster extends EngagementCluster {}
