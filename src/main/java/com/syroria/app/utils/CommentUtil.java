package com.syroria.app.utils;

import com.syroria.app.entity.TrendsCommentEntity;

/**
 * Builds the comment of the current user that a screen shows at once after the server took it,
 * before the list is reloaded.
 */
public class CommentUtil {

    /** The id of a comment shown before the server gave one; such a comment cannot be deleted. */
    private static final String TEMP_ID = "-999";

    /**
     * The user's own comment on a post; id is the new comment's id from the server (TEMP_ID when
     * there is none).
     */
    public static TrendsCommentEntity.ListBean createTempCommentBean4Trends(String content, String id) {
        return createTempCommentBean4Comment(content, "", "", id);
    }

    /**
     * The user's reply to the comment of nicknameTo / uidTo.
     */
    public static TrendsCommentEntity.ListBean createTempCommentBean4Comment(String content, String nicknameTo, String uidTo, String id) {
        TrendsCommentEntity.ListBean bean = new TrendsCommentEntity.ListBean();
        bean.setId(id == null || id.isEmpty() ? TEMP_ID : id);
        bean.setUid(UserUtil.getUid());
        bean.setNickname(UserUtil.getNickName());
        bean.setAvatar(UserUtil.getAvatar());
        bean.setContent(content);
        bean.setUidTo(uidTo);
        bean.setNicknameTo(nicknameTo);
        bean.setShowtime("刚刚");
        return bean;
    }
}
