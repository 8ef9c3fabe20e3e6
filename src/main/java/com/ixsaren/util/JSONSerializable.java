package com.ixsaren.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * A type that can be converted to and from a JSON-style map.
 */
public interface JSONSerializable {
	/**
	 * Convert the class to a JSON format of map
	 */
	@NonNull
	Map<String, Object> serialize();

	/**
	 * Parse the data in map from JSON and update the internal state of the class
	 * @param data A map of contents that represents the class.
	 */
	void deserialize(@Nullable Map<String, Object> data);
}
