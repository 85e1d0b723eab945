/*
 * A suspend block that deletes one given to-do item through the view model's DAO.
 */
package viewmodel

import androidx.room.RoomDatabase

import app.todo.db.ToDoWriteCallable

import com.drateria.pomodorotimer.todo.database.model.ToDoData

import androidx.room.CoroutinesRoom

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

// The coroutine block DialogClickListener kind 1 launches: deletes one item (ToDoWriteCallable 1).
class DeleteItemTask(
    private val viewModel: ToDoViewModel,
    private val toDoData: ToDoData,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = viewModel.toDoDao
        CoroutinesRoom.execute(dao.db as RoomDatabase, true, ToDoWriteCallable(dao, toDoData, 1))
    }
}
