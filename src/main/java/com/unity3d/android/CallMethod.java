/*
 * Bridges a Unity game and the Android ad, analytics and billing SDKs through static methods. init
 * must run first: it stores the activity, sizes the native-ad box from the screen, registers ad,
 * reward and task listeners, checks Google Play Services and starts billing. Unity drives the SDKs
 * by calling UnityCall with a numeric SDKID command, sometimes with a JSON string as well. Answers
 * and SDK events go back as JSON through CallUnity, each with an "ID" field that names the command
 * or event. The static fields are shared by all calls, and the boolean helpers at the end return
 * false until init has finished.
 */
package com.unity3d.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import com.sylevan.candyhomestead.free.Constant.SDKID;
import com.sylevan.lib.AdListener;
import com.sylevan.lib.ExitListener;
import com.sylevan.lib.SDKAgent;
import com.sylevan.lib.TaskActiveListener;
import com.sylevan.lib.TaskRewardsSdkListener;
import com.sylevan.lib.ads.model.AdBase;
import com.sylevan.lib.ads.model.AdData;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class CallMethod {
	/**
	 * Activity saved by init and passed to the SDK show and hide calls and to ShowMarket; it stays
	 * null until init runs.
	 */
	private static Activity m_Context;
	private static ViewGroup unityView;
	/**
	 * Read only by the helper methods at the end of the class; UnityCall and the listeners don't
	 * consult it.
	 */
	private static boolean beInitlize ;
	//native advanced广告位置
	private static int nativeX = 0;
	/**
	 * init overwrites the four native-ad values from the real screen size; the width and height
	 * defaults only matter before init.
	 */
	private static int nativeY;
	private static int nativeWidth;
	private static int width = 480;
	private static int nativeHeight;
	private static int height = 800;
	private static ServiceConnection m_ServiceConn;

	public static void init(final Activity context,ViewGroup view){
		Log.i("SDK_30","Callmetho init");
		m_Context = context;
		unityView = view;

		// The native box is 45% of screen height tall and 1.2 times that wide, centred
		// horizontally, and sits 5% of its own height from the top. For example, a 1080x1920
		// screen gives height 864, width 1036 (1036.8 truncated), x 22 and y 43. On a screen
		// narrower than 0.54 times its height, nativeX goes negative.
		width = context.getResources().getDisplayMetrics().widthPixels;
		height = context.getResources().getDisplayMetrics().heightPixels;
		nativeHeight = (int)(height*0.45f);
		nativeWidth = (int)(nativeHeight*1.2f);
		nativeX = (int)((width-nativeWidth)/2.0f);
		nativeY = (int)(nativeHeight*0.05f);

		SDKAgent.setFacebookAnalytics(true);
		SDKAgent.setUmengAnalyticsType(1);
		com.umeng.analytics.game.UMGameAgent.setDebugMode(true);//友盟调试模式

		// 设置广告监听器
		SDKAgent.setAdListener(new AdListener() {
			// Not-found, load-success and error events are accepted and dropped, so only clicks
			// and rewards reach Unity.
			@Override
			public void onAdNoFound(AdBase adBase) {
			}

			@Override
			public void onAdLoadSucceeded(AdBase adBase){

			}

			@Override
			public void onAdError(AdBase adBase, String error, Exception e) {

			}

			/*
			//单击广告事件 type： banner【广告条】,video【视频】  name=库名
			*/
			@Override
			public void onAdClicked(AdBase adBase) {
				Log.i("adlistener","adclicked");
				Log.i("adlistener_name", adBase.name);
				Log.i("adlistener_type", adBase.type);
				Log.i("adlistener_class", adBase.getClass().toString());

				// Only video clicks are forwarded. The cast relies on video ads arriving as
				// AdData, whose page field goes to Unity as stringValue2.
				if( adBase.type.equals("video")){
					AdData adData = (AdData)adBase;
					Log.i("sdk_31","video click successed:"+adData.page);
					JSONObject jobject=new JSONObject();
					try {
						jobject.put("ID", SDKID.onAdClick);
						jobject.put("stringValue","video");        //视频版本名称
						jobject.put("stringValue2",adData.page);   //视频具体满足条件name
						CallUnity(jobject.toString());
					} catch (JSONException e) {
						Log.i("SDK_3029",e.toString());
					}
				}
			}

			/*   可根据type不同做广告播放完成处理
			//广告播放完成时调用 type： banner【广告条】,video【视频】  name=库名
			*/
			@Override
			public void onRewarded(AdBase adBase) {
				Log.i("adlistener_name", adBase.name);
				Log.i("adlistener_type", adBase.type);
				Log.i("adlistener_class", adBase.getClass().toString());
				// A finished video always grants a fixed 20 points, recorded as a Umeng bonus with
				// source 2 and sent as onTaskReward with stringValue "video". Other ad types grant
				// nothing here.
				if( adBase.type.equals("video")){
					//播放完成的广告是加分广告
					Log.i("SDK_3029","taskReward:"+20);
					UMGameAgent.bonus(20.0, 2);
					JSONObject jobject=new JSONObject();
					try {
						jobject.put("ID", SDKID.onTaskReward);
						jobject.put("intValue", 20); //20积分奖励
						jobject.put("stringValue","video");
						CallUnity(jobject.toString());
					} catch (JSONException e) {
						Log.i("SDK_3029",e.toString());
					}
				}
			}
		});
		// Task rewards from this listener and the one below take the video path with the SDK-given
		// amount and no stringValue, which is how Unity can tell them apart from video rewards.
		TaskActiveListener taskActiveListener = new TaskActiveListener() {
			@Override
			public void onReward(Context context, int rewardNumber) {
				Log.i("SDK_3029","taskReward:"+rewardNumber);
				UMGameAgent.bonus(rewardNumber, 2);
				JSONObject jobject=new JSONObject();
				try {
					jobject.put("ID", SDKID.onTaskReward);
					jobject.put("intValue", rewardNumber);
					CallUnity(jobject.toString());
				} catch (JSONException e) {
					Log.i("SDK_3029",e.toString());
				}
			}
		};
		SDKAgent.setTaskRewardsListener(new TaskRewardsSdkListener() {
			@Override
			public void onReward(Context context, String s, int rewardNumber) {
				Log.i("sdk_31","task successed");
				Log.i("SDK_3029","taskReward:"+rewardNumber);
				UMGameAgent.bonus(rewardNumber, 2);
				JSONObject jobject=new JSONObject();
				try {
					jobject.put("ID", SDKID.onTaskReward);
					jobject.put("intValue", rewardNumber);
					CallUnity(jobject.toString());
				} catch (JSONException e) {
					Log.i("SDK_3029",e.toString());
				}			}
		});
		// The active-task listener is registered just before exeActiveTaskReward, so any reward
		// that call delivers has a listener to receive it.
		SDKAgent.setTaskActivedListener(taskActiveListener);
		SDKAgent.exeActiveTaskReward();//直接调用这行代码去回调获取奖励

		//check if device support GoogleService
		checkGooglePlayServices();

		//Google init
		GoogleIab.Init(m_Context);

		// Set only after GoogleIab.Init, so if an earlier step throws, the flag stays false and
		// the helpers keep answering false.
		beInitlize = true;
	}

	/**
	 * Sends only the resumeFocus ID. UnityCall(int, String) handles the same ID when it comes back
	 * with an intValue.
	 */
	public static void OnResumeFocusing(){
		JSONObject jobject=new JSONObject();

		try {
			jobject.put("ID", SDKID.resumeFocus);
			CallUnity(jobject.toString());
		} catch (JSONException e) {
			Log.i("SDK_30",e.toString());
		}
	}

	/**
	 * Sends only backBtnPressed. The matching UnityCall(int, String) case expects the current
	 * screen name back in stringValue.
	 */
	public static void OnBackBtnPressed(){
		JSONObject jobject=new JSONObject();

		try {
			jobject.put("ID", SDKID.backBtnPressed);
			CallUnity(jobject.toString());
		} catch (JSONException e) {
			Log.i("SDK_30",e.toString());
		}
	}

	/**
	 * Delivers cmd to the OnSDKMessage method of the SDKMsgHandle object in the Unity scene. Every
	 * message built here is a JSON object whose "ID" field names the event or command it answers.
	 */
	public static void CallUnity(String cmd){
		UnityPlayer.UnitySendMessage("SDKMsgHandle", "OnSDKMessage", cmd);
	}

	/**
	 * The single-string overload treats the string as an Adjust event token.
	 */
	public static void UnityCall(String alias){
		AdjustTapper.trackEvent(alias);
	}

	/**
	 * Handles commands that carry a JSON payload in cmd. Malformed JSON or a missing key throws
	 * JSONException, which each case catches and either logs or drops silently, and Unity gets no
	 * reply then.
	 */
	public static void UnityCall(int iID, String cmd){
		switch(iID){

			// 【视频】打开视频广告---unity
			case SDKID.showVideo:{
				// Shows the named video only if SDKAgent reports one ready; the log line asks
				// SDKAgent again.
				JSONObject jobject=new JSONObject();
				try {
					jobject = new JSONObject(cmd);
					String name = jobject.getString("stringValue");
					if(SDKAgent.hasVideo(name)){
						SDKAgent.showVideo(name);
					}
				    Log.i("sdk_","打开视频广告=>"+ SDKAgent.hasVideo(name) );
				} catch (JSONException e) {
				}
				break;
			}

			//【视频】检查是否有视频广告---unity{ID=26 | stringValue=库类型名称}----》sdk
			case SDKID.hasVideo:{
				// Replies with the same ID, the echoed stringValue and intValue 1 or 0. For
				// example, stringValue "main" with a ready video yields intValue 1.
				JSONObject jobject=new JSONObject();
				try {
					jobject = new JSONObject(cmd);
					String name = jobject.getString("stringValue");

					JSONObject jobject2=new JSONObject();
					jobject2.put("ID", SDKID.hasVideo);
					jobject2.put("stringValue", name);
					if(SDKAgent.hasVideo(name)){
						jobject2.put("intValue", 1);
					}else{
						jobject2.put("intValue", 0);
					}
					Log.i("sdk_","检查是否有视频广告=>"+ SDKAgent.hasVideo(name) );
					CallUnity(jobject2.toString());
				} catch (JSONException e) {
				}
				break;
			}

			//【插屏】检查是否有插屏广告---unity{ID=44 | stringValue=库类型名称}----》sdk{ID=44 | stringValue=库类型名称 | intValue=是否有广告 1为有 0为没有}
			case SDKID.hasInterstitial:{
				// Uses the same reply shape as the video check, but for interstitials.
				JSONObject jobject=new JSONObject();
				try {
					jobject = new JSONObject(cmd);
					String name = jobject.getString("stringValue");

					JSONObject jobject2=new JSONObject();
					jobject2.put("ID", SDKID.hasInterstitial);
					jobject2.put("stringValue", name);
					if(SDKAgent.hasInterstitial(name)){
						jobject2.put("intValue", 1);
					}else{
						jobject2.put("intValue", 0);
					}
					Log.i("sdk_","检查是否有插屏广告=>"+ SDKAgent.hasInterstitial(name) );
					CallUnity(jobject2.toString());
				} catch (JSONException e) {
				}
				break;
			}

			// Checks offer type 0 with the released flag true; the reply carries only ID and
			// intValue 1 or 0.
			case SDKID.hasAllOffer:{
				JSONObject jobject=new JSONObject();
				try {
					jobject = new JSONObject(cmd);
					JSONObject jobject2=new JSONObject();
					jobject2.put("ID", SDKID.hasAllOffer);
					int v = jobject.getInt("intValue");
					Log.i("SDK_30", "hasAllOffer_type:"+v);
					if(SDKAgent.hasOffer(0,true)){
						Log.i("SDK_30", "enter hasoffer");
						jobject2.put("intValue", 1);
					}else{
						jobject2.put("intValue", 0);
					}
					Log.i("SDK_30", "hasAllOffer:"+ SDKAgent.hasOffer(0,true));
					CallUnity(jobject2.toString());
				} catch (JSONException e) {
				}
				break;
			}

			// Shows type-0 offers under the placement name from stringValue, and only when
			// hasOffer(0, true) holds.
			case SDKID.showAllOffer:{
				JSONObject jobject=new JSONObject();
				try {
					jobject = new JSONObject(cmd);
					String name = jobject.getString("stringValue");
					if(SDKAgent.hasOffer(0,true)){
						SDKAgent.showOffer(0, name);
						Log.i("SDK_30", "show:"+ SDKAgent.hasOffer(0,true));
					}
				} catch (JSONException e) {
				}
				break;
			}

			/*
			【主厅广告】--unity--传名称
			*/
			case SDKID.loadGooleLeaderboard:
				JSONObject jobject = null;
				try {
					jobject = new JSONObject(cmd);
					String name = jobject.getString("stringValue");
				} catch (JSONException e) {
				}

				break;

			/*
			【主厅广告】--unity--传名称
			 */
			case SDKID.loadPlayerLeaderboard:
				JSONObject jobject2 = null;
				try {
					jobject2 = new JSONObject(cmd);
					String name = jobject2.getString("stringValue");
				} catch (JSONException e) {
				}
				break;
			//【插屏】 --unity--{ID=45 | stringValue=SDK游戏界面字串名称,如：Game_MainMenu }   ---->sdk
			case SDKID.backBtnPressed:{
				// Unity sends its current screen name. Only Game_MainMenu opens the exit dialog;
				// this case ignores the back press on any other screen.
				JSONObject jobject3=new JSONObject();
				try {
					jobject3 = new JSONObject(cmd);
					String name = jobject3.getString("stringValue");
					Log.i("SDK_45", "关于返回键处理===="+name+"Jobject==="+jobject3);
					if (name.equals("Game_MainMenu")){//在主界面，播放退出插屏
						Log.i("SDK_45", "玩家当前在主界面场景,点击手机返回键");
						// Uses UnityPlayer.currentActivity rather than m_Context. Choosing exit
						// calls SDKAgent.exit, and declining does nothing.
						SDKAgent.showExit(UnityPlayer.currentActivity, new ExitListener() {
							@Override
							public void onNo() {

							}
							@Override
							public void onExit() {
								SDKAgent.exit(UnityPlayer.currentActivity);
							}
						});
					}
				} catch (JSONException e) {
					Log.i("SDK_30", e.toString());
				}
				break;
			}
			// intValue 1 marks the main screen and turns the home interstitial off; any other
			// value changes nothing.
			case SDKID.resumeFocus:
				try {
					JSONObject	jobject_46=new JSONObject(cmd);
					int i = jobject_46.getInt("intValue");
					if(i==1){
						SDKAgent.setHomeShowInterstitial(false);//当前在主界面,false,隐藏返回键插屏
					}
				} catch (JSONException e) {
					Log.i("SDK_30", e.toString());
				}
				break;

			case SDKID.setLevel:
				JSONObject jobject_23 = null;
				try {
					jobject_23 = new JSONObject(cmd);
					int level = jobject_23.getInt("intValue");
					SDKAgent.setLevel(level);
				} catch (JSONException e) {
					Log.i("SDK_30", e.toString());
				}
				break;
			// The three level cases label Umeng levels as "level-" plus the number, so intValue 3
			// becomes "level-3" in start, fail and finish alike.
			case SDKID.startLevel:
				JSONObject jobject_28 = null;
				try {
					jobject_28 = new JSONObject(cmd);
					int level = jobject_28.getInt("intValue");
					Log.i("SDK_30", "startLevel:"+level);
					UMGameAgent.startLevel("level-"+level);
				} catch (JSONException e) {
					Log.i("SDK_30", e.toString());
				}
				break;
			case SDKID.failLevel:
				JSONObject jobject_29 = null;
				try {
					jobject_29 = new JSONObject(cmd);
					int level = jobject_29.getInt("intValue");
					Log.i("SDK_30", "failLevel:"+level);
					UMGameAgent.failLevel("level-"+level);
				} catch (JSONException e) {
					Log.i("SDK_30", e.toString());
				}
				break;
			case SDKID.finishLevel:
				JSONObject jobject_30 = null;
				try {
					jobject_30 = new JSONObject(cmd);
					int level = jobject_30.getInt("intValue");
					Log.i("SDK_30", "finishLevel:"+level);
					UMGameAgent.finishLevel("level-"+level);
				} catch (JSONException e) {
					Log.i("SDK_30", e.toString());
				}
				break;

			// useProp and buyProp read the item from the "ID" key as text, together with number
			// and price, and report them to Umeng as use or buy.
			case SDKID.useProp:

				JSONObject jobject_34 = null;
				try {
					jobject_34 = new JSONObject(cmd);
					String item = jobject_34.getString("ID");
					int number = jobject_34.getInt("number");
					double price = jobject_34.getDouble("price");

					Log.i("SDK_30", jobject_34.toString());
					UMGameAgent.use(item,number,price);

				} catch (JSONException e) {
					Log.i("SDK_30", e.toString());
				}

				break;
			case SDKID.buyProp:
				JSONObject jobject_35 = null;
				try {
					jobject_35 = new JSONObject(cmd);
					String item = jobject_35.getString("ID");
					int number = jobject_35.getInt("number");
					double price = jobject_35.getDouble("price");
					Log.i("SDK_30", jobject_35.toString());
					UMGameAgent.buy(item,number,price);
				} catch (JSONException e) {
					Log.i("SDK_30", e.toString());
				}
				break;
			// An empty productID selects the short Umeng pay form (money, coins, source);
			// otherwise the product id is reported with quantity 1. For example, payMoney 0.99,
			// coinCount 100 and productID "" takes the short form.
			case SDKID.buyCoinsStatistics:
				Log.i("SDK_30", "购买金币统计");
				JSONObject jobject_43 = null;
				try {
					jobject_43 = new JSONObject(cmd);
					String id = jobject_43.getString("ID");
					int coinCount = jobject_43.getInt("coinCount");
					String productId = jobject_43.getString("productID");
					int source = jobject_43.getInt("source");
					double payMoney = jobject_43.getDouble("payMoney");
					Log.i("SDK_30", jobject_43.toString());
					if(productId.equals("")){
						UMGameAgent.pay(payMoney,coinCount,source);
					}else{
						UMGameAgent.pay(payMoney,productId,1,coinCount,source);
					}
				} catch (JSONException e) {
					Log.i("SDK_30", e.toString());
				}
				break;
			case SDKID.submitHightLevelScore:
				Log.i("GooglePlay", "提交最高等级成绩");
				JSONObject jobject_41 = null;
				try {
					jobject_41 = new JSONObject(cmd);
					String id = jobject_41.getString("ID");
					int score = jobject_41.getInt("intValue");
					Log.i("SDK_30", jobject_41.toString());
				} catch (JSONException e) {
					Log.i("SDK_30", e.toString());
				}
				break;
			// stringValue is the product id handed to GoogleIab.launchPurchaseFlow. A missing "ID"
			// or stringValue key skips the purchase.
			case SDKID.buyCoinsRequest:
				Log.i("GooglePlay", "金币购买支付请求");
				JSONObject jobject_39 = null;
				try {
					jobject_39 = new JSONObject(cmd);
					String i39 = jobject_39.getString("ID");
					String id = jobject_39.getString("stringValue");
					Log.i("SDK_30", jobject_39.toString());
					GoogleIab.launchPurchaseFlow(id);
				} catch (JSONException e) {
					Log.i("SDK_30", e.toString());
				}
				break;
		}

	}

	/**
	 * Opens this app's store page. It prefers the Play Store app and falls back to the web page
	 * when that app has no launch intent or its handler activity can't be started.
	 */
	public static void ShowMarket(Activity activity)
	{
		//获取当前应用的Package,有了这个就可以跳转到这个应用的详情
		String packagename=activity.getPackageName();
		try {
			// A null launch intent means the store package isn't installed or can't be launched.
			Intent intent=activity.getPackageManager().getLaunchIntentForPackage("com.android.vending");
			if (intent == null) {
				//没有安装Google商店,打开网页
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packagename)));
				return;
			}
			// Retargets the store's launch intent at its URL-handler activity, so the market
			// details URI opens this package's page.
			intent.setComponent(new ComponentName("com.android.vending","com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
			intent.setData(Uri.parse("market://details?id="+packagename));
			activity.startActivity(intent);
			Log.i("打开Google商店", "packageName:" + packagename);
		}
		catch (ActivityNotFoundException e) {
			// Reached when the URL-handler activity doesn't exist; the web page opens instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+packagename)));
		}
	}

	/**
	 * Handles commands with no payload, so the placement names are fixed strings here.
	 * Availability queries answer through CallUnity with the same ID and intValue 1 or 0.
	 */
	public static void UnityCall(int iID){
		Log.i("Unity", "UnityCall, id:"+iID);

		switch(iID){
			//游戏启动弹出gift是否存在，有则进入游戏启动巅峰
			case SDKID.showInterstitialGift:
				// The gift interstitial shows only if one is ready, while the home interstitial
				// below is shown without a check.
				if(SDKAgent.hasInterstitialGift("gift")){
					SDKAgent.showInterstitialGift("gift");
				}
				break;
			// 【插屏】调用插屏广告---unity--{ID=2 ,intValue = 0 }----》sdk
			case SDKID.showHomeInterstitial:
				SDKAgent.showInterstitial("home");
				break;

			//【视频】打开视频广告---unity--{ID=3,intValue = 1 }----》sdk
			case SDKID.showVideo:
				if(SDKAgent.hasVideo("main")){
					SDKAgent.showVideo("main");
				}
				break;

			//【插屏】 --unity--{ID=4 | intValue = 0}----》sdk
			case SDKID.showNative:{
				// The main native ad needs a ready ad, but the pause interstitial is requested
				// either way.
				Log.i("sdk", "Unity Pause Call Native");
				if(SDKAgent.hasNative("main")){
					SDKAgent.showNative(m_Context,nativeWidth, nativeHeight,nativeX, nativeY, "main");//暂停
				}
				SDKAgent.showInterstitial("pause");
				break;
			}
			// 【插屏】关闭Native广告---unity{ID=5 | intValue=0 不用传值}-------》sdk
			case SDKID.hideNative:
				SDKAgent.hideNative(m_Context);

				break;

			//【Banner】 unity{ID=6 | intValue=0 不用传值}--------》sdk
			case SDKID.showBanner:{
				Log.i("SDK_30", "unity call showBanner");
				SDKAgent.showBanner(m_Context);
				break;
			}

			// 【Banner】关闭--unity{ID=7 | intValue=0 不用传值}--------》sdk
			case SDKID.hideBanner:
				SDKAgent.hideBanner(m_Context);

				break;

			// 【Icon】关闭--unity{ID=9 | intValue=0 不用传值}--------》sdk
			case SDKID.hideIcon:
				SDKAgent.hideIcon(m_Context);
				break;

			//【单offer】是否有新offer广告---unity--{ID=32 | intValue=1 不用传值}----》sdk{ID=32 | intValue=1有广告 | 0没有广告}
			case SDKID.hasOffer:{
				// Uses the no-argument hasOffer, unlike the typed checks elsewhere.
				try {

					JSONObject jobject=new JSONObject();
					jobject.put("ID", SDKID.hasOffer);
					if(SDKAgent.hasOffer()){
						jobject.put("intValue", 1);
					}else{
						jobject.put("intValue", 0);
					}
					CallUnity(jobject.toString());
				} catch (JSONException e) {
				}
				break;
			}

			//【单offer】打开offer广告 UnityCall(int 11)
			case SDKID.showOffer:{
				// Shows offer type 1 under placement main, and only when it is available.
				if(SDKAgent.hasOffer(1)){
					SDKAgent.showOffer(1,"main");
				}
				break;
			}

			//【多offer】打开OfferWall UnityCall(int 12)
			case SDKID.showMore:{
				Log.i("SDK_3029", "showMoreCall");
				if(SDKAgent.hasMore()){
					SDKAgent.showMore();
				}

				break;
			}

			//【奖励】打开奖励任务 UnityCall(int 13)
			case SDKID.showTask:{
				// Availability is judged by hasFollowTask, after which type-1 task offers are
				// shown.
				if(SDKAgent.hasFollowTask()){
					SDKAgent.showOfferTask(1);
				}

				break;
			}

			//【插屏】 --unity--{ID=14}--------》sdk
			case SDKID.showPauseInterstitial:{
				SDKAgent.showInterstitial("pause");
				break;
			}

			//【插屏】 --unity--{ID=15}--------》sdk
			case SDKID.showWinInterstitial:{
				SDKAgent.showInterstitial("success");
				break;
			}

			//【插屏】 --unity--{ID=16}--------》sdk
			case SDKID.showFailedInterstitial:{
				SDKAgent.showInterstitial("failed");
				break;
			}

			//【插屏】 --unity--{ID=17}--------》sdk
			case SDKID.showWinNative:{
				// The win, pause and failed natives are shown without an availability check, each
				// paired with the interstitial of the same placement name.
				SDKAgent.showNative(m_Context,nativeWidth, nativeHeight,nativeX, nativeY, "success");//成功
				SDKAgent.showInterstitial("success");
				break;
			}
			//【插屏】 --unity--{ID=18}--------》sdk
			case SDKID.showPauseNative:{
				SDKAgent.showNative(m_Context,nativeWidth, nativeHeight,nativeX, nativeY, "pause");//暂停
				SDKAgent.showInterstitial("pause");
				break;}
			//【插屏】 --unity--{ID=19}--------》sdk
			case SDKID.showFaildNative:{
				SDKAgent.showNative(m_Context,nativeWidth, nativeHeight,nativeX, nativeY, "failed");//失败
				SDKAgent.showInterstitial("failed");
				break;
			}

			//【插屏】检查是否有Native广告---unity{ID=24}----》sdk
			case SDKID.hasNative:
				JSONObject jobject_24 = null;

				try {

					jobject_24 = new JSONObject();
					jobject_24.put("ID", SDKID.hasNative);
					// Reports only the main native placement.
					if(SDKAgent.hasNative("main")){//如目前没有Native广告，参数暂时可设置为main,就是主线
						jobject_24.put("intValue", 1);
					}else{
						jobject_24.put("intValue", 0);
					}
					Log.i("SDK_30", "hasNative:"+ SDKAgent.hasNative("main"));
					CallUnity(jobject_24.toString());
				} catch (JSONException e) {
				}
				break;

			//【插屏】检查是否有功能Native广告---unity{ID=25 | intValue=0}----》sdk{ID=25 | intValue= 0}
			case SDKID.hasBanner:
				JSONObject jobject_25 = null;
				try {
					jobject_25 = new JSONObject();
					// Always replies intValue 0 without asking SDKAgent.
					jobject_25.put("ID", SDKID.hasBanner);
					jobject_25.put("intValue", 0);
					CallUnity(jobject_25.toString());
				} catch (JSONException e) {
				}
				break;

			//【插屏】检查是否有视频---unity{ID=26 ,intValue = 0}----》sdk
			case SDKID.hasVideo:{
				JSONObject jobject_26 = null;
				try {
					jobject_26 = new JSONObject();
					jobject_26 .put("ID", SDKID.hasVideo);
					if(SDKAgent.hasVideo("main")){//如果没有主线功能性的视频广告，可使用main参数
						jobject_26 .put("intValue", 1);
					}else{
						jobject_26.put("intValue", 0);
					}
					CallUnity(jobject_26.toString());
				} catch (JSONException e) {

				}
				break;
			}

			//【插屏】检查是否有Gift插屏广告---unity{ID=27 | intValue=   1 为有  0 为没有}----》sdk
			case SDKID.hasInterstitialGift:{
				JSONObject jobject_27 = null;

				try {

					jobject_27 = new JSONObject();
					jobject_27 .put("ID", SDKID.hasInterstitialGift);
					// Checks the same gift placement that showInterstitialGift shows.
					if(SDKAgent.hasInterstitialGift("gift")){
						jobject_27 .put("intValue", 1);
					}else{
						jobject_27.put("intValue", 0);
					}
					CallUnity(jobject_27.toString());
				} catch (JSONException e) {

				}
				break;
			}

			//【退出】检查是否有功能性广告,暂时用于检查moreOffer ---unity{ID=31 | intValue =0 不用传值}------》sdk{ID=31 | intValue= 0 }---sdk
			case SDKID.hasMore:{
				JSONObject jobject_31 = null;
				try {
					jobject_31= new JSONObject();
					jobject_31 .put("ID", SDKID.hasMore);
					if(SDKAgent.hasMore()){ //暂时用于检查moreOffer广告
						jobject_31 .put("intValue", 1);
					}else{
						jobject_31.put("intValue", 0);
					}
					CallUnity(jobject_31.toString());
				} catch (JSONException e) {
				}
				break;
			}

			//调用退出 { ID = 33｝
			case SDKID.onExit:{
				Log.i("SDK_30", "showExit");
				// The dialog is shown on m_Context, while exit uses UnityPlayer.currentActivity.
				SDKAgent.showExit(m_Context, new ExitListener() {
					@Override
					public void onNo() {
					}

					@Override
					public void onExit() {
						SDKAgent.exit(UnityPlayer.currentActivity);
					}
				});
				break;
			}

			//【按键】打开Google商店   UnityCall(int 37)
			case SDKID.showMarket:{
				// Reaches the store page through m_Context, so it depends on init having run.
				ShowMarket(m_Context);
				break;
			}

			//关闭插屏
			case SDKID.hideInterstitial:{

				SDKAgent.hideInterstitial(m_Context);
				break;
			}
			case SDKID.showExit:{
				break;
			}
		}
	}




	/**
	 * this device support Google_Play_Service or not ?
	 * @return true to support,otherwise fail
	 */
	private static boolean checkGooglePlayServices() {
		//check google service
		final int googlePlayServicesCheck = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(m_Context);
		// Only SUCCESS counts as supported. For a user-resolvable status, such as services needing
		// an update, Google's error dialog is shown with request code 1; other statuses are only
		// logged. init calls this for those effects and doesn't use the returned value.
		switch (googlePlayServicesCheck) {
		case ConnectionResult.SUCCESS:
			Log.i("GooglePlay", "This device is supported GoogleService");
			return true;
		}

		if (GoogleApiAvailability.getInstance().isUserResolvableError(googlePlayServicesCheck)) {
			GoogleApiAvailability.getInstance().getErrorDialog(m_Context, googlePlayServicesCheck, 1).show();
		} else {
			Log.i("GooglePlay", "This device is not supported GoogleService");
		}
		return false;
	}


	//以下为调用处包含该库名的系列方法

	//检查是否有Banner广告
	public static boolean hasBanner(String name){
		// Each has* helper returns false before init finishes and otherwise passes SDKAgent's
		// answer through unchanged.
		if(!beInitlize)return false;
		return SDKAgent.hasBanner(name);
	}

	//检查是否有Gift插屏广告
	public static boolean hasInterstitialGift(String name){
		if(!beInitlize)return false;
		return SDKAgent.hasInterstitialGift(name);
	}

	//检查是否有NATIVE广告
	public static boolean hasNative(String name){
		if(!beInitlize)return false;
		return SDKAgent.hasNative(name);
	}

	//检查是否有VIDEO广告
	public static boolean hasVideo(String name){
		if(!beInitlize)return false;
		return SDKAgent.hasVideo(name);
	}

	//检查是否有单个offer广告
	public static boolean hasOffer(int type,boolean IsRealesed){
		if(!beInitlize)return false;

		// The first query only picks the log message; the returned value comes from a second
		// query.
		if(SDKAgent.hasOffer(type,IsRealesed)){
			Log.i("SDK_3", "has has offer!!!!!!");
		}else{
			Log.i("SDK_3", "nono has has offer!!!!!!");
		}

		return SDKAgent.hasOffer(type,IsRealesed);
	}

	//检查是否有多个offer广告
	public static boolean hasMore(){
		if(!beInitlize)return false;
		return SDKAgent.hasMore();
	}



	//打开offer广告
	public static void showOffer(int type,String name){
		// Does nothing before init or when no offer of that type is ready; the availability check
		// always passes the released flag as true.
		if(!beInitlize)return;
		Log.i("SDK_3",type+"/"+name);

		if(SDKAgent.hasOffer(type,true)){
			SDKAgent.showOffer(type, name);
			Log.i("SDK_3", "show new offer system.");
		}
	}


}
