/*
 * Stand-in for the engage SDK's FeaturedCluster (the SDK is not served): a cluster of featured
 * entities, made with its Builder; its Parcel holds each entity with its class.
 */
package com.google.android.engage.common.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.common.collect.ImmutableList;
import java.util.List;

public class FeaturedCluster extends EngagementCluster {
  public static final Parcelable.Creator<FeaturedCluster> CREATOR =
      new Parcelable.Creator<FeaturedCluster>() {
        @Override
        public FeaturedCluster createFromParcel(Parcel in) {
          return new FeaturedCluster(in.readArrayList(FeaturedCluster.class.getClassLoader()));
        }

        @Override
        public FeaturedCluster[] newArray(int size) {
          return new FeaturedCluster[size];
        }
      };

  private final List<ContinuationEntity> entities;

  FeaturedCluster(List entities) {
    this.entities = entities;
  }

  public List<ContinuationEntity> getEntities() {
    return entities;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeList(entities);
  }

  public static final class Builder {
    private final ImmutableList.Builder<ContinuationEntity> entityBuilder = ImmutableList.builder();

    public Builder addEntity(ContinuationEntity entity) {
      entityBuilder.add(entity);
      return this;
    }

    public FeaturedCluster build() {
      return new FeaturedCluster(entityBuilder.build());
    }
  }
}
