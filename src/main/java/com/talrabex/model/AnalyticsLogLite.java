/*
 * Holds a list of InstantMsg objects built from an AnalyticsLog, either as copies (version 0) or,
 * for version 1, by giving each message a day id taken from its first event or error timestamp and
 * folding messages with equal ids into the earliest one. A null list means the list is absent,
 * which is different from an empty one. The copy constructor and getCopy build new InstantMsg
 * objects through the InstantMsg copy constructor.
 */
package com.talrabex.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class AnalyticsLogLite implements Serializable, Cloneable {
	private List<InstantMsg> mInstantMsgs;

	/*
	 * constructors
	 */
	public AnalyticsLogLite() {
		initNull();
	}

	public AnalyticsLogLite(AnalyticsLog logEnteries, int version) {
		this();
		switch (version) {
		case 0: // copy the messages as they are
			if (logEnteries.isInstantMsgListExists()) {
				List<InstantMsg> list = new ArrayList<InstantMsg>();
				for (InstantMsg img : logEnteries.mInstantMsgList) {
					list.add(new InstantMsg(img));
				}
				mInstantMsgs = list;
			}
			break;
		case 1: // give each message a date id and merge messages of the same day
			// Unlike version 0, the messages are not copied here: ids are set on, and merges
			// change, the objects returned by getInstantMsgList. Any other version leaves the list
			// null.
			if (logEnteries.isInstantMsgListExists()) {
				List<InstantMsg> processedInstantMesaageLists = logEnteries
						.getInstantMsgList();

				Iterator<InstantMsg> it = processedInstantMesaageLists
						.iterator();
				while (it.hasNext()) {
					InstantMsg msg = it.next();
					if (msg.getEventList() == null
							|| msg.getEventListSize() == 0) {
						// A message with neither events nor errors keeps whatever id it already
						// had.
						if (msg.getErrorList() == null
								|| msg.getErrorListSize() == 0) {
						} else {
							// set id
							SimpleDateFormat sdf = new SimpleDateFormat(
									"yyyyMMdd", Locale.US);
							String date = sdf.format(new Date(msg
									.getErrorList().get(0).getTimeStamp()));

							// The id is "D" followed by eight yyyyMMdd digits, formatted in the
							// default time zone, so messages from the same local day get equal
							// ids.
							msg.id = "D" + date;
						}
					} else {
						// set id
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyyMMdd", Locale.US);
						String date = sdf.format(new Date(msg.getEventList()
								.get(0).getTimeStamp()));

						msg.id = "D" + date;
					}
				}

				// merge msg that same id
				mergeInstantMsgs(processedInstantMesaageLists);

				mInstantMsgs = new ArrayList<InstantMsg>();
				mInstantMsgs.addAll(processedInstantMesaageLists);
			}
			break;
		}
	}

	public AnalyticsLogLite getCopy() {
		// Delegates to the copy constructor, so the messages in the copy are new objects.
		return new AnalyticsLogLite(this);
	}

	public AnalyticsLogLite(AnalyticsLogLite other) {
		// A null source list leaves this list null, so an absent list stays absent rather than
		// becoming empty.
		if (other.isInstantMsgListExist()) {
			List<InstantMsg> list = new ArrayList<InstantMsg>();
			for (InstantMsg img : other.mInstantMsgs) {
				list.add(new InstantMsg(img));
			}
			mInstantMsgs = list;
		}
	}

	public void initNull() {
		mInstantMsgs = null;
	}

	/*
	 * instant_msgs iterator
	 */
	public int getInstantMsgListSize() {
		return mInstantMsgs == null ? 0 : mInstantMsgs.size();
	}

	public Iterator<InstantMsg> getInstantMsgListIterator() {
		// Returns null rather than an empty iterator when the list is absent, so callers must
		// check.
		return mInstantMsgs == null ? null : mInstantMsgs.iterator();
	}

	public void addInInstantMsgList(InstantMsg instantMsg) {
		if (mInstantMsgs == null) {
			mInstantMsgs = new ArrayList<InstantMsg>();
		}

		mInstantMsgs.add(instantMsg);
	}

	/*
	 * get/set struct type field.
	 */
	public List<InstantMsg> getInstantMsgs() {
		return mInstantMsgs;
	}

	public AnalyticsLogLite setInstantMsgs(
			List<InstantMsg> mInstantMsgs) {
		this.mInstantMsgs = mInstantMsgs;
		return this;
	}

	/*
	 * field is exist
	 */
	public void setInstantMsgListNull() {
		mInstantMsgs = null;
	}

	public boolean isInstantMsgListExist() {
		return mInstantMsgs != null;
	}

	public void retainInstantMsgList(boolean term) {
		// Passing false drops the list, and passing true keeps it unchanged.
		if (!term) {
			mInstantMsgs = null;
		}
	}

	// merge instantsMsgs same id.
	private void mergeInstantMsgs(List<InstantMsg> instantMsgs) {
		int i, j;
		for (i = 0; i < instantMsgs.size(); i++) {
			InstantMsg instatMsg1 = instantMsgs.get(i);

			// look for later messages with the same id
			for (j = i + 1; j < instantMsgs.size(); j++) {
				InstantMsg instatMsg2 = instantMsgs.get(j);

				if (instatMsg2.id.equalsIgnoreCase(instatMsg1.id)) {
					// A message that has events passes only its events on, and its errors are not
					// merged. Either way it is removed below.
					if (instatMsg2.getEventList() == null
							|| instatMsg2.getEventListSize() == 0) {
						if (instatMsg2.getErrorList() == null
								|| instatMsg2.getErrorListSize() == 0) {
						} else {
							// error merge into the first message

							Iterator<Error> it = instatMsg2.getErrorList()
									.iterator();
							while (it.hasNext()) {
								Error err = it.next();
								instatMsg1.addInErrorList(err);
							}
						}
					} else {
						// event merge into the first message

						Iterator<Event> it = instatMsg2.getEventList()
								.iterator();
						while (it.hasNext()) {
							Event evt = it.next();
							instatMsg1.addInEventList(evt);
						}

					}

					// The decrement rechecks slot j, which now holds the next element. For
					// example, with ids [A,B,A,A], i=0 removes the match at j=2, giving [A,B,A],
					// then removes the match that shifted into j=2, leaving [A,B].
					instantMsgs.remove(j);
					j--;

				}
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder bld = new StringBuilder();
		bld.append("AnalyticsLogLite(");
		// An absent list prints as "AnalyticsLogLite()".
		if (isInstantMsgListExist()) {
			bld.append("instant_msgs:");
			if (mInstantMsgs == null) {
				bld.append("null");
			} else {
				bld.append(mInstantMsgs);
			}
		}
		bld.append(")");
		return bld.toString();
	}
}
