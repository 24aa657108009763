/*
 * Registers one generated Dagger Android subcomponent for each screen and one for the intent
 * service. Each subcomponent is built from the modules listed on its entry, so every activity gets
 * its own view bindings, Job and CancelStrategy when it is injected. Most entries carry
 * PerActivity, which scopes the subcomponent generated for that entry. Fragment provider modules
 * listed next to an activity module make those fragments injectable only inside that activity's
 * subcomponent.
 */
package chat.rocket.android.dagger.module

import chat.rocket.android.app.ui.AllGroupsActivity
import chat.rocket.android.app.ui.ChooseDepartmentActivity
import chat.rocket.android.app.ui.CreateGroupsActivity
import chat.rocket.android.app.ui.MemberDetailsActivity
import chat.rocket.android.app.ui.MemberInfoActivity
import chat.rocket.android.app.ui.MyFriendsActivity
import chat.rocket.android.app.ui.NewCreateGroupsActivity
import chat.rocket.android.app.ui.RedBagHistoryActivity
import chat.rocket.android.app.ui.RedBagReceiveDetailActivity
import chat.rocket.android.app.ui.RocketMsgActivity
import chat.rocket.android.app.ui.SearchFriendsActivity
import chat.rocket.android.app.ui.SearchHistoryMsgActivity
import chat.rocket.android.app.ui.SearchImHistoryActivity
import chat.rocket.android.app.ui.VerificationMessageActivity
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentProvider
import chat.rocket.android.chatrooms.di.ColleagueFragmentProvider
import chat.rocket.android.chatrooms.di.RedPackHisFragProvider
import chat.rocket.android.chatrooms.di.UserListFragmentProvider
import chat.rocket.android.dagger.scope.PerActivity

import com.renvanex.aq.mobilecenter.services.MyIntentService
import com.renvanex.aq.mobilecenter.view.activity.EmployeeActivity
import com.renvanex.aq.mobilecenter.view.activity.MainActivity
import com.renvanex.aq.mobilecenter.view.activity.SplashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Provide each activity and their depends module
 */
@Module
abstract class ActivityBuilder {

    /**
     * The injector for an activity is picked by its class, so SplashActivity is injected through
     * this subcomponent and SplashModule's bindings.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [SplashModule::class])
    abstract fun bindSplashActivity(): SplashActivity

    /**
     * MainActivity also installs the chat room and colleague fragment providers. Those fragments
     * are therefore injected from children of this activity's subcomponent and can see its
     * bindings.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [MainModule::class, ChatRoomsFragmentProvider::class, ColleagueFragmentProvider::class])
    abstract fun bindMainActivity(): MainActivity


    @PerActivity
    @ContributesAndroidInjector(modules = [RocketMsgModule::class])
    abstract fun bindRocketMsgActivity(): RocketMsgActivity


    @PerActivity
    @ContributesAndroidInjector(modules = [MsgSearchModule::class])
    abstract fun bindSearchHistoryMsgActivity(): SearchHistoryMsgActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [MembersDetailModule::class])
    abstract fun bindMemberDetailsActivity(): MemberDetailsActivity


    @PerActivity
    @ContributesAndroidInjector(modules = [VerticationModule::class])
    abstract fun bindVerificationMessageActivity(): VerificationMessageActivity

    /**
     * ChooseDepartmentModule binds this activity as both IGroupsView and IMemberChatView.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [ChooseDepartmentModule::class])
    abstract fun bindChooseDepartmentActivity(): ChooseDepartmentActivity


    /**
     * FriendsModule binds this activity as both IMyFriendsView and IGroupsView.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [FriendsModule::class])
    abstract fun bindMyFriendsActivity(): MyFriendsActivity


    /**
     * GroupsModule uses this activity itself as the LifecycleOwner, so its CancelStrategy cancels
     * the Job when AllGroupsActivity is destroyed.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [GroupsModule::class])
    // The GroupsActivity.
    abstract fun bindAllGroupsActivity(): AllGroupsActivity


    @PerActivity
    @ContributesAndroidInjector(modules = [RedBagGetUserListModule::class])
    abstract fun bindRedBagReceiveDetailActivity(): RedBagReceiveDetailActivity


    /**
     * Besides its module, this entry installs RedPackHisFragProvider, so the red pack history
     * fragments are injected under this activity.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [RedBagHisoryModule::class, RedPackHisFragProvider::class])
    abstract fun bindRedBagHistoryActivity(): RedBagHistoryActivity


    @PerActivity
    @ContributesAndroidInjector(modules = [MemberInfoModule::class])
    abstract fun bindMemberInfoActivity(): MemberInfoActivity


    /**
     * GroupsCreateModule hands out this one activity under four view interfaces.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [GroupsCreateModule::class])
    abstract fun bindCreateGroupsActivity(): CreateGroupsActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [FriendsSearchModule::class])
    abstract fun bindSearchFriendsActivity(): SearchFriendsActivity


    /**
     * This entry has no PerActivity scope and no extra modules. The service subcomponent therefore
     * sees only bindings inherited from AppComponent, such as the Context and database singletons.
     */
    @ContributesAndroidInjector
    abstract fun bindMyIntentService(): MyIntentService

    /**
     * EmployeeModule uses EmployeeActivity as the LifecycleOwner, so the Job tied to this screen
     * is cancelled when this activity is destroyed.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [EmployeeModule::class])
    abstract fun bindEmployeeActivity(): EmployeeActivity

    /**
     * ColleagueFragmentProvider is also installed under MainActivity. Each activity gets its own
     * fragment subcomponent, built from that activity's bindings.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [NewGroupsCreateModule::class, ColleagueFragmentProvider::class, UserListFragmentProvider::class])
    abstract fun bindNewCreateGroupActivity(): NewCreateGroupsActivity

    /**
     * IMtalkSearchModule binds this activity both as the search view and as the LifecycleOwner.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [IMtalkSearchModule::class])
    abstract fun bindSearchIMtalkSearchActivity(): SearchImHistoryActivity

}
