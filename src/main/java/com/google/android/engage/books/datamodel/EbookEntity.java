/*
 * Describes a single ebook: the shared book fields plus a required author list and optional
 * details such as publish date, page count, price, genres and series position. The builder keeps
 * optional scalars as boxed values, null until set. Build passes them, with entity type 8, to the
 * constructor, which validates only the values that are present. The getters turn null, and for
 * text also a zero-length string, into Optional.absent(). writeToParcel flattens every field into
 * a SafeParcel keyed by field numbers.
 */
package com.google.android.engage.books.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.engage.common.datamodel.DisplayTimeWindow;
import com.google.android.engage.common.datamodel.Price;
import com.google.android.engage.common.datamodel.Rating;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The {@code EbookEntity} entity data model encapsulates attributes for use in the Books
 * category.
 *
 * <p>To instantiate this class, use {@code EbookEntity.Builder}.
 */
public class EbookEntity extends BookEntity {

  /** The {@code Builder} of the {@code EbookEntity}. */
  public static final class Builder extends BookEntity.Builder<Builder> {
    private String description;
    /**
     * Guava's list builders reject null entries, so a null author or genre fails when it is added,
     * not at build.
     */
    private ImmutableList.Builder authorBuilder = ImmutableList.builder();
    /**
     * Boxed so that null means not set. The setters take primitives and autobox, so once a value
     * is set it cannot be cleared back to null through them.
     */
    private Long publishDateEpochMillis;
    private Integer pageCount;
    private Price price;
    private ImmutableList.Builder genreBuilder = ImmutableList.builder();
    private String seriesName;
    /**
     * Unlike the other optional scalars, its setter takes an Integer, so passing null clears a
     * previously set index.
     */
    private Integer seriesUnitIndex;

    public Builder() {
      super();
    }

    /**
     * Adds one author to this {@code EbookEntity}.
     */
    public EbookEntity.Builder addAuthor(String author) {
      this.authorBuilder.add(author);
      return this;
    }

    /**
     * Adds all authors to this {@code EbookEntity}.
     */
    public EbookEntity.Builder addAuthors(List<String> authors) {
      this.authorBuilder.addAll(authors);
      return this;
    }

    /**
     * Adds one genre to this {@code EbookEntity}.
     */
    public EbookEntity.Builder addGenre(String genre) {
      this.genreBuilder.add(genre);
      return this;
    }

    /**
     * Adds all genres to this {@code EbookEntity}.
     */
    public EbookEntity.Builder addGenres(List<String> genres) {
      this.genreBuilder.addAll(genres);
      return this;
    }

    /** Builds an {@code EbookEntity}. */
    @Override
    public EbookEntity build() {
      // 8 is the entity type stored for ebooks. The lists are snapshotted from their builders on
      // each call.
      return new EbookEntity(
          8,
          this.posterImageBuilder.build(),
          this.name,
          this.lastEngagementTimeMillis,
          this.actionLinkUri,
          this.progressPercentComplete,
          this.authorBuilder.build(),
          this.publishDateEpochMillis,
          this.description,
          this.pageCount,
          this.price,
          this.genreBuilder.build(),
          this.seriesName,
          this.seriesUnitIndex,
          this.rating,
          this.availability,
          this.downloadedOnDevice,
          this.displayTimeWindowBuilder.build());
    }

    /**
     * Sets the page count of this {@code EbookEntity}.
     */
    public EbookEntity.Builder setPageCount(int pageCount) {
      this.pageCount = pageCount;
      return this;
    }

    /**
     * Sets the publish date of this {@code EbookEntity}.
     */
    public EbookEntity.Builder setPublishDateEpochMillis(long publishDateEpochMillis) {
      this.publishDateEpochMillis = publishDateEpochMillis;
      return this;
    }

    /**
     * Sets the description of this {@code EbookEntity}.
     */
    public EbookEntity.Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    /**
     * Sets the price of this {@code EbookEntity}.
     */
    public EbookEntity.Builder setPrice(Price price) {
      this.price = price;
      return this;
    }

