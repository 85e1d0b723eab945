package viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase

import app.todo.db.ToDoDao
import app.todo.db.ToDoWriteCallable

import com.drateria.pomodorotimer.todo.database.ToDoDatabase
import com.drateria.pomodorotimer.todo.database.model.ToDoData

import androidx.room.CoroutinesRoom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The to-do screens' shared view model: the queries are the DAO's LiveData, and each write runs
// ToDoWriteCallable (0 insert, 1 delete, 2 update) on the IO dispatcher.
class ToDoViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val toDoDao: ToDoDao = ToDoDatabase.getDatabase(application).toDoDao()

    @JvmField
    val getAllData: LiveData<List<ToDoData>> = toDoDao.getAllData()

    @JvmField
    val sortByHighPriority: LiveData<List<ToDoData>> = toDoDao.sortByHighPriority()

    @JvmField
    val sortByLowPriority: LiveData<List<ToDoData>> = toDoDao.sortByLowPriority()

    fun insertData(toDoData: ToDoData) {
        // viewModelScope cancels a write that is still pending when the view model is cleared.
        // Dispatchers.IO keeps the database work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            CoroutinesRoom.execute(toDoDao.db as RoomDatabase, true, ToDoWriteCallable(toDoDao, toDoData, 0))
        }
    }

    fun updateData(toDoData: ToDoData) {
        viewModelScope.launch(Dispatchers.IO) {
            CoroutinesRoom.execute(toDoDao.db as RoomDatabase, true, ToDoWriteCallable(toDoDao, toDoData, 2))
        }
    }

    fun deleteItem(toDoData: ToDoData) {
        viewModelScope.launch(Dispatchers.IO) {
            CoroutinesRoom.execute(toDoDao.db as RoomDatabase, true, ToDoWriteCallable(toDoDao, toDoData, 1))
        }
    }

    /**
     * Each call builds a new LiveData from the DAO rather than reusing a stored field.
     */
    fun searchDatabase(searchQuery: String): LiveData<List<ToDoData>> {
        return toDoDao.searchDatabase(searchQuery)
    }
}
