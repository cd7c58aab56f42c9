package com.obvelix.mytest.video.videocontroller

typealias CompleteView = xyz.doikki.videocontroller.component.CompleteView

typealias ErrorView = xyz.doikki.videocontroller.component.ErrorView
