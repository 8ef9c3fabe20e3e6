package com.ixsaren.event.fragment;

import java.util.Set;

public abstract class HomeFragment$$ExternalSyntheticBackport0 {
  /**
   * Packs exactly three elements into an unmodifiable Set, as Set.of does.
   */
  public static Set m(Object first, Object second, Object third) {
    return Set.of(first, second, third);
  }
}
