package com.ixsaren.group.exceptions

/** An explore events search found nothing or was not valid; [msg] says why. */
class ExploreEventsSearchException(msg: String? = null) : Exception(msg)
