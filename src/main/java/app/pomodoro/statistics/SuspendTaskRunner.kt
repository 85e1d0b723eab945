/*
 * Wraps one PomStatistic write as a coroutine block: run takes the StatisticsDao from the view
 * model's repository and passes a DaoCallable holding it to Room's CoroutinesRoom.execute.
 */
package app.pomodoro.statistics

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tasks.DaoCallable

class SuspendTaskRunner(
    private val viewModel: StatisticsViewModel,
    private val statistic: PomStatistic,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block: the launch runs the write below. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val repository = viewModel.repository
        val dao = repository.dao as StatisticsDao
        // Runs inside a Room transaction and suspends the caller until the callable returns.
        CoroutinesRoom.execute(
            dao.db as RoomDatabase,
            true,
            DaoCallable(dao, 6, this.statistic)
        )
    }

}
