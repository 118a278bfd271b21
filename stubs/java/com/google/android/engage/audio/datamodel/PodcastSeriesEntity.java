/* Part of the engage SDK stand-in (the SDK is not served): the podcast series entity that PodcastSeriesEntityCreator creates, writing the fields PodcastSeriesEntityCreator reads. */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class PodcastSeriesEntity extends AudioEntity {
  public static final Parcelable.Creator<PodcastSeriesEntity> CREATOR = new PodcastSeriesEntityCreator();

  private final Uri playBackUri;
  private final Uri infoPageUri;
  private final Integer episodeCount;
  private final String productionName;
  private final List<String> hosts;
  private final List<String> genres;
  private final boolean downloadedOnDevice;
  private final List<String> contentRatings;

  PodcastSeriesEntity(int entityType, List posterImages, String name,
      Long lastEngagementTimeMillis, String description, Uri playBackUri, Uri infoPageUri,
      Integer episodeCount, String productionName, List<String> hosts, List<String> genres,
      boolean downloadedOnDevice, List<String> contentRatings) {
    super(entityType, posterImages, name, lastEngagementTimeMillis, description);
    this.playBackUri = playBackUri;
    this.infoPageUri = infoPageUri;
    this.episodeCount = episodeCount;
    this.productionName = productionName;
    this.hosts = hosts;
    this.genres = genres;
    this.downloadedOnDevice = downloadedOnDevice;
    this.contentRatings = contentRatings;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, getEntityType());
    SafeParcelWriter.writeTypedList(dest, 2, getPosterImages(), false);
    SafeParcelWriter.writeString(dest, 3, getName(), false);
    SafeParcelWriter.writeLongObject(dest, 4, lastEngagementTimeMillis, false);
    SafeParcelWriter.writeString(dest, 5, description, false);
    SafeParcelWriter.writeParcelable(dest, 6, playBackUri, flags, false);
    SafeParcelWriter.writeParcelable(dest, 7, infoPageUri, flags, false);
    SafeParcelWriter.writeIntegerObject(dest, 8, episodeCount, false);
    SafeParcelWriter.writeString(dest, 9, productionName, false);
    SafeParcelWriter.writeStringList(dest, 10, hosts, false);
    SafeParcelWriter.writeStringList(dest, 11, genres, false);
    SafeParcelWriter.writeBoolean(dest, 12, downloadedOnDevice);
    SafeParcelWriter.writeStringList(dest, 13, contentRatings, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
