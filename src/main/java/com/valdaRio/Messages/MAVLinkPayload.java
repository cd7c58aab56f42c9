package com.valdaRio.Messages;

/**
 * Same byte layout and accessors as the UAV stack's payload.
 */
public class MAVLinkPayload extends com.IxbeNex.Messages.MAVLinkPayload {
    private static final long serialVersionUID = -3527741893201475627L;

    public MAVLinkPayload(int capacity) {
        super(capacity);
    }
}
