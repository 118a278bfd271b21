/*
 * Describes a book series: the shared book fields plus authors, genres, an optional short
 * description and a positive book count. The nested builder accumulates values, and build hands
 * them, with entity type 10, to the package-private constructor. That constructor validates its
 * own fields after the BookEntity constructor has checked the common ones. writeToParcel flattens
 * the finished object into a SafeParcel whose numbered fields are restored through CREATOR.
 */
package com.google.android.engage.books.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.engage.common.datamodel.DisplayTimeWindow;
import com.google.android.engage.common.datamodel.Rating;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The book series entity data model encapsulates attributes for use in the Books category.
 *
 * <p>To instantiate this class, use {@code BookSeriesEntity.Builder}.
 */
public class BookSeriesEntity extends BookEntity {

  /** The {@code Builder} of the {@code BookSeriesEntity}. */
  public static final class Builder extends BookEntity.Builder<BookSeriesEntity.Builder> {
    /**
     * Turned into ImmutableLists at build time. Guava rejects null entries, so a null author or
     * genre fails as soon as it is added.
     */
    private ImmutableList.Builder authorBuilder = ImmutableList.builder();
    private ImmutableList.Builder genreBuilder = ImmutableList.builder();

    private String description;
    /**
     * Defaults to 0, which the constructor rejects, so build succeeds only after setBookCount has
     * been given a positive value.
     */
    private int bookCount;

    public Builder() {
      super();
    }

    /**
     * Adds one author to this {@code BookSeriesEntity}.
     */
    public BookSeriesEntity.Builder addAuthor(String author) {
      this.authorBuilder.add(author);
      return this;
    }

    /**
     * Adds all authors to this {@code BookSeriesEntity}.
     */
    public BookSeriesEntity.Builder addAuthors(List<String> authors) {
      this.authorBuilder.addAll(authors);
      return this;
    }

    /**
     * Adds one genre to this {@code BookSeriesEntity}.
     */
    public BookSeriesEntity.Builder addGenre(String genre) {
      this.genreBuilder.add(genre);
      return this;
    }

    /**
     * Adds all genres to this {@code BookSeriesEntity}.
     */
    public BookSeriesEntity.Builder addGenres(List<String> genres) {
      this.genreBuilder.addAll(genres);
      return this;
    }

    /** Builds an {@code BookSeriesEntity}. */
    @Override
    public BookSeriesEntity build() {
      // 10 is the entity type stored for a series. The list builders are snapshotted into new
      // immutable lists on each call.
      return new BookSeriesEntity(
          10,
          this.posterImageBuilder.build(),
          this.name,
          this.lastEngagementTimeMillis,
          this.actionLinkUri,
          this.progressPercentComplete,
          this.authorBuilder.build(),
          this.description,
          this.genreBuilder.build(),
          this.bookCount,
          this.rating,
          this.availability,
          this.downloadedOnDevice,
          this.displayTimeWindowBuilder.build());
    }

    /**
     * Sets the book count of this {@code BookSeriesEntity}.
     *
     * <p>Note: bookCount should be set.
     */
    public BookSeriesEntity.Builder setBookCount(int bookCount) {
      this.bookCount = bookCount;
      return this;
    }

    /**
     * Sets the description of this {@code BookSeriesEntity}.
     */
    public BookSeriesEntity.Builder setDescription(String description) {
      this.description = description;
      return this;
    }
  }

  private final List authors;
  private final List genres;
  private final String description;
  private final int bookCount;

  BookSeriesEntity(
      int entityType,
      List posterImages,
      String name,
      Long lastEngagementTimeMillis,
      Uri actionLinkUri,
      int progressPercentComplete,
      List<String> authors,
      String description,
      List<String> genres,
      int bookCount,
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
    // Rejects an empty author list. Because this runs after super, a missing action link or a bad
    // progress value is reported first.
    Preconditions.checkArgument(!authors.isEmpty(), "Author list cannot be empty");
    this.description = description;
    // A null or zero-length description skips the check and later reads as absent. A non-empty one
    // must be under 200 characters, so 199 passes and 200 throws.
    if (!TextUtils.isEmpty(description)) {
      Preconditions.checkArgument(
          description.length() < 200, "Description should not exceed 200 characters");
    }
    // Checked here rather than in the builder. For example, a builder that never calls
    // setBookCount passes 0 and build throws IllegalArgumentException.
    Preconditions.checkArgument(bookCount > 0, "Book count is not valid");
    this.bookCount = bookCount;
    this.genres = genres;
  }

  /**
   * Returns the description of this {@code BookSeriesEntity}. If the description is not specified
   * for this entity {@code Optional.absent()} is returned.
   */
  public Optional<String> getDescription() {
    // Treats a zero-length string the same as null: both give absent.
    if (!TextUtils.isEmpty(this.description)) {
      return Optional.of(this.description);
    }
    return Optional.absent();
  }

  /**
   * Android uses this creator to rebuild instances from a parcel written by writeToParcel.
   */
  public static final Parcelable.Creator<BookSeriesEntity> CREATOR = new BookSeriesEntityCreator();

  @Override
  public final void writeToParcel(Parcel source, int flags) {
    // Records where the header starts so that finishObjectHeader can write the total length back
    // once every field is written.
    int start = SafeParcelWriter.beginObjectHeader(source);
    SafeParcelWriter.writeInt(source, 1, getEntityType());
    // The trailing false omits a field whose value is null instead of writing a null entry, so
    // unset optional values are simply missing from the parcel.
    SafeParcelWriter.writeTypedList(source, 2, getPosterImages(), false);
    SafeParcelWriter.writeString(source, 3, getName(), false);
    SafeParcelWriter.writeLongObject(source, 4, this.lastEngagementTimeMillis, false);
    SafeParcelWriter.writeParcelable(source, 5, getActionLinkUri(), flags, false);
    // Writes the raw int, so an unset progress travels as Integer.MIN_VALUE and comes back as the
    // unset marker.
    SafeParcelWriter.writeInt(source, 6, this.progressPercentComplete);
    SafeParcelWriter.writeStringList(source, 7, getAuthors(), false);
    SafeParcelWriter.writeString(source, 8, this.description, false);
    SafeParcelWriter.writeStringList(source, 9, getGenres(), false);
    SafeParcelWriter.writeInt(source, 10, getBookCount());
    // The ids jump from 10 to 16. Each field is identified by its number, not its position, so the
    // numbers must keep matching what the reading side expects.
    SafeParcelWriter.writeParcelable(source, 16, this.rating, flags, false);
    SafeParcelWriter.writeInt(source, 17, getAvailability());
    SafeParcelWriter.writeBoolean(source, 18, isDownloadedOnDevice());
    SafeParcelWriter.writeTypedList(source, 19, getDisplayTimeWindows(), false);
    SafeParcelWriter.finishObjectHeader(source, start);
  }

  /**
   * Returns the author list of this {@code BookSeriesEntity}.
   */
  public List<String> getAuthors() {
    return this.authors;
  }

  /**
   * Returns the book count of this {@code BookSeriesEntity}.
   */
  public int getBookCount() {
    return this.bookCount;
  }

  /**
   * Returns the genre list of this {@code BookSeriesEntity}.
   */
  public List<String> getGenres() {
    return this.genres;
  }
}
