/*
 * Carries counts of upcoming and past events, each zero unless given.
 */
package com.ixsaren.group.models

class ExploreEventsPagingMetadata(
    val upcomingEventsCount: Int = 0,
    val pastEventsCount: Int = 0,
)
