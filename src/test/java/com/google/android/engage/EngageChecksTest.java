/*
 * Checks that engage data-model builders refuse entities that break their rules. Each test first
 * builds valid entities, then changes one field at a time and expects IllegalArgumentException
 * from build(). The helpers track() and episode() return builders with every field the passing
 * case needs, so each refusal comes from the single change made after them.
 */
package com.google.android.engage;

import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.net.Uri;
import com.google.android.engage.audio.datamodel.MusicTrackEntity;
import com.google.android.engage.audio.datamodel.PodcastEpisodeEntity;
import com.google.android.engage.books.datamodel.BookSeriesEntity;
import com.google.android.engage.books.datamodel.EbookEntity;
import com.google.android.engage.service.PublishContinuationClusterRequest;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.generic.sa.jni.AppTestRunner;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class EngageChecksTest {
  private static final Uri URI = Uri.parse("https://example.org/x");
  /**
   * A 200-character string of 'a': the char array starts as 200 '\0' characters, which replace
   * turns into 'a'; used as a description long enough to be refused.
   */
  private static final String LONG_TEXT = new String(new char[200]).replace('\0', 'a');

  private static MusicTrackEntity.Builder track() {
    return new MusicTrackEntity.Builder().setPlayBackUri(URI).addArtist("a");
  }

  private static PodcastEpisodeEntity.Builder episode() {
    return new PodcastEpisodeEntity.Builder().setPlayBackUri(URI).setPodcastSeriesTitle("s")
        .setProductionName("p").setDurationMillis(1000).setPublishDateEpochMillis(1);
  }

  @Test
  public void audioEntitiesRejectWhatTheirRulesForbid() {
    // Both baseline builds must pass, or the throws below could come from the helpers rather than
    // from the field under test.
    track().build();
    episode().build();
    // The same as track() minus the artist, so a track without an artist is refused.
    assertThrows(IllegalArgumentException.class, () -> new MusicTrackEntity.Builder().setPlayBackUri(URI).build());
    assertThrows(IllegalArgumentException.class, () -> track().setDescription(LONG_TEXT).build());
    // Progress of exactly 100 is refused for a track, and for an ebook below.
    assertThrows(IllegalArgumentException.class, () -> track().setProgressPercentComplete(100).build());
    assertThrows(IllegalArgumentException.class, () -> episode().setProductionName("").build());
    // A duration of 0 millis and an episode index of 0 are each refused for an episode.
    assertThrows(IllegalArgumentException.class, () -> episode().setDurationMillis(0).build());
    assertThrows(IllegalArgumentException.class, () -> episode().setEpisodeIndex(0).build());
  }

  @Test
  public void booksAndRequestsRejectWhatTheirRulesForbid() {
    new EbookEntity.Builder().addAuthor("a").setActionLinkUri(URI).build();
    // An ebook needs both an author and an action link; each of these two builds drops one of
    // them.
    assertThrows(IllegalArgumentException.class, () -> new EbookEntity.Builder().setActionLinkUri(URI).build());
    assertThrows(IllegalArgumentException.class, () -> new EbookEntity.Builder().addAuthor("a").build());
    assertThrows(IllegalArgumentException.class,
        () -> new EbookEntity.Builder().addAuthor("a").setActionLinkUri(URI).setProgressPercentComplete(100).build());
    assertThrows(IllegalArgumentException.class,
        () -> new EbookEntity.Builder().addAuthor("a").setActionLinkUri(URI).setPageCount(0).build());
    // Unlike the ebook, a series with one author and an action link is still refused.
    assertThrows(IllegalArgumentException.class,
        () -> new BookSeriesEntity.Builder().addAuthors(Arrays.asList("a")).setActionLinkUri(URI).build());
    // A continuation cluster request with nothing set is refused.
    assertThrows(IllegalArgumentException.class, () -> new PublishContinuationClusterRequest.Builder().build());
  }
}
