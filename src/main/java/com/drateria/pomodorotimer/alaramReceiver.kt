/*
 * Works only through the tbpromodooro preferences and the notification service. After the early
 * exit it writes the stepped counter, sets alaramaactive, and zeroes alarmsettime and reminigTime
 * in one batch. Then, if sound is on, it posts a notification whose tap opens MainActivity.
 */
package com.drateria.pomodorotimer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Fires when a focus countdown handed over by MainActivity.onDestroy would have ended. The session
 * counts as finished: the count goes one down as PomodoroCountDownTimer.onFinish would take it
 * (back to the loop length at the end of a cycle), and the next launch credits it and offers the
 * break instead of resuming the countdown. A zero "alarmsettime" means the session was withdrawn
 * (Settings' Save) or already taken back, so there is nothing to count.
 */
class alaramReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val prefs = context.getSharedPreferences("tbpromodooro", Context.MODE_PRIVATE)
        // This method writes zero below, so a repeated delivery of the same alarm stops here.
        if (prefs.getLong("alarmsettime", 0L) == 0L) {
            return
        }
        val timeLoop = prefs.getInt("timeloop", 4)
        // With a timeloop of 4, countpomo 3 becomes 2, and countpomo 1 becomes 0, which wraps to
        // 4; an absent countpomo counts as timeloop, which gives 3.
        var pomodoroCount = prefs.getInt("countpomo", timeLoop) - 1
        if (pomodoroCount == 0) {
            pomodoroCount = timeLoop
        }
        prefs.edit()
            .putInt("countpomo", pomodoroCount)
            .putBoolean("alaramaactive", true)
            .putLong("alarmsettime", 0)
            .putLong("reminigTime", 0)
            .apply()
        // The notification depends on isSoundActive, which ActionClickListener saves; with it off,
        // the counters still change but nothing is shown.
        if (prefs.getBoolean("isSoundActive", true)) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val pendingIntent = PendingIntent.getActivity(
                context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            )
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8 and later posts only through a channel, so the channel is created
                // first; creating it again on a later alarm keeps the existing one.
                manager.createNotificationChannel(NotificationChannel("12", "...", NotificationManager.IMPORTANCE_HIGH))
                Notification.Builder(context, "12")
            } else {
                Notification.Builder(context)
            }
            val notification = builder
                .setSmallIcon(R.drawable.notificationicon_24)
                .setContentTitle("Focus time over")
                .setContentText("Open the app and take your break")
                .setContentIntent(pendingIntent)
                .build()
            // The fixed id makes a newer alarm's notification replace an older one that is still
            // showing.
            manager.notify(1234, notification)
        }
    }
}
