/*
 * Runs a single-exchange SNTP query over UDP on a background thread and reports the corrected
 * wall-clock time as a TimeEvent. requestTime starts a thread that holds the instance lock and
 * queries only when forced or when no earlier query succeeded. It then adds the elapsed-realtime
 * ticks since that query to the stored NTP time. query builds the 48-byte client packet, checks
 * the reply and stores the result; the read and write helpers convert between Java milliseconds
 * and the 64-bit NTP timestamp format. The lock keeps mNtpTime, mNtpTimeReference and mHasTime
 * consistent across concurrent requests.
 */
package com.renvanex.aq.mobilecenter.model.net.dynamic;

import android.os.SystemClock;

import com.renvanex.aq.mobilecenter.model.entity.event.TimeEvent;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Properties;

/**
 * SNTP 校时（RFC 4330）。在后台线程向 NTP 服务器要时间，结果以 TimeEvent 发出：成功时是校正后的当前毫秒时间，
 * 失败时是 -1。服务器地址取自 settings.properties 的 ntp.host / ntp.port。
 */
public class SntpClient {
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    /**
     * Byte positions inside the 48-byte NTP header. The originate, receive and transmit timestamps
     * each take 8 bytes: 4 for seconds, then 4 for the fraction.
     */
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    // 1900-01-01 到 1970-01-01 的秒数
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private final String ntpHost;
    private final int ntpPort;

    // 上一次成功校时得到的 NTP 时间，以及当时的开机时长
    private long mNtpTime;
    private long mNtpTimeReference;
    /**
     * Becomes true once a query succeeds. A failed forced query sets it back to false, so later
     * unforced requests query again.
     */
    private boolean mHasTime;

    /**
     * Holder idiom: the instance is built, and settings.properties read, on the first call of
     * getSntpClientInstance. A missing file or a bad port makes that first access fail.
     */
    private static class SingletonHolder {
        private static final SntpClient instance = new SntpClient();
    }

    public static SntpClient getSntpClientInstance() {
        return SingletonHolder.instance;
    }

    private SntpClient() {
        Properties settings = new Properties();
        // getResourceAsStream returns null when the file is absent, so load throws and the catch
        // rethrows with the file name.
        try (InputStream in = SntpClient.class.getClassLoader().getResourceAsStream("settings.properties")) {
            settings.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("settings.properties", e);
        }
        ntpHost = settings.getProperty("ntp.host");
        // A missing ntp.port gives parseInt(null), which throws NumberFormatException.
        ntpPort = Integer.parseInt(settings.getProperty("ntp.port"));
    }

    /**
     * 在后台校时。isForce 为 false 且已有校时结果时，不再访问网络，按上次的结果推算当前时间。
     * host 是代码里的 NTP 主机名，实际访问的是 settings.properties 指向的服务器。
     */
    public void requestTime(final String host, final int timeout, final boolean isForce) {
        // Each call starts its own thread, so the result arrives through EventBus on that thread,
        // not on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                long time;
                // Holding the lock across the query makes a concurrent unforced call wait and then
                // reuse the fresh result instead of sending a second packet.
                synchronized (SntpClient.this) {
                    if (isForce || !mHasTime) {
                        mHasTime = query(timeout);
                    }
                    // Example: a query stored mNtpTime 1,000,000 at ticks 5,000; 2,000 ms of
                    // elapsed realtime later the result is 1,002,000. Elapsed realtime is used so
                    // changes to the device clock do not skew it.
                    time = mHasTime ? mNtpTime + SystemClock.elapsedRealtime() - mNtpTimeReference : -1;
                }
                // Posted outside the lock; the second argument is always false here, and the third
                // carries isForce.
                EventBusUtil.postEvent(new TimeEvent(time, false, isForce));
            }
        }, "SntpClient").start();
    }

    private boolean query(int timeout) {
        // try-with-resources closes the socket on every path. Any exception, including a receive
        // timeout, returns false and leaves the stored time untouched.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(ntpHost);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            // Mode 3 sits in the low three bits and version 3 in bits 3 to 5, giving 0x1B; the
            // leap indicator stays zero.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            // The transmit timestamp is written and then read back as exact 32-bit words, so they
            // can be compared with the originate field the server echoes.
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            long sentSeconds = read32(buffer, TRANSMIT_TIME_OFFSET);
            long sentFraction = read32(buffer, TRANSMIT_TIME_OFFSET + 4);
            socket.send(new DatagramPacket(buffer, buffer.length, address, ntpPort));

            // The reply is received into the same buffer, overwriting the request.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // The reply time is derived from the monotonic clock rather than read again, so a
            // wall-clock change during the exchange cannot distort it.
            long responseTime = requestTime + (responseTicks - requestTicks);

            int leap = (buffer[0] >> 6) & 0x3;
            int mode = buffer[0] & 0x7;
            int stratum = buffer[1] & 0xff;
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            // Rejects several kinds of reply: an unsynchronised server (leap 3), a mode other than
            // server or broadcast, a stratum outside 1 to 15, an originate field that does not
            // echo our transmit timestamp, and a zero transmit time.
            if (leap == 3 || (mode != 4 && mode != 5) || stratum < 1 || stratum > 15
                    || read32(buffer, ORIGINATE_TIME_OFFSET) != sentSeconds
                    || read32(buffer, ORIGINATE_TIME_OFFSET + 4) != sentFraction || transmitTime == 0) {
                return false;
            }
            // 时钟偏差 = ((T2 - T1) + (T3 - T4)) / 2
            long clockOffset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
            // Example: T1 = 1000, T2 = 1600, T3 = 1610 and T4 = 1020 give an offset of (600 + 590)
            // / 2 = 595, so the stored time is 1020 + 595 = 1615.
            mNtpTime = responseTime + clockOffset;
            // Pairing the corrected time with the elapsed-realtime tick of the reply lets
            // requestTime extrapolate later without a network query.
            mNtpTimeReference = responseTicks;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Big-endian unsigned 32-bit read. Masking each byte with 0xffL avoids sign extension, so the
     * result lies between 0 and 2^32 − 1.
     */
    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }

    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // An all-zero timestamp is reported as 0, which query rejects when it is the transmit
        // time.
        if (seconds == 0 && fraction == 0) return 0;
        // Seconds move from the 1900 epoch to the 1970 one. The fraction counts units of 2^-32 s,
        // so 0x80000000 becomes 500 ms.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        // Example: 250 ms gives 250 × 2^32 / 1000 = 1,073,741,824 (0x40000000).
        long fraction = milliseconds * 0x100000000L / 1000L;
        // Big-endian write; the byte cast keeps the low 8 bits of each shifted value.
        for (int i = 0; i < 4; i++) buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
        for (int i = 0; i < 4; i++) buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
    }
}
