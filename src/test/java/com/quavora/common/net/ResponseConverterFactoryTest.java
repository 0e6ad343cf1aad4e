package com.quavora.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quavora.common.net.data.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Retrofit bodies: resultCode "100000" passes, any other code is thrown with the server's text.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseConverterFactoryTest {

    @SuppressWarnings("unchecked")
    private BaseResponse convert(String json) throws Exception {
        Converter<ResponseBody, ?> converter = ResponseConverterFactory.create()
                .responseBodyConverter(BaseResponse.class, new Annotation[0], null);
        return (BaseResponse) converter.convert(ResponseBody.create(MediaType.get("application/json"), json));
    }

    @Test
    public void successCodeGivesTheBody() throws Exception {
        assertEquals("ok", convert("{\"resultCode\":\"100000\",\"resultMessage\":\"ok\"}").resultMessage);
    }

    @Test
    public void otherCodeThrowsNetResultException() throws Exception {
        try {
            convert("{\"resultCode\":\"300001\",\"resultMessage\":\"余额不足\"}");
            fail();
        } catch (NetResultException e) {
            assertEquals("300001", e.errorCode);
            assertEquals("余额不足", e.getMessage());
        }
    }
}
