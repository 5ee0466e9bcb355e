/*
 * Sorts push broadcasts by intent action. Registration ids and connection changes are only logged.
 * Custom messages of content type "4" and notifications that point at the district page are passed
 * on as local broadcasts. A tapped notification opens the main screen or the splash screen,
 * carrying the push type and url as SKIP_TAG and SKIP_DATA_TAG. Whether a broadcast is passed on,
 * and which screen opens, depends on ActivityManager's current activity being non-null. Any
 * exception, including one from a null extras bundle, is swallowed by the outer catch, which ends
 * handling silently.
 */
package com.example.dell.hshapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.example.dell.hshapp.kits.ActivityManager;
import com.example.dell.hshapp.kits.L;
import com.example.dell.hshapp.mvp.model.api.response.JPushReceiverBean;
import com.example.dell.hshapp.mvp.ui.activity.MainActivity;
import com.example.dell.hshapp.mvp.ui.activity.SplashActivity;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	/**
	 * Shared by both notification branches to parse the EXTRA JSON into JPushReceiverBean.
	 */
	private Gson gson = new Gson();

	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			Bundle bundle = intent.getExtras();
			// printBundle runs before any branch, so null extras throw here and the catch skips
			// all handling.
			L.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				// The id is only logged, not stored or forwarded.
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				L.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				// Only content type "4" is passed on; messages of other types are just logged.
				if("4".equals(bundle.getString("cn.jpush.android.CONTENT_TYPE"))){
					/**
					 * 如果程序处于后台就不发出广播了
					 */
					if(ActivityManager.getInstance().getActivity()!=null){
						LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
						Intent broadcast = new Intent();
						broadcast.setAction("com.example.dell.hshapp.news");
						// The message body is added under SKIP_TAG next to the original push
						// extras, so receivers of the local broadcast get both.
						bundle.putString("SKIP_TAG", bundle.getString("cn.jpush.android.MESSAGE"));
						broadcast.putExtras(bundle);
						broadcastManager.sendBroadcast(broadcast);
					}
				}
				L.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())/*接收到通知*/) {
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				L.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
				/**
				 * 通知中传过来的附加字段
				 */
				String extras = bundle.getString("cn.jpush.android.EXTRA");
				L.e(TAG, "[MyReceiver] 接收到推送下来的通知: " + extras);
				// Gson returns null for a null EXTRA, so getType below throws and the catch ends
				// handling without a refresh broadcast.
				JPushReceiverBean jPushReceiverBean = gson.fromJson(extras, JPushReceiverBean.class);

				if("1".equals(jPushReceiverBean.getType())){
					if(ActivityManager.getInstance().getActivity()!=null){
						/**
						 * 如果是地区页面的地址就通知刷新
						 */
						if(jPushReceiverBean.getUrl().contains("Mobile/District/myDistrict") && ActivityManager.getInstance().getActivity()!=null){
							LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
							Intent broadcast = new Intent();
							broadcast.setAction("com.example.dell.hshapp.district.changed");
							broadcastManager.sendBroadcast(broadcast);
						}
					}
				}

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				L.e(TAG, "[MyReceiver] 用户点击打开了通知");

				/**
				 * 通知点击事件中传过来的附加字段
				 */
				String extras = bundle.getString("cn.jpush.android.EXTRA");
				// Unlike the received branch, a null parse result is replaced on the next line, so
				// a tap always leads to a screen.
				JPushReceiverBean jPushReceiverBean = gson.fromJson(extras, JPushReceiverBean.class);
				// A notification without extras still opens the app, with no type or url.
				if (jPushReceiverBean == null) jPushReceiverBean = new JPushReceiverBean();
				Intent splash = new Intent(context, SplashActivity.class);
				// NEW_TASK is needed because the start comes from a receiver's context, not an
				// Activity; CLEAR_TOP reuses an existing instance and drops the activities above
				// it.
				splash.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Intent main = new Intent(context, MainActivity.class);
				main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle skipExtras = new Bundle();
				// Both values come from the bean; for the empty bean made above, SKIP_TAG and
				// SKIP_DATA_TAG are both null.
				skipExtras.putString("SKIP_TAG", jPushReceiverBean.getType());
				skipExtras.putString("SKIP_DATA_TAG", jPushReceiverBean.getUrl());

				/**
				 * 程序在前台时直接打开主界面，否则从启动页进入
				 */
				if(ActivityManager.getInstance().getActivity()!=null){
					main.putExtras(skipExtras);
					context.startActivity(main);
				}else{
					splash.putExtras(skipExtras);
					context.startActivity(splash);
				}

			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				L.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// Defaults to false when the extra is absent.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				L.e(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				L.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		}catch (Exception ignored){

		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one "\nkey:…, value:…" line per key. NOTIFICATION_ID is read as an int and
		// CONNECTION_CHANGE as a boolean, to match how they are stored; every other key is read
		// with getString.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if ((key.equals("cn.jpush.android.EXTRA"))) {
				// An absent or empty EXTRA adds no line at all.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					// Each JSON field becomes its own line; for example, EXTRA {"a":"b"} gives
					// "key:cn.jpush.android.EXTRA, value: [a - b]".
					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed EXTRA JSON adds no lines for that key, but the other keys still
					// print.
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