    /**
     * Sets the series name of this {@code EbookEntity}.
     */
    public EbookEntity.Builder setSeriesName(String seriesName) {
      this.seriesName = seriesName;
      return this;
    }

    /** Sets the series unit index of this {@code EbookEntity}. */
    public EbookEntity.Builder setSeriesUnitIndex(Integer seriesUnitIndex) {
      this.seriesUnitIndex = seriesUnitIndex;
      return this;
    }
  }

  private final Integer pageCount;
  private final Long publishDateEpochMillis;
  private final String description;
  private final List authors;
  private final Price price;
  private final List genres;
  private final String seriesName;
  private final Integer seriesUnitIndex;

  /**
   * Package-private, so instances come from the builder. Each check below throws
   * IllegalArgumentException at the first rule broken.
   */
  EbookEntity(
      int entityType,
      List posterImages,
      String name,
      Long lastEngagementTimeMillis,
      Uri actionLinkUri,
      int progressPercentComplete,
      List<String> authors,
      Long publishDateEpochMillis,
      String description,
      Integer pageCount,
      Price price,
      List<String> genres,
      String seriesName,
      Integer seriesUnitIndex,
      Rating rating,
      int availability,
      boolean downloadedOnDevice,
      List<DisplayTimeWindow> displayTimeWindows) {
    super(
        entityType,
        posterImages,
        name,
        lastEngagementTimeMillis,
        actionLinkUri,
        progressPercentComplete,
        rating,
        availability,
        downloadedOnDevice,
        displayTimeWindows);
    this.authors = authors;
    // Runs after the BookEntity constructor, so action link and progress errors are reported
    // before an empty author list.
    Preconditions.checkArgument(!authors.isEmpty(), "Author list cannot be empty");
    this.publishDateEpochMillis = publishDateEpochMillis;
    // Only Long.MIN_VALUE is refused. Any other value, negative ones included, is accepted as a
    // date.
    if (publishDateEpochMillis != null) {
      Preconditions.checkArgument(
          publishDateEpochMillis > Long.MIN_VALUE, "Publish date is not valid");
    }
    this.description = description;
    // A non-empty description must be below 200 characters: 199 passes and 200 throws. A null or
    // zero-length description skips the check.
    if (!TextUtils.isEmpty(description)) {
      Preconditions.checkArgument(
          description.length() < 200, "Description should not exceed 200 characters");
    }
    this.pageCount = pageCount;
    // A page count that is set must be at least 1. For example, setPageCount(0) makes build throw
    // IllegalArgumentException.
    if (pageCount != null) {
      Preconditions.checkArgument(pageCount > 0, "Page count is not valid");
    }
    // Price, genres and series name are stored without checks, and genres may be empty.
    this.price = price;
    this.genres = genres;
    this.seriesName = seriesName;
    this.seriesUnitIndex = seriesUnitIndex;
    // A series unit index that is set must be at least 1. For example, setSeriesUnitIndex(0) makes
    // build throw.
    if (seriesUnitIndex != null) {
      Preconditions.checkArgument(seriesUnitIndex > 0, "Series Unit Index is not valid");
    }
  }

  /**
   * Returns the description of this {@code EbookEntity}. If the description is not specified for
   * this entity {@code Optional.absent()} is returned.
   */
  public Optional<String> getDescription() {
    if (!TextUtils.isEmpty(this.description)) {
      return Optional.of(this.description);
    }
    return Optional.absent();
  }

  /**
   * Returns the page count of this {@code EbookEntity}. If the page count is not specified for this
   * entity {@code Optional.absent()} is returned.
   */
  public Optional<Integer> getPageCount() {
    // Returns exactly what was stored. Any page count that reached this object is already known to
    // be positive.
    return Optional.fromNullable(this.pageCount);
  }

