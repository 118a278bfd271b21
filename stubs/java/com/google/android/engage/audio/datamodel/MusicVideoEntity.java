/* Part of the engage SDK stand-in (the SDK is not served): the music video entity that MusicVideoEntityCreator creates, writing the fields MusicVideoEntityCreator reads. */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class MusicVideoEntity extends ResumableAudioEntity {
  public static final Parcelable.Creator<MusicVideoEntity> CREATOR = new MusicVideoEntityCreator();

  private final Uri playBackUri;
  private final long durationMillis;
  private final Uri infoPageUri;
  private final String album;
  private final List<String> artists;
  private final List<String> contentRatings;
  private final boolean downloadedOnDevice;

  MusicVideoEntity(int entityType, List posterImages, String name, Long lastEngagementTimeMillis,
      String description, Integer progressPercentComplete, int listenNextType, Uri playBackUri,
      long durationMillis, Uri infoPageUri, String album, List<String> artists,
      List<String> contentRatings, boolean downloadedOnDevice) {
    super(entityType, posterImages, name, lastEngagementTimeMillis, description,
        progressPercentComplete, listenNextType);
    this.playBackUri = playBackUri;
    this.durationMillis = durationMillis;
    this.infoPageUri = infoPageUri;
    this.album = album;
    this.artists = artists;
    this.contentRatings = contentRatings;
    this.downloadedOnDevice = downloadedOnDevice;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, getEntityType());
    SafeParcelWriter.writeTypedList(dest, 2, getPosterImages(), false);
    SafeParcelWriter.writeString(dest, 3, getName(), false);
    SafeParcelWriter.writeLongObject(dest, 4, lastEngagementTimeMillis, false);
    SafeParcelWriter.writeString(dest, 5, description, false);
    SafeParcelWriter.writeIntegerObject(dest, 6, progressPercentComplete, false);
    SafeParcelWriter.writeInt(dest, 7, listenNextType);
    SafeParcelWriter.writeParcelable(dest, 8, playBackUri, flags, false);
    SafeParcelWriter.writeLong(dest, 9, durationMillis);
    SafeParcelWriter.writeParcelable(dest, 10, infoPageUri, flags, false);
    SafeParcelWriter.writeString(dest, 11, album, false);
    SafeParcelWriter.writeStringList(dest, 12, artists, false);
    SafeParcelWriter.writeStringList(dest, 13, contentRatings, false);
    SafeParcelWriter.writeBoolean(dest, 14, downloadedOnDevice);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
