/*
 * Starts the app. onCreate collects MainViewModel's state and, once update info is known, decides
 * whether to queue the background update and move on. Each resume asks the store for update info
 * and refreshes the remote config, then reports both through UpdateInfoCallback. Moving on is
 * always the same intent, MainMviIntent.Proceed, sent from the collector or from a failed store
 * query through dispatchProceed.
 */
package com.dorvano.hr.main

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.InjectedActivityBase
import com.dorvano.gtnotifications.ui.NotificationViewModel
import com.dorvano.hr.worker.AppUpdateWorker
import com.dorvano.hr.worker.RemoteConfigFetchWorker
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The launcher activity: its content is MainScaffold (the app's screens under one navigation
 * graph). Its fields are injected by InjectedActivityBase; its ViewModels come from the view-model
 * component. Opened with the extra "NOTIFICATION_SCREEN" from a push notification.
 */
class MainActivity : InjectedActivityBase() {

    val mainViewModel: MainViewModel by viewModels()

    /** Built on first use, by the same factory as mainViewModel. */
    val notificationViewModel: Lazy<NotificationViewModel> = viewModels()

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once the latest version is in the state, the start goes on (shift preference, login status),
        // unless a required version shows the update dialog; an update the store offers is then
        // downloaded and installed in the background (AppUpdateWorker).
        lifecycleScope.launch {
            // filter waits for update info, and distinctUntilChangedBy reacts only when that info
            // changes, so other state changes do not proceed a second time.
            mainViewModel.state.filter { it.appUpdateInfo != null }.distinctUntilChangedBy { it.appUpdateInfo }.collect {
                // With a required update the dialog stays up and the start stops here.
                if (it.showForceUpdateDialog) return@collect
                if (it.appUpdateInfo?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // KEEP leaves an update worker that is already queued or running in place, so
                    // repeated resumes never start a second one.
                    WorkManager.getInstance(this@MainActivity).enqueueUniqueWork(
                        "AppUpdateWorker", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(AppUpdateWorker::class.java)
                    )
                }
                dispatchProceed()
            }
        }
        // Built once per onCreate, outside setContent, so recompositions reuse the same instance.
        val scaffold = MainScaffold(this)
        setContent { scaffold() }
    }

    /**
     * On every resume: the store's update info, then the remote config (fetched and activated by
     * RemoteConfigFetchWorker), go to the ViewModel. If the store cannot answer, the start goes on
     * without them.
     */
    override fun onActivityReady() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                val fetch = OneTimeWorkRequest.from(RemoteConfigFetchWorker::class.java)
                val workManager = WorkManager.getInstance(this)
                // REPLACE cancels an earlier fetch that is still pending, so each resume fetches
                // afresh.
                workManager.enqueueUniqueWork("RemoteConfigFetchWorker", ExistingWorkPolicy.REPLACE, fetch)
                lifecycleScope.launch {
                    // Waits for a finished state. A null info also ends the wait, because null !=
                    // false holds.
                    val done = workManager.getWorkInfoByIdFlow(fetch.id).first { it?.state?.isFinished != false }
                    // Reports true only when the fetch succeeded. A failed or cancelled fetch
                    // still reports, with false.
                    UpdateInfoCallback(this@MainActivity, info)(done?.state == WorkInfo.State.SUCCEEDED)
                }
            }
            .addOnFailureListener { dispatchProceed() }
    }

    fun dispatchProceed() {
        mainViewModel.sendIntent(MainMviIntent.Proceed)
    }
}
