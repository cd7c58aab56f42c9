package caltarel.com.insightlib;

/**
 * Camera control on the video server (resolution, camera and angle); the requests go through the
 * native library of JniBridge.
 */
public class ConnectServer {

    private static final ConnectServer instance = new ConnectServer();

    private String serverIp;

    public static ConnectServer getInstance() {
        return instance;
    }

    public void SetServerIp(String ip) {
        serverIp = ip;
    }

    public int setResolution(int mode, int bitrate) {
        return native_set_resolution(serverIp, mode, bitrate);
    }

    public int set_camera1(String ip, int camera, int angle) {
        return native_set_camera(ip, camera, angle);
    }

    private native int native_set_resolution(String ip, int mode, int bitrate);

    private native int native_set_camera(String ip, int camera, int angle);
}
