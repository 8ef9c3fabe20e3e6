/*
 * Wraps another call adapter and, each time a call is adapted, registers that call's path with
 * FrequencyControllerInterceptor before handing the call to the wrapped adapter. The frequency and
 * reset settings are optional, are filled in by the factory, and are set before Retrofit starts
 * adapting calls. responseType and the final adapt result come unchanged from the wrapped adapter.
 */
package com.ixsaren.rest.interceptors.frequency_control;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class FrequencyControllerWrappingCallAdapter<R, T> implements CallAdapter<R, T> {
	private final CallAdapter<R, T> adapter;

	@Nullable
	private FrequencyControl frequencyControl = null;
	@Nullable
	private ResetControl resetControl = null;

	FrequencyControllerWrappingCallAdapter(CallAdapter<R, T> adapter) {
		this.adapter = adapter;
	}

	@Override
	public Type responseType() {
		return adapter.responseType();
	}

	public void setFrequencyControl(@NonNull FrequencyControllerInterceptor.FrequencyControlType type, int maxFrequency, @Nullable Map<String, String> extra){
		frequencyControl = new FrequencyControl();
		frequencyControl.type = type;
		frequencyControl.maxFrequency = maxFrequency;
		frequencyControl.extra = extra;
	}

	public void setResetControl(@NonNull List<String> paths) {
		resetControl = new ResetControl();
		resetControl.paths = paths;
	}

	@Override
	public T adapt(Call<R> call) {
		// Only the encoded path is used, without the query, so calls that differ only in their
		// parameters register the same route.
		String path = call.request().url().encodedPath();
		if (frequencyControl != null){
			// This registration runs on every adapt, not once per adapter.
			FrequencyControllerInterceptor.regulateRoute(path, frequencyControl.maxFrequency, frequencyControl.type, frequencyControl.extra);
		}
		if (resetControl != null) {
			FrequencyControllerInterceptor.resettingRoute(path, resetControl.paths);
		}
		return adapter.adapt(call);
	}

	/**
	 * Holds the settings from FrequencyControlled; it stays null when the method has no such
	 * annotation.
	 */
	private class FrequencyControl {
		int maxFrequency;
		@NonNull
		FrequencyControllerInterceptor.FrequencyControlType type;
		@Nullable
		Map<String, String> extra;
	}

	private class ResetControl {
		List<String> paths;
	}
}
