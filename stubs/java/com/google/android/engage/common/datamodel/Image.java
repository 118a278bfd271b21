/* Stand-in for the engage SDK's Image (the SDK is not served): a picture's location, parcelled. */
package com.google.android.engage.common.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Image extends AbstractSafeParcelable {
  public static final Parcelable.Creator<Image> CREATOR =
      new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
          int end = SafeParcelReader.validateObjectHeader(in);
          Uri imageUri = null;
          while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            if (SafeParcelReader.getFieldId(header) == 1) {
              imageUri = SafeParcelReader.createParcelable(in, header, Uri.CREATOR);
            } else {
              SafeParcelReader.skipUnknownField(in, header);
            }
          }
          SafeParcelReader.ensureAtEnd(in, end);
          return new Image(imageUri);
        }

        @Override
        public Image[] newArray(int size) {
          return new Image[size];
        }
      };

  /**
   * Only the URI is held and parcelled in this stub, unlike the engage SDK's Image, which also
   * carries the picture's width and height in pixels.
   */
  private final Uri imageUri;

  public Image(Uri imageUri) {
    this.imageUri = imageUri;
  }

  public Uri getImageUri() {
    return imageUri;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeParcelable(out, 1, imageUri, flags, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
