/*
 * Builds fixed lists of sample entities from nested loops with set counts, filling only picture,
 * title, count or sign fields from the static image strings declared at the top. Each call returns
 * newly built lists, and the calls share no state apart from those strings.
 */
package com.syroria.app.entity;

import java.util.ArrayList;
import java.util.List;

public class EntityTestFactory {
    public static String url1 = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2198230815," +
            "571109069&fm=27&gp=0.jpg";

    /**
     * Holds seven references to url1. This works only because url1 is declared above: static
     * initializers run in textual order, so moving this line above url1 would fill the array with
     * nulls.
     */
    public static String[] strings = {url1, url1, url1, url1, url1, url1, url1};
    public static String url2 = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2550357752," +
            "972115301&fm=27&gp=0.jpg";
    private static String url3 = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=4145764264," +
            "2396122843&fm=27&gp=0.jpg";
    private static String url4 = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1515757941879&di=aab01a013455cf1c2731d9bc358f869c&imgtype=0&src=http%3A%2F%2Fsh.image.uc.cn%2Fs%2Fy9p%2Fg%2F2016%2F1%2F8237b8083f02.jpg";
    private static String url5 = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1515757630623&di=f871955c356c32a173d7f4e92218e38a&imgtype=0&src=http%3A%2F%2Fa.hiphotos.baidu.com%2Fimage%2Fpic%2Fitem%2F500fd9f9d72a6059f550a1832334349b023bbae3.jpg";


    /**
     * Builds eight entries: the titles run from "这是标题:0" to "这是标题:7" and people_play from "1对在玩"
     * to "8对在玩".
     */
    public static List<IndexDuoGameEntity> createIndexGameEntity() {
        List<IndexDuoGameEntity> entities = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            IndexDuoGameEntity entity = new IndexDuoGameEntity();
            entity.setPeople_play((i + 1) + "对在玩");
            entity.setTitle("这是标题:" + i);
            entity.setPic_url(url1);
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Works like the no-argument version with a count chosen by the caller; a size of 0 or below
     * gives an empty list.
     */
    public static List<IndexDuoGameEntity> createIndexGameEntity(int size) {
        List<IndexDuoGameEntity> entities = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            IndexDuoGameEntity entity = new IndexDuoGameEntity();
            entity.setPeople_play((i + 1) + "对在玩");
            entity.setTitle(("这是标题:" + i));
            entity.setPic_url(url1);
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Builds five entries with only pic_url set.
     */
    public static List<TeamGameEntity> createIndexTeamEntity() {
        List<TeamGameEntity> entities = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            TeamGameEntity entity = new TeamGameEntity();
            entity.setPic_url(url2);
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Builds seven inner lists of sizes 1 to 7, and inner list i holds titles "1" through "i+1".
     * For example, the third list has titles "1", "2" and "3", which makes 28 entities in total.
     */
    public static List<List<IndexDuoGameEntity>> createAppiontEntity() {
        List<List<IndexDuoGameEntity>> entities = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            List<IndexDuoGameEntity> entities1 = new ArrayList<>();
            for (int j = 0; j < i+1; j++) {
                IndexDuoGameEntity entity = new IndexDuoGameEntity();
                entity.setPic_url(url1);
                entity.setTitle(String.valueOf(j+1));
                entities1.add(entity);
            }
            entities.add(entities1);
        }
        return entities;
    }

    /**
     * Builds seven entries, each with sign_coin "3"; only the first has is_sign "1".
     */
    public static List<SignListEntity> createSignList() {
        List<SignListEntity> entities = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            SignListEntity entity = new SignListEntity();
            if (i == 0) {
                entity.setIs_sign("1");
            } else {
                entity.setIs_sign("0");
            }
            entity.setSign_coin("3");
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Builds ten entries. Entry i gets msg_count String.valueOf(i) plus i pictures and i messages,
     * so entry 0 has empty lists and entry 9 has nine of each, 45 of each kind in all.
     */
    public static List<FriendChildEntity> createChildEntity() {
        List<FriendChildEntity> entities = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            FriendChildEntity entity = new FriendChildEntity();
            entity.setAvatar_url(url3);
            entity.setMsg_count(String.valueOf(i));
            List<PostPicEntity> picEntities = new ArrayList<>();
            for (int j = 0; j < i; j++) {
                PostPicEntity picEntity = new PostPicEntity();
                picEntity.setPic_url(url4);
                picEntities.add(picEntity);
            }
            List<MsgEntity> msgEntities = new ArrayList<>();
            for (int k = 0; k < i; k++) {
                MsgEntity msgEntity = new MsgEntity();
                msgEntity.setAvatar_url(url4);
                msgEntity.setPost_msg("发布测试");
                msgEntity.setPost_role_name("测试" + k);
                msgEntities.add(msgEntity);
            }
            entity.setMsg_list(msgEntities);
            entity.setPic_List(picEntities);
            entities.add(entity);
        }
        return entities;
    }
}
