/*
 * Connects Google Play billing and Play Games sign-in to the Unity side through static state. Init
 * stores the activity, sets up GameHelper with the sign-in listener and starts asynchronous
 * IabHelper setup. When setup succeeds, the inventory is queried and every owned SKU from
 * Constant.SKUArray is consumed. A purchase started by launchPurchaseFlow returns through
 * handleActivityResult and is then consumed. A successful consume sends it to GamePurchase for
 * Adjust verification and forwards it to Unity as a JSON message. The leaderboard callbacks page
 * through scores with loadMoreScores and pass them to Unity as a JSON array.
 */
package com.unity3d.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.common.util.GameHelper;
import com.common.util.GameHelperListener;
import com.common.util.IabHelper;
import com.common.util.IabResult;
import com.common.util.Inventory;
import com.common.util.Purchase;
import com.sylevan.candyhomestead.free.Constant;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleIab
{
    private static final String TAG = "GoogleIab";
    private static GoogleApiClient m_googleApiClient = null;

    private static boolean m_BeSetup = false;
    private static Activity m_Context = null;
    private static IabHelper m_iabHelper = null;
    /**
     * Counts leaderboard pages delivered to Unity. Nothing in this class resets it, so the
     * four-page limit applies across all loads for the life of the process.
     */
    private static int iterCount = 0;
    private static GameHelper m_GameHelper = null;
    /**
     * Holds the score buffer from the latest successful load, and the next loadMoreScores request
     * is built from it.
     */
    private static LeaderboardScoreBuffer m_LBScoreBuffer = null;

    /**
     * Assigned only after m_GameHelper.setup runs in Init, which is why the sign-in callbacks
     * check it for null before use.
     */
    private static GoogleHelperLoginSubject loginSubject = null;
    private static HashMap<String, Object> priceMap = null;

    public static void Init(Activity activity)
    {
        print_i("GoogleIab init called");

        // A null activity changes nothing, so if no earlier Init succeeded, m_iabHelper stays null
        // and purchase calls only log an error.
        if (activity == null)
            return;

        m_Context = activity;
        m_GameHelper = new GameHelper(m_Context, GameHelper.CLIENT_GAMES);

        m_GameHelper.enableDebugLog(true);

        m_GameHelper.setup(m_GameHeplerListener);

        loginSubject = new GoogleHelperLoginSubject();

        InitIabHelper(activity);

        initPriceMap();
    }

    /**
     * Creates the helper only once, so a second Init keeps the existing helper, bound to the
     * activity it was first built with.
     */
    private static void InitIabHelper(Activity activity)
    {
        // 初始化 iabHelper
        if (m_iabHelper == null)
        {
            String base64EncodedPublicKey = activity.getResources().getString(com.sylevan.candyhomestead.free.R.string.PRODUCT_64_KEY);

            m_iabHelper = new IabHelper(activity, base64EncodedPublicKey);
            // 设置调试日志
            m_iabHelper.enableDebugLogging(true);

            print_i("Iab starting setup--------------------->");
            // 异步初始化。初始化完成后，会回调 listener 中的 onIabSetUpFinished方法
            m_iabHelper.startSetup(m_IabSetupListener);
        }
    }

    /**
     * google play 购买api
     */
    private static IabHelper.OnConsumeFinishedListener m_ConsumeListener = new IabHelper.OnConsumeFinishedListener()
    {
        // Runs when IabHelper finishes consuming a purchase, whether it came from a new purchase
        // flow or from the startup inventory check.
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result)
        {
            // On failure the item stays owned and is not granted, so the next startup inventory
            // query finds it and tries to consume it again.
            if (result.isFailure()) // 购买失败原因
            {
                print_e(purchase.getSku() + "消耗失败：" + result.getMessage());
            }
            else // 购买成功
            {
                // Adjust verification starts here but completes asynchronously, so granting the
                // item in HandleBuyItem does not wait for it.
                GamePurchase.AdjustVerifyPurchase(purchase);
                print_i("商品" + purchase.getSku() + "消耗成功");

                HandleBuyItem(purchase);
            }
        }
    };

    private static IabHelper.QueryInventoryFinishedListener m_QueryInventoryListener = new IabHelper.QueryInventoryFinishedListener()
    {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory)
        {
            if (result.isFailure())
            {
                Log.i(TAG, "Failed to query in");
                return;
            }
            else
            {
                Log.i(TAG, "Query inventory was successful.");

            }

            // 排查商品库是否有未消耗商品，有则消耗
            for (int i = 0; i < Constant.SKUArray.length; ++i)
            {
                // getPurchase returns null for SKUs the user does not own. Each owned SKU is
                // consumed, and through m_ConsumeListener this also grants it to the player.
                Purchase purchase = inventory.getPurchase(Constant.SKUArray[i]);
                if (purchase != null)
                {
                    Log.i(TAG, "存在未消耗商品：" + Constant.SKUArray[i]);
                    consumeAsync(purchase);
                }
            }
        }
    };

    private static IabHelper.OnIabSetupFinishedListener m_IabSetupListener = new IabHelper.OnIabSetupFinishedListener()
    {

        // Called after startSetup completes. The inventory is queried only when setup succeeded;
        // otherwise billing stays unusable until the next Init.
        @Override
        public void onIabSetupFinished(IabResult result)
        {
            Log.i(TAG, "Iab Setup Finished");
            if (!result.isSuccess())
            {
                print_e("Iab setup not success:" + result.getMessage());
                return;
            }

            print_i("Iab setup success:" + result.getMessage());

            try
            {
                // If another asynchronous billing operation is already running, the exception is
                // caught and no inventory check happens this session.
                m_iabHelper.queryInventoryAsync(m_QueryInventoryListener);
            }
            catch (IabHelper.IabAsyncInProgressException e)
            {
            }
        }
    };

    private static IabHelper.OnIabPurchaseFinishedListener m_PurchaseListener = new IabHelper.OnIabPurchaseFinishedListener()
    {
        // Receives the launchPurchaseFlow result once handleActivityResult passes it on. A
        // successful purchase is only consumed here; the grant to Unity happens in
        // m_ConsumeListener.
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info)
        {
            print_i("购买商品回调");

            if (result.isFailure()) // 购买失败原因
            {
                print_e("购买商品失败：" + result.getMessage());
                print_e("购买商品失败：" + result.toString());
            }
            else
            // 购买成功
            {
                consumeAsync(info);
            }
        }
    };

    private static GameHelperListener m_GameHeplerListener = new GameHelperListener()
    {

        // Each sign-in outcome is sent to the registered listeners before RemoveAllListeners is
        // called on the subject.
        @Override
        public void onSignInFailed()
        {
            if (loginSubject != null)
            {
                loginSubject.NotifyOnSignInFailed();
                loginSubject.RemoveAllListeners();
            }
        }

        @Override
        public void onSignInSucceeded()
        {
            if (loginSubject != null)
            {
                loginSubject.NotifyOnSignInSucceeded();
                loginSubject.RemoveAllListeners();
            }
        }
    };

    /**
     * Requires Init to have created the helper. The result reaches m_PurchaseListener only if the
     * host activity forwards its activity results through handleActivityResult.
     */
    public static void launchPurchaseFlow(String sku)
    {
        if (m_iabHelper == null)
        {
            print_e("handleActivityResult Failed: IabHelper is null");
            return;
        }

        print_i("准备发起商品" + sku + "购买订单");

        try
        {
            // 10086 is the request code for the purchase activity. handleActivityResult forwards
            // every result to the helper without checking the code.
            m_iabHelper.launchPurchaseFlow(m_Context, sku, 10086, m_PurchaseListener);
        }
        catch (IabHelper.IabAsyncInProgressException e)
        {
            // A purchase attempted while another billing operation is running is only logged, and
            // no callback reaches the caller.
            print_e("购买商品失败：" + e.getMessage());
        }
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (m_iabHelper != null)
            m_iabHelper.handleActivityResult(requestCode, resultCode, data);
        else
            print_e("handleActivityResult Failed: IabHelper is null");
    }

    public static void print_i(String msg)
    {
        Log.i(TAG, msg);
    }

    public static void print_e(String msg)
    {
        Log.e(TAG, msg);
    }

    /**
     * Disposes the helper and clears it so a later Init can create a new one. If dispose throws
     * because an operation is still running, the field keeps the old helper.
     */
    public static void onDestory()
    {
        if (m_iabHelper == null)
            return;
        try
        {
            m_iabHelper.dispose();
            m_iabHelper = null;
        }
        catch (IabHelper.IabAsyncInProgressException e)
        {
        }

    }

    /**
     * Tells Unity an item was bought with a JSON message holding ID 40, the SKU as stringValue and
     * 1 as intValue. For example, consuming "g7_cpaa1712010.gift1.99" sends those three keys with
     * that SKU. If building the JSON throws, nothing is sent.
     */
    private static void HandleBuyItem(Purchase purchase)
    {
        String productId;
        try
        {
            productId = purchase.getSku();

            JSONObject obj = new JSONObject();
            obj.put("ID", 40);
            obj.put("stringValue", productId);
            obj.put("intValue", 1);

            CallMethod.CallUnity(obj.toString());

            print_i("购买了商品：" + purchase.getSku() + ",商品类型：" + purchase.getItemType());
            print_i(purchase.toString());
        }
        catch (JSONException e)
        {
        }
        return;
    }

    /**
     * Assumes m_iabHelper is set; every caller is an IabHelper callback that runs after setup. If
     * another operation is in progress, this consume is dropped and the item stays owned until the
     * next startup query.
     */
    private static void consumeAsync(Purchase purchase)
    {
        try
        {
            m_iabHelper.consumeAsync(purchase, m_ConsumeListener);
        }
        catch (IabHelper.IabAsyncInProgressException e)
        {
        }
    }

    private static void initPriceMap()
    {
    }

    /*********************************************************
     *
     * 排行榜信息展示相关，下面的代码 未使用
     *
     *********************************************************/
    private static ResultCallback<Leaderboards.LoadScoresResult> m_LoadTopScoresResult = new ResultCallback<Leaderboards.LoadScoresResult>()
    {
        // Handles the first page of top scores. On success it requests 25 more entries based on
        // that buffer. On failure it shows a toast and sends Unity the loginGooglePlayFailed SDK
        // ID.
        @Override
        public void onResult(@NonNull Leaderboards.LoadScoresResult loadScoresResult)
        {
            if (loadScoresResult.getStatus().isSuccess())
            {
                final LeaderboardScoreBuffer buff = loadScoresResult.getScores();

                m_LBScoreBuffer = loadScoresResult.getScores();

                Log.i("leaderboard", "loadTopSuccess, count:" + loadScoresResult.getScores().getCount());

                // The reply to this request goes to m_LoadMoreScoresResult, which takes over
                // paging from here.
                PendingResult<Leaderboards.LoadScoresResult> result = Games.Leaderboards.loadMoreScores(m_GameHelper.getApiClient(), buff, 25,
                        0);

                result.setResultCallback(m_LoadMoreScoresResult);
            }
            else
            {
                Toast.makeText(m_Context, "Connection timeout,Please try again!", Toast.LENGTH_SHORT).show();
                Log.e("leaderboard", "loadTopNotSuccess");
                try
                {
                    JSONObject obj = new JSONObject();
                    obj.put("ID", Constant.SDKID.loginGooglePlayFailed);

                    CallMethod.CallUnity(obj.toString());
                }
                catch (JSONException e)
                {
                }
            }
        }

    };

    private static ResultCallback<Leaderboards.LoadScoresResult> m_LoadMoreScoresResult = new ResultCallback<Leaderboards.LoadScoresResult>()
    {
        // A failed page sends nothing to Unity and stops paging. A successful page sends the
        // returned buffer as a JSON array under stringValue2, with stringValue "high_level", and
        // may then request another page.
        @Override
        public void onResult(@NonNull Leaderboards.LoadScoresResult loadScoresResult)
        {
            if (loadScoresResult.getStatus().isSuccess())
            {
                m_LBScoreBuffer = loadScoresResult.getScores();

                JSONArray jsonArray = new JSONArray();

                try
                {

                    for (int i = 0; i < m_LBScoreBuffer.getCount(); i++)
                    {
                        // Caps the array sent to Unity at 100 entries even when the buffer holds
                        // more.
                        if (i >= 100)
                        {
                            break;
                        }

                        long rank = m_LBScoreBuffer.get(i).getRank();
                        String userName = m_LBScoreBuffer.get(i).getScoreHolderDisplayName();
                        String score = m_LBScoreBuffer.get(i).getDisplayScore();
                        Uri imageUrl = m_LBScoreBuffer.get(i).getScoreHolderIconImageUri();
                        String playerId = m_LBScoreBuffer.get(i).getScoreHolder().getPlayerId();

                        Log.i("leaderboardd", rank + "---" + userName + "---" + score + "---" + playerId + "---" + imageUrl);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("rank", rank);
                        jsonObject.put("score", score);
                        jsonObject.put("imageUrl", null);
                        jsonObject.put("userName", userName);
                        jsonObject.put("playerId", playerId);

                        jsonArray.put(jsonObject);
                    }
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("ID", Constant.SDKID.loadGooleLeaderboard);
                    jsonObject2.put("stringValue", "high_level");
                    jsonObject2.put("stringValue2", jsonArray.toString());

                    CallMethod.CallUnity(jsonObject2.toString());

                    iterCount++;
                    // 最多只读取4次，100条数据
                    Log.i("leaderboard", "iterCount:" + iterCount + ", bufferCount:" + m_LBScoreBuffer.getCount());
                    // Another page is requested only while fewer than four pages have been handled
                    // and the buffer has under 100 entries. For example, after the third page
                    // iterCount is 3, so with 75 entries a fourth request goes out. When that
                    // reply arrives iterCount becomes 4 and paging stops.
                    if (iterCount < 4 && m_LBScoreBuffer.getCount() < 100)
                    {
                        PendingResult<Leaderboards.LoadScoresResult> result = Games.Leaderboards.loadMoreScores(m_GameHelper.getApiClient(),
                                m_LBScoreBuffer, 25, 0);
                        result.setResultCallback(m_LoadMoreScoresResult);
                    }
                }
                catch (JSONException e)
                {
                }
            }
        }
    };
}
