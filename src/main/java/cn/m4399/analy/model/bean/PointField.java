package cn.m4399.analy.model.bean;

import java.util.Iterator;
import java.util.Map;

/**
 * One point of a MobileRoute: an id, a title and properties, rendered as the JSON object that the
 * route joins into the event's "$logroute" array. Property values are ready JSON text, as in
 * PropertyMap.
 */
public class PointField extends AbsData {

    public PointField() {
        super("");
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toJsonString() {
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, Object>> it = propertyMap.properties.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            builder.append("\"").append(entry.getKey()).append("\":").append(entry.getValue());
            if (it.hasNext()) {
                builder.append(",");
            }
        }
        return String.format("{\"id\":\"%s\",\"name\":\"%s\",\"properties\":{%s}}",
                getId(), getName(), builder);
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
