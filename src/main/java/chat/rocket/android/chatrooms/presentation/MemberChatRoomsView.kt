/*
 * Same callbacks as ChatRoomsView, except navigation also passes areaId and numId.
 */
package chat.rocket.android.chatrooms.presentation

interface MemberChatRoomsView {

    fun showLoadingRoom(name:CharSequence)

    fun navigatorToChatRoom(id: String, areaId: Int, numId: Int,ownerId:String, type: String, title: String)

    fun hideLoadingRoom()

}
