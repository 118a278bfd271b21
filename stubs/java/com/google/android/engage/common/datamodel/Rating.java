/* Stand-in for the engage SDK's Rating (the SDK is not served): a current value out of a maximum, parcelled. */
package com.google.android.engage.common.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Rating extends AbstractSafeParcelable {
  public static final Parcelable.Creator<Rating> CREATOR =
      new Parcelable.Creator<Rating>() {
        @Override
        public Rating createFromParcel(Parcel in) {
          int end = SafeParcelReader.validateObjectHeader(in);
          long maxValue = 0;
          long currentValue = 0;
          while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
              case 1:
                maxValue = SafeParcelReader.readLong(in, header);
                break;
              case 2:
                currentValue = SafeParcelReader.readLong(in, header);
                break;
              default:
                SafeParcelReader.skipUnknownField(in, header);
            }
          }
          SafeParcelReader.ensureAtEnd(in, end);
          return new Rating(maxValue, currentValue);
        }

        @Override
        public Rating[] newArray(int size) {
          return new Rating[size];
        }
      };

  private final long maxValue;
  private final long currentValue;

  public Rating(long maxValue, long currentValue) {
    this.maxValue = maxValue;
    this.currentValue = currentValue;
  }

  public long getMaxValue() {
    return maxValue;
  }

  public long getCurrentValue() {
    return currentValue;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeLong(out, 1, maxValue);
    SafeParcelWriter.writeLong(out, 2, currentValue);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
