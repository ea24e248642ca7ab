package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * One friend-circle entry: the poster's avatar, its message count, its messages and pictures.
 */
@Data
public class FriendChildEntity {

    private String avatar_url;
    private String msg_count;
    private List<MsgEntity> msg_list;
    private List<PostPicEntity> pic_List;
}
