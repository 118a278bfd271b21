/*
 * Adds an optional free-text description to continuation entities: the constructor stores it and
 * rejects a non-empty one of 200 or more characters, and the getter reports null or empty as
 * absent. Subclass builders collect it through a self-typed setter, so chained calls keep
 * returning the concrete builder type.
 */
package com.google.android.engage.audio.datamodel;

import android.text.TextUtils;

import com.google.android.engage.common.datamodel.ContinuationEntity;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.List;

/** Base class for creating audio entities. */
public abstract class AudioEntity extends ContinuationEntity {

  protected final String description;

  public AudioEntity(
      int entityType,
      List posterImages,
      String name,
      Long lastEngagementTimeMillis,
      String description) {
    super(entityType, posterImages, name, lastEngagementTimeMillis);
    this.description = description;
    if (!TextUtils.isEmpty(description)) {
      // The comparison is strict, so 199 characters pass and 200 throw IllegalArgumentException.
      Preconditions.checkArgument(description.length() < 200, "Description should not exceed 200 characters");
    }
  }

  public Optional<String> getDescription() {
    return !TextUtils.isEmpty(description) ? Optional.of(description) : Optional.absent();
  }

  @Override
  protected void validateContinuationEntity() {
    super.validateContinuationEntity();
  }

  public abstract static class Builder<T extends AudioEntity.Builder> extends ContinuationEntity.Builder<T> {
    protected String description;

    public Builder() {}

    public T setDescription(String description) {
      this.description = description;
      return (T) this;
    }
  }
}
