/*
 * Merges a new AnalyticsLog into the serialized log cached on disk for one of two log types, then
 * writes the result back through LogStore. If there are no cached bytes or they cannot be
 * deserialized, the new log is stored as it is. Otherwise each event and error in the new log's
 * messages is packed into the cached log under that message's id, and the merged log is serialized
 * and stored. If serialization throws an exception, nothing is written.
 */
package app.gamedetail;

import android.content.Context;

import com.talrabex.model.AnalyticsLog;
import com.talrabex.model.InstantMsg;
import com.talrabex.model.UEKV;
import com.talrabex.model.UError;
import com.talrabex.serializer.Deserializer;
import com.talrabex.serializer.Serializer;

import java.util.List;

public class LogCacheMerger
{
	/**
	 * Passed to LogStore.getStoreHelper on every cache access; the no-argument constructor leaves
	 * it null.
	 */
	private Context mContext;

	public LogCacheMerger()
	{

	}

	public LogCacheMerger(Context ctx)
	{
		mContext = ctx;
	}

	public void mergeUALogEntryToLocalCache(AnalyticsLog log, int logType)
	{
		byte[] cacheLog = LogStore.getStoreHelper(mContext).getCachedLog(logType);
		AnalyticsLog serializedLog = null;
		if (null != cacheLog)
			serializedLog = deserializeLog(cacheLog);

		if (logType == 1)
		{
			Logger3.debug("merge send failed log To Local Cache");
		}

		// A null here also covers an unreadable cache, in which case the cached contents are
		// replaced by the new log.
		if (null == serializedLog)
		{
			storeLog(log, logType);
		}
		else
		{
			List<InstantMsg> instantMsgList = log.getInstantMsgList();
			if (instantMsgList != null && instantMsgList.size() > 0)
			{
				for (InstantMsg instantMsg : instantMsgList)
				{
					// Each message's id becomes the session id under which its events and errors
					// are packed. Events are cast to UEKV and errors to UError, so any other
					// implementation throws ClassCastException.
					String sessionId = instantMsg.id;
					// event
					for (com.talrabex.model.Event event : instantMsg.events)
					{
						((UEKV) event).packIntoAnalyticsLog(serializedLog, sessionId);
					}
					// error
					List<com.talrabex.model.Error> errorList = instantMsg.errors;
					if (errorList != null && errorList.size() > 0)
					{
						for (com.talrabex.model.Error error : errorList)
						{
							((UError) error).packIntoAnalyticsLog(serializedLog, sessionId);
						}
					}

				}
			}
			storeLog(serializedLog, logType);
		}
	}

	// logType 0 is the regular log cache, 1 the daily send log cache
	private void storeLog(AnalyticsLog log, int logType)
	{
		// Log types other than 0 and 1 are serialized but not written anywhere.
		try
		{
			byte[] serializedLog = serializeLog(log);

			if (null != serializedLog)
			{
				LogStore store = LogStore.getStoreHelper(mContext);
				if (logType == 0)
				{
					store.storeAsFile(serializedLog, store.getLogCacheFileName());
				}
				else if (logType == 1)
				{
					store.storeAsFile(serializedLog, store.getDailySendLogCacheFileName());
				}
			}
		}
		catch (Throwable t)
		{
			// On OutOfMemoryError the cache files for the same log type are deleted. Any throwable
			// is swallowed after its stack trace is printed.
			if (t instanceof OutOfMemoryError)
			{
				if (logType == 0)
				{
					LogStore.getStoreHelper(mContext).deleteFiles();
				}
				else if (logType == 1)
				{
					LogStore.getStoreHelper(mContext).deleteDailySendLogFiles();
				}
			}

			if (null != t)
				t.printStackTrace();
		}

	}

	private byte[] serializeLog(AnalyticsLog log)
	{
		byte[] serializedLog = null;
		if (null == log)
			return null;
		try
		{
			Serializer serializer = new Serializer();
			serializedLog = serializer.serialize(log);
		}
		catch (Exception e)
		{
			Logger3.error("serialize log failed", e);
		}
		return serializedLog;
	}

	/**
	 * A fresh AnalyticsLog is filled by the Deserializer; any exception yields null, which the
	 * caller treats like an empty cache.
	 */
	private AnalyticsLog deserializeLog(byte[] data)
	{
		if (null == data)
			return null;
		AnalyticsLog analyticsLog = null;
		try
		{
			analyticsLog = new AnalyticsLog();
			Deserializer deserializer = new Deserializer();
			deserializer.deserialize(analyticsLog, data);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		return analyticsLog;
	}
}
