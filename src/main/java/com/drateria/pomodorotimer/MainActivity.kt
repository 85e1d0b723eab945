/*
 * Runs the pomodoro home screen. onCreate applies the stored theme and light or night mode and
 * restores the counters. From saved keys it then either resumes a focus countdown that was running
 * when the activity was destroyed, or credits a finished session and opens a short or long break
 * dialog. onDestroy writes those keys: the start time and remaining milliseconds of a running
 * countdown plus an exact wake-up alarm for its end, or zeroed keys and a cancelled alarm. State
 * is held in public fields, and the activity passes itself to every listener, timer and background
 * task it creates.
 */
package com.drateria.pomodorotimer

import androidx.appcompat.content.res.AppCompatResources

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

import android.media.MediaPlayer
import app.pomodoro.statistics.StatisticsViewModel
import app.timer.BarViewModelInitializer
import app.timer.CancelTimerClickListener
import app.timer.MainActivityTask
import app.timer.MainButtonListener
import app.timer.PomodoroCountDownTimer
import app.timer.TimerButtonClickListener
import app.timer.TimerButtonListener

class MainActivity : AppCompatActivity() {

    /**
     * Set once in onCreate in the dd.MM.yyyy pattern, through java.time on API 26 and above and
     * SimpleDateFormat below it; both patterns give the same text.
     */
    @JvmField
    var todayDate: String? = null
    /**
     * Milliseconds; onCreate adds one full focus length to it when it credits a session that
     * finished while the activity was gone.
     */
    @JvmField
    var totalFocusTime: Long = 0
    @JvmField
    var totalPomodoros: Long = 0

    lateinit var focusTimer: CountDownTimer
    /**
     * onDestroy reads it as the time left in the running focus countdown and schedules the wake-up
     * alarm that far ahead.
     */
    @JvmField
    var remainingMillis = 0L
    @JvmField
    var isTimerPausing = false
    /**
     * Starts true; onDestroy schedules an alarm only when this and isTimerPausing are both false.
     */
    @JvmField
    var isTimerStopped = true
    @JvmField
    var pendingTime = 0L
    lateinit var timerText: TextView
    lateinit var counterText: TextView
    @JvmField
    var isTimerRunning = false
    @JvmField
    var isTimerPaused = false
    lateinit var timerStartButton: Button
    @JvmField
    var shortBreakPausing = false
    @JvmField
    var isShortBreakReady = true
    @JvmField
    var shortBreakLeft: Long = 0
    @JvmField
    var isShortBreakRunning = false
    @JvmField
    var isShortBreakPaused = false
    @JvmField
    var shortBreakDialog: AlertDialog? = null
    /**
     * Compared with timeLoop in onCreate: below it opens the short break, equal to it opens the
     * long break. It is saved under "countpomo".
     */
    @JvmField
    var pomodoroCount = 4
    /**
     * Epoch milliseconds of the previous back press; starting at 0 means the first press always
     * shows the toast, since 0 + 3000 is far below the current time.
     */
    var lastBackPressTime: Long = 0
    /**
     * Name of the preferences file behind every key here; changing it makes stored settings and a
     * pending resume unreadable.
     */
    val prefsName = "tbpromodooro"
    @JvmField
    var longBreakPausing = false
    @JvmField
    var isLongBreakReady = true
    @JvmField
    var longBreakLeft = 0L
    @JvmField
    var isLongBreakRunning = false
    @JvmField
    var isLongBreakPaused = false
    @JvmField
    var longBreakDialog: AlertDialog? = null
    /** The break countdown last started from a break dialog; closing the dialog cancels it. */
    @JvmField
    var breakTimer: CountDownTimer? = null
    @JvmField
    var bottomSheetPopup: BottomSheetDialog? = null
    var soundPlayer: MediaPlayer? = null
    lateinit var horizontalHomeProgressBar: ProgressBar
    lateinit var circularProgressBar: CircularProgressBar
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Sessions per cycle from "timeloop", default 4; the counter text shows "pomodoroCount of
     * timeLoop".
     */
    @JvmField
    var timeLoop = 0
    @JvmField
    var isSoundActive = true
    lateinit var notificationManager: NotificationManager
    lateinit var notificationChannel: NotificationChannel
    lateinit var builder: Notification.Builder
    val channelId = "12"
    val channelName = "..."
    @JvmField
    var isDayNightMode = true
    lateinit var titleText: TextView
    /**
     * Break dialogs are shown only while true. onPause clears it and onResume sets it, so a break
     * opened in the background attaches its listeners but shows nothing.
     */
    var isActivityActive = true
    lateinit var barViewModel: StatisticsViewModel
    /**
     * Only read in this class, in the choice of background task when a finished session is
     * credited.
     */
    @JvmField
    var isRunningInForeground = true

