/* Stand-in for the engage SDK's ContinuationCluster (the SDK is not served): a cluster of things to continue, such as a cart. */
package com.google.android.engage.common.datamodel;

public abstract class ContinuationCluster extends EngagementCluster {}
