/*
 * Lets a test act as the other user by running a second IM client on its own socket. A daemon
 * reader thread splits the incoming bytes into frames and queues them. Each request method writes
 * one frame, then blocks in await until the reply frame with the matching process and id arrives,
 * and drops any other frame that comes first. The constructor runs a fixed handshake before any
 * other call: an unprompted SRS frame, a key request, the player connect, then the IM join. Paged
 * replies are read until one is marked eof, and pull keeps a message cursor from one call to the
 * next.
 */
package chat.rocket.android.app.ui;

import com.google.protobuf.ByteString;
import com.melnotro.auth.Srs;
import com.renvanex.aq.mobilecenter.ImCli;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.Settings;
import standin.Tickets;

/**
 * The other user of a chat test: a second IM client on its own socket to the IM stand-in, speaking
 * its frames (u32 length | u16 process | u16 msgId | i32 appid, then the protobuf body) plainly,
 * as the app's client does: sign-in over SRS, IM join, then direct and group messages and the
 * mailbox pull. Calls block until their reply.
 */
public final class ImPeer implements Closeable {
    /**
     * Values of the u16 process field: sign-in frames go under SRS and every request after the
     * join goes under IM.
     */
    private static final int SRS = 0, IM = 1;

    private static final class Frame {
        final int process, msgId;
        final byte[] body;

        Frame(int process, int msgId, byte[] body) {
            this.process = process;
            this.msgId = msgId;
            this.body = body;
        }
    }

    private final Socket socket;
    private final DataOutputStream out;
    /**
     * The reader thread fills this queue and only await drains it, so it is the one piece of state
     * the two threads share.
     */
    private final BlockingQueue<Frame> frames = new LinkedBlockingQueue<>();
    /**
     * Each request takes the next askid, starting at 1. Replies are matched by message id, never
     * by askid.
     */
    private int askId = 1;
    /**
     * Holds the highest message cursor that pull has seen. It is zero until the first pull, so
     * that first request sends cursor 0.
     */
    private long cursor;
    final int area, num;

    public ImPeer(String userName) throws IOException {
        socket = new Socket(Settings.get("im.host"), Integer.parseInt(Settings.get("im.port")));
        out = new DataOutputStream(socket.getOutputStream());
        DataInputStream in = new DataInputStream(socket.getInputStream());
        Thread reader = new Thread(() -> {
            try {
                while (true) {
                    // The length counts only the body, as send writes body.length, so the 8 header
                    // bytes read next are not part of it.
                    int len = in.readInt();
                    int process = in.readUnsignedShort();
                    int msgId = in.readUnsignedShort();
                    // The i32 appid is read and thrown away; send always writes 0 in this place.
                    in.readInt();
                    byte[] body = new byte[len];
                    in.readFully(body);
                    frames.add(new Frame(process, msgId, body));
                }
            } catch (IOException closed) {
                // the socket closed
            }
        }, "ImPeer-" + userName);
        // As a daemon, a peer that is never closed does not keep the JVM alive. The loop ends when
        // a read throws, for example on EOF or on a socket shut by close().
        reader.setDaemon(true);
        reader.start();
        // The server sends SRS 1 without being asked, so it is awaited before the first send.
        // After it, sign-in is a strict request/reply pair each time: 3 gets 4, then 5 gets 6.
        await(SRS, 1);
        send(SRS, 3, Srs.ReqKey.newBuilder().build().toByteArray());
        await(SRS, 4);
        // Signs in with client type 2, the user name, and a ticket from Tickets.issue as the
        // password.
        send(SRS, 5, Srs.PlayerConnect.newBuilder().setClienttype(2).setUserid(ByteString.copyFromUtf8(userName))
                .setPassword(ByteString.copyFromUtf8(Tickets.issue(userName))).build().toByteArray());
        // The player data sets area and num. For bob this gives 1 and 10002, so id() returns
        // 1N10002.
        Srs.PlayerData data = Srs.PlayerData.parseFrom(await(SRS, 6));
        area = data.getAreaid();
        num = data.getNumid();
        // The constructor returns only after the join reply, so every later method runs on a
        // joined session.
        send(IM, 1, ImCli.ReqJoin.newBuilder().setClientType(2).setAskid(askId++).build().toByteArray());
        await(IM, 2);
    }

