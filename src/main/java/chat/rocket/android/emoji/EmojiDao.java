/*
 * Declares the Room queries over the emoji table; every method is synchronous and returns plain
 * lists or nothing, so callers choose the thread.
 */
package chat.rocket.android.emoji;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room access to the stored emojis. Custom emojis are the ones with a url.
 */
@Dao
public interface EmojiDao {

    /**
     * IGNORE keeps the stored row when the shortname already exists, so changed fields must go
     * through updateEmoji.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertEmoji(Emoji emoji);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAllEmojis(Emoji... emojis);

    @Delete
    void deleteEmoji(Emoji emoji);

    @Update
    void updateEmoji(Emoji emoji);

    @Query("DELETE FROM emoji")
    void deleteAll();

    @Query("SELECT * FROM emoji")
    List<Emoji> loadAllEmojis();

    @Query("SELECT * FROM emoji WHERE url IS NULL")
    List<Emoji> loadSimpleEmojis();

    @Query("SELECT * FROM emoji WHERE url IS NOT NULL")
    List<Emoji> loadAllCustomEmojis();

    /**
     * Shortname is the primary key, so the list holds at most one emoji.
     */
    @Query("SELECT * FROM emoji WHERE shortname=:shortname")
    List<Emoji> loadEmojiByShortname(String shortname);

    /**
     * UPPER on both sides makes the category match case-insensitive, so "people" finds "People".
     */
    @Query("SELECT * FROM emoji WHERE UPPER(category)=UPPER(:category)")
    List<Emoji> loadEmojisByCategory(String category);

    /**
     * url is a LIKE pattern: the caller supplies any % or _ wildcards.
     */
    @Query("SELECT * FROM emoji WHERE UPPER(category)=UPPER(:category) AND url LIKE :url")
    List<Emoji> loadEmojisByCategoryAndUrl(String category, String url);
}
