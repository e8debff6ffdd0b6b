/*
 * Holds compile-time constants for the game's Android layer: store product identifiers, a store
 * page address prefix, integer command codes and four outcome tokens. Nothing here has state or
 * behavior; each value is a public static final field read by other classes. The product
 * identifiers appear twice, once in SKUArray and once as named fields in SKUID, so the two must be
 * edited together or they fall out of step.
 */
package com.sylevan.candyhomestead.free;

public class Constant {
	//google pay id
	public static final String[] SKUArray = {
		"g7_cpaa1712010.coins1000.99","g7_cpaa1712010.coins5250.499",
		"g7_cpaa1712010.coins11000.999","g7_cpaa1712010.coins24000.1999",
		"g7_cpaa1712010.coins52000.3999","g7_cpaa1712010.coins140000.9999",
		"g7_cpaa1712010.gift1.99","g7_cpaa1712010.gift2.499",
		"g7_cpaa1712010.gift3.999","g7_cpaa1712010.gift4.1999",
		"g7_cpaa1712010.gift5.4999","g7_cpaa1712010.gift6.9999"
	};

	/**
	 * Named copies of the twelve SKUArray entries, in the same order: the six coin fields match
	 * the first six array items and Dis1 to Dis6 match the last six.
	 */
	public static class SKUID {
		
		//coins
		public static final String coin1000 = "g7_cpaa1712010.coins1000.99";
		public static final String coin5250 = "g7_cpaa1712010.coins5250.499";
		public static final String coin11000 = "g7_cpaa1712010.coins11000.999";
		public static final String coin24000= "g7_cpaa1712010.coins24000.1999";
		public static final String coin52000 = "g7_cpaa1712010.coins52000.3999";
		public static final String coin140000 = "g7_cpaa1712010.coins140000.9999";

		//discounts
		public static final String Dis1 = "g7_cpaa1712010.gift1.99";
		public static final String Dis2 = "g7_cpaa1712010.gift2.499";
		public static final String Dis3 = "g7_cpaa1712010.gift3.999";
		public static final String Dis4 = "g7_cpaa1712010.gift4.1999";
		public static final String Dis5 = "g7_cpaa1712010.gift5.4999";
		public static final String Dis6 = "g7_cpaa1712010.gift6.9999";

	}

	public static class URI {
		/**
		 * Ends with the id query key, so a caller must append a package name, for example
		 * com.sylevan.candyhomestead.free, to form a full store page address.
		 */
		public static final String GOOGLE_PLAY_STORE = "http://play.google.com/store/apps/details?id=";
	}
	

	
	/**
	 * Integer codes grouped by the comments below; values run from 1 to 46 with no gaps, then 200,
	 * 210, 401, 402, 440 and 501.
	 */
	public static class SDKID {
		//ads sdk
        public static final int showInterstitialGift = 1;
        public static final int showHomeInterstitial = 2;
        public static final int showVideo = 3;
        public static final int showNative = 4;
        public static final int hideNative = 5;
        public static final int showBanner = 6;
        public static final int hideBanner = 7;
        public static final int showExit = 8;
        public static final int hideIcon = 9;
        public static final int showIcon = 10;
        public static final int showOffer = 11;
        public static final int showMore = 12;
        public static final int showTask = 13;
        public static final int showPauseInterstitial = 14;
        public static final int showWinInterstitial = 15;
        public static final int showFailedInterstitial = 16;
        public static final int showWinNative = 17;
        public static final int showPauseNative = 18;
        public static final int showFaildNative = 19;
        public static final int onTaskReward = 20;
        public static final int onGiftInterstitialResp = 21;
        public static final int onVedioResp = 22;
        //set level
        public static final int setLevel = 23;
        public static final int hasNative = 24;
        public static final int hasBanner = 25;
        public static final int hasVideo = 26;
        public static final int hasInterstitialGift = 27;
        public static final int startLevel = 28;
        public static final int failLevel = 29;
        public static final int finishLevel = 30;
        public static final int hasMore = 31;
        public static final int hasOffer = 32;
        public static final int onExit = 33;
        public static final int useProp = 34;
        public static final int buyProp = 35;
        public static final int bounesCoins = 36;
        //google play leaderboard
        public static final int showMarket = 37;
        public static final int showGoogleLeaderboard = 38; 
        public static final int buyCoinsRequest = 39;
        public static final int buyCoinsResult = 40;
        //google play leaderboard
        public static final int submitHightLevelScore = 41;
        public static final int hideInterstitial = 42;
        public static final int buyCoinsStatistics = 43;
        public static final int hasInterstitial = 44;
        //activity stuff
        public static final int backBtnPressed = 45;
        public static final int resumeFocus = 46;
        /**
         * Codes jump from 46 to 200 here; every value in this class is distinct, so a new code
         * must take an unused number or it could not be told apart from an existing one.
         */
        public static final int hasAllOffer = 200;
        public static final int showAllOffer = 210;
        
		/**
		 * Leaderboard and sign-in codes sit in the 400 range, apart from the two leaderboard codes
		 * at 38 and 41 above.
		 */
		public static final int loadGooleLeaderboard = 401;
		public static final int loadPlayerLeaderboard = 402;
		public static final int loginGooglePlayFailed = 440;
		
		public static final int onAdClick=501;
		
	}
	


    /**
     * Four string tokens, one per outcome name; the values are all distinct, so each outcome maps
     * to its own token, and they must be kept exactly as written.
     */
    public static class AdjustPurchase {
        public static final String Failed = "vt07m4";
        public static final String NotVerified = "v3kqei";
        public static final String Passed = "5qg9f0";
        public static final String Unknown = "qdykjl";
    }

}
