/*
 * Stand-in for the engage SDK's ContinuationEntity (the SDK is not served): the base of the
 * library's entities, holding the type, poster images, name and last engagement time that every
 * entity writes to its parcel, and the Builder the entity builders extend.
 */
package com.google.android.engage.common.datamodel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.common.collect.ImmutableList;
import java.util.List;

public abstract class ContinuationEntity extends AbstractSafeParcelable {
  private final int entityType;
  private final List<Image> posterImages;
  private final String name;
  protected final Long lastEngagementTimeMillis;

  public ContinuationEntity(
      int entityType, List posterImages, String name, Long lastEngagementTimeMillis) {
    this.entityType = entityType;
    this.posterImages = posterImages;
    this.name = name;
    this.lastEngagementTimeMillis = lastEngagementTimeMillis;
  }

  public int getEntityType() {
    return entityType;
  }

  public List<Image> getPosterImages() {
    return posterImages;
  }

  public String getName() {
    return name;
  }

  protected void validateContinuationEntity() {}

  public abstract static class Builder<T extends Builder> {
    protected final ImmutableList.Builder<Image> posterImageBuilder = ImmutableList.builder();
    protected String name;
    protected Long lastEngagementTimeMillis;

    public Builder() {}

    public T addPosterImage(Image posterImage) {
      posterImageBuilder.add(posterImage);
      return (T) this;
    }

    public T setName(String name) {
      this.name = name;
      return (T) this;
    }

    public T setLastEngagementTimeMillis(long lastEngagementTimeMillis) {
      this.lastEngagementTimeMillis = lastEngagementTimeMillis;
      return (T) this;
    }

    public abstract ContinuationEntity build();
  }
}
