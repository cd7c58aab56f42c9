// Stand-in for com.umeng.message.PushAgent (outside SDK, not served).
package com.umeng.message;

public class PushAgent {
}
