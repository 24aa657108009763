package com.melnotro;

import static org.junit.Assert.fail;

import chat.rocket.android.event.SendEvent;

import com.google.protobuf.ByteString;
import com.melnotro.auth.Srs;
import com.melnotro.jni.NetworkJni;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqJoin;
import com.melnotro.protobuf_award.AwardProtobufJoin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Tickets;

/**
 * Test side of the IM connection: does what MyIntentService's loop does (sends the queued
 * SendEvents and ticks the network, here on the test thread) and records the events posted.
 * signIn does Authorization's SRS steps (ReqKey, PlayerConnect with a ticket, then the IM and award
 * joins) while Authorization is still left out of the build.
 */
public final class ImSession {
    private final NetworkJni network = new NetworkJni();
    private final List<SendEvent> sends = new ArrayList<>();
    public final List<Object> events = new ArrayList<>();
    public Srs.PlayerData playerData;

    public ImSession() {
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().register(this);
        Config.getInstance().appid = 0;
        Config.getInstance().awardAppid = 0;
    }

    @Subscribe
    public void onSend(SendEvent e) {
        sends.add(e);
    }

    @Subscribe
    public void onEvent(Object e) {
        if (!(e instanceof SendEvent)) events.add(e);
    }

    public boolean posted(Class<?> type) {
        for (Object e : events) if (type.isInstance(e)) return true;
        return false;
    }

    public void close() {
        EventBus.getDefault().unregister(this);
    }

    /** Runs the network until done holds. */
    public void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            tick();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public int tick() {
        ShadowLooper.idleMainLooper();
        while (!sends.isEmpty()) {
            SendEvent e = sends.remove(0);
            Connection.getInstance().sendMessageDataThread(e.getProcessid(), e.getAppid(), e.getMsgid(), e.getData());
        }
        return network.tick(0.02f);
    }

    /** Signs userName in with a ticket of the sign-in stand-in and joins IM and award. */
    public void signIn(String userName) {
        String ticket = Tickets.issue(userName);
        Connection c = Connection.getInstance();
        Config config = Config.getInstance();
        playerData = null;
        c.addCallback(Const.PROCESSID_SRS.getValue(), 1, (appid, process, msg, stream) ->
                c.sendMessageData(0, config.appid, 3, Srs.ReqKey.newBuilder().build().toByteArray()));
        c.addCallback(Const.PROCESSID_SRS.getValue(), 4, (appid, process, msg, stream) ->
                c.sendMessageData(0, config.appid, 5, Srs.PlayerConnect.newBuilder().setClienttype(config.clientType)
                        .setUserid(ByteString.copyFromUtf8(userName)).setPassword(ByteString.copyFromUtf8(ticket))
                        .build().toByteArray()));
        c.addCallback(Const.PROCESSID_SRS.getValue(), 6, (appid, process, msg, stream) -> {
            try {
                playerData = Srs.PlayerData.parseFrom(new OStreamJni(stream).ReadData());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            new ProtoReqJoin(c).ReqJoinMsg(2, Ask.getAskId(), config.appid);
            new AwardProtobufJoin(c).ReqJoinMsg(2, Ask.getAskId(), config.awardAppid);
        });
        c.connect(config.appid, config.host, config.port, 30005);
        until(() -> playerData != null);
    }
}
