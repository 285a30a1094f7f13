package com.belvoro.player.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.TypeReference;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.UserConfig;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The converter fills a missing or mismatched data field to fit the declared type, and drops a
 * UTF-8 byte order mark.
 */
@RunWith(RobolectricTestRunner.class)
public class FastJsonResponseBodyConverterTest {
    /**
     * The anonymous TypeReference keeps the generic arguments, which a class literal would lose.
     */
    private static final Type LIST = new TypeReference<BaseResponseModel<List<UserConfig>>>() {}.getType();
    private static final Type OBJECT = new TypeReference<BaseResponseModel<UserConfig>>() {}.getType();

    private static <T> T convert(Type type, byte[] body) throws Exception {
        return new FastJsonResponseBodyConverter<T>(type)
                .convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    private static <T> T convert(Type type, String body) throws Exception {
        return convert(type, body.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void missingDataBecomesAnEmptyListOrObjectByTheDeclaredType() throws Exception {
        // With no data field at all, return is still read.
        BaseResponseModel<List<UserConfig>> list = convert(LIST, "{\"return\":{\"code\":7}}");
        assertEquals(7, list.getApiStatus().getCode());
        assertTrue(list.getData().isEmpty());

        BaseResponseModel<UserConfig> object = convert(OBJECT, "{\"return\":{\"code\":7}}");
        assertNotNull(object.getData());
    }

    @Test
    public void emptyArrayAndEmptyObjectAreSwappedToFitTheDeclaredType() throws Exception {
        // The body has [] where an object is declared.
        BaseResponseModel<UserConfig> object = convert(OBJECT, "{\"return\":{\"code\":1},\"data\":[]}");
        assertNotNull(object.getData());

        // The body has {} where a list is declared.
        BaseResponseModel<List<UserConfig>> list = convert(LIST, "{\"return\":{\"code\":1},\"data\":{}}");
        assertTrue(list.getData().isEmpty());
    }

    @Test
    public void utf8ByteOrderMarkIsStripped() throws Exception {
        byte[] json = "{\"return\":{\"code\":3,\"mesg\":\"好\"},\"data\":[]}".getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[json.length + 3];
        // EF BB BF is the UTF-8 byte order mark.
        body[0] = (byte) 0xEF;
        body[1] = (byte) 0xBB;
        body[2] = (byte) 0xBF;
        System.arraycopy(json, 0, body, 3, json.length);
        BaseResponseModel<List<UserConfig>> parsed = convert(LIST, body);
        // The text after the mark still decodes, so the mark is removed before parsing.
        assertEquals("好", parsed.getApiStatus().getMesg());
    }
}
