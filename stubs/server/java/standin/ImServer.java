/*
 * Stand-in IM server: the server end of the app's one TCP connection (com.melnotro.*), on loopback at im.port
 * of settings.properties. Frames are those of the libimNetWork-lib stand-in (stubs/native/imNetWork-lib.c):
 * u32 body length | u16 processId | u16 msgId | i32 appid, big-endian, then the protobuf body.
 * Process 0 (SRS) signs in: EncryptVer on accept, ReqKey/RespKey, PlayerConnect (ticket from standin.Tickets)
 * / PlayerData. Process 1 (IM, ImCli) and process 2 (award, AwardCli) are joined with ReqJoin; the reply header
 * carries the process's appid. In-memory state: friends and applications, groups and members, messages with
 * cursors per mailbox, NotifyStatus pushes to the peers online. Users are the seed's users (standin.Seed):
 * area id = the company's areaId, num id = imId, nickname = user name. Not part of the app.
 */
package standin;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.melnotro.auth.Srs;
import com.renvanex.aq.mobilecenter.AwardCli;
import com.renvanex.aq.mobilecenter.ImCli;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImServer {
    public static final int SRS = 0, IM = 1, AWARD = 2;
    /** The appids the IM and award processes hand out in their join replies. */
    public static final int IM_APPID = 101, AWARD_APPID = 201;
    /** PlayerData.flag for a ticket that does not sign in. */
    public static final int BAD_TICKET = 149;
    /** IMMsgInfo types the server writes. */
    static final int MSG_TEXT = 0, MSG_LEAVE = 2, MSG_JOIN = 4, MSG_DISSOLVE = 5, MSG_KICK = 6, MSG_RENAME = 11,
            MSG_RED_PACKET = 19;
    static final int PAGE = 20;
    /** Every Resp*.Flag: 0 success, 1 kPlayerNotFound (not joined), 2 kGroupNotExist where the enum has it. */
    static final int OK = 0, NOT_JOINED = 1;

    private static volatile ImServer running;

    static {
        // A paid red packet's message goes out through the server that runs.
        RedPackets.addPaidListener(p -> {
            ImServer s = running;
            if (s != null) s.redPacketPaid(p);
        });
    }

    /** A signed-in user of the seed. */
    static final class Account {
        final String userName;
        final int area, num;
        final String head;
        final Set<Long> friends = new LinkedHashSet<>();
        /** applicant key -> extra message, in arrival order */
        final Map<Long, String> applications = new LinkedHashMap<>();
        final List<ImCli.IMMsgInfo> mailbox = new ArrayList<>();
        String awardInfo;

        Account(String userName, int area, int num, String head) {
            this.userName = userName;
            this.area = area;
            this.num = num;
            this.head = head == null ? "" : head;
        }

        long key() {
            return ImServer.key(area, num);
        }
    }

    static final class Group {
        final long id;
        String name;
        long owner;
        final Set<Long> members = new LinkedHashSet<>();

        Group(long id) {
            this.id = id;
        }
    }

    final class Session implements Runnable {
        final Socket socket;
        final DataOutputStream out;
        Account user;
        boolean imJoined, awardJoined;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void send(int process, int msgId, int appid, MessageLite body) {
            byte[] b = body.toByteArray();
            synchronized (out) {
                try {
                    out.writeInt(b.length);
                    out.writeShort(process);
                    out.writeShort(msgId);
                    out.writeInt(appid);
                    out.write(b);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                send(SRS, 1, 0, Srs.EncryptVer.newBuilder().setVersion(1).build());
                while (true) {
                    int len = in.readInt();
                    int process = in.readUnsignedShort();
                    int msgId = in.readUnsignedShort();
                    int appid = in.readInt();
                    byte[] body = new byte[len];
                    in.readFully(body);
                    try {
                        synchronized (ImServer.this) {
                            handle(this, process, msgId, appid, body);
                        }
                    } catch (InvalidProtocolBufferException e) {
                        System.err.println("ImServer: bad body " + process + "/" + msgId + ": " + e);
                    }
                }
            } catch (IOException end) {
                // the client went away
            } finally {
                sessions.remove(this);
                close();
            }
        }
    }

    private final ServerSocket server;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> byName = new HashMap<>();
    private final Map<Long, Group> groups = new TreeMap<>();
    private long nextGroupId = 1001;
    private long nextCursor = 1;
    private final SecureRandom random = new SecureRandom();

    private ImServer(int port) throws IOException {
        int area = Seed.data().getAsJsonObject("company").get("areaId").getAsInt();
        for (Seed.User u : Seed.users()) {
            Account a = new Account(u.userName, area, (int) u.imId, u.avatar);
            accounts.put(a.key(), a);
            byName.put(a.userName, a);
        }
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server.setReuseAddress(true);
        Thread t = new Thread(this::accept, "ImServer");
        t.setDaemon(true);
        t.start();
    }

    /** Starts on im.port of settings.properties. */
    public static ImServer start() throws IOException {
        return start(Integer.parseInt(Settings.get("im.port")));
    }

    public static synchronized ImServer start(int port) throws IOException {
        ImServer s = new ImServer(port);
        running = s;
        return s;
    }

    public synchronized void stop() {
        if (running == this) running = null;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) s.close();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** The server that runs, or null. */
    public static ImServer running() {
        return running;
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                s.setTcpNoDelay(true);
                Session session = new Session(s);
                sessions.add(session);
                Thread t = new Thread(session, "ImServer-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---- hooks for the HTTP stand-in and for tests ----

    /** The IM process lost its joins (as after a restart): requests get kPlayerNotFound until joined again. */
    public synchronized void forgetJoins() {
        for (Session s : sessions) s.imJoined = false;
    }

    /** Closes every client connection. */
    public void dropConnections() {
        for (Session s : sessions) s.close();
    }

    /** What the user last reported to the award process (ReqAwardInfo data), or null. */
    public synchronized String awardInfo(String userName) {
        return byName.get(userName).awardInfo;
    }

    /** A red packet was paid: its message (type 19, ext {"orderid"}) goes to the group or the receiver. */
    public synchronized void redPacketPaid(RedPackets.Packet p) {
        Account from = byName.get(p.sender);
        String ext = "{\"orderid\":\"" + p.outBizNo + "\"}";
        if (p.groupId != 0) {
            Group g = groups.get(p.groupId);
            if (g != null) deliver(from, g, MSG_RED_PACKET, p.title, ext);
        } else {
            Account to = byName.get(p.toUser);
            if (to != null) deliver(from, to, MSG_RED_PACKET, p.title, ext);
        }
    }

    // ---- dispatch ----

    private void handle(Session s, int process, int msgId, int appid, byte[] body) throws InvalidProtocolBufferException {
        switch (process) {
            case SRS:
                srs(s, msgId, body);
                break;
            case IM:
                im(s, msgId, appid, body);
                break;
            case AWARD:
                award(s, msgId, appid, body);
                break;
            default:
                System.err.println("ImServer: unknown process " + process);
        }
    }

    private void srs(Session s, int msgId, byte[] body) throws InvalidProtocolBufferException {
        switch (msgId) {
            case 2:
                s.send(SRS, 2, 0, Srs.CheckAct.newBuilder().setTime(System.currentTimeMillis()).build());
                break;
            case 3: {
                byte[] key = new byte[16];
                random.nextBytes(key);
                s.send(SRS, 4, 0, Srs.RespKey.newBuilder().setAeskey(ByteString.copyFrom(key)).build());
                break;
            }
            case 5: {
                Srs.PlayerConnect c = Srs.PlayerConnect.parseFrom(body);
                String userName = c.getUserid().toStringUtf8();
                Account a = userName.equals(Tickets.userOf(c.getPassword().toStringUtf8())) ? byName.get(userName) : null;
                s.user = a;
                s.imJoined = s.awardJoined = false;
                Srs.PlayerData.Builder d = Srs.PlayerData.newBuilder();
                if (a == null) {
                    d.setFlag(BAD_TICKET);
                } else {
                    d.setFlag(0).setAreaid(a.area).setNumid(a.num).setNickname(utf8(a.userName));
                }
                s.send(SRS, 6, 0, d.build());
                break;
            }
            default:
                System.err.println("ImServer: unhandled SRS " + msgId);
        }
    }

    private void award(Session s, int msgId, int appid, byte[] body) throws InvalidProtocolBufferException {
        switch (msgId) {
            case 1: {
                AwardCli.ReqJoin r = AwardCli.ReqJoin.parseFrom(body);
                AwardCli.RespJoin.Builder b = AwardCli.RespJoin.newBuilder().setAskid(r.getAskid());
                if (s.user == null) {
                    s.send(AWARD, 2, appid, b.setFlag(AwardCli.RespJoin.Flag.kErr).build());
                } else if (appid != 0 && appid != AWARD_APPID) {
                    s.send(AWARD, 2, appid, b.setFlag(AwardCli.RespJoin.Flag.kConflict).setInAppid(AWARD_APPID).build());
                } else {
                    s.awardJoined = true;
                    s.send(AWARD, 2, AWARD_APPID, b.setFlag(AwardCli.RespJoin.Flag.kSuccess).setAppid(AWARD_APPID).build());
                }
                break;
            }
            case 3:
                break; // HeartBeat: nothing to answer
            case 4: {
                AwardCli.ReqAwardInfo r = AwardCli.ReqAwardInfo.parseFrom(body);
                AwardCli.RespAwardInfo.Builder b = AwardCli.RespAwardInfo.newBuilder().setAskid(r.getAskid()).setEof(true);
                if (!s.awardJoined) {
                    b.setFlag(AwardCli.RespAwardInfo.Flag.kPlayerNotExit);
                } else if (r.getType() != 2000) {
                    b.setFlag(AwardCli.RespAwardInfo.Flag.kTypeInvalid);
                } else {
                    s.user.awardInfo = r.getData().toStringUtf8();
                    b.setFlag(AwardCli.RespAwardInfo.Flag.kSuccess);
                }
                s.send(AWARD, 5, AWARD_APPID, b.build());
                break;
            }
            case 6: {
                AwardCli.ReqLeave r = AwardCli.ReqLeave.parseFrom(body);
                s.awardJoined = false;
                s.send(AWARD, 7, AWARD_APPID, AwardCli.RespLeave.newBuilder().setAskid(r.getAskid())
                        .setFlag(AwardCli.RespLeave.Flag.kSuccess).build());
                break;
            }
            default:
                System.err.println("ImServer: unhandled award " + msgId);
        }
    }

    /** request id -> the reply's default instance (a kPlayerNotFound of that type answers a request before join) */
    private static final Map<Integer, Message> REPLIES = new HashMap<>();

    static {
        REPLIES.put(13, ImCli.RespFriendList.getDefaultInstance());
        REPLIES.put(15, ImCli.RespFriendApply.getDefaultInstance());
        REPLIES.put(17, ImCli.RespFriendApprove.getDefaultInstance());
        REPLIES.put(19, ImCli.RespGetFriendApplyList.getDefaultInstance());
        REPLIES.put(23, ImCli.RespSendMsg.getDefaultInstance());
        REPLIES.put(25, ImCli.RespGetIMMsgList.getDefaultInstance());
        REPLIES.put(28, ImCli.RespUnfriend.getDefaultInstance());
        REPLIES.put(30, ImCli.RespCreateGroup.getDefaultInstance());
        REPLIES.put(32, ImCli.RespDissolveGroup.getDefaultInstance());
        REPLIES.put(34, ImCli.RespSendMsg2Group.getDefaultInstance());
        REPLIES.put(36, ImCli.RespJoinGroup.getDefaultInstance());
        REPLIES.put(38, ImCli.RespGroupInfos.getDefaultInstance());
        REPLIES.put(40, ImCli.RespGroupPlayers.getDefaultInstance());
        REPLIES.put(42, ImCli.RespKickFromGroup.getDefaultInstance());
        REPLIES.put(44, ImCli.RespLeaveGroup.getDefaultInstance());
        REPLIES.put(46, ImCli.RespModifyFriendRemark.getDefaultInstance());
        REPLIES.put(48, ImCli.RespUserDetails.getDefaultInstance());
        REPLIES.put(50, ImCli.RespSearchUserInfos.getDefaultInstance());
        REPLIES.put(52, ImCli.RespChangeGroupInfo.getDefaultInstance());
        REPLIES.put(54, ImCli.RespInviteIntoGroup.getDefaultInstance());
        REPLIES.put(58, ImCli.RespInfoByUserid.getDefaultInstance());
        REPLIES.put(60, ImCli.RespGrabRedPacket.getDefaultInstance());
    }

    private void im(Session s, int msgId, int appid, byte[] body) throws InvalidProtocolBufferException {
        if (msgId == 1) {
            join(s, appid, ImCli.ReqJoin.parseFrom(body));
            return;
        }
        Message reply = REPLIES.get(msgId);
        if (reply != null && !s.imJoined) {
            Message.Builder b = reply.newBuilderForType();
            Descriptors.Descriptor d = b.getDescriptorForType();
            Descriptors.FieldDescriptor askid = reply.getDescriptorForType().findFieldByName("askid");
            Message req = null;
            for (Descriptors.FieldDescriptor f : d.getFields()) {
                if (f.getName().equals("flag")) b.setField(f, f.getEnumType().findValueByNumber(NOT_JOINED));
            }
            try {
                req = reqParser(msgId).parseFrom(body);
            } catch (InvalidProtocolBufferException ignored) {
            }
            if (req != null) b.setField(askid, req.getField(req.getDescriptorForType().findFieldByName("askid")));
            s.send(IM, msgId + 1, IM_APPID, b.build());
            return;
        }
        Account me = s.user;
        switch (msgId) {
            case 9: {
                ImCli.ReqLeave r = ImCli.ReqLeave.parseFrom(body);
                s.imJoined = false;
                s.send(IM, 10, IM_APPID, ImCli.RespLeave.newBuilder().setAskid(r.getAskid()).build());
                break;
            }
            case 13: {
                ImCli.ReqFriendList r = ImCli.ReqFriendList.parseFrom(body);
                List<ImCli.FriendInfo> list = new ArrayList<>();
                for (long k : me.friends) {
                    Account f = accounts.get(k);
                    list.add(ImCli.FriendInfo.newBuilder().setAreaId(f.area).setNumId(f.num)
                            .setNickname(utf8(f.userName)).setHead(utf8(f.head)).build());
                }
                paged(list, (page, eof) -> s.send(IM, 14, IM_APPID, ImCli.RespFriendList.newBuilder().setAskid(r.getAskid())
                            .setEof(eof).addAllFriendInfoList(page).build()));
                break;
            }
            case 15: {
                ImCli.ReqFriendApply r = ImCli.ReqFriendApply.parseFrom(body);
                Account to = accounts.get(key(r.getTargetAreaid(), r.getTargetNumid()));
                ImCli.RespFriendApply.Builder b = ImCli.RespFriendApply.newBuilder().setAskid(r.getAskid());
                if (to == null || to == me || me.friends.contains(to.key())) {
                    b.setFlag(ImCli.RespFriendApply.Flag.kErr);
                } else {
                    to.applications.remove(me.key());
                    to.applications.put(me.key(), r.getExtraMsg().toStringUtf8());
                    notify(to, ImCli.NotifyStatus.newBuilder().setType(ImCli.NotifyStatus.Type.kFriendApply)
                            .setAreaid(me.area).setNumid(me.num).setNickname(utf8(me.userName)).build());
                }
                s.send(IM, 16, IM_APPID, b.build());
                break;
            }
            case 17: {
                ImCli.ReqFriendApprove r = ImCli.ReqFriendApprove.parseFrom(body);
                Account applicant = accounts.get(key(r.getTargetAreaid(), r.getTargetNumid()));
                ImCli.RespFriendApprove.Builder b = ImCli.RespFriendApprove.newBuilder().setAskid(r.getAskid());
                if (applicant == null || me.applications.remove(applicant.key()) == null) {
                    b.setFlag(ImCli.RespFriendApprove.Flag.kErr);
                } else if (r.getAction() == ImCli.ReqFriendApprove.Action.kAccept) {
                    me.friends.add(applicant.key());
                    applicant.friends.add(me.key());
                    applicant.applications.remove(me.key());
                    notify(applicant, ImCli.NotifyStatus.newBuilder().setType(ImCli.NotifyStatus.Type.kFriendApproved)
                            .setAreaid(me.area).setNumid(me.num).setNickname(utf8(me.userName)).build());
                }
                s.send(IM, 18, IM_APPID, b.build());
                break;
            }
            case 19: {
                ImCli.ReqGetFriendApplyList r = ImCli.ReqGetFriendApplyList.parseFrom(body);
                List<ImCli.FriendApplyInfo> list = new ArrayList<>();
                for (Map.Entry<Long, String> e : me.applications.entrySet()) {
                    Account a = accounts.get(e.getKey());
                    list.add(ImCli.FriendApplyInfo.newBuilder().setAreaid(a.area).setNumid(a.num)
                            .setNickname(utf8(a.userName)).setExtraMsg(utf8(e.getValue())).build());
                }
                paged(list, (page, eof) -> s.send(IM, 20, IM_APPID, ImCli.RespGetFriendApplyList.newBuilder().setAskid(r.getAskid())
                            .setEof(eof).addAllFriendApplyList(page).build()));
                break;
            }
            case 23: {
                ImCli.ReqSendMsg r = ImCli.ReqSendMsg.parseFrom(body);
                Account to = accounts.get(key(r.getTargetAreaid(), r.getTargetNumid()));
                ImCli.RespSendMsg.Builder b = ImCli.RespSendMsg.newBuilder().setAskid(r.getAskid());
                if (to == null) {
                    b.setFlag(ImCli.RespSendMsg.Flag.kErr);
                } else {
                    deliver(me, to, MSG_TEXT, r.getMsg(), r.getMsgExt());
                }
                s.send(IM, 24, IM_APPID, b.build());
                break;
            }
            case 25: {
                ImCli.ReqGetIMMsgList r = ImCli.ReqGetIMMsgList.parseFrom(body);
                // special_groupid 0: everything in the mailbox; else that group's messages only
                List<ImCli.IMMsgInfo> list = new ArrayList<>();
                for (ImCli.IMMsgInfo m : me.mailbox) {
                    if (m.getCursor() > r.getCursor() && (r.getSpecialGroupid() == 0 || m.getFromGroupid() == r.getSpecialGroupid())) {
                        list.add(m);
                    }
                }
                paged(list, (page, eof) -> s.send(IM, 26, IM_APPID, ImCli.RespGetIMMsgList.newBuilder().setAskid(r.getAskid())
                            .setEof(eof).addAllImMsgList(page).build()));
                break;
            }
            case 28: {
                ImCli.ReqUnfriend r = ImCli.ReqUnfriend.parseFrom(body);
                long other = key(r.getTargetAreaid(), r.getTargetNumid());
                ImCli.RespUnfriend.Builder b = ImCli.RespUnfriend.newBuilder().setAskid(r.getAskid());
                if (!me.friends.remove(other)) {
                    b.setFlag(ImCli.RespUnfriend.Flag.kErr);
                } else {
                    accounts.get(other).friends.remove(me.key());
                }
                s.send(IM, 29, IM_APPID, b.build());
                break;
            }
            case 30: {
                ImCli.ReqCreateGroup r = ImCli.ReqCreateGroup.parseFrom(body);
                Group g = new Group(nextGroupId++);
                g.name = r.getGroupname().toStringUtf8();
                g.owner = me.key();
                g.members.add(me.key());
                groups.put(g.id, g);
                deliver(me, g, MSG_JOIN, "创建了群", "");
                s.send(IM, 31, IM_APPID, ImCli.RespCreateGroup.newBuilder().setAskid(r.getAskid()).setGroupid(g.id).build());
                break;
            }
            case 32: {
                ImCli.ReqDissolveGroup r = ImCli.ReqDissolveGroup.parseFrom(body);
                Group g = groups.get(r.getGroupid());
                ImCli.RespDissolveGroup.Builder b = ImCli.RespDissolveGroup.newBuilder().setAskid(r.getAskid());
                if (g == null) {
                    b.setFlag(ImCli.RespDissolveGroup.Flag.kGroupNotExist);
                } else if (g.owner != me.key()) {
                    b.setFlag(ImCli.RespDissolveGroup.Flag.kErr);
                } else {
                    deliver(me, g, MSG_DISSOLVE, "解散了群", "");
                    groups.remove(g.id);
                }
                s.send(IM, 33, IM_APPID, b.build());
                break;
            }
            case 34: {
                ImCli.ReqSendMsg2Group r = ImCli.ReqSendMsg2Group.parseFrom(body);
                Group g = groups.get(r.getGroupid());
                ImCli.RespSendMsg2Group.Builder b = ImCli.RespSendMsg2Group.newBuilder().setAskid(r.getAskid());
                if (g == null || !g.members.contains(me.key())) {
                    b.setFlag(ImCli.RespSendMsg2Group.Flag.kErr);
                } else {
                    deliver(me, g, MSG_TEXT, r.getMsg(), r.getMsgExt());
                }
                s.send(IM, 35, IM_APPID, b.build());
                break;
            }
            case 36: {
                ImCli.ReqJoinGroup r = ImCli.ReqJoinGroup.parseFrom(body);
                Group g = groups.get(r.getGroupid());
                ImCli.RespJoinGroup.Builder b = ImCli.RespJoinGroup.newBuilder().setAskid(r.getAskid());
                if (g == null) {
                    b.setFlag(ImCli.RespJoinGroup.Flag.kGroupNotExist);
                } else if (g.members.add(me.key())) {
                    deliver(me, g, MSG_JOIN, "加入了群", "");
                }
                s.send(IM, 37, IM_APPID, b.build());
                break;
            }
            case 38: {
                ImCli.ReqGroupInfos r = ImCli.ReqGroupInfos.parseFrom(body);
                List<ImCli.RespGroupInfos.GroupInfo> list = new ArrayList<>();
                for (Group g : groups.values()) {
                    boolean wanted = r.getExactOne() ? g.id == r.getLastGroupid() : g.id > r.getLastGroupid();
                    if (wanted && g.members.contains(me.key())) {
                        list.add(ImCli.RespGroupInfos.GroupInfo.newBuilder().setGroupid(g.id)
                                .setGroupname(utf8(g.name)).build());
                    }
                }
                if (r.getExactOne() && list.isEmpty()) {
                    s.send(IM, 39, IM_APPID, ImCli.RespGroupInfos.newBuilder().setAskid(r.getAskid())
                            .setFlag(ImCli.RespGroupInfos.Flag.kErr).setEof(true).build());
                    break;
                }
                paged(list, (page, eof) -> s.send(IM, 39, IM_APPID, ImCli.RespGroupInfos.newBuilder().setAskid(r.getAskid())
                            .setEof(eof).addAllGroupInfos(page).build()));
                break;
            }
            case 40: {
                ImCli.ReqGroupPlayers r = ImCli.ReqGroupPlayers.parseFrom(body);
                Group g = groups.get(r.getGroupid());
                if (g == null) {
                    s.send(IM, 41, IM_APPID, ImCli.RespGroupPlayers.newBuilder().setAskid(r.getAskid())
                            .setFlag(ImCli.RespGroupPlayers.Flag.kGroupNotExist).setEof(true).build());
                    break;
                }
                List<ImCli.RespGroupPlayers.PlayerInfo> list = new ArrayList<>();
                for (long k : g.members) {
                    Account a = accounts.get(k);
                    list.add(ImCli.RespGroupPlayers.PlayerInfo.newBuilder().setAreaId(a.area).setNumId(a.num)
                            .setNickname(utf8(a.userName)).setRole(k == g.owner ? 1 : 0).build());
                }
                paged(list, (page, eof) -> s.send(IM, 41, IM_APPID, ImCli.RespGroupPlayers.newBuilder().setAskid(r.getAskid())
                            .setEof(eof).addAllPlayerInfos(page).build()));
                break;
            }
            case 42: {
                ImCli.ReqKickFromGroup r = ImCli.ReqKickFromGroup.parseFrom(body);
                Group g = groups.get(r.getGroupid());
                Account target = accounts.get(key(r.getTargetAreaid(), r.getTargetNumid()));
                ImCli.RespKickFromGroup.Builder b = ImCli.RespKickFromGroup.newBuilder().setAskid(r.getAskid());
                if (g == null) {
                    b.setFlag(ImCli.RespKickFromGroup.Flag.kGroupNotExist);
                } else if (g.owner != me.key() || target == null || target == me || !g.members.contains(target.key())) {
                    b.setFlag(ImCli.RespKickFromGroup.Flag.kErr);
                } else {
                    deliver(target, g, MSG_KICK, "被移出了群", "");
                    g.members.remove(target.key());
                }
                s.send(IM, 43, IM_APPID, b.build());
                break;
            }
            case 44: {
                ImCli.ReqLeaveGroup r = ImCli.ReqLeaveGroup.parseFrom(body);
                Group g = groups.get(r.getGroupid());
                ImCli.RespLeaveGroup.Builder b = ImCli.RespLeaveGroup.newBuilder().setAskid(r.getAskid());
                if (g == null) {
                    b.setFlag(ImCli.RespLeaveGroup.Flag.kGroupNotExist);
                } else if (!g.members.contains(me.key())) {
                    b.setFlag(ImCli.RespLeaveGroup.Flag.kErr);
                } else {
                    deliver(me, g, MSG_LEAVE, "退出了群", "");
                    g.members.remove(me.key());
                    if (g.members.isEmpty()) {
                        groups.remove(g.id);
                    } else if (g.owner == me.key()) {
                        g.owner = g.members.iterator().next();
                    }
                }
                s.send(IM, 45, IM_APPID, b.build());
                break;
            }
            case 46: {
                ImCli.ReqModifyFriendRemark r = ImCli.ReqModifyFriendRemark.parseFrom(body);
                ImCli.RespModifyFriendRemark.Builder b = ImCli.RespModifyFriendRemark.newBuilder().setAskid(r.getAskid());
                if (!me.friends.contains(key(r.getTargetAreaid(), r.getTargetNumid()))) {
                    b.setFlag(ImCli.RespModifyFriendRemark.Flag.kErr);
                }
                s.send(IM, 47, IM_APPID, b.build());
                break;
            }
            case 48: {
                ImCli.ReqUserDetails r = ImCli.ReqUserDetails.parseFrom(body);
                Account a = accounts.get(key(r.getAreaid(), r.getNumid()));
                ImCli.RespUserDetails.Builder b = ImCli.RespUserDetails.newBuilder().setAskid(r.getAskid())
                        .setAreaid(r.getAreaid()).setNumid(r.getNumid());
                if (a == null) {
                    b.setFlag(ImCli.RespUserDetails.Flag.kErr);
                } else {
                    b.setNickname(utf8(a.userName)).setHead(utf8(a.head));
                }
                s.send(IM, 49, IM_APPID, b.build());
                break;
            }
            case 50: {
                ImCli.ReqSearchUserInfos r = ImCli.ReqSearchUserInfos.parseFrom(body);
                String text = r.getSearchstr().toStringUtf8().toLowerCase();
                List<ImCli.RespSearchUserInfos.UserInfo> list = new ArrayList<>();
                for (Account a : accounts.values()) {
                    Seed.User u = Seed.user(a.userName);
                    if (!text.isEmpty() && (a.userName.toLowerCase().contains(text) || u.name.toLowerCase().contains(text))) {
                        list.add(ImCli.RespSearchUserInfos.UserInfo.newBuilder().setAreaid(a.area).setNumid(a.num)
                                .setNickname(utf8(a.userName)).setHead(utf8(a.head)).build());
                    }
                }
                paged(list, (page, eof) -> s.send(IM, 51, IM_APPID, ImCli.RespSearchUserInfos.newBuilder().setAskid(r.getAskid())
                            .setEof(eof).addAllUserInfos(page).build()));
                break;
            }
            case 52: {
                ImCli.ReqChangeGroupInfo r = ImCli.ReqChangeGroupInfo.parseFrom(body);
                Group g = groups.get(r.getGroupid());
                ImCli.RespChangeGroupInfo.Builder b = ImCli.RespChangeGroupInfo.newBuilder().setAskid(r.getAskid());
                if (g == null) {
                    b.setFlag(ImCli.RespChangeGroupInfo.Flag.kGroupNotExist);
                } else if (!g.members.contains(me.key())) {
                    b.setFlag(ImCli.RespChangeGroupInfo.Flag.kErr);
                } else {
                    g.name = r.getGroupname().toStringUtf8();
                    deliver(me, g, MSG_RENAME, g.name, "");
                }
                s.send(IM, 53, IM_APPID, b.build());
                break;
            }
            case 54: {
                ImCli.ReqInviteIntoGroup r = ImCli.ReqInviteIntoGroup.parseFrom(body);
                Group g = groups.get(r.getGroupid());
                Account who = accounts.get(key(r.getAreaid(), r.getNumid()));
                ImCli.RespInviteIntoGroup.Builder b = ImCli.RespInviteIntoGroup.newBuilder().setAskid(r.getAskid());
                if (g == null) {
                    b.setFlag(ImCli.RespInviteIntoGroup.Flag.kGroupNotExist);
                } else if (who == null || !g.members.contains(me.key())) {
                    b.setFlag(ImCli.RespInviteIntoGroup.Flag.kErr);
                } else if (g.members.add(who.key())) {
                    deliver(who, g, MSG_JOIN, "加入了群", "");
                }
                s.send(IM, 55, IM_APPID, b.build());
                break;
            }
            case 58: {
                ImCli.ReqInfoByUserid r = ImCli.ReqInfoByUserid.parseFrom(body);
                Account a = byName.get(r.getUserid().toStringUtf8().toLowerCase());
                ImCli.RespInfoByUserid.Builder b = ImCli.RespInfoByUserid.newBuilder().setAskid(r.getAskid()).setUserid(r.getUserid());
                if (a == null) {
                    b.setFlag(ImCli.RespInfoByUserid.Flag.kErr);
                } else {
                    b.setAreaid(a.area).setNumid(a.num).setNickname(utf8(a.userName));
                }
                s.send(IM, 59, IM_APPID, b.build());
                break;
            }
            case 60: {
                ImCli.ReqGrabRedPacket r = ImCli.ReqGrabRedPacket.parseFrom(body);
                RedPackets.Grab grab = RedPackets.grab(r.getOrderid().toStringUtf8(), me.userName);
                s.send(IM, 61, IM_APPID, ImCli.RespGrabRedPacket.newBuilder().setAskid(r.getAskid())
                        .setFlagValue(grab.flag).setMoney((int) grab.cents).build());
                break;
            }
            default:
                System.err.println("ImServer: unhandled IM " + msgId);
        }
    }

    private void join(Session s, int appid, ImCli.ReqJoin r) {
        ImCli.RespJoin.Builder b = ImCli.RespJoin.newBuilder().setAskid(r.getAskid());
        if (s.user == null) {
            s.send(IM, 2, appid, b.setFlag(ImCli.RespJoin.Flag.kErr).build());
        } else if (appid != 0 && appid != IM_APPID) {
            s.send(IM, 2, appid, b.setFlag(ImCli.RespJoin.Flag.kConflict).setInAppid(IM_APPID).build());
        } else {
            s.imJoined = true;
            s.send(IM, 2, IM_APPID, b.setFlag(ImCli.RespJoin.Flag.kSuccess).setAppid(IM_APPID).build());
        }
    }

    // ---- messages ----

    private void deliver(Account from, Account to, int type, String msg, String ext) {
        deliver(from, to, type, utf8(msg), utf8(ext));
    }

    /** A direct message: kept in the receiver's mailbox only. */
    private void deliver(Account from, Account to, int type, ByteString msg, ByteString ext) {
        ImCli.IMMsgInfo m = info(from, 0, type, msg, ext);
        to.mailbox.add(m);
        notify(to, newMsg(from, m));
    }

    private void deliver(Account from, Group g, int type, String msg, String ext) {
        deliver(from, g, type, utf8(msg), utf8(ext));
    }

    /** A group message: every member gets it, the sender too. */
    private void deliver(Account from, Group g, int type, ByteString msg, ByteString ext) {
        ImCli.IMMsgInfo m = info(from, g.id, type, msg, ext);
        for (long k : g.members) {
            Account a = accounts.get(k);
            a.mailbox.add(m);
            notify(a, newMsg(from, m));
        }
    }

    private ImCli.IMMsgInfo info(Account from, long groupId, int type, ByteString msg, ByteString ext) {
        return ImCli.IMMsgInfo.newBuilder().setCursor(nextCursor++).setFromAreaid(from.area).setFromNumid(from.num)
                .setFromGroupid(groupId).setTypeValue(type).setMsg(msg).setMsgExt(ext)
                .setInsertTime(System.currentTimeMillis() / 1000).build();
    }

    /** New messages to pull (special_groupid 0: no special groups here). */
    private static ImCli.NotifyStatus newMsg(Account from, ImCli.IMMsgInfo m) {
        return ImCli.NotifyStatus.newBuilder().setType(ImCli.NotifyStatus.Type.kNewMsg).setAreaid(from.area)
                .setNumid(from.num).setNickname(utf8(from.userName)).setCursor(m.getCursor()).build();
    }

    /** Pushes NotifyStatus (IM 27) to every IM-joined session of the user. */
    private void notify(Account to, ImCli.NotifyStatus n) {
        for (Session s : sessions) {
            if (s.user == to && s.imJoined) s.send(IM, 27, IM_APPID, n);
        }
    }

    // ---- helpers ----

    private static com.google.protobuf.Parser<? extends Message> reqParser(int msgId) {
        switch (msgId) {
            case 13: return ImCli.ReqFriendList.parser();
            case 15: return ImCli.ReqFriendApply.parser();
            case 17: return ImCli.ReqFriendApprove.parser();
            case 19: return ImCli.ReqGetFriendApplyList.parser();
            case 23: return ImCli.ReqSendMsg.parser();
            case 25: return ImCli.ReqGetIMMsgList.parser();
            case 28: return ImCli.ReqUnfriend.parser();
            case 30: return ImCli.ReqCreateGroup.parser();
            case 32: return ImCli.ReqDissolveGroup.parser();
            case 34: return ImCli.ReqSendMsg2Group.parser();
            case 36: return ImCli.ReqJoinGroup.parser();
            case 38: return ImCli.ReqGroupInfos.parser();
            case 40: return ImCli.ReqGroupPlayers.parser();
            case 42: return ImCli.ReqKickFromGroup.parser();
            case 44: return ImCli.ReqLeaveGroup.parser();
            case 46: return ImCli.ReqModifyFriendRemark.parser();
            case 48: return ImCli.ReqUserDetails.parser();
            case 50: return ImCli.ReqSearchUserInfos.parser();
            case 52: return ImCli.ReqChangeGroupInfo.parser();
            case 54: return ImCli.ReqInviteIntoGroup.parser();
            case 58: return ImCli.ReqInfoByUserid.parser();
            default: return ImCli.ReqGrabRedPacket.parser();
        }
    }

    /** The list in pages of PAGE; an empty list is one empty page. The last page is the one marked eof. */
    private static <T> List<List<T>> pages(List<T> list) {
        List<List<T>> out = new ArrayList<>();
        for (int i = 0; i < list.size(); i += PAGE) out.add(list.subList(i, Math.min(list.size(), i + PAGE)));
        if (out.isEmpty()) out.add(list);
        return out;
    }

    private static <T> void paged(List<T> list, java.util.function.BiConsumer<List<T>, Boolean> send) {
        List<List<T>> p = pages(list);
        for (int i = 0; i < p.size(); i++) send.accept(p.get(i), i == p.size() - 1);
    }

    static long key(int area, int num) {
        return ((long) area << 32) | (num & 0xffffffffL);
    }

    private static ByteString utf8(String s) {
        return ByteString.copyFrom(s == null ? "" : s, StandardCharsets.UTF_8);
    }
}
