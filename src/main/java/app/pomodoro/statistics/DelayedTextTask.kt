package app.pomodoro.statistics

import database.DatabaseBase
import database.DatabaseCoroutines

class DelayedTextTask(
    private val viewModel: StatisticsViewModel,
    private val delay: Long,
    private val text: String
) {
    /**
     * The same write as TextTask, except DatabaseWriteTask gets 1 instead of 0 as its last
     * argument.
     */
    suspend fun run() {
        val repository = viewModel.repository
        val dao = repository.dao as StatisticsDao
        DatabaseCoroutines.execute(
            dao.db as DatabaseBase,
            DatabaseWriteTask(dao, this.delay, this.text, 1)
        )
    }
}
