/*
 * Orders detail items by livestream start time, parsed from a string to a number before comparing.
 */
package com.ixsaren.event.artifacts_center.attendee_view.fragments

import com.ixsaren.event.artifacts_center.attendee_view.lists.ArtifactDetailAdapterItem
import com.ixsaren.util.ParsingUtil

class LivestreamStartComparator<T> : Comparator<ArtifactDetailAdapterItem?> {
    override fun compare(o1: ArtifactDetailAdapterItem?, o2: ArtifactDetailAdapterItem?): Int {
        // Both items and their livestreams must be non-null, or the !! throws.
        return compareValues(ParsingUtil.stringToLong(o1?.livestream!!.unixStartTs),
            ParsingUtil.stringToLong(o2?.livestream!!.unixStartTs))
    }
}
