/*
 * Replays a recorded file through the inherited parseData in chunks of up to 1,024,000 bytes. It
 * sends message 7 when reading ends, or message 3 with arg1 20003 if an exception occurs. The
 * stream is closed in every case, and the command and depth-switch callbacks do nothing here.
 */
package app.stream;

import android.os.Message;

import app.device.MainThreadHandler;

import com.rentevex.fishing.detector.data.receive.FdCommondData;
import com.rentevex.fishing.detector.data.receive.FdDepthSwitchCommond;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileReplayTask extends FrameParser implements Runnable{

    public File file;

    public FileReplayTask(MainThreadHandler handler, File file){
        super(handler);
        this.file = file;
        // 设置解析器为运行状态
        buffer.setRunning(true);
    }

    @Override
    public void run() {
        FileInputStream fs = null;
        try{
            fs = new FileInputStream(file);
            // The buffer is allocated anew on each run, and each chunk passes only its read length
            // to the parser.
            byte[] temp = new byte[1024000];
            int length = 0;
            while((length = fs.read(temp)) != -1){
                // running acts as a stop flag here: true ends the loop before the next chunk is
                // parsed, and the finished notice (7) is still sent.
                if(running){
                    break;
                }
                // 解析文件
                parseData(temp, length);
            }

            // 此通知表示文件已经读完了，可以停止了
            notifyReadFinished();
        }catch(Exception e){
            // 读取异常通知
            if(handlerRef.get() != null) {
                Message message = new Message();
                message.what = 3;
                message.arg1 = 20003;
                handlerRef.get().sendMessage(message);
            }
        }finally {
            if(fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {

                }
            }
        }
    }

    @Override
    public void onCommand(FdCommondData commond) {

    }

    @Override
    public void sendDepthSwitch(FdDepthSwitchCommond depthSwitchCommond) {

    }

    /**
     * 文件读取完毕后，通知
     */
    public final void notifyReadFinished() {
        // With no live handler, nothing is reported.
        if(handlerRef.get() != null) {
            Message message = new Message();
            message.what = 7;
            handlerRef.get().sendMessage(message);
        }
    }
}
