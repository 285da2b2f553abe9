/*
 * Route path constants for the app's screens, kept in one place so that the code opening a screen
 * and the screen it opens use the same string. Every path begins with "/app/", followed by a name
 * in lowercase with underscores, apart from the TX login path, which has mixed case. The class
 * holds only these strings and cannot be instantiated.
 */
package com.garsavio.mingshibang.utils;

/**
 * Only holds constants. A path is matched as an exact string, so change a value only by editing it
 * here, never by typing a copy at a call site.
 */
public class AppARouter {

    /**
     * The private constructor stops instances, because the class only serves its static fields.
     */
    private AppARouter() {
    }

    public static final String ROUTE_ACTIVITY_SPLASH = "/app/splash";

    public static final String ROUTE_ACTIVITY_LOGIN = "/app/login";

    public static final String ROUTE_ACTIVITY_CHOOSE_SUBJECT = "/app/choose_subject";

    public static final String ROUTE_ACTIVITY_CHOOSE_GRADE = "/app/choose_grade";

    public static final String ROUTE_ACTIVITY_CHOOSE_COURSE = "/app/choose_course";

    public static final String ROUTE_ACTIVITY_CHOOSE_AREA = "/app/choose_area";

    /**
     * The constant name says LEVEL but the path ends in "level_list", so search by the path text
     * when tracing this screen.
     */
    public static final String ROUTE_ACTIVITY_LEVEL = "/app/level_list";

    public static final String ROUTE_ACTIVITY_ALL_EXAMINATION = "/app/all_examination";

    public static final String ROUTE_ACTIVITY_NEW_CHAPTER_COURSE = "/app/new_chapter_course";

    public static final String ROUTE_ACTIVITY_CHAPTER_COURSE = "/app/chapter_course";

    /**
     * This is a separate path from the plain chapter practice path below. The two differ only by
     * the "_question" suffix, so pick the constant carefully.
     */
    public static final String ROUTE_ACTIVITY_CHAPTER_PRACTICE_QUESTION = "/app/chapter_practice_question";

    public static final String ROUTE_ACTIVITY_CHAPTER_PRACTICE = "/app/chapter_practice";

    public static final String ROUTE_ACTIVITY_CLASS_DETAIL = "/app/class_detail";

    public static final String ROUTE_ACTIVITY_POSITION_DETAIL = "/app/position_detail";

    public static final String ROUTE_ACTIVITY_CREATE_CLASS = "/app/create_class";

    public static final String ROUTE_ACTIVITY_QUESTION = "/app/question";

    public static final String ROUTE_ACTIVITY_INPUT_VERIFY_CODE = "/app/input_verify_code";

    public static final String ROUTE_ACTIVITY_SHARE_EXAMINATION = "/app/share_examination";

    //设置
    public static final String ROUTE_ACTIVITY_ACCOUNT_SETTING = "/app/setting";
    //意见反馈
    public static final String ROUTE_ACTIVITY_FEEDBACK = "/app/feedback";
    public static final String ROUTE_ACTIVITY_USER_AGREEMENT = "/app/user_agreement";
    public static final String ROUTE_ACTIVITY_PRIVACY_POLICY = "/app/privacy_policy";

    public static final String ROUTE_ACTIVITY_BUY_EXAMINATION = "/app/buy_examination";


    //我的模块
    public static final String ROUTE_ACTIVITY_MINE = "/app/mine";

    //已购课程
    public static final String ROUTE_ACTIVITY_HAVE_BUY_COURSE = "/app/have_buy_course";

    //报告入口
    public static final String ROUTE_ACTIVITY_REPORT = "/app/report";

    public static final String ROUTE_ACTIVITY_BUY_COURSE = "/app/buy_course";

    public static final String ROUTE_ACTIVITY_BUY_COURSE_SUCCESS = "/app/buy_course_success";

    public static final String ROUTE_ACTIVITY_DAILY_PRACTICE = "/app/daily_practice";

    public static final String ROUTE_ACTIVITY_SPRINT = "/app/sprint";

    public static final String ROUTE_ACTIVITY_FIFTEEN_DAYS = "/app/fifteen_days";

    /**
     * This path pairs with the fifteen-days path above in the same way that chapter practice and
     * chapter practice question pair.
     */
    public static final String ROUTE_ACTIVITY_FIFTEEN_DAYS_QUESTION = "/app/fifteen_days_question";

    public static final String ROUTE_ACTIVITY_REPORT_RESULT = "/app/report_result";

    //任务清单
    public static final String ROUTE_ACTIVITY_MISSION_LIST = "/app/mission_list";
    //任务清单-高频学习点
    public static final String ROUTE_ACTIVITY_MISSION_KNOWLEDGE = "/app/mission_knowledge";
    //任务清单-学习课程
    public static final String ROUTE_ACTIVITY_MISSION_LEARN = "/app/mission_learn";
    //任务清单-课程练习
    public static final String ROUTE_ACTIVITY_MISSION_PRACTICE = "/app/mission_practice";
    //任务清单-考试预测
    public static final String ROUTE_ACTIVITY_MISSION_FORECAST_LIST = "/app/mission_forecast_list";

    public static final String ROUTE_ACTIVITY_MY_COUPON = "/app/my_coupon";

    public static final String ROUTE_ACTIVITY_BUY_COUPON = "/app/buy_coupon";

    public static final String ROUTE_ACTIVITY_MINI_APP = "/app/miniapp";


    //腾讯QQ登录
    public static final String ROUTE_ACTIVITY_TX_LOGIN = "/app/login_TX_login";
    //学习进度
    public static final String ROUTE_ACTIVITY_LEARNING_PROGRESS = "/app/learning_progress";
}
