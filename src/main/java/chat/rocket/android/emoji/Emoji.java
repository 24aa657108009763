/*
 * Holds one stored emoji as a Room entity whose private fields are read and written through the
 * getter and setter pairs. The two list fields go through StringListConverter into comma-joined
 * text columns.
 */
package chat.rocket.android.emoji;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import chat.rocket.android.emoji.internal.db.StringListConverter;

import java.util.List;

/**
 * One emoji, keyed by its shortname (e.g. ":smile:"). A custom emoji has a url; a standard one
 * has its unicode text. siblings holds the skin-tone variants, fitzpatrick the tone of this one.
 */
@Entity
@TypeConverters(StringListConverter.class)
public class Emoji {
    @PrimaryKey
    @NonNull
    private String shortname = "";
    /**
     * Stored as one text column via StringListConverter with items joined by commas, so an item
     * containing a comma comes back split in two. Null stays NULL, and an empty list reads back
     * empty.
     */
    private List<String> shortnameAlternates;
    private String unicode;
    private String category;
    private int count;
    /**
     * Same comma-joined storage as shortnameAlternates.
     */
    private List<String> siblings;
    private String fitzpatrick;
    /**
     * EmojiDao tells custom emojis from standard ones by whether this is null.
     */
    private String url;
    private boolean isDefault;

    @NonNull
    public String getShortname() {
        return shortname;
    }

    public void setShortname(@NonNull String shortname) {
        this.shortname = shortname;
    }

    public List<String> getShortnameAlternates() {
        return shortnameAlternates;
    }

    public void setShortnameAlternates(List<String> shortnameAlternates) {
        this.shortnameAlternates = shortnameAlternates;
    }

    public String getUnicode() {
        return unicode;
    }

    public void setUnicode(String unicode) {
        this.unicode = unicode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getSiblings() {
        return siblings;
    }

    public void setSiblings(List<String> siblings) {
        this.siblings = siblings;
    }

    public String getFitzpatrick() {
        return fitzpatrick;
    }

    public void setFitzpatrick(String fitzpatrick) {
        this.fitzpatrick = fitzpatrick;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
