/* Stand-in for the engage SDK's UserAccountRequestTag (the SDK is not served): marks which request a constructor serves. */
package com.google.android.engage.service;

final class UserAccountRequestTag {}
