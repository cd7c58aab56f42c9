package com.dranerio.telrolio.view.flow;

public abstract class TagFlowAdapter<T, K> {
}
