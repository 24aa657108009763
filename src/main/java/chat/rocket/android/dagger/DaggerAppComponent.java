/*
 * Wires the app's object graph by hand so that MyApplication, seventeen activities, one service
 * and several fragments get their presenters and the shared IMDataBase. The root component keeps
 * one lazily created database provider plus one builder provider per activity or service;
 * MyApplication receives dispatching injectors built from class-keyed maps of those providers.
 * When a component is injected through a dispatcher, the library picks the provider by the
 * instance's exact class, seeds a fresh builder with the instance, builds a subcomponent and calls
 * its inject. Each subcomponent asks its module for view interfaces bound to the seeded instance,
 * wraps them in presenters, and hands presenters and the database to the instance.
 */
package chat.rocket.android.dagger;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;
import androidx.work.Worker;

import chat.rocket.android.app.AppLifecycleObserver;
import chat.rocket.android.app.iView.IFriendsSearchView;
import chat.rocket.android.app.iView.IFriendsVerificationView;
import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.app.iView.IIMTalkSearchView;
import chat.rocket.android.app.iView.IMemberChatView;
import chat.rocket.android.app.iView.IMyFriendsView;
import chat.rocket.android.app.iView.IRedBagActHisView;
import chat.rocket.android.app.iView.IRedBagGetView;
import chat.rocket.android.app.iView.IRedBagHisView;
import chat.rocket.android.app.iView.IRocketMsgView;
import chat.rocket.android.app.presentation.FriendVerificationPresenter;
import chat.rocket.android.app.presentation.FriendVerificationPresenter_Factory;
import chat.rocket.android.app.presentation.FriendVerificationPresenter_MembersInjector;
import chat.rocket.android.app.presentation.FriendsPresenter;
import chat.rocket.android.app.presentation.FriendsPresenter_Factory;
import chat.rocket.android.app.presentation.FriendsPresenter_MembersInjector;
import chat.rocket.android.app.presentation.FriendsSearchPresenter;
import chat.rocket.android.app.presentation.FriendsSearchPresenter_Factory;
import chat.rocket.android.app.presentation.FriendsSearchPresenter_MembersInjector;
import chat.rocket.android.app.presentation.GroupsPresenter;
import chat.rocket.android.app.presentation.GroupsPresenter_Factory;
import chat.rocket.android.app.presentation.GroupsPresenter_MembersInjector;
import chat.rocket.android.app.presentation.IMTalksSearchPresenter;
import chat.rocket.android.app.presentation.IMTalksSearchPresenter_Factory;
import chat.rocket.android.app.presentation.IMTalksSearchPresenter_MembersInjector;
import chat.rocket.android.app.presentation.MemberInfoPresenter;
import chat.rocket.android.app.presentation.MemberInfoPresenter_Factory;
import chat.rocket.android.app.presentation.MemberInfoPresenter_MembersInjector;
import chat.rocket.android.app.presentation.RedBagHisActPresenter;
import chat.rocket.android.app.presentation.RedBagHistoryPresenter;
import chat.rocket.android.app.presentation.RedBagReceivePresenter;
import chat.rocket.android.app.presentation.RocketMsgPresenter;
import chat.rocket.android.app.presentation.RocketMsgPresenter_Factory;
import chat.rocket.android.app.presentation.RocketMsgPresenter_MembersInjector;
import chat.rocket.android.app.ui.AllGroupsActivity;
import chat.rocket.android.app.ui.AllGroupsActivity_MembersInjector;
import chat.rocket.android.app.ui.ChooseDepartmentActivity;
import chat.rocket.android.app.ui.ChooseDepartmentActivity_MembersInjector;
import chat.rocket.android.app.ui.CreateGroupsActivity;
import chat.rocket.android.app.ui.CreateGroupsActivity_MembersInjector;
import chat.rocket.android.app.ui.MemberDetailsActivity;
import chat.rocket.android.app.ui.MemberDetailsActivity_MembersInjector;
import chat.rocket.android.app.ui.MemberInfoActivity;
import chat.rocket.android.app.ui.MemberInfoActivity_MembersInjector;
import chat.rocket.android.app.ui.MyFriendsActivity;
import chat.rocket.android.app.ui.MyFriendsActivity_MembersInjector;
import chat.rocket.android.app.ui.NewCreateGroupsActivity;
import chat.rocket.android.app.ui.NewCreateGroupsActivity_MembersInjector;
import chat.rocket.android.app.ui.RedBagHistoryActivity;
import chat.rocket.android.app.ui.RedBagHistoryActivity_MembersInjector;
import chat.rocket.android.app.ui.RedBagReceiveDetailActivity;
import chat.rocket.android.app.ui.RedBagReceiveDetailActivity_MembersInjector;
import chat.rocket.android.app.ui.RocketMsgActivity;
import chat.rocket.android.app.ui.RocketMsgActivity_MembersInjector;
import chat.rocket.android.app.ui.SearchFriendsActivity;
import chat.rocket.android.app.ui.SearchFriendsActivity_MembersInjector;
import chat.rocket.android.app.ui.SearchHistoryMsgActivity;
import chat.rocket.android.app.ui.SearchHistoryMsgActivity_MembersInjector;
import chat.rocket.android.app.ui.SearchImHistoryActivity;
import chat.rocket.android.app.ui.SearchImHistoryActivity_MembersInjector;
import chat.rocket.android.app.ui.UserListFragment;
import chat.rocket.android.app.ui.UserListFragment_MembersInjector;
import chat.rocket.android.app.ui.VerificationMessageActivity;
import chat.rocket.android.app.ui.VerificationMessageActivity_MembersInjector;
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentProvider_ProvideChatRoomsFragment;
import chat.rocket.android.chatrooms.di.ColleagueFragmentModule;
import chat.rocket.android.chatrooms.di.ColleagueFragmentModule_ColleagueViewFactory;
import chat.rocket.android.chatrooms.di.ColleagueFragmentProvider_ProvideColleagueFragment;
import chat.rocket.android.chatrooms.di.RedPackHisFragModule;
import chat.rocket.android.chatrooms.di.RedPackHisFragModule_RedBagHisViewFactory;
import chat.rocket.android.chatrooms.di.RedPackHisFragProvider_ProvideReceiveRedBagHisFragment;
import chat.rocket.android.chatrooms.di.UserListFragmentModule;
import chat.rocket.android.chatrooms.di.UserListFragmentModule_UserListViewFactory;
import chat.rocket.android.chatrooms.di.UserListFragmentProvider_ProvideUserListFragment;
import chat.rocket.android.dagger.module.ActivityBuilder_BindAllGroupsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindChooseDepartmentActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindCreateGroupsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindEmployeeActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMainActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMemberDetailsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMemberInfoActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMyFriendsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindMyIntentService;
import chat.rocket.android.dagger.module.ActivityBuilder_BindNewCreateGroupActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRedBagHistoryActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRedBagReceiveDetailActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindRocketMsgActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindSearchFriendsActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindSearchHistoryMsgActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindSearchIMtalkSearchActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindSplashActivity;
import chat.rocket.android.dagger.module.ActivityBuilder_BindVerificationMessageActivity;
import chat.rocket.android.dagger.module.AppModule;
import chat.rocket.android.dagger.module.AppModule_ProvideImDBFactory;
import chat.rocket.android.dagger.module.ChooseDepartmentModule;
import chat.rocket.android.dagger.module.ChooseDepartmentModule_ProvideChatViewFactory;
import chat.rocket.android.dagger.module.ChooseDepartmentModule_ProvideGroupViewFactory;
import chat.rocket.android.dagger.module.EmployeeModule;
import chat.rocket.android.dagger.module.EmployeeModule_ProvideFriendViewFactory;
import chat.rocket.android.dagger.module.EmployeeModule_ProvideMemberViewFactory;
import chat.rocket.android.dagger.module.FriendsModule;
import chat.rocket.android.dagger.module.FriendsModule_ProvideFriendViewFactory;
import chat.rocket.android.dagger.module.FriendsModule_ProvideGroupViewFactory;
import chat.rocket.android.dagger.module.FriendsSearchModule;
import chat.rocket.android.dagger.module.FriendsSearchModule_ProvideFriendViewFactory;
import chat.rocket.android.dagger.module.GroupsCreateModule;
import chat.rocket.android.dagger.module.GroupsCreateModule_ProvideChatViewFactory;
import chat.rocket.android.dagger.module.GroupsCreateModule_ProvideFriendSearchViewFactory;
import chat.rocket.android.dagger.module.GroupsCreateModule_ProvideFriendViewFactory;
import chat.rocket.android.dagger.module.GroupsCreateModule_ProvideGroupViewFactory;
import chat.rocket.android.dagger.module.GroupsModule;
import chat.rocket.android.dagger.module.GroupsModule_ProvideChatViewFactory;
import chat.rocket.android.dagger.module.GroupsModule_ProvideFriendViewFactory;
import chat.rocket.android.dagger.module.IMtalkSearchModule;
import chat.rocket.android.dagger.module.IMtalkSearchModule_ProvideSrearchIMTalkViewFactory;
import chat.rocket.android.dagger.module.MainModule;
import chat.rocket.android.dagger.module.MainModule_ProvideChatViewFactory;
import chat.rocket.android.dagger.module.MemberInfoModule;
import chat.rocket.android.dagger.module.MemberInfoModule_ProvideChatViewFactory;
import chat.rocket.android.dagger.module.MemberInfoModule_ProvideFriendViewFactory;
import chat.rocket.android.dagger.module.MembersDetailModule;
import chat.rocket.android.dagger.module.MembersDetailModule_ProvideGroupViewFactory;
import chat.rocket.android.dagger.module.MsgSearchModule;
import chat.rocket.android.dagger.module.MsgSearchModule_ProvideFriendViewFactory;
import chat.rocket.android.dagger.module.NewGroupsCreateModule;
import chat.rocket.android.dagger.module.NewGroupsCreateModule_ProvideChatViewFactory;
import chat.rocket.android.dagger.module.NewGroupsCreateModule_ProvideGroupViewFactory;
import chat.rocket.android.dagger.module.RedBagGetUserListModule;
import chat.rocket.android.dagger.module.RedBagGetUserListModule_ProvideFriendViewFactory;
import chat.rocket.android.dagger.module.RedBagHisoryModule;
import chat.rocket.android.dagger.module.RedBagHisoryModule_ProvideRedBagHisViewFactory;
import chat.rocket.android.dagger.module.RocketMsgModule;
import chat.rocket.android.dagger.module.RocketMsgModule_ProvideFriendViewFactory;
import chat.rocket.android.dagger.module.RocketMsgModule_ProvideGroupViewFactory;
import chat.rocket.android.dagger.module.VerticationModule;
import chat.rocket.android.dagger.module.VerticationModule_ProvideFriendViewFactory;
import chat.rocket.android.db.IMDataBase;

