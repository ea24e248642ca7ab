package com.syroria.app.entity;

import java.util.List;

import lombok.Data;

/**
 * Users recommended on the friend circle when it has no posts.
 */
@Data
public class FriendRecommendEntity {

    private List<RecommendListEntity> list;
}
