package com.dorvano.hr.webview.ui

import app.base2.BaseViewModel
import app.permission.PermissionHelper

/** The web view's screen frame flows (from BaseViewModel) and the storage permission check for downloads. */
class WebViewViewModel(val permissionHelper: PermissionHelper) : BaseViewModel()
