/*
 * Holds the string constants shared by the networking layer: four credential values that
 * XAuthSignInterceptor passes into generateURLParams, two more under the UMENG_ prefix, relative
 * endpoint paths named REQUEST_* and parameter names named REQUEST_KEY_*. Every member is a public
 * static final String set from a literal, so each is a compile-time constant that javac copies
 * into the classes that read it. After changing a value, recompile those classes too instead of
 * replacing only this one.
 */
package com.garsavio.mingshibang.retrofit;

/**
 * Declares no constructor, so the implicit public one remains; everything is read through static
 * fields and no instance state exists.
 */
public class Constants {

    /**
     * CONSUMER_SECRET and TOKEN_SECRET together key the HMAC in generateSignature as
     * encode(CONSUMER_SECRET) + '&' + encode(TOKEN_SECRET), and the TOKEN_SECRET half is appended
     * only when ACCESS_TOKEN is non-empty; CONSUMER_KEY is passed along but not read by the
     * signing code.
     */
    public static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
    public static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";
    /**
     * The declaration order here differs from the call in intercept, which passes ACCESS_TOKEN
     * before TOKEN_SECRET to match generateURLParams' parameters; swapping the two there would key
     * the HMAC with the token instead of its secret.
     */
    public static final String TOKEN_SECRET = "YOUR_TOKEN_SECRET";
    public static final String ACCESS_TOKEN = "YOUR_ACCESS_TOKEN";
    /**
     * The UMENG_ pair is not read by XAuthSignInterceptor and plays no part in request signing.
     */
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * No path starts with a slash, so when resolved as a relative reference against a base URL
     * each keeps the base's directory, e.g. a base ending in /api/ plus user/view gives
     * /api/user/view; a leading slash would resolve from the host root and drop that prefix.
     */
    public static final String REQUEST_VERSION = "version";
    public static final String REQUEST_USER_INFO = "user/view";
    public static final String REQUEST_UPDATE_USER_INFO = "user/save";
    public static final String REQUEST_COURSE_LIST = "subject/list";
    public static final String REQUEST_SHOW_SPRINT = "sprint/show-sprint";
    public static final String REQUEST_PACKET_CAMP = "packet/camp";
    public static final String REQUEST_MISSION_SHOW_LIST = "mission-show/list";
    public static final String REQUEST_STAGE_LIST = "stage/list";
    public static final String REQUEST_CHAPTER_SHOW_LIST = "chapter-show/list";
    public static final String REQUEST_CHAPTER_SHOW_VISITOR = "chapter-show/visitor";
    public static final String REQUEST_MISSION_LIST = "mission/list";
    public static final String REQUEST_MISSION_RECITE_LIST = "mission-recite/list";
    public static final String REQUEST_STAGE_RECITE_LIST = "stage-recite/list";
    public static final String REQUEST_GRADE_LIST = "grade/list";
    /**
     * Some names differ from their paths: REQUEST_USER_CHAPTER_LIST is chapter/list,
     * REQUEST_CLASS_DETAIL is group/view and REQUEST_GET_STATUS is user/from, so trace server
     * endpoints by value rather than by constant name.
     */
    public static final String REQUEST_USER_CHAPTER_LIST = "chapter/list";
    public static final String REQUEST_USER_CHAPTER_FINISHED = "user-chapter/finished";
    public static final String REQUEST_GET_PRODUCE_INFO = "product/view";
    public static final String REQUEST_USER_ORDER_LIST = "order-item/list";
    public static final String REQUEST_CHAPTER_CAMP_LIST = "chapter/camp-list";
    public static final String REQUEST_BUY_COURSE = "order-item/create";
    public static final String REQUEST_ORDER_CANCEL = "order-item/cancel";
    public static final String REQUEST_STAGE_PACKET_LIST = "stage/packet-list";
    public static final String REQUEST_CHAPTER_PACKET_LIST = "chapter/packet-list";
    public static final String REQUEST_MISSION_FINISHED = "user-mission/finished";
    public static final String REQUEST_GET_ERROR_EXAMINATION_LIST = "user-examination/list";
    public static final String REQUEST_GET_ERROR_EXAMINATION_QUESTION_LIST = "user-examination-ask/list";
    public static final String REQUEST_SUBMIT_EXAMINATION_ANSWER = "user-examination-ask/save";
    public static final String REQUEST_GET_EXAMINATION_QUESTION_LIST = "examination-ask/list";
    public static final String REQUEST_GET_EXAMINATION_LIST = "examination/list";
    public static final String REQUEST_EXAMINATION_PACKET_LIST = "examination/packet-list";
    public static final String REQUEST_SUBMIT_ANSWER = "user-question-ask/save";
    public static final String REQUEST_USER_NVS_AUTH = "nvs/auth";
    public static final String REQUEST_USER_SEND_SMS = "sms-code/send";
    public static final String REQUEST_USER_WECHAT_APP_AUTH = "wechat-app/auth";
    public static final String REQUEST_USER_SMS_CODE_VERIFY = "sms-code/verify";
    public static final String REQUEST_USER_GET_COUPON = "user-coupon/show";
    public static final String REQUEST_VISITOR_GET_COUPON = "coupon/show";
    public static final String REQUEST_USER_COUPON_LIST = "user-coupon/list";
    public static final String REQUEST_CHAPTER_PRACTICE_PACKAGE_LIST = "paper/packet-list";
    public static final String REQUEST_CHAPTER_PRACTICE = "paper/list";
    public static final String REQUEST_CHAPTER_PRACTICE_ASK_LIST = "paper-ask/list";
    public static final String REQUEST_CHAPTER_PRACTICE_SAVE_PROGRESS = "user-paper/save-progress";
    public static final String REQUEST_CHAPTER_PRACTICE_FINISHED = "user-paper/finished";
    public static final String REQUEST_EXAMINATION_FINISHED = "user-examination/finished";
    public static final String REQUEST_GUARANTEE_PACKAGE_LIST = "guarantee/packet-list";
    public static final String REQUEST_GUARANTEE_LIST = "guarantee/list";
    public static final String REQUEST_USER_SMS_CODE_VERIFY_OPEN = "sms-code/verify-open";
    public static final String REQUEST_USER_SET = "user/set";
    public static final String REQUEST_USER_MINE = "user/mine";
    public static final String REQUEST_GUARANTEE_ASK_LIST = "guarantee-ask/list";
    public static final String REQUEST_GUARANTEE_FINISHED = "user-guarantee/finished";
    public static final String REQUEST_GUARANTEE_SAVE_PROGRESS = "user-guarantee/save-progress";
    public static final String REQUEST_CHAPTER_SAVE_PROGRESS = "user-chapter/save-progress";
    public static final String REQUEST_MISSION_SAVE_PROGRESS = "user-mission/save-progress";
    public static final String REQUEST_MISSION_RECITE_SAVE_PROGRESS = "user-mission-recite/save-progress";
    public static final String REQUEST_MISSION_ASK_SAVE = "user-mission-ask/save";
    public static final String REQUEST_MISSION_RECITE_ASK_SAVE = "user-mission-recite-ask/save";
    public static final String REQUEST_MISSION_RECITE_FINISHED = "user-mission-recite/finished";
    public static final String REQUEST_SYSTEM_UPDATE = "sys-version/update";
    public static final String REQUEST_GET_STATUS = "user/from";
    public static final String REQUEST_CLASS_LIST = "class/list";
    public static final String REQUEST_CLASS_DETAIL = "group/view";
    public static final String REQUEST_GROUP_LIST = "group/list";
    public static final String REQUEST_CREATE_CLASS = "group/create";
    public static final String REQUEST_DAILY_PRACTICE_LIST = "examination-ask-daily/list";
    public static final String REQUEST_JOB_LIST = "job/list";
    public static final String REQUEST_JOB_DETAIL = "job/view";
    public static final String REQUEST_JOB_APPLY = "user-job/apply";
    public static final String REQUEST_SPRINT_FINISHED = "user-sprint/finished";
    public static final String REQUEST_GET_SPRINT_QUESTION_LIST = "sprint-ask/list";
    public static final String REQUEST_GET_SPRINT_LIST = "sprint/list";
    public static final String REQUEST_AREA_LIST = "region/list";
    /**
     * This is the only path under common/. XAuthSignInterceptor appends parameters only to
     * x-www-form-urlencoded POST bodies, so a multipart upload sent here goes out with its body
     * and URL unchanged.
     */
    public static final String REQUEST_UPLOAD_IMAGE = "common/upload-image";

