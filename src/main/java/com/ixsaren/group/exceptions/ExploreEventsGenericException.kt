package com.ixsaren.group.exceptions

/** Loading explore events failed; [msg] is the backend's message, if any. */
class ExploreEventsGenericException(msg: String? = null) : Exception(msg)
