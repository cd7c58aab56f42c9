/*
 * Lets a bound client drive the detector service: set the target and start the task, open or close
 * the output file, set the window size and send commands. Every call reaches the service through a
 * weak reference and returns false once it has been collected. Calls on the output file or the
 * buffer also need the service's task to exist.
 */
package detector.binder;

import android.os.Binder;

import command.Command;

import com.rentevex.fishing.detector.service.FishingDetectorService;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 该类负责处理Service和Activity之间交互数据的方法。
 *
 */
public class DetectorBinder extends Binder {

    public final WeakReference<FishingDetectorService> serviceRef;

    public DetectorBinder(FishingDetectorService service) {
        this.serviceRef = new WeakReference<>(service);

    }

    /**
     * 设置目标地址和端口，并建立Socket的连接。
     */
    public boolean startDetection(String address, int port) {
        // Returns true once startTask has been called; it does not report whether a connection was
        // made.
        if (serviceRef.get() != null) {
            FishingDetectorService service = serviceRef.get();
            service.address = address;
            service.port = port;
            service.deep = false;
            service.startTask();
            return true;
        }
        return false;
    }

    /**
     * 设置保存数据的文件地址。
     */
    public boolean openFile(File destFile) {
        boolean result = false;
        // Gives false if the service or its task is missing; otherwise it returns openOutputFile's
        // result.
        if (serviceRef.get() != null && serviceRef.get().task != null) {
            result = serviceRef.get().task.openOutputFile(destFile);
        }

        return result;
    }

    /**
     * Closes only the task's output file, and returns true whenever a task exists.
     */
    public boolean stopDetection() {
        boolean result = false;
        if (serviceRef.get() != null && serviceRef.get().task != null) {
            serviceRef.get().task.closeOutputFile();
            result = true;
        }
        return result;
    }

    /**
     * Stored as the task buffer's windowSize. Returns true whenever the service is alive, even if
     * there is no task to receive the value.
     */
    public boolean setDepthLimit(int depthLimit) {
        boolean result = false;
        if (serviceRef.get() != null) {
            if (serviceRef.get().task != null) {
                serviceRef.get().task.buffer.windowSize = depthLimit;
            }
            result = true;
        }
        return result;
    }

    /**
     * true means only that the service was reachable when the command was handed over.
     */
    public final boolean sendCommand(Command command) {
        if (serviceRef.get() != null) {
            serviceRef.get().sendCommand(command);
            return true;
        }
        return false;
    }

}
