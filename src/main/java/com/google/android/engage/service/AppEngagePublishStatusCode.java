/*
 * Int codes for publish status: 0 means published and 1 to 4 give why not. They are retained only
 * in source.
 */
package com.google.android.engage.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Represents the publishing status. */
@Retention(RetentionPolicy.SOURCE)
public @interface AppEngagePublishStatusCode {
  int PUBLISHED = 0;

  int NOT_PUBLISHED_REQUIRES_SIGN_IN = 1;

  int NOT_PUBLISHED_REQUIRES_SUBSCRIPTION = 2;

  int NOT_PUBLISHED_INELIGIBLE_LOCATION = 3;

  int NOT_PUBLISHED_OTHER = 4;
}
