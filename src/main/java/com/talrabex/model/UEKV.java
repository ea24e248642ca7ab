/*
 * Builds a named event from a key-value map, stamped with its creation time, and files it into an
 * analytics log under the InstantMsg whose id matches the region.
 */
package com.talrabex.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UEKV extends Event implements AnalyticsPackable{

	public UEKV(String name, Map<String, Object> map, long dur, int acc) {

		setName(name);
		setTimeStamp(System.currentTimeMillis());

		// Properties are set only for a non-empty map. setKV gets the original map, not the
		// converted one, and only when getProperties is non-empty. The map must be non-null.
		if (map.size()>0){
			setProperties(mapTransformToString_PropertyValueMap(map));
		}

		if (getProperties().size() > 0){
			setKV(map);
		}

		// Non-positive counts become 1, so acc 0 or -3 gives 1; dur is kept only when positive.
		if (acc<=0){
			acc = 1;
		}
		setAcc(acc);

		if (dur > 0){
			setDuration(dur);
		}

	}

	/**
	 * 将key-value map 转化成 PropertyValue map
	 */
	private HashMap<String, PropertyValue> mapTransformToString_PropertyValueMap (Map<String, Object> map){
		Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
		HashMap<String, PropertyValue> ret = new HashMap<String, PropertyValue>();
		int time = 0;//最多记录100个自定义属性

		// The counter grows only for valid values, so rejected entries do not use up the 100
		// slots; which entries are kept past 100 follows the map's iteration order.
		while ((time < 100) && it.hasNext()){
			Map.Entry<String, Object> entry = it.next();
			PropertyValue propertyValue = new PropertyValue();

			if (entry.getValue() instanceof String ){
				propertyValue.setPropertyValueStringType((String)entry.getValue());
			}else if (entry.getValue() instanceof Long){
				propertyValue.setPropertyValueLongType((Long)entry.getValue());
			}else if (entry.getValue() instanceof Integer){
				propertyValue.setPropertyValueLongType(((Integer)entry.getValue()).longValue());
			}else if (entry.getValue() instanceof Float){
				propertyValue.setPropertyValueLongType(((Float)entry.getValue()).longValue());
			}else if (entry.getValue() instanceof Double){
				propertyValue.setPropertyValueLongType(((Double)entry.getValue()).longValue());
			}else if (entry.getValue() instanceof JSONObject){
				propertyValue.setPropertyValueJSONType(entry.getValue().toString());
			}else {
				propertyValue.setPropertyValueStringType("");
			}

			if (propertyValue.isValid()){
				ret.put(entry.getKey(), propertyValue);
				time++;
			}
		}

		return ret;
	}


	@Override
	public void packIntoAnalyticsLog(AnalyticsLog log, String region) {
		InstantMsg calLog = null;
		if ( log.getInstantMsgListSize() > 0){
			for (InstantMsg l : log.getInstantMsgList()){
					if (region.equals(l.getId())){
						calLog = l;
						break;
					}
			}
		}

		if (null == calLog){
			calLog = new InstantMsg();
			calLog.setId(region);
			log.addInInstantMsgList(calLog);
		}

		calLog.addInEventList(this);
	}
}
