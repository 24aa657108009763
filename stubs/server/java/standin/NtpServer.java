/*
 * Stand-in NTP server (SNTP, RFC 4330) on loopback UDP at settings.properties' ntp.host/ntp.port, answering
 * with this machine's clock plus an offset a test may set. Start/stop with start() and stop(). Not part of the app.
 */
package standin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

public final class NtpServer {
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;
    private static DatagramSocket socket;
    private static volatile long offsetMillis;

    private NtpServer() {
    }

    /** How far the served clock is ahead of this machine's. */
    public static void setOffset(long millis) {
        offsetMillis = millis;
    }

    public static synchronized void start() throws IOException {
        if (socket != null) return;
        final DatagramSocket s = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(Settings.get("ntp.host")),
                Integer.parseInt(Settings.get("ntp.port"))));
        socket = s;
        Thread t = new Thread(() -> serve(s), "standin-ntp");
        t.setDaemon(true);
        t.start();
    }

    public static synchronized void stop() {
        if (socket == null) return;
        socket.close();
        socket = null;
    }

    private static void serve(DatagramSocket s) {
        byte[] buf = new byte[48];
        while (!s.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buf, buf.length);
                s.receive(request);
                long received = System.currentTimeMillis() + offsetMillis;
                if (request.getLength() < 48 || (buf[0] & 0x7) != 3) continue;
                byte[] out = new byte[48];
                out[0] = (byte) ((buf[0] & 0x38) | 4);   // no leap warning, client's version, mode 4 (server)
                out[1] = 1;                              // stratum 1
                out[2] = buf[2];
                out[3] = (byte) -20;                     // precision ~1 us
                out[12] = 'L';
                out[13] = 'O';
                out[14] = 'C';
                out[15] = 'L';
                System.arraycopy(buf, 40, out, 24, 8);   // originate = the client's transmit time
                // Unlike a real SNTP server, which sends the time its clock was last set, this one
                // sends the receive time as the reference timestamp.
                writeTime(out, 16, received);
                writeTime(out, 32, received);
                writeTime(out, 40, System.currentTimeMillis() + offsetMillis);
                s.send(new DatagramPacket(out, out.length, request.getSocketAddress()));
            } catch (SocketException closed) {
                return;
            } catch (IOException ignored) {
                // answer the next request
            }
        }
    }

    private static void writeTime(byte[] b, int at, long millis) {
        long seconds = millis / 1000 + OFFSET_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (seconds >> (24 - 8 * i));
        for (int i = 0; i < 4; i++) b[at + 4 + i] = (byte) (fraction >> (24 - 8 * i));
    }
}
