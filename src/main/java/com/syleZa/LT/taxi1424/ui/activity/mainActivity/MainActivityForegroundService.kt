/*
 * Runs as a lifecycle-aware foreground service that brings MainActivity to the front and keeps an
 * ongoing notification whose title follows the first order in orderInProgress. onCreate creates
 * the channel on API 26+, builds the notification and calls startForeground. Only if that succeeds
 * does it observe the repository, rebuilding the notification through the shared builder whenever
 * the translated state title changes. getCurrentStateTitle turns order states into translated
 * titles, both for the first title and for every update.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.OrderRepository
import com.syleZa.LT.taxi1424.ui.base.BaseTranslationViewModel

import org.koin.android.ext.android.inject

class MainActivityForegroundService: LifecycleService(){
    /**
     * Kept so that later updates reuse every setting and change only the title.
     */
    private var builder: NotificationCompat.Builder? = null
    /**
     * Last title shown, compared by the observer to skip repeated notify calls.
     */
    private var notificationTitle: String = ""
    private var notificationManager: NotificationManager? = null

    private val translation : BaseTranslationViewModel by inject()
    private val orderRepo : OrderRepository by inject()

    override fun onCreate() {
        val CHANNEL_ID = resources.getString(R.string.syleza)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_ID)
        }

        val notificationIntent = Intent(
            baseContext,
            MainActivity::class.java
        )

        notificationIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        // The activity starts at once with NEW_TASK and SINGLE_TOP only, because CLEAR_TOP is
        // added afterwards and reaches just the pending intents built below.
        application.startActivity(notificationIntent)

        notificationIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        val activityPendingIntent: PendingIntent?
        activityPendingIntent =
            PendingIntent.getActivity(
                this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE
            )

        // The value is null before the repository emits. In that case the description string is
        // mapped, and it yields the app name unless it matches a listed state.
        val activeOrder = orderRepo.orderInProgress.value
        val state = if(!activeOrder.isNullOrEmpty())
            activeOrder[0].orderState
        else
            getString(R.string.description)
        notificationTitle = getCurrentStateTitle(state)

        builder = NotificationCompat.Builder(this,
            CHANNEL_ID)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_syleza_notification)
            .setContentTitle(notificationTitle)
            .setContentText("")
            .setOnlyAlertOnce(true)
            .setContentIntent(activityPendingIntent)

        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(notificationIntent)

        val stackPendingIntent =
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)

        // Replaces the content intent set above, so a tap launches through the task stack intent.
        builder?.setContentIntent(stackPendingIntent)

        try
        {
            startForeground(ID, builder?.build())
        }
        catch(exception: Exception)
        {
            // Returning here skips both the observer and super.onCreate.
            stopSelf()
            return
        }
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        orderRepo.orderInProgress.observe(this) {
            if(it.isEmpty())
                return@observe

            val state = getCurrentStateTitle(it[0].orderState)

            if(notificationTitle == state)
                return@observe

            notificationTitle = state

            // Reusing ID replaces the current foreground notification, and setOnlyAlertOnce keeps
            // these updates silent.
            notificationManager?.notify(ID, getRefreshedNotification())
        }
        super.onCreate()
    }

    private fun getRefreshedNotification(): Notification? {
        builder?.setContentTitle(notificationTitle)
        return builder?.build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(CHANNEL_ID: String) {
        val activeOrder = orderRepo.orderInProgress.value
        val state = if(!activeOrder.isNullOrEmpty() && activeOrder[0].orderState.isNotEmpty())
            activeOrder[0].orderState
        else
            getString(R.string.description)
        notificationTitle = getCurrentStateTitle(state)
        // An empty translation falls back to the description resource for the channel name.
        if(notificationTitle == "") notificationTitle = resources.getString(R.string.description)
        val notificationChannel = NotificationChannel(CHANNEL_ID, notificationTitle, NotificationManager.IMPORTANCE_DEFAULT)
        val notificationService = getSystemService(NotificationManager::class.java)
        notificationService.createNotificationChannel(notificationChannel)
    }

    /**
     * Maps a state to a translated title, for example "ARRIVED" to notification_waiting. Any
     * unlisted state, including an empty one, maps to app_name.
     */
    private fun getCurrentStateTitle(state : String) =
        translation.getTranslation(
            when(state){
                "SEARCHING" -> R.string.searching_auto_title_1
                "FORCED_WAITING" -> R.string.searching_auto_title_3
                "ARRIVES" -> R.string.notification_arriving
                "ARRIVED" -> R.string.notification_waiting
                "ONGOING" -> R.string.notification_going
                "FINISHED" -> R.string.notification_finished
                else -> R.string.app_name
            }
        )

    companion object {
        // Shared by startForeground and notify so that updates target the same notification.
        const val ID = 1424

    }
}
