package com.ixsaren.event.fragment;

import com.google.firebase.heartbeatinfo.HeartBeatInfoStorage$$ExternalSyntheticBackport1;

import java.util.Set;

public abstract class HomeFragment$$ExternalSyntheticBackport0 {
  /**
   * Packs exactly three elements into a Set by passing them on as an array to the shared helper.
   */
  public static Set m(Object first, Object second, Object third) {
    return HeartBeatInfoStorage$$ExternalSyntheticBackport1.m(new Object[]{first, second, third});
  }
}
