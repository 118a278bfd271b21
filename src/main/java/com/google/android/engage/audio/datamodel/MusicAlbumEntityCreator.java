/*
 * Rebuilds a MusicAlbumEntity from a SafeParcel-framed parcel, acting as its Parcelable.Creator.
 * createFromParcel walks the object's fields by their numeric ids until it reaches the end
 * position given in the header. Any field that is not present keeps its default, and then all
 * values go to the MusicAlbumEntity constructor. newArray supplies typed arrays when Parcel reads
 * arrays of this type.
 */
package com.google.android.engage.audio.datamodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.engage.common.datamodel.Image;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** Creates {@link MusicAlbumEntity} instances from a parcel. */
public final class MusicAlbumEntityCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel p) {
      // Returns the absolute position where this object's data ends; reading stops there, so any
      // data after the object is left for the caller.
      int valuePosition = SafeParcelReader.validateObjectHeader(p);
      // Defaults used when a field id never appears: null for object fields, 0 for the int fields
      // and false for downloadedOnDevice.
      int entityType = 0;
      ArrayList posterImages = null;
      String name = null;
      Long lastEngagementTimeMillis = null;
      String description = null;
      Integer progressPercentComplete = null;
      int listenNextType = 0;
      Uri playBackUri = null;
      Uri infoPageUri = null;
      ArrayList<String> artists = null;
      Integer numberOfTracks = null;
      ArrayList<String> genres = null;
      ArrayList<String> contentRatings = null;
      ArrayList<String> creators = null;
      Long durationMillis = null;
      Long releaseDateEpochMillis = null;
      boolean downloadedOnDevice = false;
      int releaseYear = 0;
      while(p.dataPosition() < valuePosition) {
         // Each header packs a field id together with its size, and getFieldId extracts the id, so
         // fields may arrive in any order.
         int header = SafeParcelReader.readHeader(p);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            entityType = SafeParcelReader.readInt(p, header);
            break;
         case 2:
            posterImages = SafeParcelReader.createTypedList(p, header, Image.CREATOR);
            break;
         case 3:
            name = SafeParcelReader.createString(p, header);
            break;
         case 4:
            lastEngagementTimeMillis = SafeParcelReader.readLongObject(p, header);
            break;
         case 5:
            description = SafeParcelReader.createString(p, header);
            break;
         case 6:
            progressPercentComplete = SafeParcelReader.readIntegerObject(p, header);
            break;
         case 7:
            listenNextType = SafeParcelReader.readInt(p, header);
            break;
         case 8:
            playBackUri = SafeParcelReader.createParcelable(p, header, Uri.CREATOR);
            break;
         case 9:
            infoPageUri = SafeParcelReader.createParcelable(p, header, Uri.CREATOR);
            break;
         case 10:
            artists = SafeParcelReader.createStringList(p, header);
            break;
         case 11:
            numberOfTracks = SafeParcelReader.readIntegerObject(p, header);
            break;
         case 12:
            genres = SafeParcelReader.createStringList(p, header);
            break;
         case 13:
            contentRatings = SafeParcelReader.createStringList(p, header);
            break;
         case 14:
            creators = SafeParcelReader.createStringList(p, header);
            break;
         case 15:
            durationMillis = SafeParcelReader.readLongObject(p, header);
            break;
         case 16:
            releaseDateEpochMillis = SafeParcelReader.readLongObject(p, header);
            break;
         case 17:
            downloadedOnDevice = SafeParcelReader.readBoolean(p, header);
            break;
         case 18:
            releaseYear = SafeParcelReader.readInt(p, header);
            break;
         // Unknown ids are skipped using their recorded size, so a parcel that carries extra
         // fields can still be read.
         default:
            SafeParcelReader.skipUnknownField(p, header);
         }
      }

      // Throws unless reading stopped exactly at the end position recorded in the header, which
      // catches a malformed parcel.
      SafeParcelReader.ensureAtEnd(p, valuePosition);
      // Argument order must match the MusicAlbumEntity constructor signature. Several parameters
      // share a type, so swapping, say, artists and genres would still compile.
      return new MusicAlbumEntity(entityType, posterImages, name, lastEngagementTimeMillis, description, progressPercentComplete, listenNextType, playBackUri, infoPageUri, artists, numberOfTracks, genres, contentRatings, creators, durationMillis, releaseDateEpochMillis, downloadedOnDevice, releaseYear);
   }

   @Override
   public final Object[] newArray(int size) {
      return new MusicAlbumEntity[size];
   }

}
