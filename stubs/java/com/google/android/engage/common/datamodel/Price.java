/* Stand-in for the engage SDK's Price (the SDK is not served): a price as shown, parcelled. */
package com.google.android.engage.common.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Price extends AbstractSafeParcelable {
  public static final Parcelable.Creator<Price> CREATOR =
      new Parcelable.Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
          int end = SafeParcelReader.validateObjectHeader(in);
          String currentPrice = null;
          while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            if (SafeParcelReader.getFieldId(header) == 1) {
              currentPrice = SafeParcelReader.createString(in, header);
            } else {
              SafeParcelReader.skipUnknownField(in, header);
            }
          }
          SafeParcelReader.ensureAtEnd(in, end);
          return new Price(currentPrice);
        }

        @Override
        public Price[] newArray(int size) {
          return new Price[size];
        }
      };

  /**
   * Only the current price is held and parcelled in this stub, unlike the engage SDK's Price,
   * which can also carry a strikethrough price.
   */
  private final String currentPrice;

  public Price(String currentPrice) {
    this.currentPrice = currentPrice;
  }

  public String getCurrentPrice() {
    return currentPrice;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeString(out, 1, currentPrice, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
