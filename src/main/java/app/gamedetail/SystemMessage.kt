/*
 * Describes a system message stored as a Room entity keyed by messageId. parse fills it from
 * server JSON and clear resets it. A messageId of 0 marks it as empty. parse never sets read, so
 * read keeps whatever value the object already had.
 */
package app.gamedetail

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import com.syroria.lib_utils.utils.JsonUtilsExt
import com.framework.models.ServerModel
import org.json.JSONObject

@Entity(tableName = SystemMessage.TABLE_NAME)
open class SystemMessage : ServerModel() {
    companion object {
        const val TABLE_NAME = "SystemMessage"
    }

    @PrimaryKey
    var messageId: Long = 0
    @ColumnInfo
    var templateType: Int = 0 //模板类型
    @ColumnInfo
    var read: Boolean = false
    @ColumnInfo
    var time: Long = 0                        //时间
    @ColumnInfo
    var name = ""                       //标题
    @ColumnInfo
    var content = ""                        //内容
    @ColumnInfo
    var icon = ""                       //图标
    @ColumnInfo
    var jump = ""                //跳转
    @ColumnInfo
    var template = ""
    @ColumnInfo
    var ext = ""                    //扩展字段

    override fun clear() {
        messageId = 0
        name = ""
        content = ""
        icon = ""
        jump = ""
        time = 0
        read = false
        templateType = 0
        template = ""
        ext = ""
    }

    override fun isEmpty(): Boolean {
        // Only the id is checked, so a message that has text but an id of 0 still counts as empty.
        return messageId == 0L
    }

    override fun parse(json: JSONObject?) {
        messageId = JsonUtilsExt.getLong("id", json)
        name = JsonUtilsExt.getString("title", json)
        content = JsonUtilsExt.getString("content", json)
        icon = JsonUtilsExt.getString("icon", json)
        jump = JsonUtilsExt.getString("jump", json)//跳转消息
        // The server value is multiplied by 1000, so 1234 becomes 1234000.
        time = JsonUtilsExt.getLong("creatTime", json) * 1000
        // tpl is read from the nested template object, while the next line reads the same template
        // key as a plain string.
        templateType = JsonUtilsExt.getInt("tpl", JsonUtilsExt.getJSONObject("template", json))
        template = JsonUtilsExt.getString("template", json)
        // Keeps the whole source JSON as text. In Kotlin a null json gives the string "null" here
        // rather than throwing.
        ext = json.toString() //扩展字段
    }
}
