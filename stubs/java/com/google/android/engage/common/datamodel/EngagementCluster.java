/* Stand-in for the engage SDK's EngagementCluster (the SDK is not served): any cluster that a publish request sends. */
package com.google.android.engage.common.datamodel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class EngagementCluster extends AbstractSafeParcelable {}
