// Stand-in for the Curiosity sonar's UDP port: keeps the packets the app sends and answers the first one
// with a 1200-byte echo frame (6-byte header, then the echo column with a bottom at row 300); the test sends more.
package devices;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

public final class UdpSonarSource implements AutoCloseable {
    private final DatagramSocket socket;
    private final List<String> received = new ArrayList<>();
    private volatile SocketAddress peer;

    public UdpSonarSource() throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread t = new Thread(this::serve, "udp-sonar-source");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The packets the app sent, as text. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** Sends one more echo frame, with its bottom at the given row, to where the app's last packet came from. */
    public void sendFrame(int bottom) throws IOException {
        byte[] frame = frame(bottom);
        socket.send(new DatagramPacket(frame, frame.length, peer));
    }

    private void serve() {
        byte[] buf = new byte[256];
        try {
            while (!socket.isClosed()) {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                boolean first;
                synchronized (this) {
                    first = received.isEmpty();
                    received.add(new String(in.getData(), 0, in.getLength(), "ISO-8859-1"));
                }
                peer = in.getSocketAddress();
                if (first) {
                    byte[] frame = frame(300);
                    socket.send(new DatagramPacket(frame, frame.length, in.getSocketAddress()));
                }
            }
        } catch (IOException ignored) {
            // closed
        }
    }

    static byte[] frame(int bottom) {
        byte[] f = new byte[1200];
        f[0] = 'S';
        f[4] = 20; // temperature
        for (int i = 6; i < f.length; i++) f[i] = (byte) (i < bottom ? 2 : 90);
        return f;
    }

    @Override
    public void close() {
        socket.close();
    }
}
