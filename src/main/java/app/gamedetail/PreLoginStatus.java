/*
 * Holds the outcome of a pre-login request: a result code, a masked phone number and the carrier,
 * which the constructor converts from a two-letter string to one of the four int constants below.
 */
package app.gamedetail;

import android.support.annotation.NonNull;

/**
 * 用户认证请求结果。
 */
public class PreLoginStatus {
    /** Mobile operator. */
    public static final int Mobile = 0;
    /** Unicom operator. */
    public static final int Unicom = 1;
    /** Telecom operator. */
    public static final int Telecom = 2;
    /** Other than all operator types. */
    public static final int Other = 3;

    private final long code;
    private final String desensitisedPhone;
    private final int operatorType;

    public PreLoginStatus(long code, String operator, String desensitisedPhone) {
        this.code = code;
        this.desensitisedPhone = desensitisedPhone;
        this.operatorType = parseOperatorType(operator);
    }

    /**
     * Compares against string literals, so a null or unrecognized operator falls through to Other;
     * for example "CU" gives Unicom (1), while "cu" gives Other (3) because the match is
     * case-sensitive.
     */
    private static int parseOperatorType(String operator) {
        if ("CM".equals(operator)) {
            return Mobile;
        } else if ("CU".equals(operator)) {
            return Unicom;
        } else if ("CT".equals(operator)) {
            return Telecom;
        } else {
            return Other;
        }
    }

    /**
     * @return The return code for pre-login.
     */
    public long code() {
        return code;
    }

    /**
     * @return 结果中的手机号码（脱敏后的）
     */
    public String desensitisedPhone() {
        return desensitisedPhone;
    }

    public int operatorType() {
        return operatorType;
    }

    @Override
    @NonNull
    public String toString() {
        return "PreLoginStatus{" +
                "code=" + code +
                ", operatorType=" + operatorType +
                ", desensitisedPhone='" + desensitisedPhone + '\'' +
                '}';
    }
}
