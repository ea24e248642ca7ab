/*
 * Holds one process-wide EventPolicy that is loaded from the private file .policy on first access
 * and replaced by server responses. getPolicyHandler creates the instance lazily and reads the
 * file; handlePolicy copies fields from a response and notifies a listener; storePolicy writes the
 * current policy back as JSON.
 */
package app.gamedetail;

import android.content.Context;

import com.talrabex.model.EventPolicy;
import com.talrabex.model.PolicyResponse;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;

public class PolicyHandler {
	
	private Context mContext;
	private static PolicyHandler sInstance;
	private PolicyChangeListener listener;
	private EventPolicy policy = new EventPolicy();
	
	PolicyHandler(Context context){
		this.mContext = context;
	}

	/**
	 * The context from the first caller is kept for the instance's lifetime; contexts passed later
	 * are ignored.
	 */
	public static synchronized PolicyHandler getPolicyHandler(Context context) {
		if (sInstance == null) {
			sInstance = new PolicyHandler(context);
			sInstance.getLocalPolicy();
		}
		return sInstance;
	}
	
	public void setOnPolicyChangedListener(PolicyChangeListener listener) {
		this.listener = listener;
	}
	
	public void handlePolicy(PolicyResponse r) {
		// Equal versions are accepted too, so resending the same version still overwrites and
		// notifies; a lower version or a null response is ignored.
		if(r != null && r.mVersion >= policy.mVersion){ 
			this.policy.mPolicyCode = r.mPolicyCode;
			this.policy.mVersion = r.mVersion;
			this.policy.mLegitEvents = r.mLegitEvents;
			PreferenceUtil.getSendConfigSharedPreferences(mContext).edit().putInt("gzip", r.mGzip).apply();
			if(this.listener != null){
				// The listener receives the handler's own policy object, not a copy.
				this.listener.onPolicyChanged(this.policy);
			}
		}
	}
	
	public EventPolicy getEventPolicy(){
		return this.policy;
	}
	
	public void getLocalPolicy(){
		if(new File(mContext.getFilesDir(), ".policy").exists()){
			FileInputStream in = null;
			byte buff[] = null;
			try {
				in = mContext.openFileInput(".policy");
				buff = ErrorUtil.readInputStream(in);
			} catch (Exception e1) {
				e1.printStackTrace();
			}finally{
				ErrorUtil.closeInputStream(in);
			}
			
			if(buff != null){
				try {
					String json = new String(buff,Charset.forName("UTF-8"));
					// If reading or parsing throws, the default policy created at construction
					// stays in place.
					this.policy = EventPolicy.getEventPolicyFromJSON(json);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void storePolicy(){
		if(this.policy != null){
			try {
				File cacheFile = new File(mContext.getFilesDir(), ".policy");
				byte[] buff = policy.toJson().getBytes(Charset.forName("UTF-8"));
				ErrorUtil.writeToFile(cacheFile, buff);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public boolean deletePolicyFile(){
		return new File(mContext.getFilesDir(), ".policy").delete();
	}
}
