package chat.rocket.android.emoji.internal.db;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Room converter for the emoji list columns: a list is stored as its items joined by commas (an
 * empty list as ""), null as NULL.
 */
public class StringListConverter {

    @TypeConverter
    public String fromStringList(List<String> list) {
        if (list == null) {
            return null;
        }
        return TextUtils.join(",", list);
    }

    @TypeConverter
    public List<String> fromString(String value) {
        if (value == null) {
            return null;
        }
        // An empty string reads back as an empty list, not as one empty item.
        if (value.isEmpty()) {
            return new ArrayList<>();
        }
        // Limit -1 keeps trailing empty items, so ["a", ""] is stored as "a," and reads back the
        // same.
        return new ArrayList<>(Arrays.asList(value.split(",", -1)));
    }
}