  /**
   * Returns the price of this {@code EbookEntity}. If the price is not specified for this entity
   * {@code Optional.absent()} is returned.
   */
  public Optional<Price> getPrice() {
    return Optional.fromNullable(this.price);
  }

  /**
   * Returns the published date of this {@code EbookEntity}. If the published date is not specified
   * for this entity {@code Optional.absent()} is returned.
   */
  public Optional<Long> getPublishDateEpochMillis() {
    return Optional.fromNullable(this.publishDateEpochMillis);
  }

  /**
   * Returns the series name of this {@code EbookEntity}. If the series name is not specified for
   * this entity {@code Optional.absent()} is returned.
   */
  public Optional<String> getSeriesName() {
    // Unlike the boxed fields, the series name is also reported absent when it has zero length,
    // the same rule getDescription uses.
    if (!TextUtils.isEmpty(this.seriesName)) {
      return Optional.of(this.seriesName);
    }
    return Optional.absent();
  }

  /**
   * Returns the series unit index of this {@code EbookEntity}. If the series unit index is not
   * specified for this entity {@code Optional.absent()} is returned.
   */
  public Optional<Integer> getSeriesUnitIndex() {
    return Optional.fromNullable(this.seriesUnitIndex);
  }

  /**
   * Android uses this creator to rebuild instances from a parcel written by writeToParcel.
   */
  public static final Parcelable.Creator<EbookEntity> CREATOR = new EbookEntityCreator();

  @Override
  public final void writeToParcel(Parcel source, int flags) {
    // Records where the header starts so that finishObjectHeader can write the object's total
    // length back after the last field.
    int start = SafeParcelWriter.beginObjectHeader(source);
    SafeParcelWriter.writeInt(source, 1, getEntityType());
    SafeParcelWriter.writeTypedList(source, 2, getPosterImages(), false);
    SafeParcelWriter.writeString(source, 3, getName(), false);
    // Writes the nullable field as it is. With the trailing false, a null value leaves field 4 out
    // of the parcel instead of writing null.
    SafeParcelWriter.writeLongObject(source, 4, this.lastEngagementTimeMillis, false);
    SafeParcelWriter.writeParcelable(source, 5, getActionLinkUri(), flags, false);
    // Writes the raw int, so an unset progress travels as Integer.MIN_VALUE and is restored as the
    // unset marker.
    SafeParcelWriter.writeInt(source, 6, this.progressPercentComplete);
    SafeParcelWriter.writeStringList(source, 7, getAuthors(), false);
    SafeParcelWriter.writeLongObject(source, 8, this.publishDateEpochMillis, false);
    SafeParcelWriter.writeString(source, 9, this.description, false);
    // The boxed writers keep the unset state: a null page count or series index is omitted rather
    // than written as 0.
    SafeParcelWriter.writeIntegerObject(source, 10, this.pageCount, false);
    SafeParcelWriter.writeParcelable(source, 11, this.price, flags, false);
    SafeParcelWriter.writeStringList(source, 12, getGenres(), false);
    SafeParcelWriter.writeString(source, 13, this.seriesName, false);
    SafeParcelWriter.writeIntegerObject(source, 14, this.seriesUnitIndex, false);
    // Field 15 is never written. Ids 16 to 19 carry the shared rating, availability, download flag
    // and display windows, using the same numbers as BookSeriesEntity.
    SafeParcelWriter.writeParcelable(source, 16, this.rating, flags, false);
    SafeParcelWriter.writeInt(source, 17, getAvailability());
    SafeParcelWriter.writeBoolean(source, 18, isDownloadedOnDevice());
    SafeParcelWriter.writeTypedList(source, 19, getDisplayTimeWindows(), false);
    SafeParcelWriter.finishObjectHeader(source, start);
  }

  /**
   * Returns the author list of this {@code EbookEntity}.
   */
  public List<String> getAuthors() {
    return this.authors;
  }

  /**
   * Returns the genre list of this {@code EbookEntity}.
   */
  public List<String> getGenres() {
    return this.genres;
  }
}
