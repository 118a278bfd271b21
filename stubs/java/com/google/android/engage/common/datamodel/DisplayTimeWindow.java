/* Stand-in for the engage SDK's DisplayTimeWindow (the SDK is not served): the time span in which an entity is shown, parcelled. */
package com.google.android.engage.common.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DisplayTimeWindow extends AbstractSafeParcelable {
  public static final Parcelable.Creator<DisplayTimeWindow> CREATOR =
      new Parcelable.Creator<DisplayTimeWindow>() {
        @Override
        public DisplayTimeWindow createFromParcel(Parcel in) {
          int end = SafeParcelReader.validateObjectHeader(in);
          Long startTimestampMillis = null;
          Long endTimestampMillis = null;
          while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
              case 1:
                startTimestampMillis = SafeParcelReader.readLongObject(in, header);
                break;
              case 2:
                endTimestampMillis = SafeParcelReader.readLongObject(in, header);
                break;
              default:
                SafeParcelReader.skipUnknownField(in, header);
            }
          }
          SafeParcelReader.ensureAtEnd(in, end);
          return new DisplayTimeWindow(startTimestampMillis, endTimestampMillis);
        }

        @Override
        public DisplayTimeWindow[] newArray(int size) {
          return new DisplayTimeWindow[size];
        }
      };

  private final Long startTimestampMillis;
  private final Long endTimestampMillis;

  public DisplayTimeWindow(Long startTimestampMillis, Long endTimestampMillis) {
    this.startTimestampMillis = startTimestampMillis;
    this.endTimestampMillis = endTimestampMillis;
  }

  public Long getStartTimestampMillis() {
    return startTimestampMillis;
  }

  public Long getEndTimestampMillis() {
    return endTimestampMillis;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeLongObject(out, 1, startTimestampMillis, false);
    SafeParcelWriter.writeLongObject(out, 2, endTimestampMillis, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
