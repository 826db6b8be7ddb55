/*
 * Implements LauncherContract.LauncherModel by forwarding each call to the same-named static
 * HttpSubscribe method, with the caller's listener wrapped in a fresh OnSuccessAndFaultSub. The
 * calls cover a token, a login platform message, an advertising chart, a role check, personal
 * details and preview-course checks. The class keeps no fields, so it enforces no order between
 * these calls, and any sequencing is left to the caller.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.LauncherContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class LauncherModel implements LauncherContract.LauncherModel {

    @Override
	public void GetExperienceToken(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetExperienceToken(new OnSuccessAndFaultSub(onSuccessAndFaultListener));
	}

	@Override
	public void GetUserLoginPlatformMessage(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetUserLoginPlatformMessage(new OnSuccessAndFaultSub(onSuccessAndFaultListener));
	}


	/**
	 * Shares its HttpSubscribe route with HomeModel.AdvertisingSpaceChart.
	 */
	@Override
	public void AdvertisingSpaceChart(
			Map<String, String> map,
			OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.AdvertisingSpaceChart(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
	}

	@Override
	public void CheckUserRole(Map<String, String> map,
			OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.CheckUserRole(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
	}

	@Override
	public void GetPersonalDetails(Map<String, String> map,
			OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetPersonalDetails(map,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
	}

	/**
	 * IsExistUserPreviewCourseAction and GetUserPreviewCourseInfoForApp take no map, so neither
	 * passes caller parameters from here.
	 */
	@Override
	public void IsExistUserPreviewCourseAction(
			OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.IsExistUserPreviewCourseAction(new OnSuccessAndFaultSub(onSuccessAndFaultListener));
	}

	@Override
	public void GetUserPreviewCourseInfoForApp(
			OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetUserPreviewCourseInfoForApp(new OnSuccessAndFaultSub(onSuccessAndFaultListener));
	}

}
