package com.lantavio.mavlink.model;

/**
 * Copter flight modes by their custom_mode number.
 */
public enum ApmModes {
    ROTOR_ALT_HOLD(2, "Alt Hold"),
    ROTOR_AUTO(3, "Auto"),
    ROTOR_GUIDED(4, "Guided"),
    ROTOR_LOITER(5, "Loiter"),
    ROTOR_RTL(6, "RTL"),
    ROTOR_LAND(9, "Land"),
    ROTOR_POSHOLD(16, "PosHold"),
    ROTOR_BRAKE(17, "Brake"),
    UNKNOWN(-1, "Unknown");

    private final long number;
    private final String name;

    ApmModes(long number, String name) {
        this.number = number;
        this.name = name;
    }

    public long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    /**
     * The mode for a heartbeat's custom_mode, UNKNOWN for a number not listed.
     */
    public static ApmModes getMode(long number) {
        for (ApmModes mode : values()) {
            if (mode.number == number) return mode;
        }
        return UNKNOWN;
    }
}
