/*
 * Keeps a static catalog of three products keyed by product code and checks the plugin's
 * permission flag before billing. initProducts must run before GalrovelPayBilling, because
 * billingcode stays null until it fills the map. Without permission, billing shows a toast,
 * requests permissions and returns; otherwise it looks up the product and logs its fields.
 */
package com.galrovel.helper.Pay;

import android.util.Log;

import com.galrovel.helper.Helper;
import com.galrovel.helper.Logger;
import com.galrovel.helper.U3dPlugin;

import java.util.HashMap;

public class GalrovelPay {
	private static int gameId=0;
	private static String appSecret="YOUR_APP_SECRET";
	private static String PodCode = "";
	private static String TAG = "= GalrovelPay = ";
	public static HashMap<String, ProductInfo> billingcode;

	public static void initProducts() {
		// Replaces any earlier map, so calling this again resets the catalog to exactly these
		// three entries.
		billingcode = new HashMap<>();

		ProductInfo pu_code1 = new ProductInfo();
		pu_code1.code = "drawit_vip";
		pu_code1.title = "按7天订阅";
		pu_code1.dec = "按7天订阅";
		pu_code1.priceStr="40.00";
		// Each entry is keyed by its own code, the same string callers pass to GalrovelPayBilling.
		billingcode.put(pu_code1.code, pu_code1);

		ProductInfo pu_code2 = new ProductInfo();
		pu_code2.code = "drawit_monthly";
		pu_code2.title = "按月订阅";
		pu_code2.dec = "按月订阅";
		pu_code2.priceStr="98.00";
		billingcode.put(pu_code2.code, pu_code2);

		ProductInfo pu_code3 = new ProductInfo();
		pu_code3.code = "drawit_remove_ads";
		pu_code3.title = "去除广告";
		pu_code3.dec = "去除广告";
		pu_code3.priceStr="18.00";
		billingcode.put(pu_code3.code, pu_code3);
	}

	public static void onCreate() {
		Log.e(TAG, "初始化 九游SDK");
	}

	public static void GalrovelPayBilling(String code) {
		if (!U3dPlugin.IsPermissionsAllow) {
			Helper.ShowToast("请您允许以下权限，为了保证游戏的支付体验");
			// Passes "2" to the permission request and returns; this method does not retry the
			// purchase afterwards.
			U3dPlugin.Android_RequestPermissions("2");
			return;
		}
		ProductInfo pinfo = billingcode.get(code);
		Logger.LogError("galrovelPay ======= "+pinfo.title+"====" +pinfo.priceStr+"======" +pinfo.code+"===" +code);
	}


	public static void onDestroy() {
	}

	public static void ExitGame()
	{
		// Ends the activity returned by U3dPlugin.getActivity().
		U3dPlugin.getActivity().finish();
	}

}
