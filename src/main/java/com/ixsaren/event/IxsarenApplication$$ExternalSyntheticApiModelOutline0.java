package com.ixsaren.event;

/**
 * Empty abstract class with no members.
 */
public abstract class IxsarenApplication$$ExternalSyntheticApiModelOutline0 {}
