package com.peltanix.zdap.netsubscribe;

import com.peltanix.zdap.entity.CollectInBean;
import com.peltanix.zdap.entity.SubmitBeanIn;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.netutils.RetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Static entry points for the HTTP calls. Each one picks a base URL on the shared RetrofitFactory,
 * gets the API from that same factory, and hands the resulting Observable to toSubscribe together
 * with the caller's observer. No method returns a value. Results and errors reach the caller only
 * through the DisposableObserver passed in.
 */
public class HttpSubscribe {
	/**
	 * Holds the last factory fetched. Every method overwrites it before use, so no call depends on
	 * what an earlier call left here.
	 */
	private static RetrofitFactory instance;

	/**
	 * Request maps go to the API method without any check or change. Empty or null maps are passed
	 * on as they are.
	 */
	public static void GetStudentListByCourseNew(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		// Fetch the factory before changing its base URL. The change is made on the same object
		// that getHttpApi and toSubscribe are called on.
		instance = RetrofitFactory.getInstance();
		// Set the base URL before calling getHttpApi. The request is built after this change, not
		// before, so moving the change below the API call would break that order.
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		// The Observable is raw, so its element type is not checked at compile time. The caller's
		// observer is typed for ResponseBody.
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetStudentListByCourseNew(map);
		// The request is handed to the factory together with the caller's observer. Disposing that
		// observer is left to the caller.
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * Same steps as above, against BASE_URL1.
	 */
	public static void GetCourseListBy(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseListBy(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetSectionList1(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSectionList1(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetPrepareSectionList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetPrepareSectionList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * Takes a prepared RequestBody instead of a map. The caller builds the body and its media
	 * type.
	 */
	public static void GetTaskTopicById(RequestBody requestBody, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetTaskTopicById(requestBody);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * Body-based call against BASE_URL1. The RequestBody is passed to the API unchanged.
	 */
	public static void RandomOrgPaper(RequestBody requestBody, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().RandomOrgPaper(requestBody);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * This is the only call that switches to BASE_URL4. Any call made after it without setting its
	 * own base URL would go to that host. Every method here sets one, so none relies on the last
	 * value.
	 */
	public static void GetExperienceToken(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL4);
		// The API method takes no arguments.
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetExperienceToken();
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetCourseInfoById(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseInfoById(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * Body-based call against BASE_URL1, like GetTaskTopicById.
	 */
	public static void SelectedLessonPrepare(RequestBody requestBody, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().SelectedLessonPrepare(requestBody);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetectionTextBookList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetectionTextBookList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetPaidJobInternshipList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetPaidJobInternshipList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetBuyCourseList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetBuyCourseList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetPrepareSectionTextBookDetail(Map<String, String> map,
			DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetPrepareSectionTextBookDetail(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void VerifyRoleActCode(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().VerifyRoleActCode(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * No parameters besides the observer. The API call carries no map or body.
	 */
	public static void GetCurrentUserNewToken(DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCurrentUserNewToken();
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void BindUserAlias(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().BindUserAlias(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void UnBindUserAlias(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().UnBindUserAlias(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void CheckUserRole(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().CheckUserRole(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void FillInActInformation(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().FillInActInformation(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetCourseInfoByUser1(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL1);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseInfoByUser1(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * From here down, every method targets BASE_URL3 instead of BASE_URL1. The base URL is set
	 * again on each call because the factory is shared and may have been switched by the previous
	 * call.
	 */
	public static void GetKzFiles(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetKzFiles(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * The method name differs from the API method it calls, GetSectionListBySid. Renaming one does
	 * not rename the other.
	 */
	public static void GetKzSectionListBySid(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSectionListBySid(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetKzSectionList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetKzSectionList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetKzSectionGradeList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetKzSectionGradeList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetKZCourseExamPaperBasicInfo(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetKZCourseExamPaperBasicInfo(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetFavoritesTopicList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetFavoritesTopicList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetErrorsTopicList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetErrorsTopicList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void RemoveFavoritesTopic(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().RemoveFavoritesTopic(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void RemoveFavoritesId(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().RemoveFavoritesId(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * Sends a CollectInBean object instead of a map. Turning it into the request body is up to the
	 * API layer.
	 */
	public static void SaveFavoritesTopic(CollectInBean collectInBean, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().SaveFavoritesTopic(collectInBean);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void RemoveErrorsTopic(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().RemoveErrorsTopic(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetQuestionInfo(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetQuestionInfo(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void SubmitExamNew(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().SubmitExamNew(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void CountDown(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().CountDown(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * The parameter is named collectInBean but its type is SubmitBeanIn. It is passed to
	 * SubmitAnswer unchanged.
	 */
	public static void SubmitAnswer(SubmitBeanIn collectInBean, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().SubmitAnswer(collectInBean);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * Takes no request data. Only the observer is supplied.
	 */
	public static void GetMyKzCourseList(DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetMyKzCourseList();
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * Takes no request data, like GetMyKzCourseList.
	 */
	public static void GetProductList(DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetProductList();
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetCourseVideoList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseVideoList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetCourseCoverList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetCourseCoverList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetContentsList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetContentsList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetExamPaperList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetExamPaperList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetSectionVideoGradeList(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSectionVideoGradeList(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	/**
	 * Same as GetSectionVideoGradeList but calls the API method for lookup by cover id. Which one
	 * is used depends on the keys the caller puts in the map.
	 */
	public static void GetSectionVideoGradeListByCoverId(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetSectionVideoGradeListByCoverId(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

	public static void GetFilesByType(Map<String, String> map, DisposableObserver<ResponseBody> subscriber) {
		instance = RetrofitFactory.getInstance();
		instance.changeBaseUrl(URLConstant.BASE_URL3);
		Observable observable = RetrofitFactory.getInstance().getHttpApi().GetFilesByType(map);
		RetrofitFactory.getInstance().toSubscribe(observable, subscriber);
	}

}