import com.renvanex.aq.mobilecenter.app.MyApplication;
import com.renvanex.aq.mobilecenter.app.MyApplication_MembersInjector;
import com.renvanex.aq.mobilecenter.presenter.colleague.ColleaguePresenter;
import com.renvanex.aq.mobilecenter.presenter.colleague.ColleaguePresenter_Factory;
import com.renvanex.aq.mobilecenter.presenter.colleague.ColleaguePresenter_MembersInjector;
import com.renvanex.aq.mobilecenter.presenter.iView.IColleagueView;
import com.renvanex.aq.mobilecenter.services.MyIntentService;
import com.renvanex.aq.mobilecenter.services.MyIntentService_MembersInjector;
import com.renvanex.aq.mobilecenter.view.activity.EmployeeActivity;
import com.renvanex.aq.mobilecenter.view.activity.EmployeeActivity_MembersInjector;
import com.renvanex.aq.mobilecenter.view.activity.MainActivity;
import com.renvanex.aq.mobilecenter.view.activity.MainActivity_MembersInjector;
import com.renvanex.aq.mobilecenter.view.activity.SplashActivity;
import com.renvanex.aq.mobilecenter.view.fragment.ColleagueFragment;
import com.renvanex.aq.mobilecenter.view.fragment.ColleagueFragment_MembersInjector;
import com.renvanex.aq.mobilecenter.view.fragment.IMTalkFragment;
import com.renvanex.aq.mobilecenter.view.fragment.IMTalkFragment_MembersInjector;
import com.renvanex.aq.mobilecenter.view.fragment.RedPackHisFrament;
import com.renvanex.aq.mobilecenter.view.fragment.RedPackHisFrament_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component; it can only be created through builder(), because the constructor is private and
 * needs a Builder whose application has been set. Inner subcomponent classes are non-static, so
 * they reach provideImDBProvider and the activity dispatcher through DaggerAppComponent.this,
 * which keeps one database instance for the whole graph.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each get() on these builder providers returns a new builder, so every injected activity gets
   * its own subcomponent seeded with that one instance; the providers are put under their activity
   * class in the activity map, and the last one under MyIntentService in the service map.
   */
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindNewCreateGroupActivity.NewCreateGroupsActivitySubcomponent.Builder>
      newCreateGroupsActivitySubcomponentBuilderProvider;

  /**
   * Supplies builders whose subcomponent injects nothing into SplashActivity; its map entry still
   * lets the dispatcher accept a SplashActivity instead of rejecting an unknown class.
   */
  private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMyFriendsActivity.MyFriendsActivitySubcomponent.Builder>
      myFriendsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindVerificationMessageActivity
          .VerificationMessageActivitySubcomponent.Builder>
      verificationMessageActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRedBagReceiveDetailActivity
          .RedBagReceiveDetailActivitySubcomponent.Builder>
      redBagReceiveDetailActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRedBagHistoryActivity.RedBagHistoryActivitySubcomponent
          .Builder>
      redBagHistoryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSearchFriendsActivity.SearchFriendsActivitySubcomponent
          .Builder>
      searchFriendsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSearchIMtalkSearchActivity
          .SearchImHistoryActivitySubcomponent.Builder>
      searchImHistoryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindAllGroupsActivity.AllGroupsActivitySubcomponent.Builder>
      allGroupsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindCreateGroupsActivity.CreateGroupsActivitySubcomponent
          .Builder>
      createGroupsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindChooseDepartmentActivity.ChooseDepartmentActivitySubcomponent
          .Builder>
      chooseDepartmentActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMemberDetailsActivity.MemberDetailsActivitySubcomponent
          .Builder>
      memberDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMemberInfoActivity.MemberInfoActivitySubcomponent.Builder>
      memberInfoActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindRocketMsgActivity.RocketMsgActivitySubcomponent.Builder>
      rocketMsgActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindEmployeeActivity.EmployeeActivitySubcomponent.Builder>
      employeeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSearchHistoryMsgActivity
          .SearchHistoryMsgActivitySubcomponent.Builder>
      searchHistoryMsgActivitySubcomponentBuilderProvider;

  /**
   * Unlike the fields above it, this provider goes into the Service map, not the Activity map,
   * even though its binding type sits under the activity builder module.
   */
  private Provider<ActivityBuilder_BindMyIntentService.MyIntentServiceSubcomponent.Builder>
      myIntentServiceSubcomponentBuilderProvider;

  /**
   * Memoized by DoubleCheck in initialize, so every get() across the root component and all
   * subcomponents returns the same database object, created on the first call.
   */
  private Provider<IMDataBase> provideImDBProvider;

  /**
   * All provider fields are filled before the constructor returns; inject methods read them at
   * call time and would hit nulls if initialize were skipped or reordered after use.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for the application: the caller must call application(...) before build(),
   * otherwise build throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds the 17-entry class-to-builder-provider map the activity dispatcher looks up; the
   * capacity of 17 matches the number of puts. The raw Provider casts are needed because
   * Provider<SomeSubcomponent.Builder> is not assignable to Provider<AndroidInjector.Factory<?
   * extends Activity>> under Java's invariant generics, hence the unchecked suppression. A new map
   * is built on every call.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(17)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(NewCreateGroupsActivity.class, (Provider) newCreateGroupsActivitySubcomponentBuilderProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(MyFriendsActivity.class, (Provider) myFriendsActivitySubcomponentBuilderProvider)
        .put(
            VerificationMessageActivity.class,
            (Provider) verificationMessageActivitySubcomponentBuilderProvider)
        .put(
            RedBagReceiveDetailActivity.class,
            (Provider) redBagReceiveDetailActivitySubcomponentBuilderProvider)
        .put(
            RedBagHistoryActivity.class, (Provider) redBagHistoryActivitySubcomponentBuilderProvider)
        .put(
            SearchFriendsActivity.class, (Provider) searchFriendsActivitySubcomponentBuilderProvider)
        .put(
            SearchImHistoryActivity.class,
            (Provider) searchImHistoryActivitySubcomponentBuilderProvider)
        .put(AllGroupsActivity.class, (Provider) allGroupsActivitySubcomponentBuilderProvider)
        .put(CreateGroupsActivity.class, (Provider) createGroupsActivitySubcomponentBuilderProvider)
        .put(
            ChooseDepartmentActivity.class,
            (Provider) chooseDepartmentActivitySubcomponentBuilderProvider)
        .put(
            MemberDetailsActivity.class, (Provider) memberDetailsActivitySubcomponentBuilderProvider)
        .put(MemberInfoActivity.class, (Provider) memberInfoActivitySubcomponentBuilderProvider)
        .put(RocketMsgActivity.class, (Provider) rocketMsgActivitySubcomponentBuilderProvider)
        .put(EmployeeActivity.class, (Provider) employeeActivitySubcomponentBuilderProvider)
        .put(
            SearchHistoryMsgActivity.class,
            (Provider) searchHistoryMsgActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Returns a new dispatcher on each call, backed by a fresh map; MyApplication and the activities
   * that host other activities each receive their own instance, but all of them share the same
   * builder providers.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Only MyIntentService is registered for services, so a singletonMap is enough; the raw cast has
   * the same generic-variance reason as in the activity map.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      getMapOfClassOfAndProviderOfFactoryOf2() {
    return Collections
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>singletonMap(
            MyIntentService.class, (Provider) myIntentServiceSubcomponentBuilderProvider);
  }

  /**
   * Dispatcher for services, holding just the MyIntentService entry; a service of any other class
   * finds no factory here.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Backed by an empty map, so no BroadcastReceiver class has a factory and any injection request
   * through this dispatcher finds nothing to use.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
            emptyMap());
  }

  /**
   * Likewise empty: no Worker class is registered, so the dispatcher has no factory to hand out
   * for any worker.
   */
  private DispatchingAndroidInjector<Worker> getDispatchingAndroidInjectorOfWorker() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections.<Class<? extends Worker>, Provider<AndroidInjector.Factory<? extends Worker>>>
            emptyMap());
  }

  /**
   * Fills every provider field. The anonymous builder providers capture only the enclosing
   * component and defer all work to get(), so their order among themselves does not matter; the
   * database provider needs builder.appModule, which build() has already defaulted.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Creating the builder inside get(), instead of reusing one, is what keeps seeds apart:
    // dagger.android calls seedInstance and then build on the builder it receives, so a shared
    // builder would carry one activity's seed into the next.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.newCreateGroupsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindNewCreateGroupActivity.NewCreateGroupsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindNewCreateGroupActivity.NewCreateGroupsActivitySubcomponent.Builder
              get() {
            return new NewCreateGroupsActivitySubcomponentBuilder();
          }
        };
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.myFriendsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMyFriendsActivity.MyFriendsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMyFriendsActivity.MyFriendsActivitySubcomponent.Builder get() {
            return new MyFriendsActivitySubcomponentBuilder();
          }
        };
    this.verificationMessageActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindVerificationMessageActivity
            .VerificationMessageActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindVerificationMessageActivity
                  .VerificationMessageActivitySubcomponent.Builder
              get() {
            return new VerificationMessageActivitySubcomponentBuilder();
          }
        };
    this.redBagReceiveDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindRedBagReceiveDetailActivity
            .RedBagReceiveDetailActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindRedBagReceiveDetailActivity
                  .RedBagReceiveDetailActivitySubcomponent.Builder
              get() {
            return new RedBagReceiveDetailActivitySubcomponentBuilder();
          }
        };
    this.redBagHistoryActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindRedBagHistoryActivity
            .RedBagHistoryActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindRedBagHistoryActivity
                  .RedBagHistoryActivitySubcomponent.Builder
              get() {
            return new RedBagHistoryActivitySubcomponentBuilder();
          }
        };
    this.searchFriendsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSearchFriendsActivity
            .SearchFriendsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSearchFriendsActivity
                  .SearchFriendsActivitySubcomponent.Builder
              get() {
            return new SearchFriendsActivitySubcomponentBuilder();
          }
        };
    this.searchImHistoryActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSearchIMtalkSearchActivity
            .SearchImHistoryActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSearchIMtalkSearchActivity
                  .SearchImHistoryActivitySubcomponent.Builder
              get() {
            return new SearchImHistoryActivitySubcomponentBuilder();
          }
        };
    this.allGroupsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindAllGroupsActivity.AllGroupsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindAllGroupsActivity.AllGroupsActivitySubcomponent.Builder get() {
            return new AllGroupsActivitySubcomponentBuilder();
          }
        };
    this.createGroupsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindCreateGroupsActivity.CreateGroupsActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBuilder_BindCreateGroupsActivity.CreateGroupsActivitySubcomponent.Builder
              get() {
            return new CreateGroupsActivitySubcomponentBuilder();
          }
        };
    this.chooseDepartmentActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindChooseDepartmentActivity
            .ChooseDepartmentActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindChooseDepartmentActivity
                  .ChooseDepartmentActivitySubcomponent.Builder
              get() {
            return new ChooseDepartmentActivitySubcomponentBuilder();
          }
        };
    this.memberDetailsActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMemberDetailsActivity.MemberDetailsActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityBuilder_BindMemberDetailsActivity.MemberDetailsActivitySubcomponent.Builder
              get() {
            return new MemberDetailsActivitySubcomponentBuilder();
          }
        };
    this.memberInfoActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMemberInfoActivity.MemberInfoActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMemberInfoActivity.MemberInfoActivitySubcomponent.Builder
              get() {
            return new MemberInfoActivitySubcomponentBuilder();
          }
        };
    this.rocketMsgActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindRocketMsgActivity.RocketMsgActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindRocketMsgActivity.RocketMsgActivitySubcomponent.Builder get() {
            return new RocketMsgActivitySubcomponentBuilder();
          }
        };
    this.employeeActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindEmployeeActivity.EmployeeActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindEmployeeActivity.EmployeeActivitySubcomponent.Builder get() {
            return new EmployeeActivitySubcomponentBuilder();
          }
        };
    this.searchHistoryMsgActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSearchHistoryMsgActivity
            .SearchHistoryMsgActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSearchHistoryMsgActivity
                  .SearchHistoryMsgActivitySubcomponent.Builder
              get() {
            return new SearchHistoryMsgActivitySubcomponentBuilder();
          }
        };
    // Registered under the service map; each MyIntentService injection gets a new builder and,
    // from it, a subcomponent that sets only the database.
    this.myIntentServiceSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMyIntentService.MyIntentServiceSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMyIntentService.MyIntentServiceSubcomponent.Builder get() {
            return new MyIntentServiceSubcomponentBuilder();
          }
        };
    // AppModule_ProvideImDBFactory is wrapped in DoubleCheck so the module's database method runs
    // at most once; later get() calls return the cached instance from any thread.
    this.provideImDBProvider =
        DoubleCheck.provider(AppModule_ProvideImDBFactory.create(builder.appModule));
  }

  /**
   * Called by the application itself; this is the only inject method on the root component, and
   * everything else is reached through the dispatchers it receives.
   */
  @Override
  public void inject(MyApplication application) {
    injectMyApplication(application);
  }

  /**
   * Sets five members: a newly constructed AppLifecycleObserver and four dispatchers (activity,
   * service, broadcast receiver, worker). Each dispatcher is built anew here, so calling inject
   * twice replaces the old ones with equal but distinct objects.
   */
  private MyApplication injectMyApplication(MyApplication instance) {
    MyApplication_MembersInjector.injectAppLifecycleObserver(
        instance, new AppLifecycleObserver());
    MyApplication_MembersInjector.injectActivityDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    MyApplication_MembersInjector.injectServiceDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfService());
    MyApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    MyApplication_MembersInjector.injectWorkerInjector(
        instance, getDispatchingAndroidInjectorOfWorker());
    return instance;
  }

  /**
   * Collects construction inputs; only appModule is forwarded to the component's initialize, while
   * application is checked for presence in build.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * No method here sets this field, so build() always substitutes a fresh AppModule.
     */
    private AppModule appModule;

    /**
     * Required: stays null until application(...) is called, and build() refuses to proceed while
     * it is null.
     */
    private Application application;

    /**
     * The module default is applied before the application check, so a build that throws still
     * leaves appModule set on this builder.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull (NullPointerException) and
     * returns this builder so build() can be chained.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder for MainActivity's subcomponent; dagger.android seeds it with the activity and then
   * calls build.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    private MainModule mainModule;

    /**
     * Supplies a default MainModule and demands the seed; a missing seed yields
     * IllegalStateException naming MainActivity's canonical class name.
     */
    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    /**
     * Null seeds fail here with NullPointerException, before build ever runs.
     */
    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one MainActivity instance; it hosts the fragment dispatcher for
   * IMTalkFragment and ColleagueFragment and builds a MemberInfoPresenter for the activity.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private MainModule mainModule;

    private MainActivity seedInstance;

    /**
     * Builder providers for the two fragment subcomponents hosted by MainActivity; each get()
     * yields a fresh builder, mirroring the activity-level pattern.
     */
    private Provider<ChatRoomsFragmentProvider_ProvideChatRoomsFragment
            .IMTalkFragmentSubcomponent.Builder>
        iMTalkFragmentSubcomponentBuilderProvider;

    private Provider<ColleagueFragmentProvider_ProvideColleagueFragment
            .ColleagueFragmentSubcomponent.Builder>
        colleagueFragmentSubcomponentBuilderProvider;

    /**
     * Runs initialize so the fragment builder providers, module and seed are in place before
     * inject can be called.
     */
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Two-entry fragment map; a fragment is matched by its exact class, so a subclass of
     * IMTalkFragment or ColleagueFragment would not find an entry here.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
          newMapBuilder(2)
          .put(
              IMTalkFragment.class,
              (Provider) iMTalkFragmentSubcomponentBuilderProvider)
          .put(
              ColleagueFragment.class,
              (Provider) colleagueFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * New fragment dispatcher per call; MainActivity receives it and uses it to inject its child
     * fragments.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Asks MainModule for an IMemberChatView built from the seeded MainActivity; it is not cached,
     * so each call repeats the module call.
     */
    private IMemberChatView getIMemberChatView() {
      return MainModule_ProvideChatViewFactory.proxyProvideChatView(mainModule, seedInstance);
    }

    /**
     * Builds a MemberInfoPresenter around that view and then member-injects the shared database;
     * nothing here keeps the presenter, so each call yields a separately built one.
     */
    private MemberInfoPresenter getMemberInfoPresenter() {
      return injectMemberInfoPresenter(
          MemberInfoPresenter_Factory.newMemberInfoPresenter(getIMemberChatView()));
    }

    /**
     * The fragment builder providers are set before the module and seed are copied; both orders
     * work because nothing is read until inject runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.iMTalkFragmentSubcomponentBuilderProvider =
          new Provider<ChatRoomsFragmentProvider_ProvideChatRoomsFragment
              .IMTalkFragmentSubcomponent.Builder>() {
            @Override
            public ChatRoomsFragmentProvider_ProvideChatRoomsFragment.IMTalkFragmentSubcomponent
                    .Builder
                get() {
              return new IMTalkFragmentSubcomponentBuilder();
            }
          };
      this.colleagueFragmentSubcomponentBuilderProvider =
          new Provider<ColleagueFragmentProvider_ProvideColleagueFragment
              .ColleagueFragmentSubcomponent.Builder>() {
            @Override
            public ColleagueFragmentProvider_ProvideColleagueFragment.ColleagueFragmentSubcomponent
                    .Builder
                get() {
              return new ColleagueFragmentSubcomponentBuilder();
            }
          };
      // Copies the defaulted module and the checked seed from the builder so later getters do not
      // depend on the builder object.
      this.mainModule = builder.mainModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the presenter's database field from the root provider, which returns the one memoized
     * IMDataBase.
     */
    private MemberInfoPresenter injectMemberInfoPresenter(MemberInfoPresenter instance) {

      MemberInfoPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Order of member injection: activity dispatcher from the root, this subcomponent's fragment
     * dispatcher, the presenter in the chat-rooms slot, then the database. The activity dispatcher
     * is a fresh root-level instance, so activities started from MainActivity use the same
     * registered builders.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectActivityDispatchingAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfActivity());
      MainActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectChatRoomsPresenter(
          instance, getMemberInfoPresenter());
      MainActivity_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Builder for IMTalkFragment injection under MainActivity; it has no module, so build only
     * checks that the fragment was seeded.
     */
    private final class IMTalkFragmentSubcomponentBuilder
        extends ChatRoomsFragmentProvider_ProvideChatRoomsFragment.IMTalkFragmentSubcomponent
            .Builder {
      private IMTalkFragment seedInstance;

      @Override
      public ChatRoomsFragmentProvider_ProvideChatRoomsFragment.IMTalkFragmentSubcomponent build() {
        // A missing seed here throws IllegalStateException naming IMTalkFragment rather than
        // building an empty subcomponent.
        if (seedInstance == null) {
          throw new IllegalStateException(
              IMTalkFragment.class.getCanonicalName() + " must be set");
        }
        return new IMTalkFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(IMTalkFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * The constructor takes the builder but keeps nothing from it, because the only member set on
     * the fragment comes from the root database provider.
     */
    private final class IMTalkFragmentSubcomponentImpl
        implements ChatRoomsFragmentProvider_ProvideChatRoomsFragment.IMTalkFragmentSubcomponent {

      private IMTalkFragmentSubcomponentImpl(IMTalkFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(IMTalkFragment fragment) {
        injectIMTalkFragment(fragment);
      }

      /**
       * Sets only the database on the fragment; no presenter or view is created for
       * IMTalkFragment.
       */
      private IMTalkFragment injectIMTalkFragment(IMTalkFragment instance) {

        IMTalkFragment_MembersInjector.injectImDataBase(
            instance, DaggerAppComponent.this.provideImDBProvider.get());
        return instance;
      }
    }

    /**
     * Builder for ColleagueFragment under MainActivity; defaults ColleagueFragmentModule and
     * requires the fragment as seed.
     */
    private final class ColleagueFragmentSubcomponentBuilder
        extends ColleagueFragmentProvider_ProvideColleagueFragment.ColleagueFragmentSubcomponent
            .Builder {
      private ColleagueFragment seedInstance;

      private ColleagueFragmentModule colleagueFragmentModule;

      @Override
      public ColleagueFragmentProvider_ProvideColleagueFragment.ColleagueFragmentSubcomponent
          build() {
        // The module is created on demand so callers never have to supply one; the seed check
        // follows and may still throw.
        if (colleagueFragmentModule == null) {
          this.colleagueFragmentModule = new ColleagueFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              ColleagueFragment.class.getCanonicalName() + " must be set");
        }
        return new ColleagueFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ColleagueFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for one ColleagueFragment; it memoizes the fragment's IColleagueView and builds
     * a ColleaguePresenter around it during injection.
     */
    private final class ColleagueFragmentSubcomponentImpl
        implements ColleagueFragmentProvider_ProvideColleagueFragment.ColleagueFragmentSubcomponent {
      /**
       * Wraps the seeded fragment in a provider so the module's view factory can take it as a
       * Provider input.
       */
      private Provider<ColleagueFragment> seedInstanceProvider;

      /**
       * Memoized with DoubleCheck, so within this subcomponent the module's colleague-view method
       * runs once, no matter how many presenters are built.
       */
      private Provider<IColleagueView> colleagueViewProvider;

      private ColleagueFragmentSubcomponentImpl(ColleagueFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Builds a ColleaguePresenter from the memoized view and member-injects the database; the
       * view is reused across calls, the presenter is requested anew.
       */
      private ColleaguePresenter getColleaguePresenter() {
        return injectColleaguePresenter(
            ColleaguePresenter_Factory.newColleaguePresenter(colleagueViewProvider.get()));
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ColleagueFragmentSubcomponentBuilder builder) {
        // InstanceFactory.create is given the seed that build() already verified non-null; the
        // resulting provider returns that same fragment on every get().
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

        // The view factory receives the module and the seed provider; wrapping it in DoubleCheck
        // keeps one view for the lifetime of this subcomponent.
        this.colleagueViewProvider =
            DoubleCheck.provider(
                ColleagueFragmentModule_ColleagueViewFactory.create(
                    builder.colleagueFragmentModule, seedInstanceProvider));
      }

      @Override
      public void inject(ColleagueFragment fragment) {
        injectColleagueFragment(fragment);
      }

      /**
       * Gives the presenter the shared database from the root component's memoized provider.
       */
      private ColleaguePresenter injectColleaguePresenter(ColleaguePresenter instance) {

        ColleaguePresenter_MembersInjector.injectImDataBase(
            instance, DaggerAppComponent.this.provideImDBProvider.get());
        return instance;
      }

      /**
       * The presenter is injected first and the database second; both come from providers that
       * already exist, so the order only fixes which field is set first.
       */
      private ColleagueFragment injectColleagueFragment(ColleagueFragment instance) {
        ColleagueFragment_MembersInjector.injectMPresenter(instance, getColleaguePresenter());

        ColleagueFragment_MembersInjector.injectImDataBase(
            instance, DaggerAppComponent.this.provideImDBProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for NewCreateGroupsActivity; defaults NewGroupsCreateModule and requires the activity
   * as seed.
   */
  private final class NewCreateGroupsActivitySubcomponentBuilder
      extends ActivityBuilder_BindNewCreateGroupActivity.NewCreateGroupsActivitySubcomponent
          .Builder {
    private NewCreateGroupsActivity seedInstance;

    private NewGroupsCreateModule newGroupsCreateModule;

    @Override
    public ActivityBuilder_BindNewCreateGroupActivity.NewCreateGroupsActivitySubcomponent build() {
      if (newGroupsCreateModule == null) {
        this.newGroupsCreateModule = new NewGroupsCreateModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            NewCreateGroupsActivity.class.getCanonicalName() + " must be set");
      }
      return new NewCreateGroupsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewCreateGroupsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one NewCreateGroupsActivity; it hosts ColleagueFragment and UserListFragment
   * injection and supplies a GroupsPresenter plus a MemberInfoPresenter.
   */
  private final class NewCreateGroupsActivitySubcomponentImpl
      implements ActivityBuilder_BindNewCreateGroupActivity.NewCreateGroupsActivitySubcomponent {
    private NewGroupsCreateModule newGroupsCreateModule;

    private NewCreateGroupsActivity seedInstance;

    /**
     * Builder providers for the two fragment subcomponents local to this activity; they are
     * distinct from MainActivity's, so each host builds fragment subcomponents of its own nested
     * classes.
     */
    private Provider<UserListFragmentProvider_ProvideUserListFragment
            .UserListFragmentSubcomponent.Builder>
        userListFragmentSubcomponentBuilderProvider;

    private Provider<ColleagueFragmentProvider_ProvideColleagueFragment
            .ColleagueFragmentSubcomponent.Builder>
        colleagueFragmentSubcomponentBuilderProvider;

    private NewCreateGroupsActivitySubcomponentImpl(
        NewCreateGroupsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Two-entry fragment map keyed by ColleagueFragment and UserListFragment; the raw casts bridge
     * the builder types to AndroidInjector.Factory for the same variance reason as the root map.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>
          newMapBuilder(2)
          .put(
              ColleagueFragment.class,
              (Provider) colleagueFragmentSubcomponentBuilderProvider)
          .put(
              UserListFragment.class,
              (Provider) userListFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Each call builds a new fragment dispatcher over a fresh two-entry map.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Gets the IGroupsView from NewGroupsCreateModule using the seeded activity; not cached, so
     * each call asks the module again.
     */
    private IGroupsView getIGroupsView() {
      return NewGroupsCreateModule_ProvideGroupViewFactory.proxyProvideGroupView(
          newGroupsCreateModule, seedInstance);
    }

    /**
     * Wraps a freshly fetched IGroupsView in a GroupsPresenter and injects the database into it.
     */
    private GroupsPresenter getGroupsPresenter() {
      return injectGroupsPresenter(
          GroupsPresenter_Factory.newGroupsPresenter(getIGroupsView()));
    }

    /**
     * Same module and seed, but the chat-view provider method, yielding the IMemberChatView for
     * the member-info presenter.
     */
    private IMemberChatView getIMemberChatView() {
      return NewGroupsCreateModule_ProvideChatViewFactory.proxyProvideChatView(
          newGroupsCreateModule, seedInstance);
    }

    /**
     * Builds the MemberInfoPresenter around that chat view, then injects the shared database.
     */
    private MemberInfoPresenter getMemberInfoPresenter() {
      return injectMemberInfoPresenter(
          MemberInfoPresenter_Factory.newMemberInfoPresenter(getIMemberChatView()));
    }

    /**
     * Fragment builder providers first, then module and seed copied from the builder; nothing
     * reads them until inject runs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NewCreateGroupsActivitySubcomponentBuilder builder) {
      this.colleagueFragmentSubcomponentBuilderProvider =
          new Provider<ColleagueFragmentProvider_ProvideColleagueFragment
              .ColleagueFragmentSubcomponent.Builder>() {
            @Override
            public ColleagueFragmentProvider_ProvideColleagueFragment.ColleagueFragmentSubcomponent
                    .Builder
                get() {
              return new ColleagueFragmentSubcomponentBuilder();
            }
          };
      this.userListFragmentSubcomponentBuilderProvider =
          new Provider<UserListFragmentProvider_ProvideUserListFragment
              .UserListFragmentSubcomponent.Builder>() {
            @Override
            public UserListFragmentProvider_ProvideUserListFragment.UserListFragmentSubcomponent
                    .Builder
                get() {
              return new UserListFragmentSubcomponentBuilder();
            }
          };
      this.newGroupsCreateModule = builder.newGroupsCreateModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(NewCreateGroupsActivity activity) {
      injectNewCreateGroupsActivity(activity);
    }

    /**
     * Sets the group presenter's database from the root provider, so all presenters in the app see
     * the same IMDataBase.
     */
    private GroupsPresenter injectGroupsPresenter(GroupsPresenter instance) {

      GroupsPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    private MemberInfoPresenter injectMemberInfoPresenter(MemberInfoPresenter instance) {

      MemberInfoPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Activity dispatcher from the root, this activity's fragment dispatcher, then the groups
     * presenter and the member-info presenter in the chat-rooms slot; the activity itself gets no
     * database member here.
     */
    private NewCreateGroupsActivity injectNewCreateGroupsActivity(NewCreateGroupsActivity instance) {
      NewCreateGroupsActivity_MembersInjector.injectActivityDispatchingAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfActivity());
      NewCreateGroupsActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      NewCreateGroupsActivity_MembersInjector.injectGroupsPresenter(
          instance, getGroupsPresenter());
      NewCreateGroupsActivity_MembersInjector.injectChatRoomsPresenter(
          instance, getMemberInfoPresenter());
      return instance;
    }

    /**
     * Separate ColleagueFragment builder for fragments hosted by NewCreateGroupsActivity; its
     * behaviour matches MainActivity's version, but a change to one copy does not affect the
     * other.
     */
    private final class ColleagueFragmentSubcomponentBuilder
        extends ColleagueFragmentProvider_ProvideColleagueFragment.ColleagueFragmentSubcomponent
            .Builder {
      private ColleagueFragment seedInstance;

      private ColleagueFragmentModule colleagueFragmentModule;

      @Override
      public ColleagueFragmentProvider_ProvideColleagueFragment.ColleagueFragmentSubcomponent
          build() {
        if (colleagueFragmentModule == null) {
          this.colleagueFragmentModule = new ColleagueFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              ColleagueFragment.class.getCanonicalName() + " must be set");
        }
        return new ColleagueFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ColleagueFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for one ColleagueFragment under this activity: memoized view, presenter built
     * around it, database injected into both presenter and fragment.
     */
    private final class ColleagueFragmentSubcomponentImpl
        implements ColleagueFragmentProvider_ProvideColleagueFragment.ColleagueFragmentSubcomponent {
      private Provider<ColleagueFragment> seedInstanceProvider;

      private Provider<IColleagueView> colleagueViewProvider;

      private ColleagueFragmentSubcomponentImpl(ColleagueFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private ColleaguePresenter getColleaguePresenter() {
        return injectColleaguePresenter(
            ColleaguePresenter_Factory.newColleaguePresenter(colleagueViewProvider.get()));
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ColleagueFragmentSubcomponentBuilder builder) {
        // The seed is wrapped so the module's view factory can consume it as a provider; the
        // verified non-null seed keeps InstanceFactory from rejecting it.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

        // DoubleCheck keeps one IColleagueView per fragment subcomponent; a new fragment injection
        // builds a new subcomponent and therefore a new view.
        this.colleagueViewProvider =
            DoubleCheck.provider(
                ColleagueFragmentModule_ColleagueViewFactory.create(
                    builder.colleagueFragmentModule, seedInstanceProvider));
      }

      @Override
      public void inject(ColleagueFragment fragment) {
        injectColleagueFragment(fragment);
      }

      private ColleaguePresenter injectColleaguePresenter(ColleaguePresenter instance) {

        ColleaguePresenter_MembersInjector.injectImDataBase(
            instance, DaggerAppComponent.this.provideImDBProvider.get());
        return instance;
      }

      /**
       * Fragment gets its presenter first and then the database, the same two members as under
       * MainActivity.
       */
      private ColleagueFragment injectColleagueFragment(ColleagueFragment instance) {
        ColleagueFragment_MembersInjector.injectMPresenter(instance, getColleaguePresenter());

        ColleagueFragment_MembersInjector.injectImDataBase(
            instance, DaggerAppComponent.this.provideImDBProvider.get());
        return instance;
      }
    }

    /**
     * Builder for UserListFragment; defaults UserListFragmentModule and requires the fragment as
     * seed before build succeeds.
     */
    private final class UserListFragmentSubcomponentBuilder
        extends UserListFragmentProvider_ProvideUserListFragment.UserListFragmentSubcomponent
            .Builder {
      private UserListFragment seedInstance;

      private UserListFragmentModule userListFragmentModule;

      @Override
      public UserListFragmentProvider_ProvideUserListFragment.UserListFragmentSubcomponent build() {
        // The module default comes before the seed check, so the module is set even if build then
        // throws.
        if (userListFragmentModule == null) {
          this.userListFragmentModule = new UserListFragmentModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              UserListFragment.class.getCanonicalName() + " must be set");
        }
        return new UserListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for one UserListFragment: the module turns the fragment into an
     * IFriendsSearchView, which feeds a FriendsSearchPresenter.
     */
    private final class UserListFragmentSubcomponentImpl
        implements UserListFragmentProvider_ProvideUserListFragment.UserListFragmentSubcomponent {
      private Provider<UserListFragment> seedInstanceProvider;

      /**
       * Memoized view for this fragment subcomponent, typed as IFriendsSearchView; the module
       * factory computes it from the seeded fragment at most once.
       */
      private Provider<IFriendsSearchView> userListViewProvider;

      private UserListFragmentSubcomponentImpl(UserListFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Builds the FriendsSearchPresenter around the memoized view and injects the database into
       * the presenter.
       */
      private FriendsSearchPresenter getFriendsSearchPresenter() {
        return injectFriendsSearchPresenter(
            FriendsSearchPresenter_Factory.newFriendsSearchPresenter(userListViewProvider.get()));
      }

      @SuppressWarnings("unchecked")
      private void initialize(final UserListFragmentSubcomponentBuilder builder) {

        // Seed provider that always returns the fragment passed to seedInstance; the view factory
        // below depends on it.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

        // The view factory is handed the module and seed provider, then wrapped in DoubleCheck so
        // repeated get() calls return one view.
        this.userListViewProvider =
            DoubleCheck.provider(
                UserListFragmentModule_UserListViewFactory.create(
                    builder.userListFragmentModule, seedInstanceProvider));
      }

      @Override
      public void inject(UserListFragment fragment) {
        injectUserListFragment(fragment);
      }

      private FriendsSearchPresenter injectFriendsSearchPresenter(FriendsSearchPresenter instance) {

        FriendsSearchPresenter_MembersInjector.injectImDataBase(
            instance, DaggerAppComponent.this.provideImDBProvider.get());
        return instance;
      }

      /**
       * Sets only the presenter; the fragment itself receives no database member, unlike
       * ColleagueFragment.
       */
      private UserListFragment injectUserListFragment(UserListFragment instance) {
        UserListFragment_MembersInjector.injectMPresenter(instance, getFriendsSearchPresenter());

        return instance;
      }
    }
  }

  /**
   * Builder for SplashActivity; there is no module, so build only enforces that a seed was given.
   */
  private final class SplashActivitySubcomponentBuilder
      extends ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent build() {
      // Without a seed, build throws IllegalStateException naming SplashActivity, before any
      // subcomponent exists.
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds nothing: the builder is accepted by the constructor but no field is taken from it.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

    /**
     * Sets no members; injecting a SplashActivity through the dispatcher succeeds because its
     * class has an entry, but leaves the activity unchanged.
     */
    @Override
    public void inject(SplashActivity activity) {}
  }

  /**
   * Builder for MyFriendsActivity; defaults FriendsModule and requires the activity as seed.
   */
  private final class MyFriendsActivitySubcomponentBuilder
      extends ActivityBuilder_BindMyFriendsActivity.MyFriendsActivitySubcomponent.Builder {
    private MyFriendsActivity seedInstance;

    private FriendsModule friendsModule;

    @Override
    public ActivityBuilder_BindMyFriendsActivity.MyFriendsActivitySubcomponent build() {
      if (friendsModule == null) {
        this.friendsModule = new FriendsModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            MyFriendsActivity.class.getCanonicalName() + " must be set");
      }
      return new MyFriendsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyFriendsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one MyFriendsActivity; FriendsModule provides both a friends view and a
   * groups view from the same seeded activity.
   */
  private final class MyFriendsActivitySubcomponentImpl
      implements ActivityBuilder_BindMyFriendsActivity.MyFriendsActivitySubcomponent {
    private FriendsModule friendsModule;

    private MyFriendsActivity seedInstance;

    private MyFriendsActivitySubcomponentImpl(MyFriendsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Asks FriendsModule for the IMyFriendsView bound to the seed; the result is not kept, so each
     * call asks again.
     */
    private IMyFriendsView getIMyFriendsView() {
      return FriendsModule_ProvideFriendViewFactory.proxyProvideFriendView(
          friendsModule, seedInstance);
    }

    /**
     * Builds the FriendsPresenter around that view and injects the shared database into it.
     */
    private FriendsPresenter getFriendsPresenter() {
      return injectFriendsPresenter(
          FriendsPresenter_Factory.newFriendsPresenter(getIMyFriendsView()));
    }

    /**
     * Same module and seed, but the group-view method, which yields the IGroupsView for the groups
     * presenter.
     */
    private IGroupsView getIGroupsView() {
      return FriendsModule_ProvideGroupViewFactory.proxyProvideGroupView(
          friendsModule, seedInstance);
    }

    /**
     * Wraps the groups view in a GroupsPresenter and injects the database.
     */
    private GroupsPresenter getGroupsPresenter() {
      return injectGroupsPresenter(
          GroupsPresenter_Factory.newGroupsPresenter(getIGroupsView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MyFriendsActivitySubcomponentBuilder builder) {
      // Copies module and seed; the builder has already replaced a null module and rejected a null
      // seed.
      this.friendsModule = builder.friendsModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MyFriendsActivity activity) {
      injectMyFriendsActivity(activity);
    }

    private FriendsPresenter injectFriendsPresenter(FriendsPresenter instance) {

      FriendsPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    private GroupsPresenter injectGroupsPresenter(GroupsPresenter instance) {

      GroupsPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Injects the friends presenter, then the groups presenter, then the database; the two
     * presenters are separate objects built from different views of the same activity.
     */
    private MyFriendsActivity injectMyFriendsActivity(MyFriendsActivity instance) {
      MyFriendsActivity_MembersInjector.injectFriendsPresenter(instance, getFriendsPresenter());
      MyFriendsActivity_MembersInjector.injectGroupsPresenter(instance, getGroupsPresenter());

      MyFriendsActivity_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }
  }

  /**
   * Builder for VerificationMessageActivity; defaults VerticationModule and requires the activity
   * as seed.
   */
  private final class VerificationMessageActivitySubcomponentBuilder
      extends ActivityBuilder_BindVerificationMessageActivity.VerificationMessageActivitySubcomponent
          .Builder {
    private VerificationMessageActivity seedInstance;

    private VerticationModule verticationModule;

    @Override
    public ActivityBuilder_BindVerificationMessageActivity.VerificationMessageActivitySubcomponent
        build() {
      if (verticationModule == null) {
        this.verticationModule = new VerticationModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            VerificationMessageActivity.class.getCanonicalName() + " must be set");
      }
      return new VerificationMessageActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VerificationMessageActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one VerificationMessageActivity; it builds a FriendVerificationPresenter
   * around an IFriendsVerificationView taken from the seeded activity.
   */
  private final class VerificationMessageActivitySubcomponentImpl
      implements ActivityBuilder_BindVerificationMessageActivity
          .VerificationMessageActivitySubcomponent {
    private VerticationModule verticationModule;

    private VerificationMessageActivity seedInstance;

    private VerificationMessageActivitySubcomponentImpl(
        VerificationMessageActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * VerticationModule's friend-view method maps the seeded activity to the
     * IFriendsVerificationView the presenter needs.
     */
    private IFriendsVerificationView getIFriendsVerificationView() {
      return VerticationModule_ProvideFriendViewFactory.proxyProvideFriendView(
          verticationModule, seedInstance);
    }

    /**
     * The view is fetched inline and passed straight to the presenter factory; the presenter then
     * gets the shared database.
     */
    private FriendVerificationPresenter getFriendVerificationPresenter() {
      return injectFriendVerificationPresenter(
          FriendVerificationPresenter_Factory.newFriendVerificationPresenter(
              getIFriendsVerificationView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerificationMessageActivitySubcomponentBuilder builder) {
      this.verticationModule = builder.verticationModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(VerificationMessageActivity activity) {
      injectVerificationMessageActivity(activity);
    }

    /**
     * Sets the verification presenter's database from the root's memoized provider.
     */
    private FriendVerificationPresenter injectFriendVerificationPresenter(
        FriendVerificationPresenter instance) {

      FriendVerificationPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * The presenter goes into the activity's friends-presenter slot, followed by the shared
     * database.
     */
    private VerificationMessageActivity injectVerificationMessageActivity(
        VerificationMessageActivity instance) {
      VerificationMessageActivity_MembersInjector.injectFriendsPresenter(
          instance, getFriendVerificationPresenter());

      VerificationMessageActivity_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RedBagReceiveDetailActivity; defaults RedBagGetUserListModule and requires the
   * seed.
   */
  private final class RedBagReceiveDetailActivitySubcomponentBuilder
      extends ActivityBuilder_BindRedBagReceiveDetailActivity
          .RedBagReceiveDetailActivitySubcomponent.Builder {
    private RedBagReceiveDetailActivity seedInstance;

    private RedBagGetUserListModule redBagGetUserListModule;

    @Override
    public ActivityBuilder_BindRedBagReceiveDetailActivity.RedBagReceiveDetailActivitySubcomponent
        build() {
      if (redBagGetUserListModule == null) {
        this.redBagGetUserListModule = new RedBagGetUserListModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            RedBagReceiveDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new RedBagReceiveDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RedBagReceiveDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one RedBagReceiveDetailActivity; its only product is a RedBagReceivePresenter
   * around an IRedBagGetView.
   */
  private final class RedBagReceiveDetailActivitySubcomponentImpl
      implements ActivityBuilder_BindRedBagReceiveDetailActivity
          .RedBagReceiveDetailActivitySubcomponent {
    private RedBagGetUserListModule redBagGetUserListModule;

    private RedBagReceiveDetailActivity seedInstance;

    private RedBagReceiveDetailActivitySubcomponentImpl(
        RedBagReceiveDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * RedBagGetUserListModule's friend-view method turns the seeded activity into an
     * IRedBagGetView.
     */
    private IRedBagGetView getIRedBagGetView() {
      return RedBagGetUserListModule_ProvideFriendViewFactory.proxyProvideFriendView(
          redBagGetUserListModule, seedInstance);
    }

    /**
     * The presenter is built directly with its constructor, so it receives no member injection and
     * no database from this component.
     */
    private RedBagReceivePresenter getRedBagReceivePresenter() {
      return new RedBagReceivePresenter(getIRedBagGetView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RedBagReceiveDetailActivitySubcomponentBuilder builder) {
      // Copies the module and seed so the view getter can use them after the builder is discarded.
      this.redBagGetUserListModule = builder.redBagGetUserListModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(RedBagReceiveDetailActivity activity) {
      injectRedBagReceiveDetailActivity(activity);
    }

    /**
     * Sets just the presenter; neither the activity nor the presenter gets the database here.
     */
    private RedBagReceiveDetailActivity injectRedBagReceiveDetailActivity(
        RedBagReceiveDetailActivity instance) {
      RedBagReceiveDetailActivity_MembersInjector.injectPresenter(
          instance, getRedBagReceivePresenter());

      return instance;
    }
  }

  /**
   * Builder for RedBagHistoryActivity; defaults RedBagHisoryModule and requires the activity as
   * seed.
   */
  private final class RedBagHistoryActivitySubcomponentBuilder
      extends ActivityBuilder_BindRedBagHistoryActivity.RedBagHistoryActivitySubcomponent.Builder {
    private RedBagHistoryActivity seedInstance;

    private RedBagHisoryModule redBagHisoryModule;

    @Override
    public ActivityBuilder_BindRedBagHistoryActivity.RedBagHistoryActivitySubcomponent build() {
      if (redBagHisoryModule == null) {
        this.redBagHisoryModule = new RedBagHisoryModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            RedBagHistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new RedBagHistoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RedBagHistoryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one RedBagHistoryActivity; it injects the activity and hosts
   * RedPackHisFrament injection through its own fragment dispatcher.
   */
  private final class RedBagHistoryActivitySubcomponentImpl
      implements ActivityBuilder_BindRedBagHistoryActivity.RedBagHistoryActivitySubcomponent {
    private RedBagHisoryModule redBagHisoryModule;

    private RedBagHistoryActivity seedInstance;

    /**
     * Builder provider for the hosted fragment; like the others it returns a new builder on every
     * get().
     */
    private Provider<RedPackHisFragProvider_ProvideReceiveRedBagHisFragment
            .RedPackHisFramentSubcomponent.Builder>
        redPackHisFramentSubcomponentBuilderProvider;

    private RedBagHistoryActivitySubcomponentImpl(
        RedBagHistoryActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Only RedPackHisFrament is registered here, so a singletonMap holds the fragment map; any
     * other fragment class hosted by this activity finds no factory.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return Collections
          .<Class<? extends Fragment>,
              Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
              RedPackHisFrament.class,
              (Provider) redPackHisFramentSubcomponentBuilderProvider);
    }

    /**
     * Fresh dispatcher per call over the one-entry map; it is handed to the activity during
     * injection.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * RedBagHisoryModule maps the seeded activity to the IRedBagActHisView the activity presenter
     * needs.
     */
    private IRedBagActHisView getIRedBagActHisView() {
      return RedBagHisoryModule_ProvideRedBagHisViewFactory.proxyProvideRedBagHisView(
          redBagHisoryModule, seedInstance);
    }

    /**
     * Constructed with new, so the presenter gets no database member; only the view is passed in.
     */
    private RedBagHisActPresenter getRedBagHisActPresenter() {
      return new RedBagHisActPresenter(getIRedBagActHisView());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RedBagHistoryActivitySubcomponentBuilder builder) {
      // The fragment builder provider is set first; module and seed follow, and none are read
      // until inject runs.
      this.redPackHisFramentSubcomponentBuilderProvider =
          new Provider<RedPackHisFragProvider_ProvideReceiveRedBagHisFragment
              .RedPackHisFramentSubcomponent.Builder>() {
            @Override
            public RedPackHisFragProvider_ProvideReceiveRedBagHisFragment.RedPackHisFramentSubcomponent
                    .Builder
                get() {
              return new RedPackHisFramentSubcomponentBuilder();
            }
          };
      this.redBagHisoryModule = builder.redBagHisoryModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(RedBagHistoryActivity activity) {
      injectRedBagHistoryActivity(activity);
    }

    /**
     * Activity dispatcher from the root, the one-entry fragment dispatcher, then the presenter; no
     * database member is set on this activity.
     */
    private RedBagHistoryActivity injectRedBagHistoryActivity(RedBagHistoryActivity instance) {
      RedBagHistoryActivity_MembersInjector.injectActivityDispatchingAndroidInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfActivity());
      RedBagHistoryActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      RedBagHistoryActivity_MembersInjector.injectPresenter(
          instance, getRedBagHisActPresenter());
      return instance;
    }

    /**
     * Builder for RedPackHisFrament; defaults RedPackHisFragModule and requires the fragment as
     * seed.
     */
    private final class RedPackHisFramentSubcomponentBuilder
        extends RedPackHisFragProvider_ProvideReceiveRedBagHisFragment.RedPackHisFramentSubcomponent
            .Builder {
      private RedPackHisFrament seedInstance;

      private RedPackHisFragModule redPackHisFragModule;

      @Override
      public RedPackHisFragProvider_ProvideReceiveRedBagHisFragment.RedPackHisFramentSubcomponent
          build() {
        // Module default first, then the seed check that throws IllegalStateException naming
        // RedPackHisFrament when no fragment was given.
        if (redPackHisFragModule == null) {
          this.redPackHisFragModule = new RedPackHisFragModule();
        }
        if (seedInstance == null) {
          throw new IllegalStateException(
              RedPackHisFrament.class.getCanonicalName() + " must be set");
        }
        return new RedPackHisFramentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RedPackHisFrament instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Subcomponent for one RedPackHisFrament: a memoized IRedBagHisView feeds a
     * RedBagHistoryPresenter.
     */
    private final class RedPackHisFramentSubcomponentImpl
        implements RedPackHisFragProvider_ProvideReceiveRedBagHisFragment
            .RedPackHisFramentSubcomponent {
      private Provider<RedPackHisFrament> seedInstanceProvider;

      /**
       * Memoized via DoubleCheck, so the module's view method runs at most once for this fragment
       * subcomponent.
       */
      private Provider<IRedBagHisView> redBagHisViewProvider;

      private RedPackHisFramentSubcomponentImpl(RedPackHisFramentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Built with new around the memoized view; the presenter gets no member injection here.
       */
      private RedBagHistoryPresenter getRedBagHistoryPresenter() {
        return new RedBagHistoryPresenter(redBagHisViewProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RedPackHisFramentSubcomponentBuilder builder) {
        // Wraps the verified seed so the module's view factory can read it through a provider.
        this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);

        this.redBagHisViewProvider =
            DoubleCheck.provider(
                RedPackHisFragModule_RedBagHisViewFactory.create(
                    builder.redPackHisFragModule, seedInstanceProvider));
      }

      @Override
      public void inject(RedPackHisFrament frament) {
        injectRedPackHisFrament(frament);
      }

      /**
       * Sets only the presenter on the fragment; the database is not passed to it.
       */
      private RedPackHisFrament injectRedPackHisFrament(RedPackHisFrament instance) {
        RedPackHisFrament_MembersInjector.injectPresenter(
            instance, getRedBagHistoryPresenter());
        return instance;
      }
    }
  }

  /**
   * Builder for SearchFriendsActivity; defaults FriendsSearchModule and requires the activity as
   * seed.
   */
  private final class SearchFriendsActivitySubcomponentBuilder
      extends ActivityBuilder_BindSearchFriendsActivity.SearchFriendsActivitySubcomponent.Builder {
    private SearchFriendsActivity seedInstance;

    private FriendsSearchModule friendsSearchModule;

    @Override
    public ActivityBuilder_BindSearchFriendsActivity.SearchFriendsActivitySubcomponent build() {
      if (friendsSearchModule == null) {
        this.friendsSearchModule = new FriendsSearchModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchFriendsActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchFriendsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchFriendsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one SearchFriendsActivity; FriendsSearchModule supplies the
   * IFriendsSearchView behind a FriendsSearchPresenter.
   */
  private final class SearchFriendsActivitySubcomponentImpl
      implements ActivityBuilder_BindSearchFriendsActivity.SearchFriendsActivitySubcomponent {
    private FriendsSearchModule friendsSearchModule;

    private SearchFriendsActivity seedInstance;

    private SearchFriendsActivitySubcomponentImpl(
        SearchFriendsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Passes the module and seeded activity to the module's friend-view method; the result is not
     * cached.
     */
    private IFriendsSearchView getIFriendsSearchView() {
      return FriendsSearchModule_ProvideFriendViewFactory.proxyProvideFriendView(
          friendsSearchModule, seedInstance);
    }

    /**
     * Builds the search presenter around that view and injects the shared database.
     */
    private FriendsSearchPresenter getFriendsSearchPresenter() {
      return injectFriendsSearchPresenter(
          FriendsSearchPresenter_Factory.newFriendsSearchPresenter(getIFriendsSearchView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchFriendsActivitySubcomponentBuilder builder) {
      this.friendsSearchModule = builder.friendsSearchModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(SearchFriendsActivity activity) {
      injectSearchFriendsActivity(activity);
    }

    private FriendsSearchPresenter injectFriendsSearchPresenter(FriendsSearchPresenter instance) {

      FriendsSearchPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set; the activity itself gets no database member.
     */
    private SearchFriendsActivity injectSearchFriendsActivity(SearchFriendsActivity instance) {
      SearchFriendsActivity_MembersInjector.injectMPresenter(instance, getFriendsSearchPresenter());
      return instance;
    }
  }

  /**
   * Builder for SearchImHistoryActivity under the IMtalk search binding; defaults
   * IMtalkSearchModule and requires the seed.
   */
  private final class SearchImHistoryActivitySubcomponentBuilder
      extends ActivityBuilder_BindSearchIMtalkSearchActivity
          .SearchImHistoryActivitySubcomponent.Builder {
    private SearchImHistoryActivity seedInstance;

    private IMtalkSearchModule iMtalkSearchModule;

    @Override
    public ActivityBuilder_BindSearchIMtalkSearchActivity.SearchImHistoryActivitySubcomponent
        build() {
      if (iMtalkSearchModule == null) {
        this.iMtalkSearchModule = new IMtalkSearchModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchImHistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchImHistoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchImHistoryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one SearchImHistoryActivity; it supplies an IMTalksSearchPresenter around an
   * IIMTalkSearchView taken from the activity.
   */
  private final class SearchImHistoryActivitySubcomponentImpl
      implements ActivityBuilder_BindSearchIMtalkSearchActivity
          .SearchImHistoryActivitySubcomponent {
    private IMtalkSearchModule iMtalkSearchModule;

    private SearchImHistoryActivity seedInstance;

    private SearchImHistoryActivitySubcomponentImpl(
        SearchImHistoryActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Calls the module's IMTalk-view method with the module and the seeded activity, exactly as
     * the module spells it.
     */
    private IIMTalkSearchView getIIMTalkSearchView() {
      return IMtalkSearchModule_ProvideSrearchIMTalkViewFactory.proxyProvideSrearchIMTalkView(
          iMtalkSearchModule, seedInstance);
    }

    /**
     * Builds the talk search presenter and injects the shared database into it.
     */
    private IMTalksSearchPresenter getIMTalksSearchPresenter() {
      return injectIMTalksSearchPresenter(
          IMTalksSearchPresenter_Factory.newIMTalksSearchPresenter(getIIMTalkSearchView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchImHistoryActivitySubcomponentBuilder builder) {
      this.iMtalkSearchModule = builder.iMtalkSearchModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(SearchImHistoryActivity activity) {
      injectSearchImHistoryActivity(activity);
    }

    private IMTalksSearchPresenter injectIMTalksSearchPresenter(IMTalksSearchPresenter instance) {

      IMTalksSearchPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Sets only the presenter on the activity; the database reaches it only through the presenter.
     */
    private SearchImHistoryActivity injectSearchImHistoryActivity(SearchImHistoryActivity instance) {
      SearchImHistoryActivity_MembersInjector.injectMPresenter(
          instance, getIMTalksSearchPresenter());
      return instance;
    }
  }

  /**
   * Builder for AllGroupsActivity; defaults GroupsModule and requires the activity as seed.
   */
  private final class AllGroupsActivitySubcomponentBuilder
      extends ActivityBuilder_BindAllGroupsActivity.AllGroupsActivitySubcomponent.Builder {
    private AllGroupsActivity seedInstance;

    private GroupsModule groupsModule;

    @Override
    public ActivityBuilder_BindAllGroupsActivity.AllGroupsActivitySubcomponent build() {
      if (groupsModule == null) {
        this.groupsModule = new GroupsModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            AllGroupsActivity.class.getCanonicalName() + " must be set");
      }
      return new AllGroupsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AllGroupsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one AllGroupsActivity; GroupsModule supplies both a groups view and a
   * member-chat view from the seeded activity.
   */
  private final class AllGroupsActivitySubcomponentImpl
      implements ActivityBuilder_BindAllGroupsActivity.AllGroupsActivitySubcomponent {
    private GroupsModule groupsModule;

    private AllGroupsActivity seedInstance;

    private AllGroupsActivitySubcomponentImpl(AllGroupsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The IGroupsView comes from GroupsModule's friend-view method; the method name differs from
     * the returned type, so a rename in the module must keep both in step.
     */
    private IGroupsView getIGroupsView() {
      return GroupsModule_ProvideFriendViewFactory.proxyProvideFriendView(
          groupsModule, seedInstance);
    }

    /**
     * Builds the GroupsPresenter around that view and gives it the shared database.
     */
    private GroupsPresenter getGroupsPresenter() {
      return injectGroupsPresenter(
          GroupsPresenter_Factory.newGroupsPresenter(getIGroupsView()));
    }

    /**
     * GroupsModule's chat-view method yields the IMemberChatView for the member-info presenter.
     */
    private IMemberChatView getIMemberChatView() {
      return GroupsModule_ProvideChatViewFactory.proxyProvideChatView(
          groupsModule, seedInstance);
    }

    /**
     * Builds the MemberInfoPresenter around the chat view and injects the database.
     */
    private MemberInfoPresenter getMemberInfoPresenter() {
      return injectMemberInfoPresenter(
          MemberInfoPresenter_Factory.newMemberInfoPresenter(getIMemberChatView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AllGroupsActivitySubcomponentBuilder builder) {
      this.groupsModule = builder.groupsModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(AllGroupsActivity activity) {
      injectAllGroupsActivity(activity);
    }

    private GroupsPresenter injectGroupsPresenter(GroupsPresenter instance) {

      GroupsPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    private MemberInfoPresenter injectMemberInfoPresenter(MemberInfoPresenter instance) {

      MemberInfoPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Groups presenter first, then the member-info presenter in the chat-rooms slot; the activity
     * gets no database member.
     */
    private AllGroupsActivity injectAllGroupsActivity(AllGroupsActivity instance) {
      AllGroupsActivity_MembersInjector.injectGroupsPresenter(instance, getGroupsPresenter());
      AllGroupsActivity_MembersInjector.injectChatRoomsPresenter(
          instance, getMemberInfoPresenter());
      return instance;
    }
  }

  /**
   * Builder for CreateGroupsActivity; defaults GroupsCreateModule and requires the activity as
   * seed.
   */
  private final class CreateGroupsActivitySubcomponentBuilder
      extends ActivityBuilder_BindCreateGroupsActivity.CreateGroupsActivitySubcomponent.Builder {
    private CreateGroupsActivity seedInstance;

    private GroupsCreateModule groupsCreateModule;

    @Override
    public ActivityBuilder_BindCreateGroupsActivity.CreateGroupsActivitySubcomponent build() {
      if (groupsCreateModule == null) {
        this.groupsCreateModule = new GroupsCreateModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            CreateGroupsActivity.class.getCanonicalName() + " must be set");
      }
      return new CreateGroupsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CreateGroupsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one CreateGroupsActivity; it builds four presenters, each around a different
   * view that GroupsCreateModule derives from the same seeded activity.
   */
  private final class CreateGroupsActivitySubcomponentImpl
      implements ActivityBuilder_BindCreateGroupsActivity.CreateGroupsActivitySubcomponent {
    private GroupsCreateModule groupsCreateModule;

    private CreateGroupsActivity seedInstance;

    private CreateGroupsActivitySubcomponentImpl(
        CreateGroupsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Chat view from GroupsCreateModule, used by the member-info presenter.
     */
    private IMemberChatView getIMemberChatView() {
      return GroupsCreateModule_ProvideChatViewFactory.proxyProvideChatView(
          groupsCreateModule, seedInstance);
    }

    private MemberInfoPresenter getMemberInfoPresenter() {
      return injectMemberInfoPresenter(
          MemberInfoPresenter_Factory.newMemberInfoPresenter(getIMemberChatView()));
    }

    /**
     * Friends view from the same module and seed, used by the friends presenter.
     */
    private IMyFriendsView getIMyFriendsView() {
      return GroupsCreateModule_ProvideFriendViewFactory.proxyProvideFriendView(
          groupsCreateModule, seedInstance);
    }

    private FriendsPresenter getFriendsPresenter() {
      return injectFriendsPresenter(
          FriendsPresenter_Factory.newFriendsPresenter(getIMyFriendsView()));
    }

    /**
     * Groups view from the same module and seed, used by the groups presenter.
     */
    private IGroupsView getIGroupsView() {
      return GroupsCreateModule_ProvideGroupViewFactory.proxyProvideGroupView(
          groupsCreateModule, seedInstance);
    }

    private GroupsPresenter getGroupsPresenter() {
      return injectGroupsPresenter(
          GroupsPresenter_Factory.newGroupsPresenter(getIGroupsView()));
    }

    /**
     * Friend-search view from the same module and seed, used by the search presenter.
     */
    private IFriendsSearchView getIFriendsSearchView() {
      return GroupsCreateModule_ProvideFriendSearchViewFactory.proxyProvideFriendSearchView(
          groupsCreateModule, seedInstance);
    }

    private FriendsSearchPresenter getFriendsSearchPresenter() {
      return injectFriendsSearchPresenter(
          FriendsSearchPresenter_Factory.newFriendsSearchPresenter(getIFriendsSearchView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CreateGroupsActivitySubcomponentBuilder builder) {
      this.groupsCreateModule = builder.groupsCreateModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(CreateGroupsActivity activity) {
      injectCreateGroupsActivity(activity);
    }

    private MemberInfoPresenter injectMemberInfoPresenter(MemberInfoPresenter instance) {

      MemberInfoPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    private FriendsPresenter injectFriendsPresenter(FriendsPresenter instance) {

      FriendsPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    private GroupsPresenter injectGroupsPresenter(GroupsPresenter instance) {

      GroupsPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    private FriendsSearchPresenter injectFriendsSearchPresenter(FriendsSearchPresenter instance) {

      FriendsSearchPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Sets the member-info, friends, groups and friend-search presenters in that order; each
     * receives the shared database, but the activity itself does not.
     */
    private CreateGroupsActivity injectCreateGroupsActivity(CreateGroupsActivity instance) {
      CreateGroupsActivity_MembersInjector.injectChatRoomsPresenter(
          instance, getMemberInfoPresenter());
      CreateGroupsActivity_MembersInjector.injectFriendsPresenter(
          instance, getFriendsPresenter());
      CreateGroupsActivity_MembersInjector.injectGroupsPresenter(
          instance, getGroupsPresenter());
      CreateGroupsActivity_MembersInjector.injectFriendsSearchPresenter(
          instance, getFriendsSearchPresenter());
      return instance;
    }
  }

  /**
   * Builder for ChooseDepartmentActivity; defaults ChooseDepartmentModule and requires the
   * activity as seed.
   */
  private final class ChooseDepartmentActivitySubcomponentBuilder
      extends ActivityBuilder_BindChooseDepartmentActivity.ChooseDepartmentActivitySubcomponent
          .Builder {
    private ChooseDepartmentActivity seedInstance;

    private ChooseDepartmentModule chooseDepartmentModule;

    @Override
    public ActivityBuilder_BindChooseDepartmentActivity.ChooseDepartmentActivitySubcomponent
        build() {
      if (chooseDepartmentModule == null) {
        this.chooseDepartmentModule = new ChooseDepartmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ChooseDepartmentActivity.class.getCanonicalName() + " must be set");
      }
      return new ChooseDepartmentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChooseDepartmentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one ChooseDepartmentActivity; it supplies a GroupsPresenter and a
   * MemberInfoPresenter from two views of the same seeded activity.
   */
  private final class ChooseDepartmentActivitySubcomponentImpl
      implements ActivityBuilder_BindChooseDepartmentActivity
          .ChooseDepartmentActivitySubcomponent {
    private ChooseDepartmentModule chooseDepartmentModule;

    private ChooseDepartmentActivity seedInstance;

    private ChooseDepartmentActivitySubcomponentImpl(
        ChooseDepartmentActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * ChooseDepartmentModule's group-view method produces the IGroupsView from the seed.
     */
    private IGroupsView getIGroupsView() {
      return ChooseDepartmentModule_ProvideGroupViewFactory.proxyProvideGroupView(
          chooseDepartmentModule, seedInstance);
    }

    private GroupsPresenter getGroupsPresenter() {
      return injectGroupsPresenter(
          GroupsPresenter_Factory.newGroupsPresenter(getIGroupsView()));
    }

    /**
     * The same module's chat-view method produces the IMemberChatView from the seed.
     */
    private IMemberChatView getIMemberChatView() {
      return ChooseDepartmentModule_ProvideChatViewFactory.proxyProvideChatView(
          chooseDepartmentModule, seedInstance);
    }

    private MemberInfoPresenter getMemberInfoPresenter() {
      return injectMemberInfoPresenter(
          MemberInfoPresenter_Factory.newMemberInfoPresenter(getIMemberChatView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChooseDepartmentActivitySubcomponentBuilder builder) {
      this.chooseDepartmentModule = builder.chooseDepartmentModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ChooseDepartmentActivity activity) {
      injectChooseDepartmentActivity(activity);
    }

    private GroupsPresenter injectGroupsPresenter(GroupsPresenter instance) {

      GroupsPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    private MemberInfoPresenter injectMemberInfoPresenter(MemberInfoPresenter instance) {

      MemberInfoPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Injects the groups presenter, then the member-info presenter into the chat-rooms slot; no
     * database member is set on the activity.
     */
    private ChooseDepartmentActivity injectChooseDepartmentActivity(
        ChooseDepartmentActivity instance) {
      ChooseDepartmentActivity_MembersInjector.injectGroupsPresenter(
          instance, getGroupsPresenter());

      ChooseDepartmentActivity_MembersInjector.injectChatRoomsPresenter(
          instance, getMemberInfoPresenter());
      return instance;
    }
  }

  /**
   * Builder for MemberDetailsActivity; defaults MembersDetailModule and requires the activity as
   * seed.
   */
  private final class MemberDetailsActivitySubcomponentBuilder
      extends ActivityBuilder_BindMemberDetailsActivity.MemberDetailsActivitySubcomponent
          .Builder {
    private MemberDetailsActivity seedInstance;

    private MembersDetailModule membersDetailModule;

    @Override
    public ActivityBuilder_BindMemberDetailsActivity.MemberDetailsActivitySubcomponent build() {
      if (membersDetailModule == null) {
        this.membersDetailModule = new MembersDetailModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            MemberDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new MemberDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MemberDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one MemberDetailsActivity; its one presenter is a GroupsPresenter around a
   * groups view from the seeded activity.
   */
  private final class MemberDetailsActivitySubcomponentImpl
      implements ActivityBuilder_BindMemberDetailsActivity.MemberDetailsActivitySubcomponent {
    private MembersDetailModule membersDetailModule;

    private MemberDetailsActivity seedInstance;

    private MemberDetailsActivitySubcomponentImpl(
        MemberDetailsActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * MembersDetailModule's group-view method turns the seed into the IGroupsView.
     */
    private IGroupsView getIGroupsView() {
      return MembersDetailModule_ProvideGroupViewFactory.proxyProvideGroupView(
          membersDetailModule, seedInstance);
    }

    private GroupsPresenter getGroupsPresenter() {
      return injectGroupsPresenter(
          GroupsPresenter_Factory.newGroupsPresenter(getIGroupsView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MemberDetailsActivitySubcomponentBuilder builder) {
      this.membersDetailModule = builder.membersDetailModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MemberDetailsActivity activity) {
      injectMemberDetailsActivity(activity);
    }

    private GroupsPresenter injectGroupsPresenter(GroupsPresenter instance) {

      GroupsPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * The groups presenter goes into the activity's presenter slot, followed by the shared
     * database.
     */
    private MemberDetailsActivity injectMemberDetailsActivity(MemberDetailsActivity instance) {
      MemberDetailsActivity_MembersInjector.injectPresenter(instance, getGroupsPresenter());

      MemberDetailsActivity_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }
  }

  /**
   * Builder for MemberInfoActivity; defaults MemberInfoModule and requires the activity as seed.
   */
  private final class MemberInfoActivitySubcomponentBuilder
      extends ActivityBuilder_BindMemberInfoActivity.MemberInfoActivitySubcomponent.Builder {
    private MemberInfoActivity seedInstance;

    private MemberInfoModule memberInfoModule;

    @Override
    public ActivityBuilder_BindMemberInfoActivity.MemberInfoActivitySubcomponent build() {
      if (memberInfoModule == null) {
        this.memberInfoModule = new MemberInfoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            MemberInfoActivity.class.getCanonicalName() + " must be set");
      }
      return new MemberInfoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MemberInfoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one MemberInfoActivity; it supplies a FriendsPresenter and a
   * MemberInfoPresenter from two views of the seeded activity.
   */
  private final class MemberInfoActivitySubcomponentImpl
      implements ActivityBuilder_BindMemberInfoActivity.MemberInfoActivitySubcomponent {
    private MemberInfoModule memberInfoModule;

    private MemberInfoActivity seedInstance;

    private MemberInfoActivitySubcomponentImpl(
        MemberInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * MemberInfoModule's friend-view method yields the IMyFriendsView for the friends presenter.
     */
    private IMyFriendsView getIMyFriendsView() {
      return MemberInfoModule_ProvideFriendViewFactory.proxyProvideFriendView(
          memberInfoModule, seedInstance);
    }

    private FriendsPresenter getFriendsPresenter() {
      return injectFriendsPresenter(
          FriendsPresenter_Factory.newFriendsPresenter(getIMyFriendsView()));
    }

    /**
     * The same module's chat-view method yields the IMemberChatView for the member-info presenter.
     */
    private IMemberChatView getIMemberChatView() {
      return MemberInfoModule_ProvideChatViewFactory.proxyProvideChatView(
          memberInfoModule, seedInstance);
    }

    private MemberInfoPresenter getMemberInfoPresenter() {
      return injectMemberInfoPresenter(
          MemberInfoPresenter_Factory.newMemberInfoPresenter(getIMemberChatView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MemberInfoActivitySubcomponentBuilder builder) {
      this.memberInfoModule = builder.memberInfoModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MemberInfoActivity activity) {
      injectMemberInfoActivity(activity);
    }

    private FriendsPresenter injectFriendsPresenter(FriendsPresenter instance) {

      FriendsPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    private MemberInfoPresenter injectMemberInfoPresenter(MemberInfoPresenter instance) {

      MemberInfoPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * The friends presenter fills the activity's presenter slot and the member-info presenter its
     * chat-rooms slot; the activity gets no database member.
     */
    private MemberInfoActivity injectMemberInfoActivity(MemberInfoActivity instance) {
      MemberInfoActivity_MembersInjector.injectPresenter(instance, getFriendsPresenter());
      MemberInfoActivity_MembersInjector.injectChatRoomsPresenter(
          instance, getMemberInfoPresenter());
      return instance;
    }
  }

  /**
   * Builder for RocketMsgActivity; defaults RocketMsgModule and requires the activity as seed.
   */
  private final class RocketMsgActivitySubcomponentBuilder
      extends ActivityBuilder_BindRocketMsgActivity.RocketMsgActivitySubcomponent.Builder {
    private RocketMsgActivity seedInstance;

    private RocketMsgModule rocketMsgModule;

    @Override
    public ActivityBuilder_BindRocketMsgActivity.RocketMsgActivitySubcomponent build() {
      if (rocketMsgModule == null) {
        this.rocketMsgModule = new RocketMsgModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            RocketMsgActivity.class.getCanonicalName() + " must be set");
      }
      return new RocketMsgActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RocketMsgActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one RocketMsgActivity; it supplies a RocketMsgPresenter and a GroupsPresenter
   * built from two views of the seeded activity.
   */
  private final class RocketMsgActivitySubcomponentImpl
      implements ActivityBuilder_BindRocketMsgActivity.RocketMsgActivitySubcomponent {
    private RocketMsgModule rocketMsgModule;

    private RocketMsgActivity seedInstance;

    private RocketMsgActivitySubcomponentImpl(RocketMsgActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The IRocketMsgView comes from RocketMsgModule's friend-view method applied to the seed.
     */
    private IRocketMsgView getIRocketMsgView() {
      return RocketMsgModule_ProvideFriendViewFactory.proxyProvideFriendView(
          rocketMsgModule, seedInstance);
    }

    private RocketMsgPresenter getRocketMsgPresenter() {
      return injectRocketMsgPresenter(
          RocketMsgPresenter_Factory.newRocketMsgPresenter(getIRocketMsgView()));
    }

    /**
     * The IGroupsView comes from the same module's group-view method and the same seed.
     */
    private IGroupsView getIGroupsView() {
      return RocketMsgModule_ProvideGroupViewFactory.proxyProvideGroupView(
          rocketMsgModule, seedInstance);
    }

    private GroupsPresenter getGroupsPresenter() {
      return injectGroupsPresenter(
          GroupsPresenter_Factory.newGroupsPresenter(getIGroupsView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RocketMsgActivitySubcomponentBuilder builder) {
      this.rocketMsgModule = builder.rocketMsgModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(RocketMsgActivity activity) {
      injectRocketMsgActivity(activity);
    }

    private RocketMsgPresenter injectRocketMsgPresenter(RocketMsgPresenter instance) {

      RocketMsgPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    private GroupsPresenter injectGroupsPresenter(GroupsPresenter instance) {

      GroupsPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Sets the message presenter, the groups presenter, then the shared database on the activity;
     * both presenters also hold that database.
     */
    private RocketMsgActivity injectRocketMsgActivity(RocketMsgActivity instance) {
      RocketMsgActivity_MembersInjector.injectPresenter(instance, getRocketMsgPresenter());
      RocketMsgActivity_MembersInjector.injectGroupsPresenter(instance, getGroupsPresenter());

      RocketMsgActivity_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EmployeeActivity; defaults EmployeeModule and requires the activity as seed.
   */
  private final class EmployeeActivitySubcomponentBuilder
      extends ActivityBuilder_BindEmployeeActivity.EmployeeActivitySubcomponent.Builder {
    private EmployeeActivity seedInstance;

    private EmployeeModule employeeModule;

    @Override
    public ActivityBuilder_BindEmployeeActivity.EmployeeActivitySubcomponent build() {
      if (employeeModule == null) {
        this.employeeModule = new EmployeeModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            EmployeeActivity.class.getCanonicalName() + " must be set");
      }
      return new EmployeeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EmployeeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one EmployeeActivity; it supplies a MemberInfoPresenter and a
   * FriendsSearchPresenter from two views of the seeded activity.
   */
  private final class EmployeeActivitySubcomponentImpl
      implements ActivityBuilder_BindEmployeeActivity.EmployeeActivitySubcomponent {
    private EmployeeModule employeeModule;

    private EmployeeActivity seedInstance;

    private EmployeeActivitySubcomponentImpl(EmployeeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The chat view comes from EmployeeModule's member-view method, not a chat-view method as in
     * the other modules.
     */
    private IMemberChatView getIMemberChatView() {
      return EmployeeModule_ProvideMemberViewFactory.proxyProvideMemberView(
          employeeModule, seedInstance);
    }

    private MemberInfoPresenter getMemberInfoPresenter() {
      return injectMemberInfoPresenter(
          MemberInfoPresenter_Factory.newMemberInfoPresenter(getIMemberChatView()));
    }

    /**
     * The friend-search view comes from EmployeeModule's friend-view method with the same seed.
     */
    private IFriendsSearchView getIFriendsSearchView() {
      return EmployeeModule_ProvideFriendViewFactory.proxyProvideFriendView(
          employeeModule, seedInstance);
    }

    private FriendsSearchPresenter getFriendsSearchPresenter() {
      return injectFriendsSearchPresenter(
          FriendsSearchPresenter_Factory.newFriendsSearchPresenter(getIFriendsSearchView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmployeeActivitySubcomponentBuilder builder) {
      this.employeeModule = builder.employeeModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(EmployeeActivity activity) {
      injectEmployeeActivity(activity);
    }

    private MemberInfoPresenter injectMemberInfoPresenter(MemberInfoPresenter instance) {

      MemberInfoPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    private FriendsSearchPresenter injectFriendsSearchPresenter(FriendsSearchPresenter instance) {

      FriendsSearchPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Member-info presenter into the chat-rooms slot, then the friend-search presenter, then the
     * shared database on the activity.
     */
    private EmployeeActivity injectEmployeeActivity(EmployeeActivity instance) {
      EmployeeActivity_MembersInjector.injectChatRoomsPresenter(
          instance, getMemberInfoPresenter());
      EmployeeActivity_MembersInjector.injectFriendsSearchPresenter(
          instance, getFriendsSearchPresenter());

      EmployeeActivity_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SearchHistoryMsgActivity; defaults MsgSearchModule and requires the activity as
   * seed.
   */
  private final class SearchHistoryMsgActivitySubcomponentBuilder
      extends ActivityBuilder_BindSearchHistoryMsgActivity.SearchHistoryMsgActivitySubcomponent
          .Builder {
    private SearchHistoryMsgActivity seedInstance;

    private MsgSearchModule msgSearchModule;

    @Override
    public ActivityBuilder_BindSearchHistoryMsgActivity.SearchHistoryMsgActivitySubcomponent
        build() {
      if (msgSearchModule == null) {
        this.msgSearchModule = new MsgSearchModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SearchHistoryMsgActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchHistoryMsgActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchHistoryMsgActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one SearchHistoryMsgActivity; MsgSearchModule supplies the IFriendsSearchView
   * behind a FriendsSearchPresenter.
   */
  private final class SearchHistoryMsgActivitySubcomponentImpl
      implements ActivityBuilder_BindSearchHistoryMsgActivity.SearchHistoryMsgActivitySubcomponent {
    private MsgSearchModule msgSearchModule;

    private SearchHistoryMsgActivity seedInstance;

    private SearchHistoryMsgActivitySubcomponentImpl(
        SearchHistoryMsgActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * MsgSearchModule's friend-view method maps the seeded activity to the search view.
     */
    private IFriendsSearchView getIFriendsSearchView() {
      return MsgSearchModule_ProvideFriendViewFactory.proxyProvideFriendView(
          msgSearchModule, seedInstance);
    }

    private FriendsSearchPresenter getFriendsSearchPresenter() {
      return injectFriendsSearchPresenter(
          FriendsSearchPresenter_Factory.newFriendsSearchPresenter(getIFriendsSearchView()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchHistoryMsgActivitySubcomponentBuilder builder) {
      this.msgSearchModule = builder.msgSearchModule;
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(SearchHistoryMsgActivity activity) {
      injectSearchHistoryMsgActivity(activity);
    }

    private FriendsSearchPresenter injectFriendsSearchPresenter(FriendsSearchPresenter instance) {

      FriendsSearchPresenter_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }

    /**
     * Sets the search presenter and then the shared database on the activity.
     */
    private SearchHistoryMsgActivity injectSearchHistoryMsgActivity(
        SearchHistoryMsgActivity instance) {
      SearchHistoryMsgActivity_MembersInjector.injectMPresenter(
          instance, getFriendsSearchPresenter());

      SearchHistoryMsgActivity_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }
  }

  /**
   * Builder for MyIntentService; there is no module, so build only checks that a service instance
   * was seeded.
   */
  private final class MyIntentServiceSubcomponentBuilder
      extends ActivityBuilder_BindMyIntentService.MyIntentServiceSubcomponent.Builder {
    private MyIntentService seedInstance;

    @Override
    public ActivityBuilder_BindMyIntentService.MyIntentServiceSubcomponent build() {
      // A missing seed throws IllegalStateException naming MyIntentService instead of yielding a
      // subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(
            MyIntentService.class.getCanonicalName() + " must be set");
      }
      return new MyIntentServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyIntentService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Needs nothing from its builder, because the only member it sets comes from the root's database
   * provider.
   */
  private final class MyIntentServiceSubcomponentImpl
      implements ActivityBuilder_BindMyIntentService.MyIntentServiceSubcomponent {

    private MyIntentServiceSubcomponentImpl(MyIntentServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(MyIntentService service) {
      injectMyIntentService(service);
    }

    /**
     * Sets the service's database field to the shared IMDataBase from the root component, the same
     * instance every activity and presenter receives.
     */
    private MyIntentService injectMyIntentService(MyIntentService instance) {

      MyIntentService_MembersInjector.injectImDataBase(
          instance, DaggerAppComponent.this.provideImDBProvider.get());
      return instance;
    }
  }
}
