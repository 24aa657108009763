/*
 * Sends group requests from one shared instance: listing, creating, dissolving, leaving, renaming,
 * member listing, inviting and kicking. Each method builds one protobuf request bound to the
 * shared Connection and the caller's MessageCallBackInterface, and sends it at once with a fresh
 * id from Ask.getAskId(). Replies come back only through that callback. The underlying request
 * calls do not share an argument order, since some take the group id before the ask id, so each
 * call site must keep its own order.
 */
package chat.rocket.android.app.Model;

import com.renvanex.aq.mobilecenter.model.net.LifeCycleEvent;
import com.google.protobuf.ByteString;
import com.melnotro.network.Connection;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqChangeGroupInfo;
import com.melnotro.protobuf.ProtoReqCreateGroup;
import com.melnotro.protobuf.ProtoReqDissolveGroup;
import com.melnotro.protobuf.ProtoReqGroupInfos;
import com.melnotro.protobuf.ProtoReqGroupPlayers;
import com.melnotro.protobuf.ProtoReqInviteIntoGroup;
import com.melnotro.protobuf.ProtoReqKickFromGroup;
import com.melnotro.protobuf.ProtoReqLeaveGroup;

import io.reactivex.subjects.PublishSubject;

public class GroupsModel {

    public static GroupsModel getInstance() {
        return SingletonHolder.instance;
    }

    private GroupsModel() {
    }

    private static class SingletonHolder {
        private static final GroupsModel instance = new GroupsModel();
    }

    public void searchGroups(MessageCallBackInterface mcbi, PublishSubject<LifeCycleEvent> lifeCycle) {
        ProtoReqGroupInfos protoReqGroupInfos = new ProtoReqGroupInfos(Connection.getInstance() , mcbi );
        protoReqGroupInfos.ReqGroupInfos(Ask.getAskId(),0,false);
    }

    public void createGroup(String name,MessageCallBackInterface mcbi, PublishSubject<LifeCycleEvent> lifeCycle){
        ProtoReqCreateGroup protoReqCreateGroup = new ProtoReqCreateGroup(Connection.getInstance(),mcbi);
        // name.getBytes() encodes with the platform default charset, which on Android is UTF-8.
        protoReqCreateGroup.ReqCreateGroup(Ask.getAskId(), ByteString.copyFrom(name.getBytes()));
    }

    public void searchGroupMembers(int groupid,MessageCallBackInterface mcbi, PublishSubject<LifeCycleEvent> lifeCycle){
        ProtoReqGroupPlayers protoReqGroupPlayers = new ProtoReqGroupPlayers(Connection.getInstance(),mcbi);
        // Here the group id comes before the ask id, the reverse of createGroup.
        protoReqGroupPlayers.ReqGroupPlayers(groupid , Ask.getAskId());
    }

    public void groupAddMember(int areaid,int num,long gid, MessageCallBackInterface mcbi, PublishSubject<LifeCycleEvent> lifeCycle){
        ProtoReqInviteIntoGroup reqInviteIntoGroup = new ProtoReqInviteIntoGroup(Connection.getInstance() , mcbi );
        // The group id is a long here, while the other group methods take int ids.
        reqInviteIntoGroup.ReqChangeGroupInfo(Ask.getAskId(),gid,areaid,num);
    }

    public void groupDeleteMember(int areaid,int gid,int num , MessageCallBackInterface mcbi, PublishSubject<LifeCycleEvent> lifeCycle){
        ProtoReqKickFromGroup protoReqKickFromGroup = new ProtoReqKickFromGroup(Connection.getInstance() , mcbi );
        // Argument order is areaid, ask id, gid, num; swapping the int arguments would still
        // compile but target a different member or group.
        protoReqKickFromGroup.ReqKickFromGroup(areaid,Ask.getAskId(),gid,num);
    }

    public void dissolveGroup(int areaid , MessageCallBackInterface mcbi){
        ProtoReqDissolveGroup protoReqDissolveGroup = new ProtoReqDissolveGroup(Connection.getInstance(),mcbi);
        // The single int, named areaid, is passed second, after the ask id.
        protoReqDissolveGroup.ReqDissolveGroup(Ask.getAskId(),areaid);
    }

    public void groupLeave(int groupid, MessageCallBackInterface mcbi, PublishSubject<LifeCycleEvent> lifeCycle){
        ProtoReqLeaveGroup protoReqLeaveGroup = new ProtoReqLeaveGroup(Connection.getInstance(),mcbi);
        // As in searchGroupMembers, the group id precedes the ask id.
        protoReqLeaveGroup.ReqLeaveGroup(groupid,Ask.getAskId());
    }

    public void updateGroupName(int groupid,String name,MessageCallBackInterface mcbi, PublishSubject<LifeCycleEvent> lifeCycle){
        ProtoReqChangeGroupInfo protoReqChangeGroupInfo = new ProtoReqChangeGroupInfo(Connection.getInstance() , mcbi );
        // The new name is sent as default-charset bytes, the same encoding createGroup uses, after
        // the ask id and group id.
        protoReqChangeGroupInfo.ReqChangeGroupInfo(Ask.getAskId(),groupid , ByteString.copyFrom(name.getBytes()));
    }
}
