/*
 * Models a profile record that is serialized as one JSON object carrying the current vid from
 * SdkContext's DeviceInfo2, the record name as its type, the creation time, and the sorted
 * properties. The id is set with the creation time but is not part of the JSON.
 */
package cn.m4399.analy.model.bean;

import cn.m4399.analy.RandomUtils;
import cn.m4399.analy.SdkContext;

import java.util.Iterator;
import java.util.Map;

public class ProfileData extends AbsData {

    public ProfileData(String name) {
        super(name);
    }

    @Override
    public void makeClientTimestamp() {
        super.makeClientTimestamp();
        // The id has the same form as in EventData: creation time, an underscore, then eight
        // random characters.
        setId(createTimestamp + "_" + RandomUtils.randomString(8));
    }

    @Override
    public String toJsonString() {
        DeviceInfo2 deviceInfo = SdkContext.getSdkInfo();
        StringBuilder builder = new StringBuilder();
        Map<String, Object> properties = propertyMap.properties;
        Iterator<String> it = properties.keySet().iterator();
        String key;
        while (it.hasNext()) {
            key = it.next();

            builder.append("\"");
            builder.append(key);
            builder.append("\":");
            builder.append(properties.get(key));
            builder.append(",");
        }

        // 去除最后一个逗号，如果有
        int index = builder.length() - 1;
        // Removes the trailing comma the same way EventData does. An empty map yields
        // "properties":{}.
        String profile = (index > 0) ? builder.toString().substring(0, index) : builder.toString();

        // json content.
        return String.format(
                "{\"vid\":\"%s\",\"type\":\"%s\",\"client_timestamp\":%s,\"properties\":{%s}}",
                deviceInfo.getVid(),
                name,
                createTimestamp,
                profile
        );
    }
}
