// Stands in for the D8 backport of Set.of(...) bundled in firebase-common (HeartBeatInfoStorage$$ExternalSyntheticBackport1).
package com.google.firebase.heartbeatinfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HeartBeatInfoStorage$$ExternalSyntheticBackport1 {
    private HeartBeatInfoStorage$$ExternalSyntheticBackport1() {
    }

    /** An unmodifiable set of the elements; like Set.of, rejects null and duplicate elements. */
    public static Set m(Object[] elements) {
        HashSet<Object> set = new HashSet<>(elements.length);
        for (Object element : elements) {
            if (element == null) {
                throw new NullPointerException("element");
            }
            if (!set.add(element)) {
                throw new IllegalArgumentException("duplicate element: " + element);
            }
        }
        return Collections.unmodifiableSet(set);
    }
}
