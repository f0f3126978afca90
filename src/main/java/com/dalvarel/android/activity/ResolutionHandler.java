/*
 * Handler on the given looper that takes a screen size from the message and shows it in the
 * activity's resolution text. It also passes the size to CoreUiInterface.
 */
package com.dalvarel.android.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvarel.android.R;
import com.dalvarel.android.api.CoreUiInterface;
import com.selterix.baselib.bean.JavaData;

class ResolutionHandler extends Handler{
    final Activity_Main activity;
    
	ResolutionHandler(Activity_Main activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		JavaData.Bean bean = (JavaData.Bean)msg.obj;
		// Messages with no bean, or with a missing width or height, are ignored. Example: 1080 and
		// 1920 appear as "1080*1920" after the resolution label.
		if (bean != null && bean.width != null && bean.height != null) {
			String resolution = bean.width + "*" + bean.height;
			activity.resolutionText.setText(activity.getString(R.string.resolution) + resolution);
			CoreUiInterface.setScreenSize(bean.width, bean.height);
		}
	}
	
	
}
