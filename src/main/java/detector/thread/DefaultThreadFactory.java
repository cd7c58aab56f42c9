/*
 * Wraps each Runnable in a new Thread with default naming; priority and daemon status are
 * inherited from the calling thread.
 */
package detector.thread;

import java.util.concurrent.ThreadFactory;

public class DefaultThreadFactory implements ThreadFactory {

    public DefaultThreadFactory() {
        super();
    }

    public Thread newThread(Runnable run) {
        return  new Thread(run);
    }

}
