/*
 * Builds Retrofit call adapters by asking each delegate factory in turn and wrapping the first
 * adapter returned. The wrapper then receives settings read from the service method's
 * FrequencyControlled and ResetRoutes annotations. The wrapper only acts on these settings later,
 * when Retrofit adapts a call, by registering the request path with
 * FrequencyControllerInterceptor. Methods with neither annotation still get wrapped, but the
 * wrapper then only delegates.
 */
package com.ixsaren.rest.interceptors.frequency_control;

import com.ixsaren.rest.interceptors.FrequencyControllerInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class FrequencyControllerAnnotationCallAdapterFactory extends CallAdapter.Factory {
    private final List<CallAdapter.Factory> callAdapterFactories;

    public FrequencyControllerAnnotationCallAdapterFactory(List<CallAdapter.Factory> factories) {
        callAdapterFactories = factories;
    }

    @Override
    public CallAdapter<?, ?> get(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        FrequencyControllerInterceptor.FrequencyControlled frequencyControlledAnnotation = getAnnotation(annotations, FrequencyControllerInterceptor.FrequencyControlled.class);
        FrequencyControllerInterceptor.ResetRoutes resetRoutesAnnotation = getAnnotation(annotations, FrequencyControllerInterceptor.ResetRoutes.class);

        // Delegates are tried in list order and the first non-null adapter wins. Returning null
        // after the loop lets Retrofit move on to its other factories.
        for (int i = 0; i < callAdapterFactories.size(); i++) {
            CallAdapter<?, ?> callAdapter = callAdapterFactories
                    .get(i)
                    .get(type, annotations, retrofit);

            if (callAdapter != null) {
                FrequencyControllerWrappingCallAdapter wrappingCallAdapter = new FrequencyControllerWrappingCallAdapter<>(callAdapter);

                if (frequencyControlledAnnotation != null){
                    FrequencyControllerInterceptor.FrequencyControlType controlType = frequencyControlledAnnotation.type();
                    int maxFrequency = frequencyControlledAnnotation.maxFrequency();

                    // The annotation's extra key and value pairs are gathered into a map; if a key
                    // repeats, the later value replaces the earlier one.
                    Map<String, String> extra = new HashMap<>();

                    FrequencyControllerInterceptor.FrequencyControlledExtraData[] extraDatas = frequencyControlledAnnotation.extraData();

                    for (FrequencyControllerInterceptor.FrequencyControlledExtraData extraData : extraDatas){
                        extra.put(extraData.key(), extraData.value());
                    }

                    wrappingCallAdapter.setFrequencyControl(controlType, maxFrequency, extra);
                }

                if (resetRoutesAnnotation != null){
                    // The annotation's routes array is copied into a new list so the wrapper holds
                    // a list rather than the raw array.
                    ArrayList<String> strings = new ArrayList<>(Arrays.asList(resetRoutesAnnotation.routes()));
                    wrappingCallAdapter.setResetControl(strings);
                }
                return wrappingCallAdapter;
            }
        }
        return null;
    }

    /**
     * Returns the first annotation whose type is exactly the requested class, or null when the
     * method has none.
     */
    private static <T> T getAnnotation(Annotation[] annotations, Class<T> type) {
        for (Annotation annotation : annotations) {
            if (type.equals(annotation.annotationType())) {
                return type.cast(annotation);
            }
        }
        return null;
    }
}
