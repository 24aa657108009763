package chat.rocket.android.emoji;

/**
 * Reactions on a message: an existing reaction touched, or a new one picked.
 */
public interface EmojiReactionListener {

    /**
     * A touched reaction is given only by its shortname, not as an Emoji.
     */
    void onReactionTouched(String messageId, String emojiShortname);

    void onReactionAdded(String messageId, Emoji emoji);
}
