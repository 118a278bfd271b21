/*
 * Holds an immutable description of a playlist of podcast episodes and/or songs, assembled through
 * the nested Builder and sent across processes as a parcel. The Builder setters only record
 * values. build() passes them to the constructor, adding the fixed entity type 16 and the poster
 * images and shared fields from the parent builder, and validation happens in the constructor.
 * Optional numeric fields stay null until set, and the getters turn null or non-positive values
 * into Optional.absent(). writeToParcel serializes every field under a numeric id, and CREATOR is
 * the Parcelable factory for reading a PlaylistEntity back.
 */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.engage.common.datamodel.Image;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Playlist entity represents a collection of podcast episode entries or music tracks or both.
 */
public class PlaylistEntity extends ResumableAudioEntity {

  /** Builder for {@link PlaylistEntity}. */
  public static final class Builder extends ResumableAudioEntity.Builder<Builder> {
    /**
     * Guava's ImmutableList.Builder throws NullPointerException on a null element, so a null
     * content rating fails when it is added, not at build().
     */
    private final ImmutableList.Builder<String> contentRatingsBuilder = ImmutableList.builder();
    /**
     * Boxed so an unset count stays null; getSongsCount() treats null and values of zero or less
     * the same way, as absent.
     */
    private Integer songsCount;
    private Long durationMillis;
    private Uri infoPageUri;
    private Uri playBackUri;

    /** Adds a string representing one content rating for this Playlist instance. */
    public Builder addContentRating(String contentRating) {
      this.contentRatingsBuilder.add(contentRating);
      return this;
    }

    /** Adds a collection of strings representing content ratings for this Playlist instance. */
    public Builder addContentRatings(List<String> contentRatings) {
      this.contentRatingsBuilder.addAll(contentRatings);
      return this;
    }

    /** Returns a {@link PlaylistEntity} built from the attributes set on this {@link Builder}. */
    @Override
    public PlaylistEntity build() {
      // No checks run here; a missing playBackUri surfaces as IllegalArgumentException from the
      // constructor. Each call builds a fresh entity from the current builder state, so the
      // builder can be changed and built again.
      return new PlaylistEntity(
          16,
          posterImageBuilder.build(),
          name,
          lastEngagementTimeMillis,
          description,
          progressPercentComplete,
          listenNextType,
          playBackUri,
          songsCount,
          durationMillis,
          infoPageUri,
          contentRatingsBuilder.build(),
          downloadedOnDevice);
    }

    /** Sets the info page Uri of the Playlist. */
    public Builder setInfoPageUri(Uri infoPageUri) {
      this.infoPageUri = infoPageUri;
      return this;
    }

    /**
     * Sets the PlayBackUri of the Playlist
     *
     * <p>Non-null.
     */
    public Builder setPlayBackUri(Uri playBackUri) {
      this.playBackUri = playBackUri;
      return this;
    }

    /** Sets the duration of the Playlist in milliseconds. */
    public Builder setDurationMillis(long durationMillis) {
      // Any long is accepted here; getDurationMillis() later hides values of zero or less, e.g.
      // setDurationMillis(0) gives Optional.absent().
      this.durationMillis = durationMillis;
      return this;
    }

    /** Sets the number of entries (podcast episodes and/or songs) within this playlist. */
    public Builder setSongsCount(int songsCount) {
      this.songsCount = songsCount;
      return this;
    }

    /** Indicates whether the playlist has been downloaded onto the device. */
    public Builder setDownloadedOnDevice(boolean downloadedOnDevice) {
      this.downloadedOnDevice = downloadedOnDevice;
      return this;
    }

    /**
     * Defaults to false when setDownloadedOnDevice is never called.
     */
    private boolean downloadedOnDevice;
  }

  private final Uri infoPageUri;
  private final Uri playBackUri;
  private final Integer songsCount;
  private final Long durationMillis;
  private final List<String> contentRatings;
  private final boolean downloadedOnDevice;

