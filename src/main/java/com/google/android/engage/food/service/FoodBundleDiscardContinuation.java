/*
 * Turns a successful Bundle task into a Task<Void> that finishes at once with null, dropping the
 * bundle.
 */
package com.google.android.engage.food.service;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Ignores the resulting bundle and completes with a null result. */
public final class FoodBundleDiscardContinuation implements SuccessContinuation<Bundle, Void> {
  /**
   * Stateless, so this single shared instance serves every caller.
   */
  public static final FoodBundleDiscardContinuation INSTANCE = new FoodBundleDiscardContinuation();

  private FoodBundleDiscardContinuation() {}

  @Override
  public Task<Void> then(Bundle bundle) {
    return Tasks.forResult(null);
  }
}