    /**
     * REQUEST_KEY_ values are the wire names of query or form parameters. XAuthSignInterceptor
     * reads query parameters back by these names, re-encodes them and sorts them into its
     * signature base, so changing a value changes both what the server receives and that base
     * string.
     */
    public static final String REQUEST_KEY_IMEI = "imei";
    public static final String REQUEST_KEY_ID = "id";
    public static final String REQUEST_KEY_TOKEN = "token";
    /**
     * Constant and wire names differ in places: REQUEST_KEY_PRODUCE_ID sends productId,
     * REQUEST_KEY_PACKAGE_ID sends packetId and REQUEST_KEY_NEXT_PAGE sends page.
     */
    public static final String REQUEST_KEY_PRODUCE_ID = "productId";
    public static final String REQUEST_KEY_STAGE_ID = "stageId";
    public static final String REQUEST_KEY_PACKAGE_ID = "packetId";
    public static final String REQUEST_KEY_CHAPTER_ID = "chapterId";
    public static final String REQUEST_KEY_MISSION_ID = "missionId";
    public static final String REQUEST_KEY_CODE = "code";
    public static final String REQUEST_KEY_PARENT_CODE = "parentCode";
    public static final String REQUEST_KEY_EXAMINATION_ID = "examinationId";
    public static final String REQUEST_KEY_INSTANCE_ID = "instanceId";
    public static final String REQUEST_KEY_VERIFY_CODE = "verifyCode";
    public static final String REQUEST_KEY_PHONE = "phone";
    public static final String REQUEST_KEY_NEXT_PAGE = "page";
    public static final String REQUEST_KEY_GRADE_ID = "gradeId";
    public static final String REQUEST_KEY_OPEN_KEY = "openKey";
    public static final String REQUEST_KEY_OPEN_TYPE = "openType";
    public static final String REQUEST_KEY_PAPER_ID = "paperId";
    public static final String REQUEST_KEY_GUARANTEE_ID = "guaranteeId";
    public static final String REQUEST_KEY_USER_ID = "userId";
    public static final String REQUEST_KEY_TYPE = "type";
    public static final String REQUEST_KEY_CLASS_ID = "classId";
    public static final String REQUEST_KEY_GROUP_ID = "groupId";
    public static final String REQUEST_KEY_CHANNEL = "channel";
    public static final String REQUEST_KEY_JOB_ID = "jobId";
    public static final String REQUEST_KEY_PARENT_ID = "parentId";
    public static final String REQUEST_KEY_SPRINT_ID = "sprintId";
    public static final String REQUEST_KEY_LEVEL = "level";
    /**
     * client and client_version are separate keys; in the TreeSet order used for the signature
     * base, client sorts before client_version because a string that is a prefix of another sorts
     * first.
     */
    public static final String REQUEST_KEY_CLIENT = "client";
    public static final String REQUEST_KEY_VERSION_CODE = "versionCode";
    public static final String REQUEST_KEY_BRAND = "brand";
    public static final String REQUEST_KEY_CARRIER = "carrier";
    public static final String REQUEST_KEY_USER_AGENT = "userAgent";
    public static final String REQUEST_KEY_FILE = "file";
    public static final String REQUEST_KEY_CLIENT_VERSION = "client_version";
    /**
     * That order compares char by char, so oaid precedes openKey ('a' before 'p' in second place),
     * and a name starting with an uppercase letter would precede all of these lowercase ones.
     */
    public static final String REQUEST_KEY_OAID = "oaid";
}
