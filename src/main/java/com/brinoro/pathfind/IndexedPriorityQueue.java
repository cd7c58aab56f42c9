/*
 * Queue of node indices ordered by ascending keys[index], read from an array shared with the
 * caller, so the smallest key is popped first. insert and reorderUp make one backward pass of
 * adjacent swaps from the end; pop moves the last entry to the front and reorderDown pushes it
 * forward until the next key is not smaller.
 */
package com.brinoro.pathfind;

import java.util.ArrayList;
import java.util.List;

public class IndexedPriorityQueue {
    private float[] keys;

    private List<Integer> data;

    public IndexedPriorityQueue(float[] keys) {
        this.keys = keys;
        this.data = new ArrayList<>();

    }

    public void insert(int idx) {
        data.add(idx);
        reorderUp();
    }

    public int pop() {
        int res = data.get(0);
        // Example: keys 3→1, 1→2, 4→5 and data [3, 1, 4]; pop returns 3, data becomes [4, 1], and
        // reorderDown swaps it to [1, 4].
        data.set(0, data.get(data.size() - 1));
        data.remove(data.size() - 1);
        reorderDown();
        return res;
    }

    public void reorderUp() {
        for (int cIdx = data.size() - 1; cIdx > 0; cIdx--) {
            if (keys[data.get(cIdx)] < keys[data.get(cIdx - 1)]) {
                int t = data.get(cIdx);
                data.set(cIdx, data.get(cIdx - 1));
                data.set(cIdx - 1, t);
            }
        }

    }

    public void reorderDown() {
        int cIdx = 0;
        while ((cIdx < data.size() - 1) && (keys[data.get(cIdx)] > keys[data.get(cIdx + 1)])) {
            int t = data.get(cIdx);
            data.set(cIdx, data.get(cIdx + 1));
            data.set(cIdx + 1, t);
            cIdx++;
        }
    }

    public boolean isEmpty() {
        return data.size() == 0;
    }

}
