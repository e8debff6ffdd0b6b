/*
 * Hosts the Unity player as the activity's whole content view and forwards lifecycle,
 * configuration, focus, key and motion events to it. Each lifecycle callback also notifies
 * SDKAgent, and destroy additionally shuts down GooglePlayBillingUtil. The back key is kept away
 * from both Unity and the default finish behavior and handed to CallMethod instead, while activity
 * results go to GoogleIab. onCreate must build the player before CallMethod.init, since that call
 * receives it.
 */
package com.sylevan.candyhomestead.free;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.common.util.GooglePlayBillingUtil;
import com.unity3d.android.CallMethod;
import com.unity3d.android.GoogleIab;
import com.unity3d.player.UnityPlayer;
import com.sylevan.lib.SDKAgent;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        super.onCreate (savedInstanceState);

        getWindow ().setFormat (PixelFormat.RGBX_8888);

        mUnityPlayer = new UnityPlayer (this);
        setContentView (mUnityPlayer);
        mUnityPlayer.requestFocus ();
        
        // Runs only after the player exists because it is handed mUnityPlayer; SDKAgent setup
        // follows.
        CallMethod.init(this, mUnityPlayer);
        initSDKAgent();
        
    }
    

    @Override protected void onDestroy () {
        mUnityPlayer.quit ();
        super.onDestroy ();
        GooglePlayBillingUtil.getInstance().onDestroy();
        SDKAgent.onDestroy(this);
    }

    @Override protected void onPause() {
        super.onPause ();
        mUnityPlayer.pause ();
        SDKAgent.onPause(this);
    }

    @Override protected void onResume() {
        super.onResume ();
        mUnityPlayer.resume ();
        SDKAgent.onResume(this);
        CallMethod.OnResumeFocusing();
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged (newConfig);
        mUnityPlayer.configurationChanged (newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged (hasFocus);
        mUnityPlayer.windowFocusChanged (hasFocus);
    }

    /**
     * Back key events are consumed on both down and up, but onBackPressed fires only on up, so one
     * press triggers it once; other keys fall through to the default dispatch.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent (event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp (int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent (event);
    }

    @Override public boolean onKeyDown (int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent (event);
    }

    @Override public boolean onTouchEvent (MotionEvent event) {
        return mUnityPlayer.injectEvent (event);
    }

    @Override public boolean onGenericMotionEvent (MotionEvent event) {
        return mUnityPlayer.injectEvent (event);
    }
    
    @Override
 	public void onBackPressed() {
 		Log.i("W", "点击返回键:");
 		CallMethod.OnBackBtnPressed();
 	}
     
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	GoogleIab.handleActivityResult(requestCode, resultCode, data);
	}

	
    /**
     * Sets the coin unit before SDKAgent.onCreate, then passes true to setHomeShowInterstitial.
     */
    private void initSDKAgent(){
        SDKAgent.setCoinUnit("Coins");
        SDKAgent.onCreate(this);
        SDKAgent.setHomeShowInterstitial(true);
        Log.i("SDKAgent", "SDKAgent onCreate");
    }
}
