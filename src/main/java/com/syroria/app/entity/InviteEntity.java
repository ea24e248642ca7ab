/*
 * Turns one invite target, an id plus a nickname, into JSON for a one-element list:
 * createInviteJson fills an entity and createListJson wraps and converts it through JsonParser.
 */
package com.syroria.app.entity;

import com.syroria.app.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

//创建邀请加群实体
@Data
public class InviteEntity {

    private String target_id;
    private String nick_name;


    public String createListJson(InviteEntity entity) {
        // A null or empty target id yields an empty string, so no list is serialized.
        if ( entity.getTarget_id() == null || entity.getTarget_id().equals("") ){
            return "";
        }
        List<InviteEntity> list = new ArrayList<>();
        list.add(entity);
        String json = JsonParser.objectToString(list);
        return json;
    }

    public static String createInviteJson(String id, String name) {

        InviteEntity entity = new InviteEntity();

        entity.setNick_name(name);
        entity.setTarget_id(id);
        String json = entity.createListJson(entity);


        return json;
    }
}
