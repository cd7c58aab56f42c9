/*
 * Writes one Command's raw bytes to the given stream and flushes it. The only feedback is an
 * IOException report posted to the MainThreadHandler, which is held through a soft reference.
 */
package app.stream;

import android.os.Message;

import command.Command;

import app.device.MainThreadHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.util.Locale;

/**
 * 向输出流写入一条命令，写入失败时通知主线程。
 */
public class CommandWriter implements Runnable {
    public final SoftReference<MainThreadHandler> handlerRef;
    public final OutputStream output;
    public final Command command;

    public CommandWriter(OutputStream output,
                         SoftReference<MainThreadHandler> handlerRef,
                         Command command) {

        this.handlerRef = handlerRef;
        this.output = output;
        this.command = command;
    }

    @Override
    public void run() {
        // With a null stream, run returns without writing anything and reports no error.
        if (output != null) {
            try {
                this.output.write(this.command.bytes);
                this.output.flush();

                // Indexing bytes[4] and bytes[5] needs a command of at least six bytes. This text
                // is built only after the write and flush have succeeded.
                String message = "FdCommondTask.run send commond is %1$d, status is %2$d, length is %3$d";
                message = String.format(Locale.ENGLISH, message,
                        this.command.bytes[4],
                        this.command.bytes[5],
                        this.command.bytes.length);
            } catch (IOException e) {
                // Only IOException is caught. The error is posted with what 0x04 and arg1 10005,
                // and it is dropped if the handler has already been reclaimed.
                if (handlerRef.get() != null) {
                    Message errorMsg = new Message();
                    errorMsg.what = 0x04;
                    errorMsg.arg1 = 10005;
                    handlerRef.get().sendMessage(errorMsg);
                }
            }
        }
    }
}
