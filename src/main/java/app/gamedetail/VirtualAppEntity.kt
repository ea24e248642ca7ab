/*
 * A plain mutable app record; numbers default to zero and strings to null.
 */
package app.gamedetail

class VirtualAppEntity {

    var id: Long = 0
    var appName: String? = null
    var iconPath: String? = null
    var packageName: String? = null

    var edition: Int = 0

    var status: Int = 0
}
