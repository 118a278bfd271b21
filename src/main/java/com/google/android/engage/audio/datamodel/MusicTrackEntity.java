/*
 * Describes a music track entity that is built through a fluent builder, checked on construction
 * and written to a Parcel in a fixed field-numbered layout. The builder gathers artists and
 * content ratings in immutable list builders. It then passes everything, with the entity type
 * fixed at 18, to the constructor, which requires a playback Uri and at least one artist. Getters
 * turn missing optional fields into Optional.absent. writeToParcel emits every field under its own
 * numbered id, between a header begin and finish.
 */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class MusicTrackEntity extends ResumableAudioEntity {
  public static final Parcelable.Creator<MusicTrackEntity> CREATOR = new MusicTrackEntityCreator();

  public static final class Builder extends ResumableAudioEntity.Builder<Builder> {
    
    private Uri playBackUri;
    private Long durationMillis;
    private Uri infoPageUri;
    private String album;
    private boolean downloadedOnDevice;
    /**
     * Artists and content ratings accumulate across add calls in insertion order;
     * ImmutableList.Builder rejects null elements, so a null artist fails when it is added rather
     * than at build time.
     */
    private final ImmutableList.Builder<String> artistsBuilder = ImmutableList.builder();
    private final ImmutableList.Builder<String> contentRatingsBuilder = ImmutableList.builder();

    public Builder() {}

    public Builder addArtist(String artist) {
      this.artistsBuilder.add(artist);
      return this;
    }

    public Builder addArtists(List<String> artists) {
      this.artistsBuilder.addAll(artists);
      return this;
    }

    public Builder addContentRating(String contentRating) {
      this.contentRatingsBuilder.add(contentRating);
      return this;
    }

    public Builder addContentRatings(List<String> contentRatings) {
      this.contentRatingsBuilder.addAll(contentRatings);
      return this;
    }

    @Override
    public MusicTrackEntity build() {
      // Each call builds fresh immutable lists from the accumulated builders, so the builder can
      // be reused; the constructor throws if no playback Uri was set or no artist was added.
      return new MusicTrackEntity(
          18,
          this.posterImageBuilder.build(),
          this.name,
          this.lastEngagementTimeMillis,
          this.description,
          this.progressPercentComplete,
          this.listenNextType,
          this.playBackUri,
          this.durationMillis,
          this.infoPageUri,
          this.album,
          this.artistsBuilder.build(),
          this.contentRatingsBuilder.build(),
          this.downloadedOnDevice);
    }

    public Builder setDurationMillis(long durationMillis) {
      // Boxed so that an unset duration stays null; the getter also treats zero or negative values
      // as missing.
      this.durationMillis = Long.valueOf(durationMillis);
      return this;
    }

    public Builder setAlbum(String album) {
      this.album = album;
      return this;
    }
    public Builder setDownloadedOnDevice(boolean downloadedOnDevice) {
      this.downloadedOnDevice = downloadedOnDevice;
      return this;
    }

    public Builder setInfoPageUri(Uri infoPageUri) {
      this.infoPageUri = infoPageUri;
      return this;
    }

    public Builder setPlayBackUri(Uri playBackUri) {
      this.playBackUri = playBackUri;
      return this;
    }
  }
  private final Uri playBackUri;
  private final Long durationMillis;
  private final Uri infoPageUri;
  private final String album;
  private final List artists;
  private final List contentRatings;
  private final boolean downloadedOnDevice;

  public MusicTrackEntity(
      int entityType,
      List posterImages,
      String name,
      Long lastEngagementTimeMillis,
      String description,
      Integer progressPercentComplete,
      int listenNextType,
      Uri playBackUri,
      Long durationMillis,
      Uri infoPageUri,
      String album,
      List artists,
      List contentRatings,
      boolean downloadedOnDevice) {
    super(entityType, posterImages, name, lastEngagementTimeMillis, description, progressPercentComplete, listenNextType);
    // Throws IllegalArgumentException when the playback Uri is null, before any field of this
    // class is assigned.
    Preconditions.checkArgument(playBackUri != null, "PlayBack Uri cannot be empty");
    this.playBackUri = playBackUri;
    // An empty artist list throws IllegalArgumentException; a null list would instead throw
    // NullPointerException from isEmpty.
    Preconditions.checkArgument(
        !artists.isEmpty(), "List of Artists cannot be empty");
    this.artists = artists;
    this.durationMillis = durationMillis;
    this.infoPageUri = infoPageUri;
    // Content ratings, album, info page Uri and duration are stored without checks and may be
    // null.
    this.contentRatings = contentRatings;
    this.album = album;
    this.downloadedOnDevice = downloadedOnDevice;
  }

  public Optional<String> getAlbum() {
    // Null and empty album strings both map to absent.
    return !TextUtils.isEmpty(this.album) ? Optional.of(this.album) : Optional.absent();
  }

  public List<String> getArtists() {
    return this.artists;
  }

  public List<String> getContentRatings() {
    return this.contentRatings;
  }

  public Optional<Long> getDurationMillis() {
    // Example: a stored 180000 yields Optional.of(180000), while null, 0 or -5 all yield absent.
    return (this.durationMillis != null && this.durationMillis > 0L) ? Optional.of(this.durationMillis) : Optional.absent();
  }

  public Optional<Uri> getInfoPageUri() {
    return Optional.fromNullable(this.infoPageUri);
  }

  public Uri getPlayBackUri() {
    return this.playBackUri;
  }

  public boolean isDownloadedOnDevice() {
    return this.downloadedOnDevice;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned position marks the reserved header, whose length finishObjectHeader fills in at
    // the end, so every field write must fall between the two calls.
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
    // Ids 1 to 14 label each value; the trailing false arguments make null values be skipped
    // rather than written as explicit nulls.
    SafeParcelWriter.writeInt(dest, 1, getEntityType());
    SafeParcelWriter.writeTypedList(
        dest, 2, getPosterImages(), false);
    SafeParcelWriter.writeString(dest, 3, getName(), false);
    // Nullable values use the boxed writers, so an unset engagement time, progress or duration is
    // omitted instead of being written as zero.
    SafeParcelWriter.writeLongObject(dest, 4, this.lastEngagementTimeMillis, false);
    SafeParcelWriter.writeString(dest, 5, this.description, false);
    SafeParcelWriter.writeIntegerObject(dest, 6, this.progressPercentComplete, false);
    SafeParcelWriter.writeInt(dest, 7, this.listenNextType);
    // flags is passed through to the Uri's own parcelling.
    SafeParcelWriter.writeParcelable(dest, 8, getPlayBackUri(), flags, false);
    SafeParcelWriter.writeLongObject(dest, 9, this.durationMillis, false);
    SafeParcelWriter.writeParcelable(dest, 10, this.infoPageUri, flags, false);
    SafeParcelWriter.writeString(dest, 11, this.album, false);
    SafeParcelWriter.writeStringList(
        dest, 12, getArtists(), false);
    SafeParcelWriter.writeStringList(
        dest, 13, getContentRatings(), false);
    SafeParcelWriter.writeBoolean(dest, 14, isDownloadedOnDevice());
    SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
  }
}
