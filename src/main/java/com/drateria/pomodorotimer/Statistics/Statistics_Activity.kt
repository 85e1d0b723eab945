/*
 * Applies the saved colour theme and inflates the rows container. It then loads the statistics on
 * a worker thread and, back on the UI thread, appends one TextView per row.
 */
package com.drateria.pomodorotimer.Statistics

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.pomodoro.statistics.PomStatistic
import app.pomodoro.statistics.StatisticsViewModel
import com.drateria.pomodorotimer.MainActivity
import com.drateria.pomodorotimer.R

/**
 * Lists the rows of pom_statics: date, focus time in minutes and pomodoros. The view model reads
 * the database when it is made, so it is fetched off the main thread.
 */
class Statistics_Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When colorapp is absent or not a key of keyToStyleMap, the lookup gives null and the
        // default theme applies; setTheme has to run before setContentView to style the inflated
        // views.
        val colorValue = getSharedPreferences("tbpromodooro", MODE_PRIVATE).getString("colorapp", "null")
        setTheme(MainActivity.keyToStyleMap[colorValue] ?: R.style.AppTheme_NoActionBar)
        setContentView(R.layout.activity_statistics)
        val rows = findViewById<LinearLayout>(R.id.statistics_rows)
        Thread {
            val bars = ViewModelProvider(this)[StatisticsViewModel::class.java].bars
            runOnUiThread {
                for (bar in bars) {
                    bar as PomStatistic
                    val row = TextView(this)
                    row.textSize = 18f
                    // totalTime is divided by 60000 with integer division, so 1,530,000 becomes 25
                    // min and the remainder is dropped.
                    row.text = "${bar.date}    ${bar.totalTime / 60000} min    ${bar.totalPomodoro} pomodoros"
                    rows.addView(row)
                }
            }
        }.start()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
