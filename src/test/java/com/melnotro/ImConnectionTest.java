/*
 * Drives the IM models and FriendsPresenter against an ImServer started fresh for each test, with
 * an ImSession that sends queued requests and ticks the network on the test thread. Each test
 * signs a seed user in through Laucher with a ticket, then waits in ImSession.until either for
 * EventBus events or for a Replies callback to hold a parsed reply. ImSession zeroes Config's
 * appid and awardAppid, so the values checked after sign-in can only have been set by the
 * connection. Other tests force a stale appid, forgotten joins or dropped connections and check
 * how the client recovers.
 */
package com.melnotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import chat.rocket.android.app.Model.FriendsModel;
import chat.rocket.android.app.Model.FriendsSearchModel;
import chat.rocket.android.app.Model.GroupsModel;
import chat.rocket.android.app.Model.VerificationModel;
import chat.rocket.android.app.entity.res.MemberInfoRes;
import chat.rocket.android.app.entity.res.MemberOtherInfo;
import chat.rocket.android.app.iView.IMyFriendsView;
import chat.rocket.android.app.presentation.FriendsPresenter;
import chat.rocket.android.event.AwardEvent;
import chat.rocket.android.event.CloseCallbackEvent;
import chat.rocket.android.event.IMLoginSucceedEvent;
import chat.rocket.android.event.LoadIMListEvent;
import chat.rocket.android.event.TicketFaildEvent;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqJoin;
import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.ImServer;

/**
 * The IM connection against the stand-in IM server: sign-in through Laucher/Authorization and the
 * joins, then one reply through each IM model. alice is 1/10001, bob 1/10002, carol 1/10003 (seed users, company area 1).
 */
