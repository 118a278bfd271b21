/*
 * Describes one podcast episode as an immutable value that is built through the nested Builder and
 * passed between processes as a parcel. Builder setters and add methods only collect values.
 * build() hands them to the constructor with entity type 15, and the constructor checks the
 * required fields in a fixed order, throwing IllegalArgumentException on the first failure.
 * Duration and publish date are primitives that default to 0, which the constructor rejects, so
 * both must be set before build(). writeToParcel tags each field with an id from 1 to 18, and
 * CREATOR is the Parcelable factory for the reverse direction.
 */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.engage.common.datamodel.Image;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** Podcast Entity represents a single episode of a podcast series. */
public class PodcastEpisodeEntity extends ResumableAudioEntity {

  /** Builder for {@link PodcastEpisodeEntity}. */
  public static final class Builder extends ResumableAudioEntity.Builder<Builder> {
    /**
     * These are Guava ImmutableList builders, which throw NullPointerException on a null element,
     * so a null genre, host or rating fails as soon as it is added.
     */
    private final ImmutableList.Builder<String> genresBuilder = ImmutableList.builder();
    private final ImmutableList.Builder<String> hostsBuilder = ImmutableList.builder();
    private final ImmutableList.Builder<String> contentRatingsBuilder = ImmutableList.builder();
    /**
     * Boxed so it can stay null when setEpisodeIndex is never called; the constructor checks the
     * value only when it is non-null.
     */
    private Integer episodeIndex;
    private Uri infoPageUri;
    private Uri playBackUri;
    private String podcastSeriesTitle;
    private String productionName;
    /**
     * Primitive longs start at 0, and the constructor requires both to be greater than 0, so
     * leaving either unset makes build() throw.
     */
    private long durationMillis;
    private long publishDateEpochMillis;
    private boolean downloadedOnDevice;

    /** Adds a string representing one content rating for this PodcastEpisodeEntity instance. */
    public Builder addContentRating(String contentRating) {
      this.contentRatingsBuilder.add(contentRating);
      return this;
    }

    /**
     * Adds a collection of strings representing content ratings for this PodcastEpisodeEntity
     * instance.
     */
    public Builder addContentRatings(List<String> contentRatings) {
      this.contentRatingsBuilder.addAll(contentRatings);
      return this;
    }

    /** Adds a string of a genre to this podcast episode. */
    public Builder addGenre(String genre) {
      this.genresBuilder.add(genre);
      return this;
    }

    /** Adds a list of strings representing genres to this podcast episode. */
    public Builder addGenres(List<String> genres) {
      this.genresBuilder.addAll(genres);
      return this;
    }

    /** Adds a string of a host of the podcast episode. */
    public Builder addHost(String host) {
      this.hostsBuilder.add(host);
      return this;
    }

    /** Adds a list of strings representing hosts of the podcast episode. */
    public Builder addHosts(List<String> hosts) {
      this.hostsBuilder.addAll(hosts);
      return this;
    }

    /** Constructs a {@link PodcastEpisodeEntity} instance. */
    @Override
    public PodcastEpisodeEntity build() {
      // Each call creates a new entity from the current builder state; the three lists are
      // immutable snapshots of what the list builders hold at this moment.
      return new PodcastEpisodeEntity(
          15,
          posterImageBuilder.build(),
          name,
          lastEngagementTimeMillis,
          description,
          progressPercentComplete,
          listenNextType,
          playBackUri,
          infoPageUri,
          podcastSeriesTitle,
          productionName,
          durationMillis,
          episodeIndex,
          hostsBuilder.build(),
          genresBuilder.build(),
          downloadedOnDevice,
          contentRatingsBuilder.build(),
          publishDateEpochMillis);
    }

    /** Sets the episode index within this episode's series. */
    public Builder setEpisodeIndex(int episodeIndex) {
      // setEpisodeIndex(0) is recorded here but rejected in the constructor, since a set index
      // must be at least 1.
      this.episodeIndex = episodeIndex;
      return this;
    }

