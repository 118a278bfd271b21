/*
 * Shows the engage data model in use. Every entity goes through roundTrip before it is read, so
 * each printed or asserted value is the one rebuilt from a Parcel rather than the built object.
 * The read-back track and ebook are then nested in a FeaturedCluster inside a publish request, and
 * the cluster is round-tripped again, so nested entities must also survive parceling.
 */
package com.google.android.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.engage.audio.datamodel.MusicTrackEntity;
import com.google.android.engage.books.datamodel.EbookEntity;
import com.google.android.engage.common.datamodel.FeaturedCluster;
import com.google.android.engage.common.datamodel.Image;
import com.google.android.engage.service.PublishFeaturedClusterRequest;
import com.google.android.engage.shopping.datamodel.ShoppingCart;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.generic.sa.jni.AppTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's example of the engage data-model library: builds a music track, an ebook, a
 * shopping cart and a featured cluster of the two entities, writes each to a Parcel, reads it
 * back through its CREATOR and prints the fields; a builder missing a required field throws.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // the library needs no app
public class EngageExample {

  /**
   * The entity is written with flags 0 and the parcel is rewound to position 0 so the creator
   * reads from the start; without the rewind the read would begin past the written data. The
   * parcel is recycled once the copy is built. Because the copy is built from the parcel alone, a
   * field the entity fails to write shows up as missing.
   */
  static <T extends Parcelable> T roundTrip(T entity, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    entity.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    T copy = creator.createFromParcel(parcel);
    parcel.recycle();
    return copy;
  }

  @Test
  public void roundTripsThroughParcels() {
    // A duration of 643,000 ms is 10 min 43 s; progress 40 is read back and asserted below.
    MusicTrackEntity track = roundTrip(new MusicTrackEntity.Builder()
        .setName("Blue Train")
        .addPosterImage(new Image(Uri.parse("https://example.org/blue.png")))
        .setPlayBackUri(Uri.parse("https://example.org/play/1"))
        .addArtist("J. C.")
        .setAlbum("Blue Train")
        .setDurationMillis(643_000L)
        .setListenNextType(1)
        .setProgressPercentComplete(40)
        .build(), MusicTrackEntity.CREATOR);
    // The album, duration and progress getters return wrappers that get() unwraps before printing.
    System.out.println("MusicTrackEntity: name=" + track.getName() + " artists=" + track.getArtists()
        + " album=" + track.getAlbum().get() + " duration=" + track.getDurationMillis().get()
        + " progress=" + track.getProgressPercentComplete().get()
        + " playBack=" + track.getPlayBackUri()
        + " poster=" + track.getPosterImages().get(0).getImageUri());
    assertEquals("Blue Train", track.getName());
    assertEquals("J. C.", track.getArtists().get(0));
    // The cast unboxes the Integer, avoiding the ambiguity between assertEquals(long, long) and
    // assertEquals(Object, Object).
    assertEquals(40, (int) track.getProgressPercentComplete().get());

    // 320 pages and 12 percent go in; the page count and the action link's string form are checked
    // after the round trip.
    EbookEntity book = roundTrip(new EbookEntity.Builder()
        .setName("A Book")
        .addAuthor("An Author")
        .setPageCount(320)
        .setActionLinkUri(Uri.parse("https://example.org/book/7"))
        .setProgressPercentComplete(12)
        .build(), EbookEntity.CREATOR);
    System.out.println("EbookEntity: name=" + book.getName() + " authors=" + book.getAuthors()
        + " pages=" + book.getPageCount().get() + " progress=" + book.getProgressPercentComplete().get()
        + " actionLink=" + book.getActionLinkUri());
    assertEquals(320, (int) book.getPageCount().get());
    assertEquals("https://example.org/book/7", book.getActionLinkUri().toString());

    // Two item labels go in alongside setNumberOfItems(2), and they must come back in insertion
    // order.
    ShoppingCart cart = roundTrip(new ShoppingCart.Builder()
        .setTitle("Cart")
        .addPosterImage(new Image(Uri.parse("https://example.org/cart.png")))
        .setNumberOfItems(2)
        .addItemLabel("Tea")
        .addItemLabel("Cups")
        .setActionLinkUri(Uri.parse("https://example.org/cart"))
        .setActionText("Check out")
        .build(), ShoppingCart.CREATOR);
    System.out.println("ShoppingCart: title=" + cart.getTitleInternal() + " items=" + cart.getNumberOfItems()
        + " labels=" + cart.getItemLabels() + " poster=" + cart.getPosterImages().get(0).getImageUri()
        + " action=" + cart.getActionTextInternal() + " " + cart.getActionLinkUri());
    assertEquals("Cart", cart.getTitleInternal());
    assertEquals(Arrays.asList("Tea", "Cups"), cart.getItemLabels());

    // The cluster is built from the already round-tripped track and book, then taken out of the
    // request and round-tripped once more.
    PublishFeaturedClusterRequest featured = new PublishFeaturedClusterRequest.Builder()
        .setFeaturedCluster(new FeaturedCluster.Builder().addEntity(track).addEntity(book).build())
        .build();
    FeaturedCluster cluster = roundTrip(featured.getFeaturedCluster(), FeaturedCluster.CREATOR);
    // The cast to EbookEntity reaches getAuthors and throws ClassCastException if the second
    // entity is read back as another type.
    System.out.println("FeaturedCluster: " + cluster.getEntities().get(0).getName() + ", "
        + ((EbookEntity) cluster.getEntities().get(1)).getAuthors());
    assertEquals("A Book", cluster.getEntities().get(1).getName());

    // A track with an artist but no playback Uri is refused, and the builder's message is printed.
    IllegalArgumentException missing = assertThrows(IllegalArgumentException.class,
        () -> new MusicTrackEntity.Builder().addArtist("J. C.").build());
    System.out.println("MusicTrackEntity without a playback Uri: " + missing.getMessage());
  }
}
