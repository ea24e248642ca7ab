/*
 * Shows a short toast, doing nothing when the context is null or the text is null or empty.
 */
package app.gamedetail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
	public static void showToast(Context context, String text){
		if(context == null) {
			return;
		}

		if(!TextUtils.isEmpty(text)) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
}
