package com.quavora.artisan.utils.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ParseJsonUtils {

    /**
     * The saved acceptance JSON is an array with one JSON text per product group (see
     * CompleteOrderActivity's temp save); a single object is one group. Unparseable text gives an
     * empty list.
     */
    public static List<String> parseArtisanAcceptJson(String json) {
        List<String> result = new ArrayList<>();
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonArray()) {
                for (JsonElement group : element.getAsJsonArray()) {
                    result.add(group.toString());
                }
            } else if (!element.isJsonNull()) {
                result.add(element.toString());
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
