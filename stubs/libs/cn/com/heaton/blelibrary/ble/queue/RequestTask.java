// Stand-in for cn.com.heaton.blelibrary.ble.queue.RequestTask (outside SDK, not served).
package cn.com.heaton.blelibrary.ble.queue;

public class RequestTask {
}
