/*
 * Gson type adapter that reads a JSON null string as an empty string and writes a Java null as an
 * empty string. This way a JSON null never reaches a field as Java null.
 */
package com.peltanix.zdap.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson 字符串适配：JSON 里的 null 读成 ""，写出时 null 也写成 ""。
 */
public class StringNullAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return "";
        }
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        writer.value(value == null ? "" : value);
    }
}
