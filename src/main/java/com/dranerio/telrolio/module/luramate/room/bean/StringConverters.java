/*
 * Converts a list of strings to JSON text and back with Gson, using a new Gson each call; null or
 * empty input to stringToObject gives null.
 */
package com.dranerio.telrolio.module.luramate.room.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StringConverters {

    public String objectToString(List<String> value) {
        return new Gson().toJson(value);
    }

    public List<String> stringToObject(String value) {
        Type listType = new TypeToken<List<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }
}
