package com.dranerio.telrolio.view.flow;


public class TagFlowLayout extends FlowLayout {
}
