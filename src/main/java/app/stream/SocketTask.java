/*
 * Connects a TCP socket to a device and feeds its bytes in 5120-byte reads into the inherited
 * parser. Progress goes to the handler: 5 on connect, 4 plus an error code on failure, and 1 with
 * each parsed command in a Bundle under "commond". Every read cancels pending message 8; while
 * keepAlive is set, it re-queues it 30 s later. stop sets running and shuts both streams, ending
 * the read loop; run's finally then closes the output file, streams and socket.
 */
package app.stream;

import com.normerex.rxjavahelper.RxJavaHelper;
import okhttp3.HttpUrl;
import android.os.Bundle;
import android.os.Message;

import app.device.MainThreadHandler;

import com.rentevex.fishing.detector.data.receive.FdCommondData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class SocketTask extends FrameParser implements Runnable {

    public String host;
    public int port;
    public int timeout;
    public Socket socket;
    public OutputStream outputStream;

    /**
     * 是否需要保持发送
     */
    public boolean keepAlive;

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public SocketTask(MainThreadHandler handler, String host, int port, int timeout){
        super(handler);
        this.host = host;
        this.port = port;
        this.timeout = timeout;
    }


    /**
     * 打开保存数据的文件
     */
    public boolean openOutputFile(File file) {
        // Only an existing file is opened; a null or missing file returns false. Opening replaces
        // the file's previous contents.
        if (file != null && file.exists()) {
            try {
                buffer.outputStream = new FileOutputStream(file);
                return true;
            } catch (FileNotFoundException e) {

            }
        }
        return false;
    }

    /**
     * 停止socket线程
     */
    public void stop() {
        // 设置停止标志
        running = true;
        // Shutdown instead of close makes a blocked read in run see end of stream. Because running
        // is already true, run then breaks out without reporting an error.
        if(this.socket != null && !this.socket.isClosed()){
            try {
                // 关闭输入流、输出流
                socket.shutdownInput();
                socket.shutdownOutput();
            }catch (Exception e) {

            }
        }
    }

    /**
     * 关闭文件
     */
    public void closeOutputFile() {
        try {
            if (buffer.outputStream != null) {
                // Flushes then closes; the field is nulled even if either step fails, so a second
                // call does nothing.
                buffer.outputStream.flush();
            }
        } catch (IOException e) {

        } finally {
            if (buffer.outputStream != null) {
                try {
                    buffer.outputStream.close();
                } catch (IOException e) {

                }
            }
            buffer.outputStream = null;
        }
    }

    @Override
    public void run(){
        // 已有连接时不再重复连接
        if(this.socket != null){
            // A task whose socket is still set returns at once; run's finally resets it to null.
            return;
        }
        InputStream is = null;
        try {
            this.socket = new Socket();
            // the run's hosts mapping may point the device's address at another peer
            HttpUrl to = HttpUrl.get(RxJavaHelper.mapUrl("http://" + host + ":" + port));
            // timeout bounds only the connect; no read timeout is set on this socket.
            socket.connect(new InetSocketAddress(to.host(), to.port()), timeout);
            outputStream = socket.getOutputStream();
            is = socket.getInputStream();

            //已经连接到主机
            notifyConnected();

            byte[] temp = new byte[1024 * 5];
            int length = 0;
            // A zero-length read neither parses nor leaves the loop.
            while(!running){
                // 读取socket数据
                if ((length = is.read(temp)) > 0) {
                    parseData(temp, length);
                    // Rescheduling on every read means message 8 fires only after 30 seconds with
                    // no data while keepAlive is on.
                    handlerRef.get().removeMessages(8);
                    if(keepAlive){
                        handlerRef.get().sendEmptyMessageDelayed(8, 30 * 1000);
                    }
                } else if (length < 0) {
                    // End of stream: the device closed the connection unless stop was called.
                    if (!running) {
                        // Thrown so that an unrequested close is reported as 10008 through the
                        // SocketException handler.
                        throw new SocketException("Connection closed by device");
                    }
                    break;
                }
            }

        } catch (ConnectException e) {
            // ConnectException is a SocketException, so it must be caught before the
            // SocketException clause to keep its own code 10001. SocketTimeoutException gives
            // 10002, other socket errors 10008, and anything else 10009.
            notifyError(10001);
        } catch (SocketTimeoutException e) {
            notifyError(10002);
        } catch (SocketException e) {
            notifyError(10008);
        } catch (Exception e) {
            notifyError(10009);
        } finally{
            // The saved-data file is closed on every exit from run, normal or not.
            closeOutputFile();
            try{
                if(is != null){
                    is.close();
                }
                if(outputStream != null){
                    outputStream.close();
                }
                if(this.socket != null){
                    this.socket.close();
                    this.socket = null;
                }
            } catch (IOException e) {

            }
        }
    }

    @Override
    public void onCommand(FdCommondData commond) {
        if(handlerRef.get() != null) {
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putParcelable("commond", commond);
            message.setData(bundle);
            handlerRef.get().sendMessage(message);
        }
        // 将保持socket不断线属性值赋值
        if(commond.commandId == 1){
            if(commond.commandValue == 1) {
                keepAlive = true;
            } else {
                keepAlive = false;
            }
        }
    }


    /**
     * 异常错误通知
     *
     * @param errorType 错误码
     */
    public final void notifyError(int errorType) {
        if (handlerRef.get() != null) {
            Message message = new Message();
            message.what = 4;
            message.arg1 = errorType;
            handlerRef.get().sendMessage(message);
        }
    }

    /**
     * 已经连接到主机
     */
    public final void notifyConnected() {
        if(handlerRef.get() != null) {
            Message message = new Message();
            message.what = 5;
            handlerRef.get().sendMessage(message);
        }
    }
}
