/*
 * Adds resumable-listening state, a progress percent and a listen next type, to the common fields
 * that are passed up to AudioEntity, for subclasses such as podcast episodes and playlists. The
 * generic Builder returns the concrete builder type from its setters, so chained calls keep access
 * to subclass methods. The constructor validates progress before subclasses run their own checks.
 * validateContinuationEntity extends the parent check with requirements on these two fields.
 */
package com.google.android.engage.audio.datamodel;

import com.google.android.engage.common.datamodel.Image;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.List;

/** Base class for resumable audio entities like PodcastEpisodeEntity */
public abstract class ResumableAudioEntity extends AudioEntity {

  /** Base Builder for resumable audio entities. */
  public abstract static class Builder<T extends Builder> extends AudioEntity.Builder<T> {
    public Integer progressPercentComplete;
    public int listenNextType;

    /**
     * Percent of consumption completed. The range of the value is [0, 100).
     */
    public T setProgressPercentComplete(int progressPercentComplete) {
      this.progressPercentComplete = progressPercentComplete;
      // Unchecked cast to T; it holds as long as each subclass declares itself as T, as
      // PlaylistEntity.Builder and PodcastEpisodeEntity.Builder do.
      return (T) this;
    }

    /**
     * Sets the listen next type of this entity.
     *
     * <p>Zero or negative value means unknown or absent.
     */
    public T setListenNextType(int listenNextType) {
      this.listenNextType = listenNextType;
      return (T) this;
    }
  }

  protected final Integer progressPercentComplete;
  /** Listen next type; zero or negative means it is not set. */
  protected final int listenNextType;

  public ResumableAudioEntity(
      int entityType,
      List<Image> posterImages,
      String name,
      Long lastEngagementTimeMillis,
      String description,
      Integer progressPercentComplete,
      int listenNextType) {
    super(entityType, posterImages, name, lastEngagementTimeMillis, description);
    this.progressPercentComplete = progressPercentComplete;
    // Only non-null values are range-checked: 99 passes, and -1 or 100 throws
    // IllegalArgumentException.
    if (progressPercentComplete != null) {
      Preconditions.checkArgument(
          progressPercentComplete >= 0 && progressPercentComplete < 100,
          "Progress percent should be >= 0 and < 100");
    }
    this.listenNextType = listenNextType;
  }

  /**
   * Returns the listen next type if present, otherwise returns {@link Optional#absent()} if it is
   * zero or negative.
   */
  public Optional<Integer> getListenNextType() {
    // Zero or negative values such as 0 or -2 map to absent.
    if (listenNextType > 0) {
      return Optional.of(listenNextType);
    }
    return Optional.absent();
  }

  /**
   * Optional value of progress percent complete if set, otherwise returns {@link
   * Optional#absent()}.
   *
   * <p>The range of the value is [0, 100).
   */
  public Optional<Integer> getProgressPercentComplete() {
    return Optional.fromNullable(progressPercentComplete);
  }

  @Override
  protected void validateContinuationEntity() {
    // Parent checks run first, so a failure there is reported before these; failures here throw
    // IllegalStateException.
    super.validateContinuationEntity();
    Preconditions.checkState(getListenNextType().isPresent(), "Listen Next Type is not set");
    // A listen next type of 1 also needs a progress value, so type 1 with null progress fails
    // validation.
    if (listenNextType == 1) {
      Preconditions.checkState(
          getProgressPercentComplete().isPresent(), "Progress percent complete is not set");
    }
  }
}
