/*
 * A suspend block that deletes every to-do row through the view model's DAO, with Room running the
 * work in a write transaction.
 */
package viewmodel

import androidx.room.RoomDatabase

import androidx.room.CoroutinesRoom

import java.util.concurrent.Callable

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

// The coroutine block DialogClickListener kind 0 launches: deletes every to-do item.
class DeleteAllTask(
    private val viewModel: ToDoViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.toDoDao
        // With true, CoroutinesRoom runs the Callable inside a transaction. The cast hands Room
        // the db as a RoomDatabase.
        CoroutinesRoom.execute(dao.db as RoomDatabase, true, Callable { dao.deleteAll() })
    }
}
