package app.gamedetail

import java.util.regex.Pattern

/**
 * Input checks of the login and feedback forms.
 */
object RegexUtils {

    private val NUM = Pattern.compile("^[0-9]+$")
    private val EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** Mainland mobile number: 11 digits starting with 1. */
    private val PHONE = Pattern.compile("^1[0-9]{10}$")

    /** SMS code: 4 to 6 digits. */
    private val SMS_CODE = Pattern.compile("^[0-9]{4,6}$")

    @JvmStatic
    fun isNum(text: String?): Boolean {
        return text != null && NUM.matcher(text).matches()
    }

    @JvmStatic
    fun isEmail(text: String?): Boolean {
        return text != null && EMAIL.matcher(text).matches()
    }

    @JvmStatic
    fun isPhoneNum(text: String?): Boolean {
        return text != null && PHONE.matcher(text).matches()
    }

    @JvmStatic
    fun isSmsCode(text: String?): Boolean {
        return text != null && SMS_CODE.matcher(text).matches()
    }
}
