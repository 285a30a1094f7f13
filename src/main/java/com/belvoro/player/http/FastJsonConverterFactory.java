/*
 * A Retrofit converter factory. It hands every response body, whatever its declared type, to
 * FastJsonResponseBodyConverter, and every request body to ParamsEncoder with the stored fastjson
 * SerializeConfig.
 */
package com.belvoro.player.http;

import com.alibaba.fastjson.serializer.SerializeConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {

    private final SerializeConfig serializeConfig;

    private FastJsonConverterFactory(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    public static FastJsonConverterFactory create() {
        return create(SerializeConfig.getGlobalInstance());
    }

    /**
     * Rejects null up front, so a null config never reaches ParamsEncoder.
     */
    public static FastJsonConverterFactory create(SerializeConfig serializeConfig) {
        if (serializeConfig == null) throw new NullPointerException("serializeConfig == null");
        return new FastJsonConverterFactory(serializeConfig);
    }

    /**
     * Claims every type, so converter factories registered after this one are never consulted for
     * responses.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new ParamsEncoder<>(serializeConfig);
    }
}
