// Stand-in name for Room's coroutine runner (androidx.room.CoroutinesRoom.execute): runs a database
// job in a transaction off the calling thread.
package database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object DatabaseCoroutines {
    suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, true, callable)
}
