package com.obvelix.mytest.video.videocontroller

// The plain DKPlayer UI components, used as they are by VideoController.
typealias CompleteView = xyz.doikki.videocontroller.component.CompleteView

typealias ErrorView = xyz.doikki.videocontroller.component.ErrorView
