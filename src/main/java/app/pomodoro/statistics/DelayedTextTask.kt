/*
 * Wraps a database write as a coroutine block: run takes the StatisticsDao from the view model's
 * repository and hands a DatabaseWriteTask with delay and text to Room's CoroutinesRoom.execute.
 */
package app.pomodoro.statistics

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DelayedTextTask(
    private val viewModel: StatisticsViewModel,
    private val delay: Long,
    private val text: String,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block: the launch runs the write below. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repository = viewModel.repository
        val dao = repository.dao as StatisticsDao
        // The true flag runs the write inside a Room transaction, and the call suspends until it
        // completes.
        CoroutinesRoom.execute(
            dao.db as RoomDatabase,
            true,
            DatabaseWriteTask(dao, this.delay, this.text, 1)
        )
    }
}
