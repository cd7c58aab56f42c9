// Stand-in for the HYDROBAT sonar's TCP port: answers the mode, open and frequency commands in the
// device's command-frame layout and then streams echo frames (format of range 1100 and up, channel 0).
package devices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class SonarSource implements AutoCloseable {
    public static final int VERSION = 1203;
    public static final int BINS = 200;
    public static final int MAX_DEPTH = 10;
    public static final int BOTTOM_INDEX = 120;
    public static final int BATTERY = 76;
    public static final float TEMP = 21.5f;

    private final ServerSocket server;
    private final List<Integer> commands = new ArrayList<>();
    private volatile Socket socket;
    private volatile boolean streaming;
    private int frameId;

    public SonarSource() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::serve, "sonar-source");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Command ids the app sent, in order. */
    public synchronized List<Integer> commands() {
        return new ArrayList<>(commands);
    }

    private void serve() {
        try {
            socket = server.accept();
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            Thread frames = new Thread(() -> stream(out), "sonar-frames");
            frames.setDaemon(true);
            frames.start();
            byte[] head = new byte[4];
            while (readFully(in, head, 4)) {
                int length = (head[2] & 0xFF) | (head[3] & 0xFF) << 8;
                byte[] rest = new byte[length - 4];
                if (!readFully(in, rest, rest.length)) break;
                int id = rest[0];
                int value = (rest[1] & 0xFF) | (rest[2] & 0xFF) << 8;
                synchronized (this) {
                    commands.add(id);
                }
                synchronized (out) {
                    if (id == 0x04) { // mode: version, then connected
                        out.write(command(5, VERSION));
                        out.write(command(4, 1));
                    } else if (id == 0x02) { // record state: sonar open or closed
                        out.write(command(1, value));
                        streaming = value == 1;
                    } else if (id == 0x03) { // frequency
                        out.write(command(3, value));
                    }
                    out.flush();
                }
            }
        } catch (IOException ignored) {
            // closed
        }
    }

    private void stream(OutputStream out) {
        try {
            while (!server.isClosed()) {
                if (streaming) {
                    synchronized (out) {
                        out.write(frame(frameId++));
                        out.flush();
                    }
                }
                Thread.sleep(30);
            }
        } catch (IOException | InterruptedException ignored) {
            // closed
        }
    }

    private static boolean readFully(InputStream in, byte[] buf, int n) throws IOException {
        for (int off = 0; off < n; ) {
            int r = in.read(buf, off, n - off);
            if (r < 0) return false;
            off += r;
        }
        return true;
    }

    static byte[] command(int id, int value) {
        return ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) 0xB9D5).putShort((short) 7).put((byte) id).putShort((short) value).array();
    }

    /** One echo frame: weak alternating noise above a bottom that rises to its peak at BOTTOM_INDEX. */
    public static byte[] frame(int id) {
        int length = 46 + BINS * 2;
        ByteBuffer b = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0xA8E6).putShort((short) length).put((byte) 0).putInt(id).put((byte) 1).put((byte) 0);
        b.put((byte) 1); // high frequency
        b.putShort((short) (TEMP * 10)).put((byte) BATTERY).put((byte) MAX_DEPTH);
        b.putShort((short) BOTTOM_INDEX).putShort((short) 1);
        b.putInt((int) (22.5 * 6E06)).putInt((int) (113.9 * 6E06));
        b.putLong(System.currentTimeMillis() / 10L);
        b.putShort((short) 0).putShort((short) 0).putShort((short) 0).putInt(0);
        for (int i = 0; i < BINS; i++) {
            int v;
            if (i < BOTTOM_INDEX - 10) v = 100 + (i % 2) * 20;
            else if (i <= BOTTOM_INDEX) v = 6000 + (i - BOTTOM_INDEX + 10) * 1400;
            else v = 15000 - (i - BOTTOM_INDEX) * 50 + (i % 2) * 20;
            b.putShort((short) v);
        }
        return b.array();
    }

    @Override
    public void close() throws IOException {
        streaming = false;
        if (socket != null) socket.close();
        server.close();
    }
}
