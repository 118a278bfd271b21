/* Part of the engage SDK stand-in (the SDK is not served): the music album entity that MusicAlbumEntityCreator creates, writing the fields it reads. */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class MusicAlbumEntity extends ResumableAudioEntity {
  public static final Parcelable.Creator<MusicAlbumEntity> CREATOR = new MusicAlbumEntityCreator();

  private final Uri playBackUri;
  private final Uri infoPageUri;
  private final List<String> artists;
  private final Integer numberOfTracks;
  private final List<String> genres;
  private final List<String> contentRatings;
  private final List<String> creators;
  private final Long durationMillis;
  private final Long releaseDateEpochMillis;
  private final boolean downloadedOnDevice;
  private final int releaseYear;

  MusicAlbumEntity(int entityType, List posterImages, String name, Long lastEngagementTimeMillis,
      String description, Integer progressPercentComplete, int listenNextType, Uri playBackUri,
      Uri infoPageUri, List<String> artists, Integer numberOfTracks, List<String> genres,
      List<String> contentRatings, List<String> creators, Long durationMillis,
      Long releaseDateEpochMillis, boolean downloadedOnDevice, int releaseYear) {
    super(entityType, posterImages, name, lastEngagementTimeMillis, description,
        progressPercentComplete, listenNextType);
    this.playBackUri = playBackUri;
    this.infoPageUri = infoPageUri;
    this.artists = artists;
    this.numberOfTracks = numberOfTracks;
    this.genres = genres;
    this.contentRatings = contentRatings;
    this.creators = creators;
    this.durationMillis = durationMillis;
    this.releaseDateEpochMillis = releaseDateEpochMillis;
    this.downloadedOnDevice = downloadedOnDevice;
    this.releaseYear = releaseYear;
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
    SafeParcelWriter.writeParcelable(dest, 9, infoPageUri, flags, false);
    SafeParcelWriter.writeStringList(dest, 10, artists, false);
    SafeParcelWriter.writeIntegerObject(dest, 11, numberOfTracks, false);
    SafeParcelWriter.writeStringList(dest, 12, genres, false);
    SafeParcelWriter.writeStringList(dest, 13, contentRatings, false);
    SafeParcelWriter.writeStringList(dest, 14, creators, false);
    SafeParcelWriter.writeLongObject(dest, 15, durationMillis, false);
    SafeParcelWriter.writeLongObject(dest, 16, releaseDateEpochMillis, false);
    SafeParcelWriter.writeBoolean(dest, 17, downloadedOnDevice);
    SafeParcelWriter.writeInt(dest, 18, releaseYear);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
