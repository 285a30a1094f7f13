/*
 * Decodes a Retrofit response body into the declared type with fastjson, after adjusting the JSON
 * text. convert reads all bytes and drops a leading UTF-8 byte order mark. Then, only when the
 * declared type is BaseResponseModel<X>, it makes the first data field agree with X: it adds a
 * missing one, turns [] into {} for a non-generic X, and turns {} into [] when X is a List or
 * ArrayList.
 */
package com.belvoro.player.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belvoro.player.model.BaseResponseModel;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

/**
 * Rewrites the raw JSON before parsing so that a missing or wrongly shaped data field still fits
 * the declared type. Checks use plain substring matching on the text; the first "data" key is
 * taken as the response's own, since a nested one can only follow it.
 */
public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * Holds the full generic type from the Retrofit method, e.g.
     * BaseResponseModel<List<RentRecordModel>>; the rewrite rules inspect its first type argument.
     */
    private final Type responseType;

    private final static String NULL_SUFFIX = "\":null";
    private final static String FALSE_SUFFIX = "\":false";
    private final static String EMPTY_ARRAY_SUFFIX = "\":[]";
    private final static String EMPTY_STRING_SUFFIX = "\":\"\"";
    private final static String STATUS_KEY = "\"status\":";
    private final static String DATA_KEY = "\"data\":";
    private final static String DATA_EMPTY_STRING = DATA_KEY + "\"\",";
    private final static String DATA_EMPTY_ARRAY = DATA_KEY + "[]";
    private final static String DATA_EMPTY_OBJECT = DATA_KEY + "{}";

    public FastJsonResponseBodyConverter(Type type) {
        this.responseType = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reads the whole body into memory. The source is closed in finally, so it is released
        // even if reading fails.
        BufferedSource bufferedSource = Okio.buffer(value.source());
        byte[] bytes;
        try {
            bytes = bufferedSource.readByteArray();
        } finally {
            bufferedSource.close();
        }
        // Takes the first three bytes as uppercase hex. A body of three bytes or fewer yields an
        // empty string, and the full text is then decoded unchanged.
        String bom = bytesToHexPrefix(bytes, 3);
        String jsonValue;
        // EFBBBF is the UTF-8 byte order mark; skipping it keeps fastjson from seeing a stray
        // character before the opening brace.
        if (!TextUtils.isEmpty(bom) && bom.equals("EFBBBF")) {
            jsonValue = new String(bytes, 3, bytes.length - 3, Charset.forName("UTF-8"));
        } else {
            jsonValue = new String(bytes, Charset.forName("UTF-8"));
        }

        if (!jsonValue.contains(DATA_KEY)) {
            //没有data节点，处理json字符串
            StringBuilder stringBuilder = new StringBuilder(jsonValue);
            // The insertion point is just before the last closing brace, which is the outer
            // object's end in a well-formed body.
            int dataIndex = stringBuilder.lastIndexOf("}");
            if (responseType instanceof ParameterizedType && ((ParameterizedType) responseType).getRawType() == BaseResponseModel.class) {
                // 返回数据类型是BaseResponseModel<?>格式
                Type[] types = ((ParameterizedType) responseType).getActualTypeArguments();
                if (types.length > 0) {
                    Type dataType = types[0];
                    if (dataType instanceof ParameterizedType) {
                        ParameterizedType parameterizedType = ((ParameterizedType) dataType);
                        if (parameterizedType.getRawType() == List.class || parameterizedType.getRawType() == ArrayList.class) {
                            // BaseResponseModel<List<?>> 插入空数组
                            stringBuilder.insert(dataIndex, ",");
                            // Worked case: {"status":1} becomes {"status":1,"data":[]} for
                            // BaseResponseModel<List<X>>. The comma goes in at dataIndex and the
                            // key one position later.
                            stringBuilder.insert(dataIndex + 1, DATA_EMPTY_ARRAY);
                        } else {
                            // BaseResponseModel<?> 插入空对象
                            stringBuilder.insert(dataIndex, ",");
                            stringBuilder.insert(dataIndex + 1, DATA_EMPTY_OBJECT);
                        }
                    } else {
                        // BaseResponseModel<?> 插入空对象
                        stringBuilder.insert(dataIndex, ",");
                        // Non-generic payload types, such as StatusModel, get an empty object
                        // instead.
                        stringBuilder.insert(dataIndex + 1, DATA_EMPTY_OBJECT);
                    }
                }
            }
            // When the declared type is not a BaseResponseModel, nothing was inserted and the text
            // passes through unchanged.
            jsonValue = stringBuilder.toString();
        } else if (jsonValue.indexOf(DATA_KEY) == jsonValue.indexOf(DATA_EMPTY_ARRAY)) {
            //data节点返回[]，处理json字符串
            if (responseType instanceof ParameterizedType && ((ParameterizedType) responseType).getRawType() == BaseResponseModel.class) {
                Type[] types = ((ParameterizedType) responseType).getActualTypeArguments();
                if (types.length > 0) {
                    Type dataType = types[0];
                    // Only non-generic types are switched to {}; a generic non-list type such as
                    // ListPageModel<X> keeps its [].
                    if (!(dataType instanceof ParameterizedType)) {
                        // BaseResponseModel<?> 不是列表,替换[]为{}
                        StringBuilder stringBuilder = new StringBuilder(jsonValue);
                        // This finds the first empty-array data occurrence, which the branch test
                        // showed is also the first data key.
                        int dataIndex = stringBuilder.indexOf(DATA_EMPTY_ARRAY);
                        stringBuilder.replace(dataIndex, dataIndex + DATA_EMPTY_ARRAY.length(), DATA_EMPTY_OBJECT);
                        jsonValue = stringBuilder.toString();
                    }
                }
            }
        } else if (jsonValue.indexOf(DATA_KEY) == jsonValue.indexOf(DATA_EMPTY_OBJECT)) {
            //data节点返回{}，处理json字符串
            if (responseType instanceof ParameterizedType && ((ParameterizedType) responseType).getRawType() == BaseResponseModel.class) {
                Type[] types = ((ParameterizedType) responseType).getActualTypeArguments();
                if (types.length > 0) {
                    Type dataType = types[0];
                    if (dataType instanceof ParameterizedType) {
                        ParameterizedType parameterizedType = ((ParameterizedType) dataType);
                        // Only List and ArrayList are switched; other generic types such as
                        // ListPageModel<X> keep their {}.
                        if (parameterizedType.getRawType() == List.class || parameterizedType.getRawType() == ArrayList.class) {
                            // BaseResponseModel<List<?>> 替换{}为[]
                            StringBuilder stringBuilder = new StringBuilder(jsonValue);
                            int dataIndex = stringBuilder.indexOf(DATA_EMPTY_OBJECT);
                            stringBuilder.replace(dataIndex, dataIndex + DATA_EMPTY_OBJECT.length(), DATA_EMPTY_ARRAY);
                            jsonValue = stringBuilder.toString();
                        }
                    }
                }
            }
        }
        return JSON.parseObject(jsonValue, responseType);
    }

    /**
     * 获取文件头
     *
     * @param len 前len个字节长度
     */
    public static String bytesToHexPrefix(byte[] bytes, int len) {
        String hex;
        StringBuilder sb = new StringBuilder("");
        // The check is strictly greater: a prefix is produced only when more than len bytes exist,
        // otherwise the result is an empty string.
        if (bytes.length > len) {
            for (int n = 0; n < len; n++) {
                hex = (Integer.toHexString(bytes[n] & 0xFF));
                // Pads single hex digits, so byte 0x0A becomes "0A" after upper-casing rather than
                // "A".
                sb.append((hex.length() == 1) ? ("0" + hex) : hex);
            }
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Formats each byte the same way as bytesToHexPrefix, but over the whole array and with no
     * length check; {0xEF, 0x01} gives "EF01".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        String tmp = null;
        for (int i = 0; i < bytes.length; i++) {
            // 将每个字节与0xFF进行与运算，然后转化为10进制，然后借助于Integer再转为16进制
            tmp = Integer.toHexString(bytes[i] & 0xFF);
            if (tmp.length() == 1) {// 每个字节8为，转为16进制标志，2个16进制位
                tmp = "0" + tmp;
            }
            sb.append(tmp);
        }
        return sb.toString().toUpperCase();
    }
}