    @SuppressLint("InlinedApi", "ObsoleteSdkInt", "SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before any getPrefs() call, which returns this lateinit field and
        // throws if it is unset.
        sharedPreferences = getSharedPreferences(prefsName, MODE_PRIVATE)
        val colorValue = getPrefs().getString("colorapp", "null")

        // setTheme has to run before setContentView because views take theme attributes when
        // inflated; a missing "colorapp" key gives "null", and any unknown colour falls back to
        // AppTheme_NoActionBar through the elvis.
        setTheme(keyToStyleMap[colorValue] ?: R.style.AppTheme_NoActionBar)
        setContentView(R.layout.activity_main)
        sharedPreferences = getSharedPreferences(prefsName, MODE_PRIVATE)
        // Only a starting value; it is replaced by the stored "countpomo" before onCreate ends.
        pomodoroCount = getPrefs().getInt("timeloop", 4)
        timeLoop = getPrefs().getInt("timeloop", 4)
        totalPomodoros = getPrefs().getLong("dtotalPomodoro", 0L)
        isSoundActive = getPrefs().getBoolean("isSoundActive", true)
        isDayNightMode = getPrefs().getBoolean("daynightmode", true)
        // This task is never joined; the one stored in task further down is joined before the
        // finished-session credit.
        val loadTimes = Thread(MainActivityTask(this, 3))
        loadTimes.start()
        val defaultFocusTime = getPrefs().getLong("focustime", 25 * 60L * 1000L)
        val editor = getPrefs().edit()
        // apply() updates the in-memory preferences at once, so the read just below returns true
        // even before the write reaches disk.
        editor.putBoolean("checkActivity", true)
        editor.apply()
        isActivityActive = getPrefs().getBoolean("checkActivity", true)

        todayDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        } else
            SimpleDateFormat("dd.MM.yyyy").format(Date())

        val task = Thread(MainActivityTask(this, 0))
        task.start()
        circularProgressBar = findViewById(R.id.circularProgressBarHome)
        horizontalHomeProgressBar = findViewById(R.id.horizontal_progress_bar)
        horizontalHomeProgressBar.progress = 0
        timerText = findViewById(R.id.tvFTime)
        timerStartButton = findViewById(R.id.btnPomodoroCount)
        counterText = findViewById(R.id.repetitionText)
        titleText = findViewById(R.id.tvHome)
        val showTodoList = findViewById<ImageView>(R.id.todolist)
        val daynightmode = findViewById<ImageView>(R.id.daynightmode)
        showTodoList.setOnClickListener(MainButtonListener(this, showTodoList, 0))
        // true forces light mode with the sun icon, false forces night mode with the moon icon;
        // the two ifs are exclusive.
        if (isDayNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            delegate.applyDayNight()
            daynightmode.setImageDrawable(AppCompatResources.getDrawable(applicationContext, R.drawable.sun))
        }
        if (!isDayNightMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            delegate.applyDayNight()
            daynightmode.setImageDrawable(AppCompatResources.getDrawable(applicationContext, R.drawable.moon))
        }

