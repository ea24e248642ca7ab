/*
 * Generic Room DAO that entity-specific DAOs extend for insert, update and delete. Inserts use
 * REPLACE, so a row with a clashing primary key is overwritten, and insertAll returns the new row
 * ids.
 */
package com.syroria.lib_database

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Update

@Dao
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(element: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<T>): List<Long>

    @Update
    fun update(element: T)

    @Delete
    fun delete(element: T)

    @Delete
    fun deleteList(elements: List<T>)
}