  public PlaylistEntity(
      int entityType,
      List<Image> posterImages,
      String name,
      Long lastEngagementTimeMillis,
      String description,
      Integer progressPercentComplete,
      int listenNextType,
      Uri playBackUri,
      Integer songsCount,
      Long durationMillis,
      Uri infoPageUri,
      List<String> contentRatings,
      boolean downloadedOnDevice) {
    super(
        entityType,
        posterImages,
        name,
        lastEngagementTimeMillis,
        description,
        progressPercentComplete,
        listenNextType);
    // Runs after super(...), so an out-of-range progress percent is reported before a missing
    // playback Uri.
    Preconditions.checkArgument(playBackUri != null, "PlayBack Uri cannot be empty");
    this.playBackUri = playBackUri;
    this.songsCount = songsCount;
    this.durationMillis = durationMillis;
    this.infoPageUri = infoPageUri;
    // Stored as passed, without a copy; when built through Builder this is already an
    // ImmutableList.
    this.contentRatings = contentRatings;
    this.downloadedOnDevice = downloadedOnDevice;
  }

  /** Gets the duration of the Playlist in milliseconds. */
  public Optional<Long> getDurationMillis() {
    if (this.durationMillis == null || this.durationMillis <= 0) {
      return Optional.absent();
    }
    return Optional.of(this.durationMillis);
  }

  /** Gets the info page Uri of the Playlist. */
  public Optional<Uri> getInfoPageUri() {
    return Optional.fromNullable(infoPageUri);
  }

  /** Gets the number of entries (podcast episodes and/or songs) within this playlist. */
  public Optional<Integer> getSongsCount() {
    // For example a count of 12 yields Optional.of(12), while null, 0 or -1 all yield
    // Optional.absent().
    if (this.songsCount == null || this.songsCount <= 0) {
      return Optional.absent();
    }
    return Optional.of(this.songsCount);
  }

  /** Returns the content ratings of the Playlist. */
  public List<String> getContentRatings() {
    return this.contentRatings;
  }

  /**
   * Gets the PlayBackUri of the Playlist.
   *
   * <p>Non-null.
   */
  public Uri getPlayBackUri() {
    return this.playBackUri;
  }

  /** Indicates whether the playlist has been downloaded onto the device. */
  public boolean isDownloadedOnDevice() {
    return this.downloadedOnDevice;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // beginObjectHeader reserves a size header and returns its position, and finishObjectHeader
    // fills in the final length so a reader knows where this object ends. Each value is tagged
    // with a field id, 1 to 13 here, and the trailing false means a null value is left out
    // entirely rather than written as an empty field.
    int size = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.getEntityType());
    SafeParcelWriter.writeTypedList(dest, 2, this.getPosterImages(), false);
    SafeParcelWriter.writeString(dest, 3, this.getName(), false);
    SafeParcelWriter.writeLongObject(dest, 4, this.lastEngagementTimeMillis, false);
    SafeParcelWriter.writeString(dest, 5, this.description, false);
    SafeParcelWriter.writeIntegerObject(dest, 6, this.progressPercentComplete, false);
    SafeParcelWriter.writeInt(dest, 7, this.listenNextType);
    // getPlayBackUri() is never null here because the constructor rejects a null Uri.
    SafeParcelWriter.writeParcelable(dest, 8, this.getPlayBackUri(), flags, false);
    SafeParcelWriter.writeIntegerObject(dest, 9, this.songsCount, false);
    SafeParcelWriter.writeLongObject(dest, 10, this.durationMillis, false);
    SafeParcelWriter.writeParcelable(dest, 11, this.infoPageUri, flags, false);
    SafeParcelWriter.writeStringList(dest, 12, this.getContentRatings(), false);
    SafeParcelWriter.writeBoolean(dest, 13, this.isDownloadedOnDevice());
    SafeParcelWriter.finishObjectHeader(dest, size);
  }

  public static final Parcelable.Creator<PlaylistEntity> CREATOR = new PlaylistEntityCreator();
}