        daynightmode.setOnClickListener(MainButtonListener(this, daynightmode, 1))
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val currentTime = Calendar.getInstance().timeInMillis
        val alarmSetTime = getPrefs().getLong("alarmsettime", 0L)
        val timeLeft = getPrefs().getLong("reminigTime", 0L)
        // Example: reminigTime 600000 saved at alarmsettime T, reopened at T + 240000, gives
        // 600000 - 240000 = 360000 ms still to run.
        val realTimeLeft = timeLeft - (currentTime - alarmSetTime)
        // A focus timer was still running when the activity was destroyed: resume it
        if (alarmSetTime != 0L) {
            // cancelAlarm stops the pending alarm and writes "alaramaactive" false, which apply()
            // makes visible at once, so the finished-session branch below cannot also run in this
            // onCreate.
            cancelAlarm(this)
            pomodoroCount = getPrefs().getInt("countpomo", timeLoop)
            isTimerRunning = true
            isTimerStopped = false
            timerStartButton.text = "pause"
            // Receives the remaining time and the full focus length as separate arguments.
            focusTimer = PomodoroCountDownTimer(realTimeLeft, defaultFocusTime, this).start()
        }
        // Defaults to false when the key was never written.
        if (getPrefs().getBoolean("alaramaactive", false)) {
            pomodoroCount = getPrefs().getInt("countpomo", timeLoop)
            horizontalHomeProgressBar.progress = 0
            isTimerStopped = true
            counterText.text = "$pomodoroCount of $timeLoop"
            // Today's totals are restored first, so the finished session is credited on top of them
            // and saved as PomodoroCountDownTimer.onFinish saves it.
            task.join()
            totalFocusTime += defaultFocusTime
            // Example with timeLoop 4: count 3 while in the foreground starts
            // BarViewModelInitializer with the focus length; any other count, or not in the
            // foreground, starts MainActivityTask mode 1.
            Thread(if (pomodoroCount == timeLoop - 1 && isRunningInForeground) BarViewModelInitializer(defaultFocusTime, this) else MainActivityTask(this, 1)).start()
            // A count above timeLoop matches neither branch, so no break dialog opens.
            if (pomodoroCount < timeLoop) {
                showShortBreakDialog()
            }
            if (pomodoroCount == timeLoop) {
                totalPomodoros++
                val incrementTodayPomodoro = Thread(MainActivityTask(this, 2))
                incrementTodayPomodoro.start()
                pomodoroCount = timeLoop
                showLongBreakDialog()
            }

            // Clears the stored flag so the next onCreate does not credit the same session again.
            cancelAlarm(this)
        }
        // Re-read in every path so the counter matches the stored "countpomo", which defaults to
        // timeLoop.
        pomodoroCount = getPrefs().getInt("countpomo", timeLoop)
        counterText.text = "$pomodoroCount of $timeLoop"
        timerStartButton.setOnClickListener(
            TimerButtonListener(
                defaultFocusTime,
                this
            )
        )
    }

    /**
     * Uses the same request code 0 and receiver intent as onDestroy so AlarmManager.cancel matches
     * the scheduled alarm, then zeroes the three resume keys. The keys are always written to this
     * activity's preferences, whatever context is passed.
     */
    fun cancelAlarm(con: Context) {
        val pendingIntent = PendingIntent.getBroadcast(
            con,
            0,
            Intent(con, alaramReceiver::class.java),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = con.getSystemService(ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)

        val sharedPref = getPrefs()
        with(sharedPref.edit()) {
            putBoolean("alaramaactive", false)
            putLong("alarmsettime", 0)
            putLong("reminigTime", 0)
            apply()
        }
    }

    /**
     * Returns the field unchanged; it is valid only once onCreate has assigned it.
     */
    fun getPrefs(): SharedPreferences {
        return sharedPreferences
    }

    fun showShortBreakDialog() {
        // Every new break dialog's button starts from its first state: start.
        isShortBreakReady = true
        isShortBreakRunning = false
        isShortBreakPaused = false
        shortBreakPausing = false
        // The break notification is posted only while sound is on; the dialog opens either way.
        if (isSoundActive) {
            showNotification("Short Break Time", "just relax,back to work after a cup of coffee")
        }
        // Default 5 * 60 * 1000 = 300000 ms.
        val shortBreakTime = getPrefs().getLong("shortbreaktime", 5 * 60 * 1000L)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.short_break_view, null)
        val dialogBuilder = MaterialAlertDialogBuilder(this)
        dialogBuilder.setView(dialogView)

        val startButton = dialogView.findViewById<Button>(R.id.startBtn)
        val skipButton = dialogView.findViewById<Button>(R.id.skipBtn)
        val timerText: TextView = dialogView.findViewById(R.id.timerText)
        val progressBar = dialogView.findViewById<CircularProgressBar>(R.id.circularProgressBar)
        // The dialog is created and stored only while the activity is active; the listeners below
        // are attached to the inflated view in both cases.
        if (isActivityActive) {
            val dialog = dialogBuilder.create()
            dialog.show()
            shortBreakDialog = dialog
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Mode 1 in both listener constructors marks the short break; showLongBreakDialog passes
        // 0.
        skipButton.setOnClickListener(
            TimerButtonClickListener(
                this,
                shortBreakTime,
                timerText,
                progressBar,
                skipButton,
                1
            )
        )
        startButton.setOnClickListener(
            CancelTimerClickListener(
                1,
                shortBreakTime,
                timerText,
                progressBar,
                this
            )
        )
    }

    /**
     * Mirrors showShortBreakDialog with the long-break layout, key and mode 0, and resets the
     * long-break flags so its start button begins in its first state.
     */
    fun showLongBreakDialog() {
        isLongBreakReady = true
        isLongBreakRunning = false
        isLongBreakPaused = false
        longBreakPausing = false
        if (isSoundActive) {
            showNotification("Long Break Time", "Good job.lets ready yourself for a long relax")
        }
        // Default 15 * 60 * 1000 = 900000 ms.
        val longBreakTime = getPrefs().getLong("longbreaktime", 15 * 60 * 1000L)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.long_break_view, null)
        val dialogBuilder = MaterialAlertDialogBuilder(this)
        dialogBuilder.setView(dialogView)

        val startButton = dialogView.findViewById<Button>(R.id.longStartBtn)
        val skipButton = dialogView.findViewById<Button>(R.id.longSkipBtn)

        val timerText: TextView = dialogView.findViewById(R.id.longTimerText)
        val progressBar = dialogView.findViewById<CircularProgressBar>(R.id.circularProgressBar)

        if (isActivityActive) {
            val dialog = dialogBuilder.create()
            dialog.show()
            this.longBreakDialog = dialog
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        skipButton.setOnClickListener(
            TimerButtonClickListener(
                this,
                longBreakTime,
                timerText,
                progressBar,
                skipButton,
                0
            )
        )
        startButton.setOnClickListener(
            CancelTimerClickListener(
                0,
                longBreakTime,
                timerText,
                progressBar,
                this
            )
        )
    }

    /**
     * Posts a high-importance notification whose tap reopens MainActivity.
     */
    fun showNotification(title: String, text: String) {
        val intent = Intent(this, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // On API 26 and above a channel must exist before posting to it; creating it again with
        // the same id adds no second channel.
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(false)
            notificationManager.createNotificationChannel(notificationChannel)
            Notification.Builder(this, channelId)
        } else {
            Notification.Builder(this)
        }
        builder = builder
            .setSmallIcon(R.drawable.notificationicon_24)
            .setContentTitle(title).setContentText(text)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.drawable.notificationicon_24
                )
            )
            .setContentIntent(pendingIntent)

        // The fixed id 1234 makes each new break notification replace the previous one instead of
        // stacking.
        notificationManager.notify(1234, builder.build())
    }

    override fun onDestroy() {
        super.onDestroy()
        val editor = getPrefs().edit()
        editor.putBoolean("checkActivity", false)
        editor.apply()
        // A focus countdown is still running: let an alarm fire when it would have ended
        if (!isTimerStopped && !isTimerPausing) {
            val timeLeft = remainingMillis
            val currentTime = Calendar.getInstance().timeInMillis
            val alarmSetTime = currentTime + timeLeft
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                0,
                Intent(this, alaramReceiver::class.java),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                alarmSetTime,
                pendingIntent
            )
            val sharedPref = getPrefs()
            with(sharedPref.edit()) {
                putLong("alarmsettime", currentTime)
                putLong("reminigTime", timeLeft)
                putBoolean("alaramaactive", false)
                putInt("countpomo", pomodoroCount)
                apply()
            }
            // The countdown is cancelled so it stops with the activity; the alarm marks its end
            // instead.
            focusTimer.cancel()
        } else {
            // No running countdown: remaining time is zeroed, and cancelAlarm also zeroes
            // "alarmsettime", so the next onCreate does not resume.
            val sharedPref = getPrefs()
            with(sharedPref.edit()) {
                putBoolean("alaramaactive", false)
                putInt("countpomo", pomodoroCount)
                putLong("reminigTime", 0)
                apply()
            }
            cancelAlarm(this)
        }
        isActivityActive = false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Example: presses at t and t + 2000 leave, because t + 3000 is still ahead; a second
        // press at t + 3500 only shows the toast again.
        if (lastBackPressTime + 3000 > System.currentTimeMillis()) {
            this.finish()
            super.onBackPressed()
        } else {
            Toast.makeText(this, "Press back again to leave the app.", Toast.LENGTH_SHORT)
                .show()
        }
        lastBackPressTime = System.currentTimeMillis()
    }

    /**
     * The "null" key matches the default that onCreate passes to getString for "colorapp".
     */
    companion object {
        /** Theme of each stored "colorapp" colour; Statistics_Activity uses it too. */
        val keyToStyleMap = mapOf(
            "null" to R.style.AppTheme_NoActionBar,
            "#E75153" to R.style.AppThemeCCC,
            "#FB9B2A" to R.style.AppThemeDDD,
            "#badc58" to R.style.AppThemeFFF,
            "#ff7979" to R.style.AppThemeEEE,
            "#12162D" to R.style.AppThemeJJJ,
            "#343B3F" to R.style.AppThemeHHH,
            "#7DE0E6" to R.style.AppThemeKKK,
            "#9357A9" to R.style.AppThemeLLL,
            "#0D4CBE" to R.style.AppThemeIII,
            "#055A5B" to R.style.AppThemeMMM,
            "#F4C7EE" to R.style.AppThemeNNN,
        )
    }

    /**
     * Writes "checkActivity" false and clears the field; onResume restores only the field, so the
     * stored key stays false until onCreate runs again.
     */
    override fun onPause() {
        super.onPause()
        val editor = getPrefs().edit()
        editor.putBoolean("checkActivity", false)
        editor.apply()
        isActivityActive = false
    }

    override fun onResume() {
        super.onResume()
        isActivityActive = true
    }
}
