package com.belvoro.player.utils.statistics;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON objects from alternating key and value strings. mergeJson parses a base object and
 * puts each pair into it, and toJsonObject does the same starting from an empty object.
 * toJsonString concatenates the pairs as text without escaping. Parsing failures are printed and
 * turned into null.
 */
public class JsonHelper {
    public static JSONObject mergeJson(String json,String... values){
        if(TextUtils.isEmpty(json)){
            throw new UnsupportedOperationException("json must not be NULL");
        }
        // Pairs are read as values[i] and values[i+1], so an odd count such as 3 reaches values[3]
        // and throws ArrayIndexOutOfBoundsException.
        if(values.length<2){
            throw new UnsupportedOperationException("values length must not be < 2");
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            for(int i=0;i<values.length;i+=2){
                // put replaces an existing key, so a pair repeating a key from the base JSON wins.
                jsonObject.put(values[i],values[i+1]);
            }
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    public static JSONObject toJsonObject(String... values){
        return mergeJson("{}",values);
    }

    public static String toJsonString(String... values){
        if(values.length<2){
            throw new UnsupportedOperationException("values length must not be < 2");
        }
        StringBuilder builder  = new StringBuilder();
        builder.append("{");
        for(int i=0;i<values.length;i+=2){
            builder.append("\"");
            builder.append(values[i]);
            builder.append("\"");
            builder.append(":");
            builder.append("\"");
            builder.append(values[i+1]);
            builder.append("\"");
            builder.append(",");
        }
        // Drops the comma after the last pair, so ("a","1") becomes {"a":"1"}.
        if(builder.lastIndexOf(",")==builder.length()-1){
            builder.deleteCharAt(builder.length()-1);
        }
        builder.append("}");
        return builder.toString();
    }

    public static JSONObject parseJson(String json){
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
