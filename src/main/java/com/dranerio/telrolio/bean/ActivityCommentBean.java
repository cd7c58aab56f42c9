package com.dranerio.telrolio.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityCommentBean implements Serializable {
}
