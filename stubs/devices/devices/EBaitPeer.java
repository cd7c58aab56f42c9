// Stand-in for the E1 bait's TCP port: keeps the bytes the app writes and sends back what the test gives it.
package devices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class EBaitPeer implements AutoCloseable {
    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private volatile Socket socket;

    public EBaitPeer() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::serve, "e-bait-peer");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    private void serve() {
        try {
            socket = server.accept();
            InputStream in = socket.getInputStream();
            byte[] buf = new byte[256];
            for (int n; (n = in.read(buf)) > 0; ) {
                synchronized (received) {
                    received.write(buf, 0, n);
                }
            }
        } catch (IOException ignored) {
            // closed
        }
    }

    public boolean connected() {
        return socket != null;
    }

    /** What the app wrote so far, as upper-case hex. */
    public String receivedHex() {
        StringBuilder sb = new StringBuilder();
        synchronized (received) {
            for (byte b : received.toByteArray()) sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public void send(byte... bytes) throws IOException {
        socket.getOutputStream().write(bytes);
        socket.getOutputStream().flush();
    }

    @Override
    public void close() throws IOException {
        if (socket != null) socket.close();
        server.close();
    }
}
