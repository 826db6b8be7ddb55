/*
 * Gson adapter that reads loosely typed JSON into Integer and writes it back as a plain number or
 * null.
 */
package com.peltanix.zdap.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson 的 int/Integer 适配：null、"" 或无法解析的字符串读作 0，"12"、"12.0" 这样的字符串按数字读。
 */
public class IntTypeAdapter extends TypeAdapter<Integer> {

    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            // Written as JSON null, which read() turns into 0, so null does not survive a round
            // trip.
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        if (token == JsonToken.BOOLEAN) {
            return in.nextBoolean() ? 1 : 0;
        }
        // For a NUMBER token nextString returns its text; objects or arrays make it throw
        // IllegalStateException.
        String s = in.nextString().trim();
        if (s.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                // Truncates toward zero, e.g. "12.7" → 12; values past int range saturate,
                // "3000000000" → 2147483647.
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }
}
