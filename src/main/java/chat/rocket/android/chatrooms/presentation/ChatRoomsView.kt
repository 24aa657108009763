/*
 * Callbacks a presenter drives: show loading, open a room, then hide loading.
 */
package chat.rocket.android.chatrooms.presentation

interface ChatRoomsView {

    fun showLoadingRoom(name:CharSequence)

    fun navigatorToChatRoom(id: String,ownerId:String, type: String, title: String)

    fun hideLoadingRoom()

}
