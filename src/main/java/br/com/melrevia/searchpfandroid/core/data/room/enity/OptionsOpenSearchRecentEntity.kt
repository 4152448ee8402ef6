/*
 * Row type of recent_open_search, holding one remembered search text; it is Parcelable so it can
 * be passed between Android components. An id of 0 lets Room assign the key.
 */
package br.com.melrevia.searchpfandroid.core.data.room.enity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "recent_open_search")
data class OptionsOpenSearchRecentEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val description: String
): Parcelable
