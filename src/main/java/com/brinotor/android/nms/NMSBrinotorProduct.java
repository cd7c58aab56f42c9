package com.brinotor.android.nms;

/**
 * A chart product of the signed-in user, as reported by the services layer.
 */
public class NMSBrinotorProduct {
    private final String name;
    private final boolean compatible;

    public NMSBrinotorProduct(String name, boolean compatible) {
        this.name = name;
        this.compatible = compatible;
    }

    public String getName() {
        return name;
    }

    /** True when the product can be used in this app. */
    public boolean isCompatible() {
        return compatible;
    }
}
