/*
 * Holds the numeric result codes used across the login flow: zero for success, small positive
 * failure codes, five-digit cancel and error codes, and one negative over-limit code.
 */
package cn.m4399.login.union.main;

public class ResultCode {
    public static final long OK = 0;
    public static final long SUCCESS = 0L;
    public static final long FAILED = 3;

    public static final long CODE_USER_CANCELLED = 80200L;
    public static final long CODE_METHOD_CHANGED = 80201L;

    public static final long ERROR_MULTI_USER = 100001L;
    public static final long ERROR_OBJECT_DEAD = 100002L;
    public static final long ERROR_ABNORMAL_RESPONSE = 80101L;
    public static final long ERROR_NOT_INITED = 80103L;
    public static final long ERROR_NOT_PRE_LOGIN = 80104L;
    public static final long ERROR_OVER_LIMIT = -10008L;

    /**
     * These states are package-private, unlike the codes above, so only classes in this package
     * can read them.
     */
    static final long STATE_READY = 1L;
    static final long STATE_PROCESSING = 2L;
    static final long STATE_DONE = 4L;
}
