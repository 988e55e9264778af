/*
 * Maps error code 999 to its string resource; any other code yields an empty string, never null.
 */
package com.cynomex.comm;

import android.content.Context;

import com.cynomex.R;

public class ErrorMsg {
public static String getErrMsg(Context context, int err){
		
		String errmsg = "";
		switch(err){		
			case 999:
				errmsg = context.getResources().getString(R.string.error_999);
				break;
			default:
				break;
		}
		return errmsg;
	}
}
