package com.dorvano.hr.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.InjectedActivityBase
import com.dorvano.gtnotifications.ui.NotificationViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import network.NetworkMonitor

/**
 * The launcher activity: its content is MainScaffold (the app's screens under one navigation
 * graph). Its fields are injected by InjectedActivityBase; its ViewModels come from the view-model
 * component. Opened with the extra "NOTIFICATION_SCREEN" from a push notification.
 */
class MainActivity : InjectedActivityBase() {

    val mainViewModel: MainViewModel by viewModels()

    /** Built on first use, by the same factory as mainViewModel. */
    val notificationViewModel: Lazy<NotificationViewModel> = viewModels()

    /** BaseActivity's injected network monitor. */
    val networkMonitor: NetworkMonitor
        get() = navigator

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once the latest version is in the state, the start goes on (shift preference, login status).
        lifecycleScope.launch {
            mainViewModel.state.map { it.appUpdateInfo }.filterNotNull().distinctUntilChanged().collect {
                dispatchProceed()
            }
        }
        val scaffold = MainScaffold(this)
        setContent { scaffold() }
    }

    /**
     * On every resume: the store's update info, then the remote config, go to the ViewModel. If the
     * store cannot answer, the start goes on without them.
     */
    override fun onActivityReady() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                settings.fetchAndActivate().addOnCompleteListener { UpdateInfoCallback(this, info)(it.isSuccessful) }
            }
            .addOnFailureListener { dispatchProceed() }
    }

    fun dispatchProceed() {
        mainViewModel.sendIntent(MainMviIntent.Proceed)
    }
}
