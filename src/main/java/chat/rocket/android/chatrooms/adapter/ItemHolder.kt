/*
 * Exposes one read-only item of type T; the out variance makes holders covariant.
 */
package chat.rocket.android.chatrooms.adapter

interface ItemHolder<out T> {
    val data: T
}
