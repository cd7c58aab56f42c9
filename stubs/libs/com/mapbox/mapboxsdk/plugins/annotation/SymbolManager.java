// Stand-in for the Mapbox annotation plugin's SymbolManager: keeps the symbols and reports a tap near one.
package com.mapbox.mapboxsdk.plugins.annotation;

import android.graphics.PointF;

import androidx.collection.LongSparseArray;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

public class SymbolManager {
    private static final float TOUCH_SLOP = 12;
    private final LongSparseArray<Symbol> annotations = new LongSparseArray<>();
    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private Boolean iconAllowOverlap;
    private long nextId;

    public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style) {
        // A hit is any symbol whose anchor is within 12 pixels on both screen axes, tried from the
        // highest id down, whereas the plugin queries its rendered symbol layer at the tap point.
        mapboxMap.addOnMapClickListener(point -> {
            PointF tap = mapboxMap.getProjection().toScreenLocation(point);
            for (int i = annotations.size() - 1; i >= 0; i--) {
                Symbol symbol = annotations.valueAt(i);
                PointF at = mapboxMap.getProjection().toScreenLocation(symbol.getLatLng());
                if (Math.abs(at.x - tap.x) <= TOUCH_SLOP && Math.abs(at.y - tap.y) <= TOUCH_SLOP) {
                    for (OnSymbolClickListener listener : new ArrayList<>(clickListeners)) {
                        if (listener.onAnnotationClick(symbol)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return false;
        });
    }

    public Symbol create(SymbolOptions options) {
        Symbol symbol = new Symbol(nextId++, options);
        annotations.put(symbol.getId(), symbol);
        return symbol;
    }

    public List<Symbol> create(List<SymbolOptions> optionsList) {
        List<Symbol> symbols = new ArrayList<>();
        for (SymbolOptions options : optionsList) {
            symbols.add(create(options));
        }
        return symbols;
    }

    public void update(Symbol symbol) {
        annotations.put(symbol.getId(), symbol);
    }

    /**
     * Empty in this stub, whereas the plugin writes the symbols to its map source.
     */
    public void updateSource() {
    }

    public void delete(Symbol symbol) {
        annotations.remove(symbol.getId());
    }

    public void delete(List<Symbol> symbols) {
        for (Symbol symbol : symbols) {
            delete(symbol);
        }
    }

    public LongSparseArray<Symbol> getAnnotations() {
        return annotations;
    }

    public void onDestroy() {
        annotations.clear();
        clickListeners.clear();
    }

    public void addClickListener(OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }

    public void setIconAllowOverlap(Boolean value) {
        iconAllowOverlap = value;
    }
}
