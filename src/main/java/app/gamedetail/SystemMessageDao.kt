package app.gamedetail

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import com.syroria.lib_database.BaseDao

@Dao
interface SystemMessageDao : BaseDao<SystemMessage> {
    /**
     * messageId breaks ties between equal times, so the page order is stable.
     */
    @Query("select * from ${SystemMessage.TABLE_NAME} order by time desc,messageId desc limit :perPage")
    fun getFirstPage(perPage: Int): List<SystemMessage>

    @Query("select max(messageId) from ${SystemMessage.TABLE_NAME}")
    fun getLastId(): Long

    /**
     * Keyset paging: pass the messageId of the last row shown. The rows after it in time and
     * messageId order follow, so rows with that same time are not skipped.
     */
    @Query("select m.* from ${SystemMessage.TABLE_NAME} m, ${SystemMessage.TABLE_NAME} k where k.messageId = :messageId and (m.time < k.time or (m.time = k.time and m.messageId < k.messageId)) order by m.time desc,m.messageId desc limit :perPage")
    fun getNextPage(perPage: Int, messageId: String): List<SystemMessage>

    /**
     * Existing rows are kept. Room returns -1 for each row that was ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    override fun insertAll(models: List<SystemMessage>): List<Long>
}
