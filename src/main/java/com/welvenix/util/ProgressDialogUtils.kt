package com.welvenix.util
class ProgressDialogUtils { companion object { fun getInstance() = ProgressDialogUtils() }
fun showProgress(c: android.content.Context) {}
fun hideProgress() {} }
