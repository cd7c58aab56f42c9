package com.dranerio.telrolio.base.mvvm;

// 用于不需要自己ViewModel的页面，如 BaseVMFragment<ViewBinding, NoViewModel>
public class NoViewModel extends BaseViewModel {

}
