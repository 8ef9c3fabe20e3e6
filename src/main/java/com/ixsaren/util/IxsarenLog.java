/*
 * Mirrors a logger's static API with five levels, each taking a tag and message and optionally a
 * Throwable; every body is empty, so nothing is output, though callers still evaluate the
 * arguments they pass.
 */
package com.ixsaren.util;

/**
 * A custom Log utility to hide logs in Production builds.
 * All methods are no-ops.
 */
public class IxsarenLog {

	final public static void e(String tag, String message) {
	}

	/**
	 * The Throwable is accepted but ignored, so no stack trace is recorded anywhere.
	 */
	final public static void e(String tag, String message, Throwable t) {
	}

	final public static void w(String tag, String message) {
	}

	final public static void w(String tag, String message, Throwable t) {
	}

	final public static void i(String tag, String message) {
	}

	final public static void i(String tag, String message, Throwable t) {
	}

	final public static void d(String tag, String message) {
	}

	final public static void d(String tag, String message, Throwable t) {
	}

	final public static void v(String tag, String message) {
	}

	final public static void v(String tag, String message, Throwable t) {
	}
}
