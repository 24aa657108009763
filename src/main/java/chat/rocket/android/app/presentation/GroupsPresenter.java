/*
 * Drives the group screens by sending group requests through the GroupsModel singleton and
 * handling each reply in a callback that parses the native stream handle into an ImCli protobuf
 * response. A flag numbered 0 counts as success: results are cached in the shared groups or
 * friendInfos lists, mirrored into the local database through imDataBase, and reported to the
 * IGroupsView by posting onto mHandler. A kPlayerNotFound flag makes the callback send a fresh
 * join request through ProtoReqJoin. The database field is set only after construction, so it is
 * usable from the request methods but not from the constructor.
 */
package chat.rocket.android.app.presentation;

import android.util.Log;

import chat.creategroup.android.views.User;
import chat.rocket.android.app.Model.GroupsModel;
import chat.rocket.android.app.iView.IGroupsView;
import chat.rocket.android.db.IMDataBase;
import chat.rocket.android.db.entity.ChatRoom;
import chat.rocket.android.db.entity.MessageInfo;
import chat.rocket.android.db.entity.UserEntity;
import chat.rocket.android.event.ChangeGroupName;
import chat.rocket.android.event.MsgEvent;

import cn.jiguang.imui.commons.models.IMessage;

import com.renvanex.aq.mobilecenter.ImCli;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.presenter.base.BasePresenter;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.ToastUtil;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqJoin;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GroupsPresenter extends BasePresenter<IGroupsView> {

    /**
     * Set by injection after the constructor has run; the reply callbacks use it directly on
     * whatever thread delivers the reply, not through mHandler.
     */
    @Inject
    IMDataBase imDataBase;

    /**
     * Accumulates group pages for getAllGroups until a reply arrives with eof set; the view
     * receives this same list object, not a copy.
     */
    private List<ImCli.RespGroupInfos.GroupInfo> groups = new ArrayList<ImCli.RespGroupInfos.GroupInfo>();
    /**
     * Accumulates member pages for searchGroupMembers in the same way and is cleared at the start
     * of each search.
     */
    private List<ImCli.RespGroupPlayers.PlayerInfo> friendInfos = new ArrayList<ImCli.RespGroupPlayers.PlayerInfo>();

    private GroupsModel model;

    @Inject
    public GroupsPresenter(IGroupsView iSearchView){
        super(iSearchView);
        model = GroupsModel.getInstance();
    }

    //获取全部群组
    public void getAllGroups() {
        // Cleared before the request so this call's replies start from an empty list; the callback
        // then appends pages as they arrive.
        groups.clear();

        model.searchGroups((status, type, seq, handle) -> {
            Log.i("threadName", "" + Thread.currentThread().getId());
            try {
                // The handle refers to native reply data that OStreamJni reads out as bytes for
                // the protobuf parser; a parse failure lands in the catch below, so the view gets
                // no callback.
                ImCli.RespGroupInfos respSearchUser = ImCli.RespGroupInfos.parseFrom(new OStreamJni(handle).ReadData());
                ImCli.RespGroupInfos.Flag flag = respSearchUser.getFlag();
                int askId = respSearchUser.getAskid();
                boolean is_eof = respSearchUser.getEof();
                List<ImCli.RespGroupInfos.GroupInfo> group_infos = respSearchUser.getGroupInfosList();

                // A missing player triggers a new join request; this check stands apart from the
                // success test that follows.
                if(flag== ImCli.RespGroupInfos.Flag.kPlayerNotFound){//用户未找到
                    new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                }
                if (flag.getNumber() == 0) {
                    // Replies come in pages. Each page with flag 0 is appended, and only the page
                    // with eof set posts the whole accumulated list to the view. For example,
                    // pages of 20, 20 and 5 groups with eof on the last give the view a single
                    // call with 45 groups.
                    if(is_eof){
                        groups.addAll(group_infos);
                        mHandler.post(()->{
                            mIView.onLoadedAllGroups(groups);
                        });
                    }else{
                        groups.addAll(group_infos);
                    }
                    // Each group is also stored as a UserEntity keyed by its numeric id as text,
                    // so group names can be looked up like user names; this runs for every page on
                    // the callback thread.
                    for(ImCli.RespGroupInfos.GroupInfo groupInfo:group_infos){
                        UserEntity userEntity=new UserEntity(groupInfo.getGroupid()+"",groupInfo.getGroupname().toStringUtf8());
                        imDataBase.userInfoDao().insertUser(userEntity);
                    }

                }else{
                    // Any flag other than number 0 reports failure to the view.
                    mHandler.post(()->mIView.onLoadedAllGroupsFailed());
                }
                Log.d("RespGroupInfos ","RespGroupInfos *********:"
                                + "\nflag:" + flag.name()
                                + "\naskId：" + askId
                                + "\neof:" + is_eof
                                + "\ngroupInfos:" + group_infos.toString()+"\n");
            } catch (Exception e) {
                // Parse and database errors are only printed, so the view gets neither a success
                // nor a failure callback.
                e.printStackTrace();
            }
        },mIView.getLifeSubject());
    }


    //创建群组
    public void createGroup(List<User> members){
        // An empty list sends nothing and produces no callback.
        if(members.size()<=0){
            return;
        }
        // The group name is the owner's real name followed by each remaining member's name, each
        // with a trailing space. For example, owner X with members Y and Z gives "X Y Z ".
        StringBuffer addNames = new StringBuffer();//拼接群名称
        // The owner's id is built from area and number, the same form used to compare member ids
        // below.
        String userId=IDUtils.getUserIdByAreaAndNum(UserSp.getInstance().getOwnerUser().getAreaId(),
                UserSp.getInstance().getOwnerUser().getNumId());//自己

        addNames.append(UserSp.getInstance().getRealName() + " ");//拼接群名称
        // Removes the owner from the caller's own list, only the first match and ignoring case, so
        // the owner is neither named twice nor invited. The caller sees the shortened list
        // afterwards.
        for (int j=0;j<members.size();j++){//移除自己
            User user2=members.get(j);
            if(user2.getId().equalsIgnoreCase(userId)){
                members.remove(j);
                break;
            }
        }

        for (int i = 0; i < members.size(); i++) {
            addNames.append(members.get(i).getName() + " ");//拼接群名称
        }

        //创建群组
        model.createGroup(addNames.toString(),(status, type, seq, handle) -> {
            try {
                ImCli.RespCreateGroup  respCreateGroup = ImCli.RespCreateGroup.parseFrom(new OStreamJni(handle).ReadData());
                ImCli.RespCreateGroup.Flag flag = respCreateGroup.getFlag();
                int askId = respCreateGroup.getAskid();
                long groudId=respCreateGroup.getGroupid();
                // On success the new group is recorded locally before any invites go out. It gets
                // a UserEntity with its id and name, an initial message marked as sent by the
                // owner, and a ChatRoom row, so the conversation list can show the group at once.
                if(flag.getNumber()==0){
                    UserEntity userEntity=new UserEntity(groudId+"",addNames.toString());
                    imDataBase.userInfoDao().insertUser(userEntity);
                    MessageInfo messageInfo = new MessageInfo("" + groudId, "创建了群", "", 3, UserSp.getInstance().getOwnerUser().getId(),  System.currentTimeMillis(),  IMessage.MessageStatus.SEND_SUCCEED.ordinal());
                    imDataBase.messageInfoDao().insertMessage(messageInfo);

                    ChatRoom chatRoom = new ChatRoom(groudId+"",addNames.toString(),
                            "p", UserSp.getInstance().getOwnerUser().getId(),  System.currentTimeMillis(), "我", "创建了群",
                            UserSp.getInstance().getOwnerUser().getId(), 1L, 3);

                    imDataBase.chatRoomDao().insertChatRoom(chatRoom);

                    // Each member gets a separate invite request and callback. Every successful
                    // invite posts onCreatedGroupSuccess, so the view can be told several times
                    // for one group. If the owner was the only member, no invite is sent and the
                    // view is never told.
                    for(User user: members) {
                        //添加群成员
                        model.groupAddMember(user.getArea_id(), user.getNum_id(), groudId,
                                new MessageCallBackInterface() {
                                    @Override
                                    public void MessageCallback(int status, int type, int seq, long handle) {
                                        try {
                                            ImCli.RespInviteIntoGroup  respAddGroup = ImCli.RespInviteIntoGroup.parseFrom(new OStreamJni(handle).ReadData());

                                            ImCli.RespInviteIntoGroup.Flag flag = respAddGroup.getFlag();
                                            if(flag.getNumber()==0){
                                                mHandler.post(() -> {
                                                    mIView.onCreatedGroupSuccess(addNames.toString(), groudId);
                                                });
                                            }else if(flag== ImCli.RespInviteIntoGroup.Flag.kPlayerNotFound){//用户未找到
                                                new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, mIView.getLifeSubject());
                    }

                }else if(flag== ImCli.RespCreateGroup.Flag.kPlayerNotFound){//用户未找到
                    new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                }

                Log.d("RespCreateGroup ","RespCreateGroup *********:"
                        + "\nflag:" + flag.name()
                        + "\naskId：" + askId
                        + "\ngroudId：" + groudId+"\n");
            }catch (Exception e) {
                e.printStackTrace();
            }

        },mIView.getLifeSubject());
    }


    //搜索指定ID群中成员
    public void searchGroupMembers(int groudId) {
        // Each search starts from an empty member list. Pages are appended until the eof page
        // posts the full list, as in getAllGroups.
        friendInfos.clear();
        model.searchGroupMembers(groudId, (status, type, seq, handle) -> {
            try {
                ImCli.RespGroupPlayers respSearchGroup = ImCli.RespGroupPlayers.parseFrom(new OStreamJni(handle).ReadData());
                ImCli.RespGroupPlayers.Flag flag = respSearchGroup.getFlag();
                int askId = respSearchGroup.getAskid();
                boolean is_eof = respSearchGroup.getEof();
                List<ImCli.RespGroupPlayers.PlayerInfo> playerInfo = respSearchGroup.getPlayerInfosList();

                if (flag.getNumber() == 0) {
                    if(is_eof){
                        friendInfos.addAll(playerInfo);
                        mHandler.post(()->{
                            mIView.onLoadedGroupMembers(friendInfos);
                        });
                    }else{
                        friendInfos.addAll(playerInfo);
                    }
                    // Each page's players are cached as UserEntity rows keyed by the id built from
                    // area and number, with the nickname decoded as UTF-8. An empty page skips the
                    // batch insert.
                    List<UserEntity> userEntities=new ArrayList<>();
                    for(ImCli.RespGroupPlayers.PlayerInfo playerInfo1: playerInfo){
                        userEntities.add(new UserEntity(IDUtils.getUserIdByAreaAndNum(playerInfo1.getAreaId(),playerInfo1.getNumId()),playerInfo1.getNickname().toStringUtf8()));
                    }
                    if(userEntities.size()>0){
                        imDataBase.userInfoDao().insertUsers(userEntities);
                    }
                } else {
                    // A missing player triggers a join request and a missing group shows a toast;
                    // every failing flag then also notifies the view.
                    if (flag == ImCli.RespGroupPlayers.Flag.kPlayerNotFound) {//用户未找到
                        new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                    }else if (flag == ImCli.RespGroupPlayers.Flag.kGroupNotExist) {//群组不存在
                        ToastUtil.show("群组不存在或已解散");
                    }

                    mHandler.post(()->mIView.onLoadedGroupMembersFailed());
                }
                Log.d("RespGroupPlayers ","RespGroupPlayers *********:"
                        + "\nflag:" + flag.name()
                        + "\naskId：" + askId
                        + "\neof:" + is_eof
                        + "\nplayerInfos:" + playerInfo.toString()+"\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        },mIView.getLifeSubject());
    }


    public void searchGroupInfo(int groudId,String name) {
    }

    //移除指定ID群中指定成员
    public void deleteMemberFromGroup(int groudId,List<User> deleteMembers) {

        // Sends one kick request per user, each with its own callback. onDeleteMemberGroupSuccess
        // is posted once per successful kick, and an empty list sends nothing.
        if(deleteMembers.size()>0) {
            for (User user : deleteMembers) {
                model.groupDeleteMember(groudId, user.getArea_id(), user.getNum_id(), new MessageCallBackInterface() {
                    @Override
                    public void MessageCallback(int status, int type, int seq, long handle) {
                        try {
                            ImCli.RespKickFromGroup  respAddGroup = ImCli.RespKickFromGroup.parseFrom(new OStreamJni(handle).ReadData());

                            ImCli.RespKickFromGroup.Flag flag = respAddGroup.getFlag();
                            int askId = respAddGroup.getAskid();
                            if(flag.getNumber()==0){
                                mHandler.post(()->{
                                    mIView.onDeleteMemberGroupSuccess();
                                });
                            }else if(flag== ImCli.RespKickFromGroup.Flag.kPlayerNotFound){//用户未找到
                                new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                            }
                            Log.d("RespKickFromGroup ","RespKickFromGroup *********:"
                                    + "\nflag:" + flag.name()
                                    + "\naskId：" + askId+"\n");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, mIView.getLifeSubject());
            }
        }

    }


    //添加到指定ID群中指定成员
    public void addMemberFromGroup(int groudId,List<User> addMembers) {
        // Sends one invite per user. Only flag 0 reaches the view, once per successful invite;
        // other flags, kPlayerNotFound included, produce neither a callback nor a join request.
        if(addMembers.size()>0) {
            for (User user : addMembers) {
                model.groupAddMember(user.getArea_id(), user.getNum_id(), groudId, new MessageCallBackInterface() {
                    @Override
                    public void MessageCallback(int status, int type, int seq, long handle) {
                        try {
                            ImCli.RespInviteIntoGroup  respAddGroup = ImCli.RespInviteIntoGroup.parseFrom(new OStreamJni(handle).ReadData());

                            ImCli.RespInviteIntoGroup.Flag flag = respAddGroup.getFlag();
                            if(flag.getNumber()==0){
                                mHandler.post(() -> {
                                    mIView.onAddMemberGroupSuccess();
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, mIView.getLifeSubject());
            }
        }
    }


    //解散群
    public void dissolveGroup(int groudId) {
        // No lifecycle subject from the view is passed for this request. Success only notifies the
        // view, and no local rows are changed.
        model.dissolveGroup( groudId,(status, type, seq, handle) -> {
            try {
                ImCli.RespDissolveGroup  respAddGroup = ImCli.RespDissolveGroup.parseFrom(new OStreamJni(handle).ReadData());


                ImCli.RespDissolveGroup.Flag flag = respAddGroup.getFlag();
                int askId = respAddGroup.getAskid();
                if(flag.getNumber()==0){
                    mHandler.post(() -> {
                        mIView.onDissolveGroupSuccess();
                    });
                }else if(flag== ImCli.RespDissolveGroup.Flag.kPlayerNotFound){//用户未找到
                    new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                }
                 Log.d("RespDissolveGroup ",
                            "RespDissolveGroup *********:"
                                    + "\nflag:" + flag.name()
                                    + "\naskId：" + askId+"\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    //退出群
    public void leaveGroup(int groudId) {

        // Success only notifies the view; the local group, chat room and message rows are left as
        // they are.
        model.groupLeave( groudId,(status, type, seq, handle) -> {
            try {
                ImCli.RespLeaveGroup  respLeaveGroup = ImCli.RespLeaveGroup.parseFrom(new OStreamJni(handle).ReadData());


                ImCli.RespLeaveGroup.Flag  flag = respLeaveGroup.getFlag();
                int askId = respLeaveGroup.getAskid();
                if(flag.getNumber()==0){
                    mHandler.post(()->{
                                mIView.onLeaveGroupSuccess();
                            });
                }else if(ImCli.RespLeaveGroup.Flag.kPlayerNotFound==flag){//用户未找到
                    new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                }
                Log.d("RespLeaveGroup ",
                            "RespLeaveGroup *********:"
                                    + "\nflag:" + flag.name()
                                    + "\naskId：" + askId+"\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        },mIView.getLifeSubject());
    }


    //修改群名
    public void updateGroupName(int groudId,String name) {
        model.updateGroupName( groudId,name,(status, type, seq, handle) -> {
            try {
                ImCli.RespChangeGroupInfo  respChangeGroupInfo= ImCli.RespChangeGroupInfo.parseFrom(new OStreamJni(handle).ReadData());

                ImCli.RespChangeGroupInfo.Flag flag = respChangeGroupInfo.getFlag();
                int askId = respChangeGroupInfo.getAskid();
                // On success the rename is broadcast as a ChangeGroupName event. It is then
                // recorded as a rename message and an updated ChatRoom row with the owner's real
                // name as sender, and announced with a MsgEvent once that row is written. The
                // group's UserEntity name is stored before the view is told.
                if(flag.getNumber()==0){


                    EventBusUtil.postEvent(new ChangeGroupName(name,groudId));

                    MessageInfo messageInfo = new MessageInfo("" + groudId, "修改了群名为: " + name, "", 3, UserSp.getInstance().getOwnerUser().getId(),  System.currentTimeMillis(), IMessage.MessageStatus.SEND_SUCCEED.ordinal());
                    imDataBase.messageInfoDao().insertMessage(messageInfo);
                    ChatRoom chatRoom = new ChatRoom(groudId+"", name,
                            "p", UserSp.getInstance().getOwnerUser().getId(),  System.currentTimeMillis(),
                            UserSp.getInstance().getRealName(), "修改了群名为: " + name,
                            UserSp.getInstance().getOwnerUser().getId(), 1L, 3);

                    imDataBase.chatRoomDao().insertChatRoom(chatRoom);
                    EventBusUtil.postEvent(new MsgEvent());


                    UserEntity userEntity=new UserEntity(groudId+"",name);
                    imDataBase.userInfoDao().insertUser(userEntity);

                    mHandler.post(() -> {
                        mIView.onEditGroupNameSuccess(groudId, name);
                    });
                }else if(ImCli.RespChangeGroupInfo.Flag.kPlayerNotFound==flag){//用户未找到
                    new ProtoReqJoin(Connection.getInstance()).ReqJoinMsg(2, Ask.getAskId(), Config.getInstance().appid);
                }
                 Log.d("RespChangeGroupInfo ",
                            "RespChangeGroupInfo *********:"
                                    + "\nflag:" + flag.name()
                                    + "\naskId：" + askId+"\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        },mIView.getLifeSubject());
    }
}
