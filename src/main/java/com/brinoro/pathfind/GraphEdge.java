/*
 * A directed graph edge held in three mutable public fields: start node, end node and cost.
 */
package com.brinoro.pathfind;

/**
 * 图中的一条有向边
 */
public class GraphEdge {
    public int from;

    public int to;

    public float cost;

    public GraphEdge(int from, int to, float cost) {
        this.from = from;
        this.to = to;
        this.cost = cost;
    }

    @Override
    public GraphEdge clone() {
        // The copy is independent, since all three fields are primitives.
        return new GraphEdge(from, to, cost);
    }
}
