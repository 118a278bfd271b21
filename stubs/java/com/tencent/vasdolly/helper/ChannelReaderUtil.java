/*
 * Stand-in for VasDolly's channel reader (not served by any registry): packaging writes the
 * channel id as the comment of the APK's zip archive; getChannel reads it back, or gives null
 * when the APK has none or can't be read.
 */
package com.tencent.vasdolly.helper;

import android.content.Context;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReaderUtil {
  private ChannelReaderUtil() {}

  public static String getChannel(Context context) {
    String apk = context.getApplicationInfo().sourceDir;
    if (apk == null) {
      return null;
    }
    try (ZipFile zip = new ZipFile(apk)) {
      String comment = zip.getComment();
      return comment == null || comment.trim().isEmpty() ? null : comment.trim();
    } catch (IOException e) {
      return null;
    }
  }
}