    /** Indicates whether the episode has been downloaded onto the device. */
    public Builder setDownloadedOnDevice(boolean downloadedOnDevice) {
      this.downloadedOnDevice = downloadedOnDevice;
      return this;
    }

    /**
     * Sets the duration of this episode in milliseconds.
     *
     * <p>Must be positive.
     */
    public Builder setDurationMillis(long durationMillis) {
      this.durationMillis = durationMillis;
      return this;
    }

    /** Sets the info page Uri of this episode. */
    public Builder setInfoPageUri(Uri infoPageUri) {
      this.infoPageUri = infoPageUri;
      return this;
    }

    /**
     * Sets the deep link uri for playback of this episode.
     *
     * <p>Non-null.
     */
    public Builder setPlayBackUri(Uri playBackUri) {
      this.playBackUri = playBackUri;
      return this;
    }

    /**
     * Sets the podcast series title of this episode (the name of the podcast as a whole, not the
     * individual episode).
     *
     * <p>Must not be empty.
     */
    public Builder setPodcastSeriesTitle(String podcastSeriesTitle) {
      // Not checked until build(), where null and the empty string are both rejected.
      this.podcastSeriesTitle = podcastSeriesTitle;
      return this;
    }

    /**
     * Sets the production name of this episode.
     *
     * <p>Must not be empty.
     */
    public Builder setProductionName(String productionName) {
      this.productionName = productionName;
      return this;
    }

    /** Sets the publish date of this episode in milliseconds since the epoch. */
    public Builder setPublishDateEpochMillis(long publishDateEpochMillis) {
      // Must be greater than 0 by the time build() is called; 0 or a negative value makes the
      // constructor throw IllegalArgumentException.
      this.publishDateEpochMillis = publishDateEpochMillis;
      return this;
    }
  }

  private final Integer episodeIndex;
  private final Uri infoPageUri;
  private final Uri playBackUri;
  private final String podcastSeriesTitle;
  private final String productionName;
  private final long durationMillis;
  private final long publishDateEpochMillis;
  private final List<String> hosts;
  private final List<String> genres;
  private final boolean downloadedOnDevice;
  private final List<String> contentRatings;

  public PodcastEpisodeEntity(
      int entityType,
      List<Image> posterImages,
      String name,
      Long lastEngagementTimeMillis,
      String description,
      Integer progressPercentComplete,
      int listenNextType,
      Uri playBackUri,
      Uri infoPageUri,
      String podcastSeriesTitle,
      String productionName,
      long durationMillis,
      Integer episodeIndex,
      List<String> hosts,
      List<String> genres,
      boolean downloadedOnDevice,
      List<String> contentRatings,
      long publishDateEpochMillis) {
    super(
        entityType,
        posterImages,
        name,
        lastEngagementTimeMillis,
        description,
        progressPercentComplete,
        listenNextType);
    // Checks run in this order, so when the playback Uri is null and the title is empty, only the
    // playback Uri error is reported.
    Preconditions.checkArgument(playBackUri != null, "PlayBack Uri cannot be empty");
    this.playBackUri = playBackUri;
    this.infoPageUri = infoPageUri;
    // TextUtils.isEmpty is true for null as well as for "", so this one check covers both cases.
    Preconditions.checkArgument(
        !TextUtils.isEmpty(podcastSeriesTitle), "Podcast series name cannot be empty.");
    this.podcastSeriesTitle = podcastSeriesTitle;
    Preconditions.checkArgument(
        !TextUtils.isEmpty(productionName), "Production name cannot be empty.");
    this.productionName = productionName;
    // Strictly positive: a duration of 1 passes, while 0 throws.
    Preconditions.checkArgument(durationMillis > 0, "Duration is not valid");
    this.durationMillis = durationMillis;
    // A null index is allowed and stays absent; a set index of 0 or less fails, while 3 passes.
    if (episodeIndex != null) {
      Preconditions.checkArgument(episodeIndex > 0, "Episode index should be a positive value");
    }
    this.episodeIndex = episodeIndex;
    // The lists are stored as passed, without a copy; Builder always supplies ImmutableLists here.
    this.hosts = hosts;
    this.genres = genres;
    this.downloadedOnDevice = downloadedOnDevice;
    this.contentRatings = contentRatings;
    // Checked last, after the other fields are assigned; the exception still stops the
    // constructor, so no entity is returned.
    Preconditions.checkArgument(publishDateEpochMillis > 0, "Publish Date must be set");
    this.publishDateEpochMillis = publishDateEpochMillis;
  }

