package chat.rocket.android.emoji;

/**
 * Keys of the emoji keyboard: an emoji picked, or another key (such as delete) pressed.
 */
public interface EmojiKeyboardListener {

    void onEmojiAdded(Emoji emoji);

    /**
     * Called for keys that insert no emoji; keyCode tells which one.
     */
    void onNonEmojiKeyPressed(int keyCode);
}
