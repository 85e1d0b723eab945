package app.pomodoro.statistics

import database.DatabaseBase
import database.DatabaseCoroutines

class TextTask(
    private val viewModel: StatisticsViewModel,
    private val delay: Long,
    private val text: String
) {
    /**
     * Differs from DelayedTextTask only in passing 0 as DatabaseWriteTask's last argument.
     */
    suspend fun run() {
        val repository = viewModel.repository
        val dao = repository.dao as StatisticsDao
        DatabaseCoroutines.execute(
            dao.db as DatabaseBase,
            DatabaseWriteTask(dao, this.delay, this.text, 0)
        )
    }
}
