/*
 * Room type converters that store a Gson JsonObject as its JSON text in one column.
 */
package c2.mobile.im.core.persistence.database.converter;

import androidx.room.TypeConverter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * JsonObject 与数据库文本互转，null 保持为 null
 */
public class JsonObjectConverter {

    @TypeConverter
    public static String BeanToString(JsonObject object) {
        return object == null ? null : object.toString();
    }

    @TypeConverter
    public static JsonObject StringToBean(String value) {
        // Empty text also reads back as null; malformed text makes parseString throw, and valid
        // JSON that is not an object makes getAsJsonObject throw.
        if (value == null || value.isEmpty()) {
            return null;
        }
        return JsonParser.parseString(value).getAsJsonObject();
    }
}
