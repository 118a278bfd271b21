/*
 * Holds the fields shared by the book entity kinds, together with the fluent builder that gathers
 * them, on top of ContinuationEntity. A subclass builder collects values through the setters and
 * adders. Its build then passes them to this constructor, which rejects a null action link and an
 * out-of-range progress value. Progress uses Integer.MIN_VALUE to mean unset: the constructor lets
 * it through, the getter turns it into absent, and validateContinuationEntity fails on it.
 */
package com.google.android.engage.books.datamodel;

import android.net.Uri;

import com.google.android.engage.common.datamodel.ContinuationEntity;
import com.google.android.engage.common.datamodel.DisplayTimeWindow;
import com.google.android.engage.common.datamodel.Rating;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The Books entity base class contains common fields for book entities.
 */
public abstract class BookEntity extends ContinuationEntity {

  /** The {@code Builder} of the {@code BookEntity}. */
  public abstract static class Builder<T extends Builder> extends ContinuationEntity.Builder<T> {
    /**
     * Collects display windows across calls. Guava's list builder rejects null elements, so a null
     * window fails with NullPointerException when it is added, not when the entity is built.
     */
    public ImmutableList.Builder<DisplayTimeWindow> displayTimeWindowBuilder =
        ImmutableList.builder();
    public Uri actionLinkUri;
    /**
     * Starts at the unset marker. Any value a caller sets must be 0 to 99, or the entity
     * constructor throws.
     */
    public int progressPercentComplete;
    public Rating rating;
    /**
     * Not validated anywhere here. Left unset it stays 0, just as downloadedOnDevice stays false.
     */
    public int availability;
    public boolean downloadedOnDevice;

    public Builder() {
      super();
      // Integer.MIN_VALUE marks the progress as not set.
      this.progressPercentComplete = Integer.MIN_VALUE;
    }

    /**
     * Adds all {@link DisplayTimeWindow} to this {@code
     * BookEntity}.
     */
    @SuppressWarnings("unchecked")
    public T addAllDisplayTimeWindow(List<DisplayTimeWindow> displayTimeWindows) {
      this.displayTimeWindowBuilder.addAll(displayTimeWindows);
      // T is the concrete builder type, so this cast lets a chain of calls keep the subclass's own
      // setters. It holds only as long as each subclass passes itself as T.
      return (T) this;
    }

    /** Adds one {@link DisplayTimeWindow} to this {@code BookEntity}. */
    @SuppressWarnings("unchecked")
    public T addDisplayTimeWindow(DisplayTimeWindow displayTimeWindow) {
      this.displayTimeWindowBuilder.add(displayTimeWindow);
      return (T) this;
    }

    /** Sets the action link {@link Uri} of this {@code BookEntity}. */
    @SuppressWarnings("unchecked")
    public T setActionLinkUri(Uri actionLinkUri) {
      this.actionLinkUri = actionLinkUri;
      return (T) this;
    }

    /** Sets the availability type of this {@code BookEntity}. */
    @SuppressWarnings("unchecked")
    public T setAvailability(int availability) {
      this.availability = availability;
      return (T) this;
    }

    /** Sets whether this {@code BookEntity} is downloaded on the device. */
    @SuppressWarnings("unchecked")
    public T setDownloadedOnDevice(boolean downloadedOnDevice) {
      this.downloadedOnDevice = downloadedOnDevice;
      return (T) this;
    }

    /**
     * Sets the {@code progressPercentComplete} of this {@code BookEntity}.
     *
     * <p>Note: progressPercentComplete should be set.
     */
    @SuppressWarnings("unchecked")
    public T setProgressPercentComplete(int progressPercentComplete) {
      this.progressPercentComplete = progressPercentComplete;
      return (T) this;
    }

    /** Sets the {@code Rating} of this {@code BookEntity}. */
    @SuppressWarnings("unchecked")
    public T setRating(Rating rating) {
      this.rating = rating;
      return (T) this;
    }
  }

  protected final Uri actionLinkUri;
  protected final int progressPercentComplete;
  protected final Rating rating;
  protected final int availability;
  protected final boolean downloadedOnDevice;
  /**
   * Keeps the list it was given. The builders shown pass an ImmutableList.
   */
  protected final List<DisplayTimeWindow> displayTimeWindows;

  public BookEntity(
      int entityType,
      List posterImages,
      String name,
      Long lastEngagementTimeMillis,
      Uri actionLinkUri,
      int progressPercentComplete,
      Rating rating,
      int availability,
      boolean downloadedOnDevice,
      List displayTimeWindows) {
    super(entityType, posterImages, name, lastEngagementTimeMillis);
    // Runs after the superclass constructor. A null link throws IllegalArgumentException here.
    Preconditions.checkArgument(actionLinkUri != null, "Action link Uri cannot be empty");
    this.actionLinkUri = actionLinkUri;
    this.progressPercentComplete = progressPercentComplete;
    // Skips the range check only for the unset marker. Any other value must be 0 to 99, so both
    // 100 and -1 throw IllegalArgumentException.
    if (progressPercentComplete > Integer.MIN_VALUE) {
      Preconditions.checkArgument(
          progressPercentComplete >= 0 && progressPercentComplete < 100,
          "Progress percent should be >= 0 and < 100");
    }
    this.rating = rating;
    this.availability = availability;
    this.downloadedOnDevice = downloadedOnDevice;
    this.displayTimeWindows = displayTimeWindows;
  }

  /**
   * Returns the progress percentage complete of this {@code BookEntity}.
   *
   * <p>Returns {@code Optional.absent()} if not set.
   */
  public Optional<Integer> getProgressPercentComplete() {
    // The constructor admits no negative value other than Integer.MIN_VALUE, so a negative value
    // here always means unset. A stored 0 yields Optional.of(0).
    if (this.progressPercentComplete >= 0) {
      return Optional.of(this.progressPercentComplete);
    }
    return Optional.absent();
  }

  /**
   * Returns the {@code Rating} of this {@code BookEntity}. If not set, returns
   * {@code Optional.absent()}.
   */
  public Optional<Rating> getRating() {
    return Optional.fromNullable(this.rating);
  }

  @Override
  protected void validateContinuationEntity() {
    super.validateContinuationEntity();
    // Makes progress mandatory at validation even though construction accepts it unset. A builder
    // that never called setProgressPercentComplete passes the constructor but fails here with
    // IllegalStateException.
    Preconditions.checkState(
        getProgressPercentComplete().isPresent(),
        "Progress percent complete is not set");
  }

  /** Returns the action link {@code Uri} of this {@code BookEntity}. */
  public Uri getActionLinkUri() {
    return this.actionLinkUri;
  }

  /** Returns the availability type of this {@code BookEntity}. */
  public int getAvailability() {
    return this.availability;
  }

  /**
   * Returns the {@link DisplayTimeWindow} of this {@code BookEntity}.
   */
  public List<DisplayTimeWindow> getDisplayTimeWindows() {
    return this.displayTimeWindows;
  }

  /** Returns whether this {@code BookEntity} is downloaded on the device. */
  public boolean isDownloadedOnDevice() {
    return this.downloadedOnDevice;
  }
}
