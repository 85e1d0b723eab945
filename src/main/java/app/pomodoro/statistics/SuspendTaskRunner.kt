package app.pomodoro.statistics

import database.DatabaseBase
import database.DatabaseCoroutines
import tasks.DaoCallable

class SuspendTaskRunner(
    private val viewModel: StatisticsViewModel,
    private val statistic: PomStatistic
) {

    /**
     * Hands this statistic to DaoCallable with the fixed argument 6. It runs on the DAO's own
     * database.
     */
    suspend fun run() {
        val repository = viewModel.repository
        val dao = repository.dao as StatisticsDao
        DatabaseCoroutines.execute(
            dao.db as DatabaseBase,
            DaoCallable(dao, 6, this.statistic)
        )
    }

}
