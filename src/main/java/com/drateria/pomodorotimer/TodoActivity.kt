/*
 * Hosts a navigation graph in a NavHostFragment and connects it to the action bar, so titles and
 * the up arrow follow the current destination.
 */
package com.drateria.pomodorotimer

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

class TodoActivity : AppCompatActivity() {

    lateinit var navController: NavController

    /**
     * Steps back inside the graph first and falls back to the default up handling only when the
     * graph cannot go further.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_todo)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_todo) as NavHostFragment
        navController = navHostFragment.navController

        // Built from the graph, so only its start destination counts as top level and shows no up
        // arrow.
        val appbarConfig = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appbarConfig)
    }
}
