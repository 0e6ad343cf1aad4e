/*
 * Retrofit converter that decodes a response body with the given Gson adapter. A BaseResponse
 * whose resultCode is not "100000" is turned into a thrown NetResultException carrying that code
 * and message.
 */
package com.quavora.common.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.quavora.common.net.data.BaseResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 真正给给ResponseBodyconver使用的GsonBaseResponseBodyConverter
 *
 */
public class GsonBaseResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonBaseResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Other result types are returned with no code check; a null resultCode counts as
            // failure, and APIError later maps that null code to 9012.
            if (result instanceof BaseResponse) {
                BaseResponse response = (BaseResponse) result;
                // resultCode 为100000代表成功
                if (! (TextUtils.equals(response.resultCode, "100000") )) {
                    //将错误信息的抛出去....
                    throw new NetResultException(response.resultCode, response.resultMessage);
                }
            }
            return result;
        } finally {
            // Runs both on success and on a throw, so the body stream is closed either way.
            value.close();
        }

    }
}
