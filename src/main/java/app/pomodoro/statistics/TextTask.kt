/*
 * Has the same shape as DelayedTextTask: run fetches the StatisticsDao through the view model's
 * repository and executes a DatabaseWriteTask for delay and text inside a Room transaction.
 */
package app.pomodoro.statistics

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TextTask(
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
        // The only difference from DelayedTextTask is the last DatabaseWriteTask argument, which
        // is 0 here and 1 there.
        CoroutinesRoom.execute(
            dao.db as RoomDatabase,
            true,
            DatabaseWriteTask(dao, this.delay, this.text, 0)
        )
    }
}
