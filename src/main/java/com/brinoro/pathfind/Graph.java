/*
 * Undirected graph stored as parallel lists: nodes.get(i) is a point and edges.get(i) its outgoing
 * edges, so indices must stay aligned, which addNode keeps by appending to both. addEdge stores
 * each edge in both directions. clone builds new lists filled by cloning every point and edge, so
 * additions to the copy leave these lists unchanged.
 */
package com.brinoro.pathfind;

import java.util.ArrayList;
import java.util.List;

public class Graph {
    public List<_point> nodes = new ArrayList<>();//边界点集合
    public List<List<GraphEdge>> edges = new ArrayList<>();//点之间的边的连接图

    @Override
    public Graph clone() {
        Graph res = new Graph();
        for (int i = 0; i < nodes.size(); i++) {

            res.nodes.add(nodes.get(i).clone());
        }

        for (int i = 0; i < edges.size(); i++) {
            List<GraphEdge> newEdges = new ArrayList<>();
            for (int j = 0; j < edges.get(i).size(); j++) {
                newEdges.add(edges.get(i).get(j).clone());
            }

            res.edges.add(newEdges);
        }

        return res;
    }

    /**
     * Linear scan returning the first edge to nto, or null when there is none.
     */
    public GraphEdge getEdge(int nfrom, int nto) {
        List<GraphEdge> gg = edges.get(nfrom);
        for (int i = 0; i < gg.size(); i++) {
            if (gg.get(i).to == nto) {
                return gg.get(i);
            }

        }
        return null;
    }

    public int addNode(_point node) {
        nodes.add(node);
        edges.add(new ArrayList<>());
        // Returns 0 whatever the node's index; callers take nodes.size() before the call instead.
        return 0;
    }

    public void addEdge(GraphEdge edge) {
        // An existing edge in either direction is kept with its first cost, and a repeated call
        // adds nothing.
        if (getEdge(edge.from, edge.to) == null) {
            edges.get(edge.from).add(edge);
        }
        if (getEdge(edge.to, edge.from) == null) {
            edges.get(edge.to).add(new GraphEdge(edge.to, edge.from, edge.cost));
        }
    }
}