  /** Returns the index of this episode within its series. */
  public Optional<Integer> getEpisodeIndex() {
    return Optional.fromNullable(this.episodeIndex);
  }

  /** Gets the info page Uri of the PodcastEpisodeEntity. */
  public Optional<Uri> getInfoPageUri() {
    return Optional.fromNullable(infoPageUri);
  }

  /** Returns the production name of this episode. */
  public String getProductionName() {
    return this.productionName;
  }

  /** Returns the name of the podcast series that this episode belongs to. */
  public String getPodcastSeriesTitle() {
    return this.podcastSeriesTitle;
  }

  /** Returns the {@code Uri} used to play this episode. */
  public Uri getPlayBackUri() {
    return this.playBackUri;
  }

  /** Returns the duration of this episode in milliseconds. */
  public long getDurationMillis() {
    // Always greater than 0, because the constructor enforces it.
    return this.durationMillis;
  }

  /** Returns the publish date of this episode in milliseconds since the epoch. */
  public long getPublishDateEpochMillis() {
    return this.publishDateEpochMillis;
  }

  /** Returns the hosts of this episode. */
  public List<String> getHosts() {
    return this.hosts;
  }

  /** Returns the genres of this episode. */
  public List<String> getGenres() {
    return this.genres;
  }

  /** Indicates whether the episode has been downloaded onto the device. */
  public boolean isDownloadedOnDevice() {
    return this.downloadedOnDevice;
  }

  /** Returns the content ratings of this episode. */
  public List<String> getContentRatings() {
    return this.contentRatings;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The size written by finishObjectHeader bounds this object for a reader. Fields 12 and 18 use
    // writeLong with no null option because the values are primitives. The Integer, String, Uri
    // and list fields pass false, so a null value is left out of the parcel.
    int size = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.getEntityType());
    SafeParcelWriter.writeTypedList(dest, 2, this.getPosterImages(), false);
    SafeParcelWriter.writeString(dest, 3, this.getName(), false);
    SafeParcelWriter.writeLongObject(dest, 4, this.lastEngagementTimeMillis, false);
    SafeParcelWriter.writeString(dest, 5, this.description, false);
    SafeParcelWriter.writeIntegerObject(dest, 6, this.progressPercentComplete, false);
    SafeParcelWriter.writeInt(dest, 7, this.listenNextType);
    SafeParcelWriter.writeParcelable(dest, 8, this.getPlayBackUri(), flags, false);
    SafeParcelWriter.writeParcelable(dest, 9, this.infoPageUri, flags, false);
    SafeParcelWriter.writeString(dest, 10, this.getPodcastSeriesTitle(), false);
    SafeParcelWriter.writeString(dest, 11, this.getProductionName(), false);
    SafeParcelWriter.writeLong(dest, 12, this.getDurationMillis());
    // The raw field is written rather than the Optional getter, so a null index is simply omitted.
    SafeParcelWriter.writeIntegerObject(dest, 13, this.episodeIndex, false);
    SafeParcelWriter.writeStringList(dest, 14, this.getHosts(), false);
    SafeParcelWriter.writeStringList(dest, 15, this.getGenres(), false);
    SafeParcelWriter.writeBoolean(dest, 16, this.isDownloadedOnDevice());
    SafeParcelWriter.writeStringList(dest, 17, this.getContentRatings(), false);
    SafeParcelWriter.writeLong(dest, 18, this.getPublishDateEpochMillis());
    SafeParcelWriter.finishObjectHeader(dest, size);
  }

  public static final Parcelable.Creator<PodcastEpisodeEntity> CREATOR =
      new PodcastEpisodeEntityCreator();
}
