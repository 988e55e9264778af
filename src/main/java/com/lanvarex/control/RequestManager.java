package com.lanvarex.control;

import com.google.gson.Gson;
import com.lanvarex.model.CallResult;
import com.lanvarex.task.AppInfo;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Posts a call's JSON parameters, with the base info added, and reads the JSON reply into the
 * given CallResult class.
 */
public final class RequestManager {

	/**
	 * Never returns null: a failed connection or an unreadable reply gives a new cls with result 1
	 * and the failure as its message.
	 */
	public Object request(String url, JSONObject param, Class cls) {
		AppInfo.addBaseInfo(param);
		String message;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(param.toString().getBytes("UTF-8"));
			out.close();
			Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
			try {
				Object result = new Gson().fromJson(reader, cls);
				if (result != null) {
					return result;
				}
				message = "empty reply";
			} finally {
				reader.close();
				connection.disconnect();
			}
		} catch (Exception e) {
			message = e.toString();
		}
		try {
			CallResult failed = (CallResult) cls.newInstance();
			failed.setResult(1, message);
			return failed;
		} catch (Exception e) {
			throw new IllegalArgumentException(cls + " is not a CallResult", e);
		}
	}
}
