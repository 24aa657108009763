/*
 * Presenter for member chat rooms, built through constructor injection with its
 * MemberChatRoomsView and a CancelStrategy.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.util.extension.launchUI

import javax.inject.Inject

/**
 * The strategy is passed to launchUI, so coroutine work started here is tied to that strategy.
 */
class MemberChatRoomsPresenter @Inject constructor(
        private val view: MemberChatRoomsView,
        private val strategy: CancelStrategy) {

    fun executeLoadChatRoom(id: String, areaid: Int, numId: Int, type: String, username: String, name: String,ownerId:String) {
    }

    fun executeGroupLoadChatRoom(id: String, type: String, username: String, name: String,ownerId:String) {
        launchUI(strategy) {

        }

    }

}
