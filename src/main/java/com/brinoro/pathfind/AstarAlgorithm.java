/*
 * A* shortest-path search over a Graph, run once by the constructor. G_Cost holds the best known
 * cost from source, F_Cost adds the straight-line distance to target from UtilTool.getDistance,
 * and the queue orders nodes by F_Cost. SF keeps the edge that last reached each node; it is
 * copied into SPT when the node is popped, and getPath follows SPT back from target. Node numbers
 * are positions in graph.nodes and graph.edges.
 */
package com.brinoro.pathfind;

import java.util.ArrayList;
import java.util.List;

public class AstarAlgorithm {
    public Graph graph; // 路径系统图

    public int source;// 起点

    public int target;// 终点

    public GraphEdge[] SPT;// 最短路径树

    public GraphEdge[] SF;// 最短路径边界

    public float[] G_Cost;// 从起点到该节点的代价

    public float[] F_Cost;// 总和代价

    public AstarAlgorithm(Graph graph, int source, int target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
        G_Cost = new float[this.graph.nodes.size()];
        F_Cost = new float[this.graph.nodes.size()];
        for (int i = 0; i < this.graph.nodes.size(); i++) {
            G_Cost[i] = 0f;
            F_Cost[i] = 0f;
        }
        SPT = new GraphEdge[this.graph.nodes.size()];
        SF = new GraphEdge[this.graph.nodes.size()];
        search();
    }

    private void search() {
        // The queue keeps a reference to F_Cost, so costs written below change its ordering.
        IndexedPriorityQueue pq = new IndexedPriorityQueue(F_Cost);
        pq.insert(this.source);
        while (!pq.isEmpty()) {
            int nCentNode = pq.pop();

            // The source has no SF edge, so SPT[source] stays null and ends getPath's walk.
            SPT[nCentNode] = SF[nCentNode];

            if (nCentNode == target) {
                return;
            }
            // If the queue empties before target is popped, SPT[target] stays null.
            for (GraphEdge pE : graph.edges.get(nCentNode)) {
                float fHCost = UtilTool.getDistance(graph.nodes.get(pE.to), graph.nodes.get(target));
                float fGCost = G_Cost[nCentNode] + pE.cost;
                int gg = pE.to;
                if (SF[pE.to] == null) {
                    F_Cost[pE.to] = fHCost + fGCost;
                    G_Cost[pE.to] = fGCost;
                    pq.insert(pE.to);
                    SF[pE.to] = pE;
                } else if ((fGCost < G_Cost[pE.to]) && (SPT[pE.to] == null)) {
                    F_Cost[pE.to] = fHCost + fGCost;
                    G_Cost[pE.to] = fGCost;
                    pq.reorderUp();
                    SF[pE.to] = pE;
                }
            }
        }
    }

    public List<Integer> getPath() {
        List<Integer> path = new ArrayList<>();
        if (this.target < 0) {
            return path;
        }
        int nd = this.target;

        path.add(nd);
        // Builds target-to-source order: SPT[6].from 2 and SPT[2].from 5 with source 5 give [6, 2,
        // 5]; an unreached target yields just [target].
        while (nd != this.source && this.SPT[nd] != null) {
            nd = this.SPT[nd].from;
            path.add(nd);
        }
        return path;
    }
}
