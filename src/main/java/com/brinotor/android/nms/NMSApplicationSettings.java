package com.brinotor.android.nms;

import java.util.ArrayList;
import java.util.List;

/**
 * Application-wide state of the services layer: the products of the last refresh.
 */
public class NMSApplicationSettings {
    private static List<NMSBrinotorProduct> products = new ArrayList<>();

    public static List<NMSBrinotorProduct> getProducts() {
        return products;
    }

    public static void setProducts(List<NMSBrinotorProduct> list) {
        products = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
