package com.dranerio.telrolio.view;


public class EmptyRecyclerView extends androidx.recyclerview.widget.RecyclerView {
}
