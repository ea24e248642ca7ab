/*
 * An error record holding message text or a throwable's trace, stamped at creation and marked as a
 * crash unless changed. It is filed into the error list of the region's InstantMsg in an analytics
 * log.
 */
package com.talrabex.model;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 直接通过异常信息记录的错误信息
 */
public class UError extends Error implements AnalyticsPackable{

	public UError(String err){
		this();
		setErrorContext(err);
	}

	public UError(Throwable throwable) {
		this();
		setErrorContext(getErrorContextFromThrowable(throwable));
	}

	/**
	 * Both other constructors chain here first, so the timestamp and crash source are always set
	 * before the context.
	 */
	public UError(){
		setTimeStamp(System.currentTimeMillis());
		setErrorSource(ErrorSource.crash);
	}


	public UError setErrorSource(boolean isCrash){
		setErrorSource(isCrash?ErrorSource.crash:ErrorSource.other);
		return this;
	}

	public static String getErrorContextFromThrowable(Throwable throwable){
		if ( null == throwable){
			return null;
		}
		String ret = null;
		try {
			final StringWriter sw = new StringWriter();
			final PrintWriter pw = new PrintWriter(sw);
			// The top trace is printed, then each cause's trace in turn along the getCause chain;
			// null input gives null.
			throwable.printStackTrace(pw);
			Throwable cause = throwable.getCause();

			while (null != cause){
				cause.printStackTrace(pw);
				cause = cause.getCause();
			}
			ret = sw.toString();
			// 关闭流
			pw.close();
			sw.close();
		} catch (Exception e2) {
			e2.printStackTrace();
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

		calLog.addInErrorList(this);
	}
}