    /**
     * Uses the same area N num form that the tests use as room ids, e.g. 1N10003 for carol.
     */
    String id() {
        return area + "N" + num;
    }

    /**
     * Returns the server's flag instead of throwing, so a test can assert a refusal. The ext
     * string is sent as UTF-8 next to the text.
     */
    ImCli.RespSendMsg.Flag sendText(int toArea, int toNum, String msg, String ext) throws IOException {
        send(IM, 23, ImCli.ReqSendMsg.newBuilder().setAskid(askId++).setTargetAreaid(toArea).setTargetNumid(toNum)
                .setMsg(ByteString.copyFromUtf8(msg)).setMsgExt(ByteString.copyFromUtf8(ext)).build().toByteArray());
        return ImCli.RespSendMsg.parseFrom(await(IM, 24)).getFlag();
    }

    ImCli.RespSendMsg2Group.Flag sendGroup(long groupId, String msg, String ext) throws IOException {
        send(IM, 34, ImCli.ReqSendMsg2Group.newBuilder().setAskid(askId++).setGroupid(groupId)
                .setMsg(ByteString.copyFromUtf8(msg)).setMsgExt(ByteString.copyFromUtf8(ext)).build().toByteArray());
        return ImCli.RespSendMsg2Group.parseFrom(await(IM, 35)).getFlag();
    }

    /**
     * Returns the new group's id from the reply; invite, members and sendGroup then take that id.
     */
    long createGroup(String name) throws IOException {
        send(IM, 30, ImCli.ReqCreateGroup.newBuilder().setAskid(askId++).setGroupname(ByteString.copyFromUtf8(name))
                .build().toByteArray());
        return ImCli.RespCreateGroup.parseFrom(await(IM, 31)).getGroupid();
    }

    void invite(long groupId, int area, int num) throws IOException {
        send(IM, 54, ImCli.ReqInviteIntoGroup.newBuilder().setAskid(askId++).setGroupid(groupId).setAreaid(area)
                .setNumid(num).build().toByteArray());
        // Only the reply's arrival is awaited; its content is not read.
        await(IM, 55);
    }

    public ImCli.RespFriendApply.Flag apply(int area, int num, String note) throws IOException {
        send(IM, 15, ImCli.ReqFriendApply.newBuilder().setAskid(askId++).setTargetAreaid(area).setTargetNumid(num)
                .setExtraMsg(ByteString.copyFromUtf8(note)).build().toByteArray());
        return ImCli.RespFriendApply.parseFrom(await(IM, 16)).getFlag();
    }

    ImCli.RespFriendApprove.Flag accept(int area, int num) throws IOException {
        send(IM, 17, ImCli.ReqFriendApprove.newBuilder().setAskid(askId++).setAction(ImCli.ReqFriendApprove.Action.kAccept)
                .setTargetAreaid(area).setTargetNumid(num).build().toByteArray());
        return ImCli.RespFriendApprove.parseFrom(await(IM, 18)).getFlag();
    }

    /** The ids of the friends. */
    List<String> friends() throws IOException {
        // A list reply can span several frames with the same id. Each page is parsed and appended
        // until one has eof set, so a lone empty eof page gives an empty list.
        send(IM, 13, ImCli.ReqFriendList.newBuilder().setAskid(askId++).build().toByteArray());
        List<String> ids = new ArrayList<>();
        ImCli.RespFriendList page;
        do {
            page = ImCli.RespFriendList.parseFrom(await(IM, 14));
            for (ImCli.FriendInfo f : page.getFriendInfoListList()) ids.add(f.getAreaId() + "N" + f.getNumId());
        } while (!page.getEof());
        return ids;
    }

    /** The ids of the users waiting for an answer to their friend application. */
    List<String> applicants() throws IOException {
        send(IM, 19, ImCli.ReqGetFriendApplyList.newBuilder().setAskid(askId++).build().toByteArray());
        List<String> ids = new ArrayList<>();
        ImCli.RespGetFriendApplyList page;
        do {
            page = ImCli.RespGetFriendApplyList.parseFrom(await(IM, 20));
            for (ImCli.FriendApplyInfo f : page.getFriendApplyListList()) ids.add(f.getAreaid() + "N" + f.getNumid());
        } while (!page.getEof());
        return ids;
    }

