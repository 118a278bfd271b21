/* Stand-in for the engage SDK's SignInCardClusterBuilder (the SDK is not served): builds the cluster that holds a sign-in card. */
package com.google.android.engage.common.datamodel;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInCardClusterBuilder {
  private SignInCardEntity signInCardEntity;

  public SignInCardClusterBuilder setSignInCardEntity(SignInCardEntity signInCardEntity) {
    this.signInCardEntity = signInCardEntity;
    return this;
  }

  public EngagementCluster build() {
    SignInCardEntity entity = signInCardEntity;
    return new EngagementCluster() {
      @Override
      public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, entity, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
      }
    };
  }
}
