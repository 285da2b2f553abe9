/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps one relative
 * path and its parameters to an RxJava Observable of a response model. Presenters get an
 * implementation through MyAppClient.retrofit().create(ApiStores.class) and pass the Observable to
 * addDisposable. GET methods take their inputs as @Query strings or ints. POST methods take a
 * ready-made RequestBody that the caller serialises, as PositionDetailPresenter does with a JSON
 * map. Several paths are declared more than once with different return types or parameters, so one
 * server route can be parsed into the model each screen expects.
 */
package com.garsavio.mingshibang.retrofit;

import com.garsavio.mingshibang.account.mvp.model.ChooseAreaModel;
import com.garsavio.mingshibang.account.mvp.model.ChooseCourseModel;
import com.garsavio.mingshibang.account.mvp.model.ChooseGradeModel;
import com.garsavio.mingshibang.account.mvp.model.ChooseSubjectModel;
import com.garsavio.mingshibang.account.mvp.model.VerifySMSCodeModel;
import com.garsavio.mingshibang.brush.mvp.model.ChapterFinishedModel;
import com.garsavio.mingshibang.brush.mvp.model.ExaminationModel;
import com.garsavio.mingshibang.brush.mvp.model.FifteenDaysModel;
import com.garsavio.mingshibang.brush.mvp.model.QuestionModel;
import com.garsavio.mingshibang.common.mvp.model.CouponModel;
import com.garsavio.mingshibang.common.mvp.model.GetCouponModel;
import com.garsavio.mingshibang.common.mvp.model.GetStatusModel;
import com.garsavio.mingshibang.common.mvp.model.SystemVersionModel;
import com.garsavio.mingshibang.common.mvp.model.VideoModel;
import com.garsavio.mingshibang.listen.mvp.ShowSprintModel;
import com.garsavio.mingshibang.listen.mvp.model.BookTagModel;
import com.garsavio.mingshibang.listen.mvp.model.BuyPackageModel;
import com.garsavio.mingshibang.listen.mvp.model.ChapterCourseModel;
import com.garsavio.mingshibang.listen.mvp.model.ChapterModel;
import com.garsavio.mingshibang.listen.mvp.model.ClassScheduleModel;
import com.garsavio.mingshibang.listen.mvp.model.CourseIntroduceModel;
import com.garsavio.mingshibang.listen.mvp.model.MissionKnowledgeModel;
import com.garsavio.mingshibang.listen.mvp.model.MissionModel;
import com.garsavio.mingshibang.listen.mvp.model.StageModel;
import com.garsavio.mingshibang.mine.mvp.model.HaveBuyCourseModel;
import com.garsavio.mingshibang.mine.mvp.model.MineModel;
import com.garsavio.mingshibang.mine.mvp.model.PayModel;
import com.garsavio.mingshibang.mine.mvp.model.ProduceInfoModel;
import com.garsavio.mingshibang.mine.mvp.model.UpdateUserInfoModel;
import com.garsavio.mingshibang.mine.mvp.model.UploadImageModel;
import com.garsavio.mingshibang.mine.mvp.model.UserInfoModel;
import com.garsavio.mingshibang.position.mvp.model.PositionDetailModel;
import com.garsavio.mingshibang.position.mvp.model.PositionModel;
import com.garsavio.mingshibang.theclass.mvp.model.ClassDetailModel;
import com.garsavio.mingshibang.theclass.mvp.model.ClassModel;
import com.garsavio.mingshibang.theclass.mvp.model.CreateClassModel;
import com.youcheng.publiclibrary.base.BaseClassResultBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiStores {
    /**
     * Holds the root address that the relative paths below are appended to when it is used as the
     * Retrofit base URL. The trailing slash matters: Retrofit resolves a relative path such as
     * job/list against the last slash, so mooc/user/ stays in the final path only because the
     * address ends with it.
     */
    interface Url {
        String BASE_URL = "https://app.example/mooc/user/";
    }

    //    获取手机验证码
    @GET("sms-code/send")
    Observable<BaseClassResultBean> getVerifyCode(@Query("phone") String phone);

    //    验证手机验证码
    @GET("sms-code/verify")
    Observable<VerifySMSCodeModel> verifySMSCode(@Query("phone") String phone,
                                                 @Query("code") String code);

    @GET("region/list")
    Observable<ChooseAreaModel> areaList(@Query("parentCode") String parentCode);

    @GET("user-coupon/show")
    Observable<GetCouponModel> getCoupon();

    /**
     * Parses into the same GetCouponModel as getCoupon; only the route differs.
     */
    @GET("coupon/show")
    Observable<GetCouponModel> getVisitorCoupon();

    /**
     * Page is a String here, as in every paged method of this interface, so callers format the
     * number themselves, e.g. "2" for the second page.
     */
    @GET("user-coupon/list")
    Observable<CouponModel> userCouponList(@Query("packetId") String packetId, @Query("page") String page);

    @GET("class/list")
    Observable<ChooseSubjectModel> classList();

    /**
     * grade/list is keyed by classId, and subject/list below is keyed by both classId and gradeId,
     * the ids the two lists above scope by.
     */
    @GET("grade/list")
    Observable<ChooseGradeModel> gradeList(@Query("classId") String classId);

    @GET("subject/list")
    Observable<ChooseCourseModel> courseList(@Query("classId") String classId, @Query("gradeId") String gradeId);

    @GET("user/from")
    Observable<GetStatusModel> getStatus();

    @GET("user/view")
    Observable<UserInfoModel> userInfo();

    /**
     * versionCode is an int, which Retrofit writes as decimal text, so 57 is sent as
     * versionCode=57.
     */
    @GET("sys-version/update")
    Observable<SystemVersionModel> systemUpdate(@Query("userAgent") String userAgent, @Query("versionCode") int versionCode);

    //    验证手机验证码
    @GET("sms-code/verify-open")
    Observable<BaseClassResultBean> getVerifySMSCode(@Query("phone") String phone,
                                                     @Query("code") String code,
                                                     @Query("channel") String channel,
                                                     @Query("client_version") String client_version,
                                                     @Query("openKey") String openKey,
                                                     @Query("openType") String openType);

    /**
     * Parses into the same VerifySMSCodeModel as sms-code/verify, so both login routes yield one
     * response shape. token and carrier are sent as plain query strings.
     */
    @GET("nvs/auth")
    Observable<VerifySMSCodeModel> getNvsLogin(@Query("token") String token,
                                               @Query("carrier") String carrier);

    //    微信授权登陆的接口
    @GET("wechat-app/auth")
    Observable<BaseClassResultBean> getWechatApp(@Query("code") String code);

    @GET("chapter/camp-list")
    Observable<ClassScheduleModel> classSchedule();

    @GET("packet/camp")
    Observable<CourseIntroduceModel> courseIntroduce();

    @GET("chapter/list")
    Observable<BookTagModel> chapterList();

    @GET("stage/list")
    Observable<StageModel> stageList(@Query("parentId") String parentId, @Query("level") String level);

    @GET("mission/list")
    Observable<MissionModel> missionList(@Query("stageId") String stageId);

    /**
     * mission-show/list is declared three times: here, in missionPracticeShowList and in
     * missionShowList. All three take the same missionId and int type, but each has a different
     * response model. The method chosen decides which model the same route's body is parsed into.
     */
    @GET("mission-show/list")
    Observable<MissionKnowledgeModel> missionKnowledge(@Query("missionId") String missionId, @Query("type") int type);

    @GET("mission-show/list")
    Observable<QuestionModel> missionPracticeShowList(@Query("missionId") String missionId, @Query("type") int type);

    @GET("mission-recite/list")
    Observable<MissionModel> missionReciteList(@Query("stageId") String stageId);

    @GET("mission-show/list")
    Observable<ChapterCourseModel> missionShowList(@Query("missionId") String missionId, @Query("type") int type);

    @GET("chapter-show/list")
    Observable<ChapterCourseModel> chapterCourseList(@Query("chapterId") String chapterId, @Query("page") String page);

    /**
     * chapter/list is also declared above as chapterList, with no parameters and a BookTagModel
     * result. This variant adds parentId and page, and parses into ChapterModel.
     */
    @GET("chapter/list")
    Observable<ChapterModel> userChapterList(@Query("parentId") String parentId, @Query("page") String page);

    @GET("paper/list")
    Observable<ChapterModel> chapterPracticeList(@Query("parentId") String parentId, @Query("page") String page);

    @GET("paper-ask/list")
    Observable<QuestionModel> chapterPracticeQuestionList(@Query("paperId") String paperId, @Query("page") String page);

    /**
     * POST bodies here are raw RequestBody objects, so Retrofit sends them without a converter.
     * The content type is whatever the caller set on the body.
     */
    @POST("user-paper/finished")
    Observable<ChapterFinishedModel> chapterPracticeFinished(@Body RequestBody body);

    @POST("user-chapter/finished")
    Observable<ChapterFinishedModel> userChapterFinished(@Body RequestBody body);

    @POST("user-mission/finished")
    Observable<ChapterFinishedModel> missionFinished(@Body RequestBody body);

    /**
     * The save-progress routes for mission, guarantee, chapter, mission-recite and paper return
     * only the base result bean. Their finished counterparts return ChapterFinishedModel.
     */
    @POST("user-mission/save-progress")
    Observable<BaseClassResultBean> missionSaveProgress(@Body RequestBody body);

    /**
     * type is an int query and page a string, so a call with type 1 and page "1" sends
     * type=1&page=1.
     */
    @GET("guarantee/list")
    Observable<FifteenDaysModel> fifteenDaysList(@Query("type") int type, @Query("page") String page);

    @GET("examination/list")
    Observable<ExaminationModel> examinationList(@Query("parentId") String parentId, @Query("page") String page);

    /**
     * sprint/list, examination/list and user-examination/list all parse into ExaminationModel and
     * take the same parentId and page queries.
     */
    @GET("sprint/list")
    Observable<ExaminationModel> sprintList(@Query("parentId") String parentId, @Query("page") String page);

    /**
     * The examination and sprint question lists are fetched by a single id with no page query,
     * unlike paper-ask and guarantee-ask, which also take a page.
     */
    @GET("examination-ask/list")
    Observable<QuestionModel> examinationQuestionList(@Query("examinationId") String examinationId);

    @GET("sprint-ask/list")
    Observable<QuestionModel> sprintQuestionList(@Query("sprintId") String sprintId);

    @POST("user-examination/finished")
    Observable<BaseClassResultBean> examinationFinished(@Body RequestBody body);

    @GET("user-examination/list")
    Observable<ExaminationModel> errorExaminationList(@Query("parentId") String parentId, @Query("page") String page);

    @GET("user-examination-ask/list")
    Observable<QuestionModel> errorExaminationQuestionList(@Query("examinationId") String examinationId);

    @GET("guarantee-ask/list")
    Observable<QuestionModel> fifteenDaysQuestionList(@Query("guaranteeId") String guaranteeId,
                                                      @Query("page") String page);

    @POST("user-guarantee/finished")
    Observable<ChapterFinishedModel> fifteenDaysFinished(@Body RequestBody body);

    @POST("user-guarantee/save-progress")
    Observable<BaseClassResultBean> fifteenDaysSaveProgress(@Body RequestBody body);

    @POST("user-examination-ask/save")
    Observable<BaseClassResultBean> submitExaminationAnswer(@Body RequestBody body);

    @POST("user-question-ask/save")
    Observable<BaseClassResultBean> submitAnswer(@Body RequestBody body);

    @POST("user-mission-ask/save")
    Observable<BaseClassResultBean> submitMissionAnswer(@Body RequestBody body);

    @POST("user-mission-recite-ask/save")
    Observable<BaseClassResultBean> submitMissionReciteAnswer(@Body RequestBody body);

    @GET("stage-recite/list")
    Observable<StageModel> stageReciteList(@Query("parentId") String parentId);

    /**
     * Takes a raw RequestBody like the other save-progress routes; only the parameter name
     * differs.
     */
    @POST("user-chapter/save-progress")
    Observable<BaseClassResultBean> chapterSaveProgress(@Body RequestBody raw);

    @POST("user-mission-recite/finished")
    Observable<ChapterFinishedModel> missionReciteFinished(@Body RequestBody body);

    @POST("user-mission-recite/save-progress")
    Observable<BaseClassResultBean> missionReciteSaveProgress(@Body RequestBody body);

    @GET("group/list")
    Observable<ClassModel> groupList(@Query("page") String page);

    @GET("group/view")
    Observable<ClassDetailModel> classDetail(@Query("groupId") String groupId, @Query("page") String page);

    @POST("group/create")
    Observable<CreateClassModel> createClass(@Body RequestBody body);

    /**
     * The daily practice list takes no parameters, so every call requests the same route with no
     * query string.
     */
    @GET("examination-ask-daily/list")
    Observable<QuestionModel> dailyPracticeList();

    /**
     * stage/packet-list is declared five times. Each variant sends at most one of chapterId,
     * examinationId, paperId or guaranteeId, so a request carries exactly one of these keys or,
     * here, none. All variants parse into BuyPackageModel.
     */
    @GET("stage/packet-list")
    Observable<BuyPackageModel> stagePacketList();

    @GET("stage/packet-list")
    Observable<BuyPackageModel> buyPacketList(@Query("chapterId") String chapterId);

    @GET("stage/packet-list")
    Observable<BuyPackageModel> buyExaminationPacketList(@Query("examinationId") String examinationId);

    @GET("stage/packet-list")
    Observable<BuyPackageModel> buyChapterPracticePacketList(@Query("paperId") String paperId);

    @GET("stage/packet-list")
    Observable<BuyPackageModel> buyFifteenDaysPacketList(@Query("guaranteeId") String guaranteeId);

    @GET("order-item/list")
    Observable<HaveBuyCourseModel> userOrderList(@Query("page") String page);

    @GET("order-item/cancel")
    Observable<BaseClassResultBean> orderCancel();

    @GET("sprint/show-sprint")
    Observable<ShowSprintModel> showSprint();

    @POST("user-sprint/finished")
    Observable<BaseClassResultBean> sprintFinished(@Body RequestBody body);

    @GET("user/mine")
    Observable<MineModel> userMine();

    @POST("order-item/create")
    Observable<PayModel> buyCourse(@Body RequestBody body);

    @Multipart
    @POST("common/upload-image")
    Observable<UploadImageModel> uploadImage(@Part MultipartBody.Part file);

    @POST("user/save")
    Observable<UpdateUserInfoModel> updateUserInfo(@Body RequestBody body);

    @POST("user/set")
    Observable<BaseClassResultBean> userSet(@Body RequestBody body);

    /**
     * All three ids are query strings. Any that is null is left out of the request rather than
     * sent empty.
     */
    @GET("product/view")
    Observable<ProduceInfoModel> getProduceInfo(@Query("userId") String userId,
                                                @Query("instanceId") String instanceId,
                                                @Query("productId") String productId);

    @POST("user-paper/save-progress")
    Observable<BaseClassResultBean> chapterPracticeSaveProgress(@Body RequestBody body);

    /**
     * The visitor video list is scoped by userId alone, passed as a query.
     */
    @GET("chapter-show/visitor")
    Observable<VideoModel> videoList(@Query("userId") String userId);

    /**
     * The job routes serve the position screens: job/list is paged by a string page number
     * (PositionPresenter), and job/view takes jobId as a query (PositionDetailPresenter).
     */
    @GET("job/list")
    Observable<PositionModel> jobList(@Query("page") String page);

    @GET("job/view")
    Observable<PositionDetailModel> jobDetail(@Query("jobId") String jobId);

    /**
     * Unlike job/view, applying sends jobId inside a JSON RequestBody built by
     * PositionDetailPresenter, and only the base result bean comes back.
     */
    @POST("user-job/apply")
    Observable<BaseClassResultBean> jobApply(@Body RequestBody body);
}