@RunWith(RobolectricTestRunner.class)
public class ImConnectionTest {
    private ImServer server;
    private ImSession im;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so joins, friend applications and groups from one test do
        // not carry into the next.
        server = ImServer.start();
        // Creating the session registers it on the default EventBus and zeroes the appids before
        // any sign-in.
        im = new ImSession();
    }

    @After
    public void tearDown() {
        // Unregistering leaves the next test's session as the only one collecting events and
        // queued sends.
        im.close();
        server.stop();
    }

    /** Collects the replies a model's callback gets, parsed with the reply's parser. */
    private static final class Replies<T> implements MessageCallBackInterface {
        /**
         * Replies are appended in arrival order; first() reads only index 0.
         */
        final List<T> got = new ArrayList<>();
        final Parser<T> parser;

        Replies(Parser<T> parser) {
            this.parser = parser;
        }

        @Override
        public void MessageCallback(int appid, int processId, int msgId, long stream) {
            try {
                got.add(parser.parseFrom(new OStreamJni(stream).ReadData()));
            } catch (InvalidProtocolBufferException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A friends screen that only counts what the presenter tells it. */
    private static class FriendsView implements IMyFriendsView {
        @Override public void onLoadedAllFriends(List<ImCli.FriendInfo> friendList) {}
        @Override public void onLoadedAllFriendsFailed() {}
        @Override public void onDeleteFriendSuccess() {}
        @Override public void onAddFriendSuccess() {}
        @Override public void onLoadedMemberInfo(MemberInfoRes.UserBean user) {}
        @Override public void onLoadedMemberOntherInfo(MemberOtherInfo entity) {}
        @Override public void onFail() {}
        @Override public void onInvalidTicket() {}
        @Override public void onTicketSuccess() {}
        /**
         * A new subject on every call, so nothing emitted on one is seen through another.
         */
        @Override public PublishSubject<LifeCycleEvent> getLifeSubject() {
            return PublishSubject.create();
        }
    }

    private <T> T first(Replies<T> r) {
        // Waits at most ten seconds, ticking the network, until a reply has arrived.
        im.until(() -> !r.got.isEmpty());
        return r.got.get(0);
    }

    @Test
    public void signInThroughAuthorizationJoinsImAndAwardUnderTheAppidsOfTheReplyHeaders() {
        im.signIn("alice");
        // signIn has already waited for IMLoginSucceedEvent; this also waits for the IM list load
        // and the award event before checking what the sign-in stored.
        im.until(() -> im.posted(LoadIMListEvent.class) && im.posted(AwardEvent.class));

        assertFalse(im.posted(TicketFaildEvent.class));
        assertEquals(1, UserSp.getInstance().getOwnerUser().getAreaId());
        // alice is area 1, number 10001, as the seed data sets her.
        assertEquals(10001, UserSp.getInstance().getOwnerUser().getNumId());
        // Both appids were zero after the session was created, so these values came from the
        // replies.
        assertEquals(ImServer.IM_APPID, Config.getInstance().appid);
        assertEquals(ImServer.AWARD_APPID, Config.getInstance().awardAppid);
    }

    @Test
    public void aTicketTheSignInRefusesIsReportedAndNotLoggedIn() {
        // signIn returns once either login success or ticket failure is posted, so no further wait
        // is needed.
        im.signIn("alice", "not-a-ticket");

        assertTrue(im.posted(TicketFaildEvent.class));
        assertFalse(im.posted(IMLoginSucceedEvent.class));
    }

    @Test
    public void aJoinUnderAStaleAppidIsRedoneWhereTheServerSays() {
        im.signIn("alice");
        im.until(() -> im.posted(LoadIMListEvent.class));
        // Clearing the events makes the next wait see only the LoadIMListEvent of the redone join.
        im.events.clear();
        // Config now holds an appid the server does not use for IM.
        Config.getInstance().appid = 55;

        // The join is sent directly with 55 as its last argument, matching the stale appid.
        new ProtoReqJoin(com.melnotro.network.Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), 55);
        im.until(() -> im.posted(LoadIMListEvent.class));

        // The appid is back to the IM one, so the client followed the server's answer and joined
        // again.
        assertEquals(ImServer.IM_APPID, Config.getInstance().appid);
    }

    @Test
    public void kPlayerNotFoundMakesThePresenterJoinAgain() {
        im.signIn("alice");
        im.until(() -> im.posted(LoadIMListEvent.class));
        // The server now treats alice as not joined.
        server.forgetJoins();
        im.events.clear();
        // An array cell, so the anonymous view below can increment it.
        int[] added = {0};
        FriendsPresenter presenter = new FriendsPresenter(new FriendsView() {
            @Override
            public void onAddFriendSuccess() {
                added[0]++;
            }
        });

        presenter.addFriend(1, 10002, "hi");
        im.until(() -> im.posted(LoadIMListEvent.class));
        // The first request fails because of the forgotten join; the presenter joins again, which
        // posts LoadIMListEvent, and reports no success.
        assertEquals(0, added[0]);

        presenter.addFriend(1, 10002, "hi");
        // After the rejoin, the same request succeeds and the view is told once.
        im.until(() -> added[0] == 1);
    }

    @Test
    public void friendsModelAppliesAndListsFriends() {
        im.signIn("alice");
        Replies<ImCli.RespFriendApply> apply = new Replies<>(ImCli.RespFriendApply.parser());
        FriendsModel.getInstance().addFriend(1, 10002, "hi", apply, null);
        assertEquals(ImCli.RespFriendApply.Flag.kSuccess, first(apply).getFlag());

        Replies<ImCli.RespFriendList> list = new Replies<>(ImCli.RespFriendList.parser());
        FriendsModel.getInstance().getAllFriend(list, null);
        ImCli.RespFriendList friends = first(list);
        assertTrue(friends.getEof());
        // The application is not yet approved, so the list is complete (eof) and empty.
        assertEquals(0, friends.getFriendInfoListCount());
    }

    @Test
    public void verificationModelApprovesAnApplicationUnderTheAskidAreaPlusNum() {
        im.signIn("bob");
        Replies<ImCli.RespFriendApply> apply = new Replies<>(ImCli.RespFriendApply.parser());
        // bob applies to alice (area 1, number 10001).
        FriendsModel.getInstance().addFriend(1, 10001, "hi alice", apply, null);
        first(apply);

        // The same session signs in again, now as alice, to answer bob's application.
        im.signIn("alice");
        Replies<ImCli.RespFriendApprove> approve = new Replies<>(ImCli.RespFriendApprove.parser());
        VerificationModel.getInstance().requestFriendApprove(ImCli.ReqFriendApprove.Action.kAccept, 1, 10002, approve, null);
        ImCli.RespFriendApprove reply = first(approve);
        assertEquals(ImCli.RespFriendApprove.Flag.kSuccess, reply.getFlag());
        // The askid is the applicant's area plus number: 1 + 10002 = 10003.
        assertEquals(1 + 10002, reply.getAskid());

        Replies<ImCli.RespFriendList> list = new Replies<>(ImCli.RespFriendList.parser());
        FriendsModel.getInstance().getAllFriend(list, null);
        // Once approved, bob (10002) is the first entry in alice's friend list.
        assertEquals(10002, first(list).getFriendInfoList(0).getNumId());
    }

    @Test
    public void groupsModelCreatesAGroupInvitesAndListsMembersWithTheOwner() {
        im.signIn("alice");
        Replies<ImCli.RespCreateGroup> create = new Replies<>(ImCli.RespCreateGroup.parser());
        GroupsModel.getInstance().createGroup("alice carol ", create, null);
        long groupId = first(create).getGroupid();

        Replies<ImCli.RespInviteIntoGroup> invite = new Replies<>(ImCli.RespInviteIntoGroup.parser());
        // Invites carol (area 1, number 10003) into the new group.
        GroupsModel.getInstance().groupAddMember(1, 10003, groupId, invite, null);
        assertEquals(ImCli.RespInviteIntoGroup.Flag.kSuccess, first(invite).getFlag());

        Replies<ImCli.RespGroupPlayers> members = new Replies<>(ImCli.RespGroupPlayers.parser());
        // The group id is cast because this call takes an int.
        GroupsModel.getInstance().searchGroupMembers((int) groupId, members, null);
        ImCli.RespGroupPlayers players = first(members);
        assertEquals(2, players.getPlayerInfosCount());
        assertEquals(10001, players.getPlayerInfos(0).getNumId());
        // alice, who created the group, is listed first with role 1; the invited member follows
        // with role 0.
        assertEquals(1, players.getPlayerInfos(0).getRole());
        assertEquals(0, players.getPlayerInfos(1).getRole());
    }

    @Test
    public void friendsSearchModelFindsByTextAndByUserId() {
        im.signIn("alice");
        Replies<ImCli.RespSearchUserInfos> search = new Replies<>(ImCli.RespSearchUserInfos.parser());
        FriendsSearchModel.getInstance().searchMembers("car", search, null);
        ImCli.RespSearchUserInfos found = first(search);
        // The text "car" matches exactly one user, carol.
        assertEquals(1, found.getUserInfosCount());
        assertEquals("carol", found.getUserInfos(0).getNickname().toStringUtf8());

        Replies<ImCli.RespInfoByUserid> byId = new Replies<>(ImCli.RespInfoByUserid.parser());
        FriendsSearchModel.getInstance().searchMemberByUid("dave", byId);
        ImCli.RespInfoByUserid dave = first(byId);
        assertEquals("dave", dave.getUserid().toStringUtf8());
        // dave is found by user id with number 10004.
        assertEquals(10004, dave.getNumid());
    }

    @Test
    public void aLostConnectionIsReportedAndTickCountsNoConnection() {
        im.signIn("alice");
        server.dropConnections();

        im.until(() -> im.posted(CloseCallbackEvent.class));
        // Once the close has been reported, a network tick returns 0.
        assertEquals(0, im.tick());
    }
}
