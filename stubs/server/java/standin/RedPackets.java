/*
 * Stand-in red packets, shared by the stand-in HTTP backend (pay/sign, state, receivers, history) and the IM
 * stand-in (grabbing). Seeded from standin/seed.json ("redPackets"); amounts are kept in cents. Not part of the app.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class RedPackets {
    /** Grab results, numbered as the app's chat screen reads RespGrabRedPacket's flag. */
    public static final int GRAB_OK = 0, GRAB_ALL_TAKEN = 5, GRAB_NOT_YOURS = 6, GRAB_ALREADY = 7;
    /** No such paid packet, or it has expired (older than a day). */
    public static final int GRAB_UNAVAILABLE = 8;
    /** State as the red-packet state endpoint reports it. */
    public static final int CAN_OPEN = 1, RECEIVED = 2, ALL_TAKEN = 3, EXPIRED = 4;

    static final long DAY = 24 * 3600 * 1000L;
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final class Receive {
        public String userName;
        public long cents;
        public String at;
        public String status;
    }

    public static final class Packet {
        public String outBizNo;
        public String sender;
        public String title;
        public long totalCents;
        public int count;
        public long groupId;
        public String toUser;
        public String createdAt;
        public boolean paid;
        public final List<Receive> receivers = new ArrayList<>();

        public long takenCents() {
            long sum = 0;
            for (Receive r : receivers) sum += r.cents;
            return sum;
        }

        public Receive receiveOf(String userName) {
            for (Receive r : receivers) if (r.userName.equals(userName)) return r;
            return null;
        }

        public boolean expired(long now) {
            return now - parse(createdAt) > DAY;
        }
    }

    public static final class Grab {
        public final int flag;
        public final long cents;

        Grab(int flag, long cents) {
            this.flag = flag;
            this.cents = cents;
        }
    }

    private static final Map<String, Packet> PACKETS = new LinkedHashMap<>();
    private static final List<Consumer<Packet>> PAID_LISTENERS = new CopyOnWriteArrayList<>();
    private static final Random RANDOM = new Random();

    private RedPackets() {
    }

    private static void load() {
        if (!PACKETS.isEmpty()) return;
        for (JsonElement e : Seed.data().getAsJsonArray("redPackets")) {
            JsonObject o = e.getAsJsonObject();
            Packet p = new Packet();
            p.outBizNo = o.get("outBizNo").getAsString();
            p.sender = o.get("sender").getAsString();
            p.title = o.get("title").getAsString();
            p.totalCents = cents(o.get("total").getAsString());
            p.count = o.get("count").getAsInt();
            p.groupId = o.get("groupId").getAsLong();
            p.toUser = o.get("toUser").getAsString();
            p.createdAt = o.get("createdAt").getAsString();
            p.paid = true;
            for (JsonElement re : o.getAsJsonArray("receivers")) {
                JsonObject ro = re.getAsJsonObject();
                Receive r = new Receive();
                r.userName = ro.get("userName").getAsString();
                r.cents = cents(ro.get("amount").getAsString());
                r.at = ro.get("at").getAsString();
                r.status = ro.get("status").getAsString();
                p.receivers.add(r);
            }
            PACKETS.put(p.outBizNo, p);
        }
    }

    /** A new, unpaid order. toUser is the receiver of a direct packet ("" for a group packet). */
    public static synchronized Packet create(String sender, String title, long totalCents, int count, long groupId, String toUser) {
        load();
        Packet p = new Packet();
        p.outBizNo = "RP" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        p.sender = sender;
        p.title = title;
        p.totalCents = totalCents;
        p.count = count;
        p.groupId = groupId;
        p.toUser = toUser;
        p.createdAt = format(System.currentTimeMillis());
        PACKETS.put(p.outBizNo, p);
        return p;
    }

    /** Back to the seeded packets only (for tests that need a known state). */
    public static synchronized void reset() {
        PACKETS.clear();
        load();
    }

    /** Called each time an order gets paid (the IM stand-in sends the packet's message then). */
    public static void addPaidListener(Consumer<Packet> listener) {
        PAID_LISTENERS.add(listener);
    }

    public static boolean markPaid(String outBizNo) {
        Packet p;
        synchronized (RedPackets.class) {
            load();
            p = PACKETS.get(outBizNo);
            if (p == null) return false;
            if (p.paid) return true;
            p.paid = true;
        }
        for (Consumer<Packet> l : PAID_LISTENERS) l.accept(p);
        return true;
    }

    /** The paid packet, or null. */
    public static synchronized Packet get(String outBizNo) {
        load();
        Packet p = PACKETS.get(outBizNo);
        return p != null && p.paid ? p : null;
    }

    /** All paid packets, oldest first. */
    public static synchronized List<Packet> all() {
        load();
        List<Packet> out = new ArrayList<>();
        for (Packet p : PACKETS.values()) if (p.paid) out.add(p);
        return out;
    }

    public static synchronized int state(Packet p, String userName, long now) {
        if (p.receiveOf(userName) != null || (!p.toUser.isEmpty() && p.sender.equals(userName))) return RECEIVED;
        if (p.receivers.size() >= p.count) return ALL_TAKEN;
        if (p.expired(now)) return EXPIRED;
        return CAN_OPEN;
    }

    /**
     * The user opens the packet: a random share of what is left (at least a cent for everyone still to come,
     * at most twice the average), the whole rest for the last one.
     */
    public static synchronized Grab grab(String outBizNo, String userName) {
        Packet p = get(outBizNo);
        long now = System.currentTimeMillis();
        if (p == null || p.expired(now)) return new Grab(GRAB_UNAVAILABLE, 0);
        if (!p.toUser.isEmpty() && !p.toUser.equals(userName)) return new Grab(GRAB_NOT_YOURS, 0);
        if (p.receiveOf(userName) != null) return new Grab(GRAB_ALREADY, 0);
        int left = p.count - p.receivers.size();
        if (left <= 0) return new Grab(GRAB_ALL_TAKEN, 0);
        long rest = p.totalCents - p.takenCents();
        long cents = left == 1 ? rest : 1 + (long) (RANDOM.nextDouble() * Math.max(0, Math.min(rest - left, 2 * rest / left - 1)));
        Receive r = new Receive();
        r.userName = userName;
        r.cents = cents;
        r.at = format(now);
        r.status = "PENDING";
        p.receivers.add(r);
        return new Grab(GRAB_OK, cents);
    }

    public static long cents(String yuan) {
        return Math.round(Double.parseDouble(yuan) * 100);
    }

    public static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    static String format(long millis) {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date(millis));
    }

    static long parse(String time) {
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(time).getTime();
        } catch (Exception e) {
            throw new IllegalArgumentException(time, e);
        }
    }
}