    /** The ids of the group's members, or null when the group does not exist. */
    List<String> members(long groupId) throws IOException {
        send(IM, 40, ImCli.ReqGroupPlayers.newBuilder().setAskid(askId++).setGroupid(groupId).build().toByteArray());
        List<String> ids = new ArrayList<>();
        ImCli.RespGroupPlayers page;
        do {
            page = ImCli.RespGroupPlayers.parseFrom(await(IM, 41));
            // Any page whose flag is not kSuccess returns null at once, and the ids gathered from
            // earlier pages are dropped.
            if (page.getFlag() != ImCli.RespGroupPlayers.Flag.kSuccess) return null;
            for (ImCli.RespGroupPlayers.PlayerInfo p : page.getPlayerInfosList()) ids.add(p.getAreaId() + "N" + p.getNumId());
        } while (!page.getEof());
        return ids;
    }

    /** The name of a group this user is in, or null. */
    String groupName(long groupId) throws IOException {
        // Sets exactOne together with lastGroupid to ask about that single group. A reply with no
        // group infos gives null.
        send(IM, 38, ImCli.ReqGroupInfos.newBuilder().setAskid(askId++).setLastGroupid(groupId).setExactOne(true)
                .build().toByteArray());
        ImCli.RespGroupInfos r = ImCli.RespGroupInfos.parseFrom(await(IM, 39));
        return r.getGroupInfosCount() == 0 ? null : r.getGroupInfos(0).getGroupname().toStringUtf8();
    }

    void renameGroup(long groupId, String name) throws IOException {
        send(IM, 52, ImCli.ReqChangeGroupInfo.newBuilder().setAskid(askId++).setGroupid(groupId)
                .setGroupname(ByteString.copyFromUtf8(name)).build().toByteArray());
        await(IM, 53);
    }

    /** The messages of the mailbox newer than the last pull. */
    List<ImCli.IMMsgInfo> pull() throws IOException {
        send(IM, 25, ImCli.ReqGetIMMsgList.newBuilder().setAskid(askId++).setCursor(cursor).build().toByteArray());
        List<ImCli.IMMsgInfo> list = new ArrayList<>();
        ImCli.RespGetIMMsgList page;
        do {
            page = ImCli.RespGetIMMsgList.parseFrom(await(IM, 26));
            list.addAll(page.getImMsgListList());
        } while (!page.getEof());
        // Moves the cursor to the highest cursor among the returned messages, so the next pull
        // sends that value. An empty pull leaves the cursor unchanged.
        for (ImCli.IMMsgInfo m : list) cursor = Math.max(cursor, m.getCursor());
        return list;
    }

    private void send(int process, int msgId, byte[] body) throws IOException {
        // Writes the same header the reader parses: u32 body length, u16 process, u16 msgId, i32
        // appid of 0, then the body. The flush puts each frame on the wire at once.
        out.writeInt(body.length);
        out.writeShort(process);
        out.writeShort(msgId);
        out.writeInt(0);
        out.write(body);
        out.flush();
    }

    /** The body of the next frame with this id; frames in between (pushes) are dropped. */
    private byte[] await(int process, int msgId) throws IOException {
        // One 10-second deadline covers the whole wait, not each frame, so a run of unrelated
        // pushes cannot stretch it.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Frame f;
            try {
                // Once the deadline has passed, the timeout is zero or negative, so poll returns
                // null at once if nothing is queued.
                f = frames.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // A timeout becomes an IOException that names the awaited process/id, and an interrupt
            // is wrapped the same way.
            if (f == null) throw new IOException("no reply " + process + "/" + msgId);
            // Frames that don't match are consumed here and lost, so a push that arrived during an
            // earlier wait cannot be read later.
            if (f.process == process && f.msgId == msgId) return f.body;
        }
    }

    @Override
    public void close() throws IOException {
        // Closing the socket makes the reader's blocked read throw, and that ends the reader
        // thread.
        socket.close();
    }
}
