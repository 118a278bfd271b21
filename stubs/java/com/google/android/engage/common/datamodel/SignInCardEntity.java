/* Stand-in for the engage SDK's SignInCardEntity (the SDK is not served): the card that asks the user to sign in. */
package com.google.android.engage.common.datamodel;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInCardEntity extends AbstractSafeParcelable {
  @Override
  public void writeToParcel(Parcel out, int flags) {
    SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
  }
}
