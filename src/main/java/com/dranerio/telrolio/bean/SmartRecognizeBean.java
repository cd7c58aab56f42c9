package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class SmartRecognizeBean implements Serializable {
    public static class CommentListBean implements Serializable {
    }
}
