/*
 * Room type converters that store a List<String> as one JSON array string, e.g. ["a","b"].
 */
package c2.mobile.im.core.persistence.database.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * List<String> 与数据库文本（json数组）互转，null 保持为 null
 */
public class StringListConverter {

    /**
     * Gson is thread-safe, so one shared instance serves every conversion.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String ListToString(List<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<String> StringToList(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        // The anonymous TypeToken keeps the List<String> type at runtime for Gson; empty text
        // reads back as null, while an empty list writes as [].
        return GSON.fromJson(value, new TypeToken<List<String>>() {
        }.getType());
    }
}
