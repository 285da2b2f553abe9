// Stands in for the app's server: every endpoint of retrofit/ApiStores, answered from the seed data
// (seed.json beside this package on the class path) and from per-user state kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The endpoints and their state. Replies are the "result" of the envelope; a request that the state
 * can't satisfy throws Fail, which ApiServer answers with the error envelope. Lists with a page
 * parameter answer PAGE_SIZE items and nextPage, the next page number, or "" after the last page.
 */
final class Api {
  static final int PAGE_SIZE = 10;

  /** A request the state can't satisfy; code and info go into the error envelope. */
  static final class Fail extends RuntimeException {
    final int code;

    Fail(int code, String info) {
      super(info);
      this.code = code;
    }
  }

  /** One request: query parameters, the JSON body, an uploaded file and the userId header. */
  static final class Req {
    final Map<String, String> query;
    final JsonObject body;
    final String userId;
    final String fileName;
    final byte[] file;

    Req(Map<String, String> query, JsonObject body, String userId, String fileName, byte[] file) {
      this.query = query;
      this.body = body;
      this.userId = userId;
      this.fileName = fileName;
      this.file = file;
    }

    /** The query parameter, else the body field, as a string; null when absent. */
    String get(String name) {
      if (query.containsKey(name)) {
        return query.get(name);
      }
      JsonElement e = body.get(name);
      return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String need(String name) {
      String v = get(name);
      if (v == null || v.trim().isEmpty()) {
        throw new Fail(400, "缺少参数 " + name);
      }
      return v.trim();
    }
  }

  private static final class User {
    final String id;
    final String phone;
    final long created = System.currentTimeMillis();
    String nickname;
    String avatar = "";
    String imSign;
    String openKey;
    String openType;
    /**
     * 1 once user/set has taken the account's choices, whichever exam they name: the sign-in
     * screens open Home for classId 1 and the choice screens for any other.
     */
    int classId;
    int gradeId;
    int subjectId;
    int groupId;
    int vipId;
    int fromStatus;
    /** The gifted packet with the giver, as user/from answers it; null without a gift. */
    JsonObject fromInfo;
    int lively;
    JsonArray regions = new JsonArray();
    /** "kind/id" to the saved position. */
    final Map<String, Integer> progress = new HashMap<>();
    /** "kind/id" of what is finished, to its star (-1 when it has none). */
    final Map<String, Integer> finished = new HashMap<>();
    /** "context/askId" to whether the last answer there was right. */
    final Map<String, Boolean> answers = new HashMap<>();
    /** askId of each wrongly answered question to the context it was answered in. */
    final Map<String, String> wrong = new LinkedHashMap<>();
    final Set<String> feedAnswered = new HashSet<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final Set<String> couponsShown = new HashSet<>();
    final Set<String> jobs = new HashSet<>();
    /** Recite stage id to when the user first listed its missions. */
    final Map<String, Long> reciteStarted = new HashMap<>();

    User(String id, String phone) {
      this.id = id;
      this.phone = phone;
    }
  }

  private static final class Order {
    String id;
    String userId;
    JsonObject packet;
    BigDecimal total;
    BigDecimal minus;
    String status = "unpaid";
  }

  private static final class Group {
    String id;
    String name;
    String monitor;
    final List<String> members = new ArrayList<>();
  }

  private final SecureRandom random = new SecureRandom();
  private final JsonObject seed;
  private final String media;
  private final Map<String, User> users = new LinkedHashMap<>();
  private final Map<String, String> phones = new HashMap<>();
  private final Map<String, String> codes = new HashMap<>();
  private final List<Order> orders = new ArrayList<>();
  private final List<Group> groups = new ArrayList<>();
  final Map<String, byte[]> uploads = new HashMap<>();

  /** media is the URL that "media/..." strings of the seed stand for, ending with "/". */
  Api(String media) {
    this.media = media;
    try (Reader in = new InputStreamReader(Api.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
      seed = JsonParser.parseReader(in).getAsJsonObject();
    } catch (Exception e) {
      throw new IllegalStateException("seed.json not found on the class path", e);
    }
    resolveMedia(seed);
  }

  private void resolveMedia(JsonElement e) {
    if (e.isJsonObject()) {
      for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
        if (isMedia(m.getValue())) {
          m.setValue(new JsonPrimitive(media + m.getValue().getAsString().substring(6)));
        } else {
          resolveMedia(m.getValue());
        }
      }
    } else if (e.isJsonArray()) {
      JsonArray a = e.getAsJsonArray();
      for (int i = 0; i < a.size(); i++) {
        if (isMedia(a.get(i))) {
          a.set(i, new JsonPrimitive(media + a.get(i).getAsString().substring(6)));
        } else {
          resolveMedia(a.get(i));
        }
      }
    }
  }

  private static boolean isMedia(JsonElement e) {
    return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("media/");
  }

  /**
   * A friend (fromPhone) gives phone's account a packet through a share link, which has no
   * endpoint here: status 1 when it was received (the account pays no more), 2 when others took it.
   */
  void gift(String phone, String fromPhone, String packetId, int status) {
    User u = account(phone);
    u.fromStatus = status;
    u.fromInfo = packetJson(need("packets", packetId, "课程包"), u);
    u.fromInfo.add("fromUser", o("nickname", account(fromPhone).nickname));
    if (status == 1) {
      u.vipId = 1;
    }
  }

  /** The code last sent to phone and not yet used, or null. */
  String lastCode(String phone) {
    return codes.get(phone);
  }

  JsonElement call(String path, Req r) {
    switch (path) {
      // Accounts
      case "sms-code/send": return smsSend(r);
      case "sms-code/verify": return info(userJson(checkCode(r)));
      case "sms-code/verify-open": return verifyOpen(r);
      case "nvs/auth": return nvsAuth(r);
      case "region/list": return regionList(r);
      case "class/list": return o("list", pick(arr("classes"), "id", "name"));
      case "grade/list": return gradeList(r);
      case "subject/list": return subjectList(r);
      case "user/set": return userSet(r);
      case "user/view": return info(userJson(me(r)));
      case "user/mine": return mine(r);
      case "user/save": return userSave(r);
      case "user/from": return o("status", me(r).fromStatus, "info", me(r).fromInfo);
      case "common/upload-image": return upload(r);
      case "sys-version/update": return version(r);
      case "sprint/show-sprint": return o("showSprint", seed.get("showSprint"));
      // Learning path
      case "stage/list": return stageList(r, false);
      case "stage-recite/list": return stageList(r, true);
      case "mission/list": return missionList(r);
      case "mission-recite/list": return reciteCountdown(missionList(r), r);
      case "mission-show/list": return missionShow(r);
      case "user-mission/save-progress":
      case "user-mission-recite/save-progress": return saveProgress(r, "missions", "missionId", "num");
      case "user-mission/finished":
      case "user-mission-recite/finished": return missionFinished(r);
      case "user-mission-ask/save":
      case "user-mission-recite-ask/save": return answer(r, r.need("missionId"));
      // Practice
      case "examination/list": return examList(r, "examinations");
      case "sprint/list": return examList(r, "sprints");
      case "examination-ask/list": return asks(r, "examinations", "examinationId");
      case "sprint-ask/list": return asks(r, "sprints", "sprintId");
      case "user-examination/finished": return finish(r, "examinations", "examinationId");
      case "user-sprint/finished": return finish(r, "sprints", "sprintId");
      case "user-examination-ask/save": return answer(r, r.get("examinationId") == null ? "0" : r.get("examinationId"));
      case "user-examination/list": return wrongExamList(r);
      case "user-examination-ask/list": return wrongAsks(r);
      case "examination-ask-daily/list": return daily();
      case "paper/list": return chapterList(r, "papers", "parentId");
      case "paper-ask/list": return asks(r, "papers", "paperId");
      case "user-paper/save-progress": return saveProgress(r, "papers", "paperId", "num");
      case "user-paper/finished": return finishWithNext(r, "papers", "paperId");
      case "guarantee/list": return chapterList(r, "guarantees", "type");
      case "guarantee-ask/list": return asks(r, "guarantees", "guaranteeId");
      case "user-guarantee/save-progress": return saveProgress(r, "guarantees", "guaranteeId", "num");
      case "user-guarantee/finished": return finishWithNext(r, "guarantees", "guaranteeId");
      // Chapter courses and the visitor feed
      case "chapter/list":
        return r.get("parentId") == null ? o("list", pick(children("chapters", "0"), "id", "name"))
            : chapterList(r, "chapters", "parentId");
      case "chapter-show/list": return chapterShow(r);
      case "user-chapter/save-progress": return saveProgress(r, "chapters", "chapterId", "page");
      case "user-chapter/finished": return finishWithNext(r, "chapters", "chapterId");
      case "chapter/camp-list": return campList();
      case "packet/camp": return info(packetJson(need("packets", str(seed.getAsJsonObject("camp"), "packet"), "课程包"), null));
      case "chapter-show/visitor": return visitorFeed(r);
      case "user-question-ask/save": return feedAnswer(r);
      // Packets, coupons and orders
      case "stage/packet-list": return packetList(r);
      case "coupon/show": return couponShow(null);
      case "user-coupon/show": return couponShow(me(r));
      case "user-coupon/list": return couponList(r);
      case "order-item/create": return orderCreate(r);
      case "order-item/cancel": return orderCancel(r);
      case "order-item/list": return orderList(r);
      case "product/view": return productView(r);
      // Classes
      case "group/list": return groupList(r);
      case "group/view": return groupView(r);
      case "group/create": return groupCreate(r);
      // Jobs
      case "job/list": return page(jobs(user(r)), r);
      case "job/view": return jobJson(need("jobs", r.need("jobId"), "职位"), user(r));
      case "user-job/apply": return jobApply(r);
      default: throw new Fail(404, "没有这个接口: " + path);
    }
  }

  // ---- Accounts

  private JsonElement smsSend(Req r) {
    String phone = r.need("phone");
    if (!phone.matches("1\\d{10}")) {
      throw new Fail(400, "请输入正确的手机号");
    }
    String code = String.format("%06d", random.nextInt(1000000));
    codes.put(phone, code);
    // The SMS gateway's stand-in: the message goes to the log.
    System.out.println("[sms] " + phone + " code " + code);
    return JsonNull.INSTANCE;
  }

  private User checkCode(Req r) {
    String phone = r.need("phone");
    if (!r.need("code").equals(codes.get(phone))) {
      throw new Fail(400, "验证码错误");
    }
    codes.remove(phone);
    return account(phone);
  }

  private JsonElement verifyOpen(Req r) {
    User u = checkCode(r);
    u.openKey = r.get("openKey");
    u.openType = r.get("openType");
    return info(userJson(u));
  }

  /** The carrier stand-in's token names the phone number: "token-" and 11 digits. */
  private JsonElement nvsAuth(Req r) {
    String token = r.need("token");
    if (!token.matches("token-1\\d{10}")) {
      throw new Fail(401, "一键登录失败，请使用其他方式登录");
    }
    return info(userJson(account(token.substring(6))));
  }

  /** The account of phone; a new number gets a new account with the new-user coupons. */
  private User account(String phone) {
    String id = phones.get(phone);
    if (id != null) {
      return users.get(id);
    }
    User u = new User(String.valueOf(10001 + users.size()), phone);
    u.nickname = "用户" + phone.substring(7);
    byte[] sig = new byte[16];
    random.nextBytes(sig);
    // imSign is just 16 random bytes written as hex. The TUIKit class here accepts it because it
    // only checks that the signature is not empty. Tencent IM's own login checks a UserSig
    // computed with the app's secret key, and it would reject this value.
    u.imSign = hex(sig);
    for (JsonElement c : arr("coupons")) {
      if (c.getAsJsonObject().has("newUser")) {
        u.coupons.add(c.getAsJsonObject());
      }
    }
    users.put(u.id, u);
    phones.put(phone, u.id);
    return u;
  }

  private JsonObject userJson(User u) {
    return o("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "imSign", u.imSign,
        "serviceId", seed.get("serviceId"), "classId", u.classId, "gradeId", u.gradeId,
        "groupId", u.groupId, "vipId", u.vipId, "lively", String.valueOf(u.lively), "rank", String.valueOf(rank(u)));
  }

  private int rank(User u) {
    int rank = 1;
    for (User other : users.values()) {
      if (other.lively > u.lively) {
        rank++;
      }
    }
    return rank;
  }

  private JsonElement regionList(Req r) {
    String parent = r.get("parentCode") == null ? "0" : r.get("parentCode");
    return o("list", pick(filter(arr("regions"), "parentCode", parent), "code", "name"));
  }

  private JsonElement gradeList(Req r) {
    String classId = need("classes", r.need("classId"), "类别").get("id").getAsString();
    return o("list", pick(filter(arr("grades"), "classId", classId), "id", "name"));
  }

  private JsonElement subjectList(Req r) {
    String classId = need("classes", r.need("classId"), "类别").get("id").getAsString();
    String gradeId = need("grades", r.need("gradeId"), "年级").get("id").getAsString();
    return o("list", pick(filter(filter(arr("subjects"), "classId", classId), "gradeId", gradeId), "id", "name"));
  }

  /** Body: {classId, gradeId, subjectId ("0" or absent when the grade has none), regionCodes: [code...]}. */
  private JsonElement userSet(Req r) {
    User u = me(r);
    JsonObject grade = need("grades", r.need("gradeId"), "年级");
    String classId = need("classes", r.need("classId"), "类别").get("id").getAsString();
    if (!str(grade, "classId").equals(classId)) {
      throw new Fail(400, "年级不属于该类别");
    }
    String subject = r.get("subjectId");
    if (subject != null && !subject.equals("0")) {
      need("subjects", subject, "科目");
    }
    JsonArray regions = new JsonArray();
    JsonElement codes = r.body.get("regionCodes");
    for (JsonElement code : codes != null && codes.isJsonArray() ? codes.getAsJsonArray() : new JsonArray()) {
      if (filter(arr("regions"), "code", code.getAsString()).isEmpty()) {
        throw new Fail(404, "没有这个地区: " + code.getAsString());
      }
      regions.add(code);
    }
    u.classId = 1;
    u.gradeId = Integer.parseInt(str(grade, "id"));
    u.subjectId = subject == null ? 0 : Integer.parseInt(subject);
    u.regions = regions;
    return JsonNull.INSTANCE;
  }

  private JsonElement mine(Req r) {
    User u = me(r);
    List<JsonObject> packets = filter(arr("packets"), "kind", "stage");
    return o("user", userJson(u), "bookPackage", packets.isEmpty() ? null : packetJson(packets.get(0), u));
  }

  private JsonElement userSave(Req r) {
    User u = me(r);
    String nickname = r.get("nickname");
    if (nickname != null) {
      if (nickname.trim().isEmpty()) {
        throw new Fail(400, "昵称不能为空");
      }
      u.nickname = nickname.trim();
    }
    if (r.get("avatar") != null) {
      u.avatar = r.get("avatar");
    }
    return JsonNull.INSTANCE;
  }

  private JsonElement upload(Req r) {
    me(r);
    if (r.file == null || r.file.length == 0) {
      throw new Fail(400, "没有收到图片");
    }
    String name = r.fileName == null ? "" : r.fileName;
    String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
    String path = "upload/" + (uploads.size() + 1) + ext;
    uploads.put(path, r.file);
    return o("url", media + path);
  }

  private JsonElement version(Req r) {
    int code;
    try {
      code = Integer.parseInt(r.need("versionCode"));
    } catch (NumberFormatException e) {
      throw new Fail(400, "versionCode 不是数字");
    }
    List<JsonObject> found = filter(arr("versions"), "userAgent", r.need("userAgent"));
    if (found.isEmpty()) {
      throw new Fail(404, "没有该平台的版本");
    }
    JsonObject v = found.get(0);
    int state = code < v.get("versionCode").getAsInt() ? v.get("state").getAsInt() : 0;
    return o("state", state, "info", pick(v, "versionCode", "versionName", "updateUrl", "strSize", "content"));
  }

  // ---- Learning path: stages hold missions; a stage opens once the one before it is finished,
  // and, unless it is free, only to a paying user.

  private JsonElement stageList(Req r, boolean recite) {
    String parent = r.need("parentId");
    User u = user(r);
    JsonArray list = new JsonArray();
    if (parent.equals("0") && !recite) {
      for (JsonObject s : children("stages", "0")) {
        JsonArray levels = new JsonArray();
        for (JsonElement l : s.getAsJsonArray("levels")) {
          JsonObject level = l.getAsJsonObject().deepCopy();
          level.addProperty("number", siblings(s.get("id").getAsString(), level.get("level").getAsString()).size());
          levels.add(level);
        }
        list.add(o("id", s.get("id"), "name", s.get("name"), "note", s.get("note"), "lock", false,
            "current", false, "recite", false, "star", -1, "list", levels));
      }
      return o("list", list);
    }
    need("stages", parent, "阶段");
    List<JsonObject> stages = new ArrayList<>();
    if (recite) {
      for (JsonObject s : children("stages", parent)) {
        if (s.has("recite")) {
          stages.add(s);
        }
      }
    } else {
      stages = siblings(parent, r.need("level"));
    }
    boolean previousDone = true;
    boolean currentGiven = false;
    for (JsonObject s : stages) {
      boolean done = stageDone(u, s);
      boolean lock = !previousDone || locked(u, s);
      boolean current = !lock && !done && !currentGiven;
      currentGiven |= current;
      list.add(o("id", s.get("id"), "name", s.get("name"), "note", s.get("note"), "lock", lock,
          "current", current, "recite", s.has("recite"), "star", done ? stageStar(u, s) : -1));
      previousDone = done;
    }
    return o("list", list);
  }

  private List<JsonObject> siblings(String parent, String level) {
    return filter(children("stages", parent), "level", level);
  }

  private List<JsonObject> missions(JsonObject stage) {
    return filter(arr("missions"), "stageId", str(stage, "id"));
  }

  private boolean stageDone(User u, JsonObject stage) {
    for (JsonObject m : missions(stage)) {
      if (u == null || !u.finished.containsKey("missions/" + str(m, "id"))) {
        return false;
      }
    }
    return true;
  }

  /** The lowest star of the stage's scored missions; 3 when none is scored. */
  private int stageStar(User u, JsonObject stage) {
    int star = 3;
    for (JsonObject m : missions(stage)) {
      int s = u.finished.get("missions/" + str(m, "id"));
      if (s >= 0) {
        star = Math.min(star, s);
      }
    }
    return star;
  }

  private JsonObject openStage(User u, String stageId) {
    JsonObject stage = need("stages", stageId, "关卡");
    if (locked(u, stage)) {
      throw new Fail(403, "购买后才能学习");
    }
    String level = str(stage, "level");
    for (JsonObject s : level == null ? new ArrayList<JsonObject>() : siblings(str(stage, "parentId"), level)) {
      if (s == stage) {
        break;
      }
      if (!stageDone(u, s)) {
        throw new Fail(403, "请先完成上一关");
      }
    }
    return stage;
  }

  private JsonObject missionList(Req r) {
    User u = user(r);
    JsonArray list = new JsonArray();
    for (JsonObject m : missions(openStage(u, r.need("stageId")))) {
      String key = "missions/" + str(m, "id");
      int total = count(m);
      int num = u == null || !u.progress.containsKey(key) ? 0 : u.progress.get(key);
      Integer star = u == null ? null : u.finished.get(key);
      list.add(o("id", m.get("id"), "type", m.get("type"), "typeName", m.get("typeName"), "typeDesc", m.get("typeDesc"),
          "num", num, "total", total, "star", star == null ? -1 : star,
          "percentage", star != null ? 100 : Math.min(100, num * 100 / total)));
    }
    return o("countdown", 0, "nextPage", "", "list", list);
  }

  /**
   * A recite stage gives its missions reciteMinutes from the user's first listing of them:
   * countdown is the milliseconds left.
   */
  private JsonObject reciteCountdown(JsonObject reply, Req r) {
    JsonObject stage = need("stages", r.need("stageId"), "关卡");
    User u = user(r);
    if (u != null && stage.has("reciteMinutes")) {
      long now = System.currentTimeMillis();
      long started = u.reciteStarted.computeIfAbsent(str(stage, "id"), id -> now);
      reply.addProperty("countdown", Math.max(0, started + stage.get("reciteMinutes").getAsLong() * 60000 - now));
    }
    return reply;
  }

  /** Videos of a type 1 mission, questions of a type 2 one, or the text of a knowledge point. */
  private JsonElement missionShow(Req r) {
    JsonObject m = need("missions", r.need("missionId"), "任务");
    openStage(user(r), str(m, "stageId"));
    int type = m.get("type").getAsInt();
    if (type == 1) {
      return course(m.getAsJsonArray("items"), user(r), null);
    } else if (type == 2) {
      return o("list", questions(m.getAsJsonArray("asks"), 0), "nextPage", "");
    }
    return o("info", pick(m, "title", "content", "url"), "appraiseList", m.get("appraise"));
  }

  /**
   * The reply's star is the stage's when this finish completes the stage, else -1 (the mission's
   * trophy). A practice mission scores its answers; a knowledge point takes the self-rated star.
   */
  private JsonElement missionFinished(Req r) {
    User u = me(r);
    JsonObject m = need("missions", r.need("missionId"), "任务");
    JsonObject stage = openStage(u, str(m, "stageId"));
    int type = m.get("type").getAsInt();
    int star = -1;
    if (type == 2) {
      star = score(u, str(m, "id"), m.getAsJsonArray("asks"));
    } else if (type != 1) {
      star = r.get("star") == null ? -2 : Integer.parseInt(r.get("star"));
      if (star < 0 || star > 3) {
        throw new Fail(400, "请自测评定");
      }
    }
    u.finished.put("missions/" + str(m, "id"), star);
    u.lively++;
    return info(next(missions(stage), m, stageDone(u, stage) ? stageStar(u, stage) : -1));
  }

  private int count(JsonObject m) {
    return m.has("asks") ? m.getAsJsonArray("asks").size() : m.has("items") ? m.getAsJsonArray("items").size() : 1;
  }

  /** Stars for the answers given in context: 3 all right, 2 two thirds, 1 any, else 0. */
  private int score(User u, String context, JsonArray asks) {
    int right = 0;
    for (JsonElement a : asks) {
      if (Boolean.TRUE.equals(u.answers.get(context + "/" + a.getAsString()))) {
        right++;
      }
    }
    return right == asks.size() ? 3 : right * 3 >= asks.size() * 2 ? 2 : right > 0 ? 1 : 0;
  }

  /** ChapterFinishedModelItem: the star and the item after current in list. */
  private JsonObject next(List<JsonObject> list, JsonObject current, int star) {
    int i = list.indexOf(current);
    JsonObject next = i + 1 < list.size() ? list.get(i + 1) : null;
    return o("star", star, "nextId", next == null ? "" : next.get("id"),
        "nextName", next == null ? "" : next.get(next.has("name") ? "name" : "typeName"),
        "nextAskTotal", next == null ? 0 : count(next));
  }

  // ---- Questions, answers and progress

  /** QuestionModelItems: a question page, and a video page when the question has a video. */
  private JsonArray questions(JsonArray asks, int first) {
    JsonArray list = new JsonArray();
    for (JsonElement id : asks) {
      JsonObject q = need("questions", id.getAsString(), "题目");
      JsonObject info = o("num", first + list.size() + 1, "description", q.get("description"),
          "analysis", q.get("analysis"), "askTypeName", q.get("askTypeName"), "askTypeId", q.get("askTypeId"),
          "answer", false, "answerList", answers(q), "url", q.get("url"));
      JsonArray group = new JsonArray();
      group.add(o("type", 1, "share", seed.get("share"), "info", info));
      if (q.has("url")) {
        group.add(o("type", 2, "share", seed.get("share"), "info", info));
      }
      list.add(o("type", 1, "group", group));
    }
    return list;
  }

  private JsonArray answers(JsonObject q) {
    JsonArray list = new JsonArray();
    for (JsonElement a : q.getAsJsonArray("answerList")) {
      JsonObject answer = a.getAsJsonObject().deepCopy();
      answer.addProperty("askId", str(q, "id"));
      list.add(answer);
    }
    return list;
  }

  /** Whether content is a right answer to askId, by the data. */
  private boolean judge(String askId, String content) {
    for (JsonElement a : need("questions", askId, "题目").getAsJsonArray("answerList")) {
      if (str(a.getAsJsonObject(), "content").equals(content)) {
        return a.getAsJsonObject().get("right").getAsBoolean();
      }
    }
    throw new Fail(400, "没有这个选项");
  }

  /** Body: the chosen AnswerModelItem {askId, content, ...}; context is what it was answered in. */
  private JsonElement answer(Req r, String context) {
    User u = me(r);
    String askId = r.need("askId");
    boolean right = judge(askId, r.need("content"));
    u.answers.put(context + "/" + askId, right);
    if (right) {
      u.wrong.remove(askId);
    } else {
      u.wrong.remove(askId);
      u.wrong.put(askId, context);
    }
    u.lively++;
    return JsonNull.INSTANCE;
  }

  private JsonElement saveProgress(Req r, String kind, String idName, String numName) {
    User u = me(r);
    String id = need(kind, r.need(idName), "内容").get("id").getAsString();
    try {
      u.progress.put(kind + "/" + id, Integer.parseInt(r.need(numName)));
    } catch (NumberFormatException e) {
      throw new Fail(400, numName + " 不是数字");
    }
    return JsonNull.INSTANCE;
  }

  private JsonElement finish(Req r, String kind, String idName) {
    User u = me(r);
    JsonObject item = need(kind, r.need(idName), "试卷");
    u.finished.put(kind + "/" + str(item, "id"), score(u, str(item, "id"), item.getAsJsonArray("asks")));
    u.lively++;
    return JsonNull.INSTANCE;
  }

  private JsonElement finishWithNext(Req r, String kind, String idName) {
    User u = me(r);
    JsonObject item = need(kind, r.need(idName), "内容");
    int star = item.has("asks") ? score(u, str(item, "id"), item.getAsJsonArray("asks")) : -1;
    u.finished.put(kind + "/" + str(item, "id"), star);
    u.lively++;
    List<JsonObject> list = kind.equals("guarantees")
        ? filter(arr(kind), "type", str(item, "type")) : children(kind, str(item, "parentId"));
    return info(next(list, item, star));
  }

  // ---- Past exams, sprint papers, chapter practice, fifteen days: free items or a paying user.

  private boolean locked(User u, JsonObject item) {
    return !item.has("free") && (u == null || u.vipId != 1);
  }

  private JsonObject open(User u, String kind, String id) {
    JsonObject item = need(kind, id, "内容");
    if (item.has("parentId") && str(item, "parentId").equals("0")) {
      throw new Fail(400, "这是一个分类");
    }
    if (locked(u, item)) {
      throw new Fail(403, "购买后才能学习");
    }
    return item;
  }

  /** parentId "0" gives the categories; else one page of the category's items. */
  private JsonElement examList(Req r, String kind) {
    User u = user(r);
    String parent = r.need("parentId");
    JsonArray list = new JsonArray();
    if (parent.equals("0")) {
      for (JsonObject c : children(kind, "0")) {
        list.add(o("id", c.get("id"), "name", c.get("name"), "finished", false, "lock", false));
      }
      return o("list", list, "nextPage", "");
    }
    need(kind, parent, "分类");
    for (JsonObject e : children(kind, parent)) {
      list.add(examItem(u, kind, e));
    }
    JsonObject page = page(list, r);
    List<JsonObject> packets = filter(arr("packets"), "kind", "examination");
    page.add("packet", packets.isEmpty() ? null : packetJson(packets.get(0), u));
    return page;
  }

  private JsonObject examItem(User u, String kind, JsonObject e) {
    return o("id", e.get("id"), "name", e.get("name"),
        "finished", u != null && u.finished.containsKey(kind + "/" + str(e, "id")), "lock", locked(u, e));
  }

  private JsonElement asks(Req r, String kind, String idName) {
    JsonObject item = open(user(r), kind, r.need(idName));
    JsonArray all = item.getAsJsonArray("asks");
    if (r.query.containsKey("page")) {
      int[] range = range(all.size(), r);
      JsonArray asks = new JsonArray();
      for (int i = range[0]; i < range[1]; i++) {
        asks.add(all.get(i));
      }
      return o("list", questions(asks, range[0]), "nextPage", range[1] < all.size() ? String.valueOf(range[2] + 1) : "");
    }
    return o("list", questions(all, 0), "nextPage", "");
  }

  /** The wrong-answer book by category: exams where this user has wrong answers. */
  private JsonElement wrongExamList(Req r) {
    User u = me(r);
    String parent = r.need("parentId");
    if (parent.equals("0")) {
      return examList(r, "examinations");
    }
    need("examinations", parent, "分类");
    JsonArray list = new JsonArray();
    for (JsonObject e : children("examinations", parent)) {
      if (u.wrong.containsValue(str(e, "id"))) {
        list.add(examItem(u, "examinations", e));
      }
    }
    return page(list, r);
  }

  /** This user's wrongly answered questions; examinationId "0" means all of them. */
  private JsonElement wrongAsks(Req r) {
    User u = me(r);
    String context = r.need("examinationId");
    JsonArray asks = new JsonArray();
    for (Map.Entry<String, String> w : u.wrong.entrySet()) {
      if (context.equals("0") || context.equals(w.getValue())) {
        asks.add(w.getKey());
      }
    }
    return o("list", questions(asks, 0), "nextPage", "");
  }

  /** The day's questions, a new set each day. */
  private JsonElement daily() {
    JsonArray days = arr("daily");
    long day = System.currentTimeMillis() / 86400000L;
    return o("list", questions(days.get((int) (day % days.size())).getAsJsonArray(), 0), "nextPage", "");
  }

  /** ChapterModelItems of kind whose field equals the parameter of that name, one page. */
  private JsonElement chapterList(Req r, String kind, String field) {
    User u = user(r);
    String value = r.need(field);
    JsonArray list = new JsonArray();
    if (value.equals("0") && field.equals("parentId")) {
      for (JsonObject c : children(kind, "0")) {
        list.add(o("id", c.get("id"), "name", c.get("name")));
      }
      return o("list", list, "nextPage", "");
    }
    if (field.equals("parentId")) {
      need(kind, value, "分类");
    }
    for (JsonObject c : filter(arr(kind), field, value)) {
      String key = kind + "/" + str(c, "id");
      int total = Math.max(1, count(c));
      int num = u == null || !u.progress.containsKey(key) ? 0 : u.progress.get(key);
      boolean done = u != null && u.finished.containsKey(key);
      list.add(o("id", c.get("id"), "name", c.get("name"), "askTotal", c.has("asks") ? total : 0, "num", num,
          "percentage", done ? 100 : Math.min(100, num * 100 / total), "isLock", locked(u, c), "free", c.has("free")));
    }
    return page(list, r);
  }

  // ---- Chapter courses and the visitor feed: videos and questions in one vertical list.

  /**
   * ChapterCourseModel of items, a question titled by its text without tags; page is null for all
   * of them.
   */
  private JsonObject course(JsonArray items, User u, Req page) {
    JsonArray list = new JsonArray();
    JsonArray sliders = new JsonArray();
    for (JsonElement e : items) {
      JsonObject item = e.getAsJsonObject();
      int num = list.size() + 1;
      if (item.has("section")) {
        sliders.add(o("num", num, "name", item.get("section")));
      }
      if (item.has("video")) {
        list.add(o("type", 1, "share", seed.get("share"),
            "info", o("url", item.get("video"), "title", item.get("section"), "num", num, "page", sliders.size())));
      } else if (item.has("ask")) {
        JsonObject q = need("questions", str(item, "ask"), "题目");
        list.add(o("type", 2, "share", seed.get("share"), "info", o("type", q.get("askTypeId").getAsInt() == 2 ? 2 : 1,
            "title", str(q, "description").replaceAll("<[^>]+>", ""), "askId", q.get("id"), "answer", u != null && u.feedAnswered.contains(str(q, "id")),
            "answerList", answers(q), "num", num, "page", sliders.size())));
      } else {
        list.add(o("type", 10, "info", o("saveMoney", item.get("saveMoney"))));
      }
    }
    JsonObject reply = page == null ? o("list", list, "nextPage", "") : page(list, page);
    reply.add("sliderList", sliders);
    return reply;
  }

  private JsonElement chapterShow(Req r) {
    JsonObject chapter = open(user(r), "chapters", r.need("chapterId"));
    return course(chapter.getAsJsonArray("items"), user(r), r);
  }

  private JsonElement campList() {
    JsonArray list = new JsonArray();
    long now = System.currentTimeMillis();
    for (JsonElement e : seed.getAsJsonObject("camp").getAsJsonArray("schedule")) {
      JsonObject c = e.getAsJsonObject();
      long start = c.get("startTime").getAsLong();
      int status = now < start ? 1 : now < start + c.get("days").getAsLong() * 86400000L ? 2 : 3;
      list.add(o("id", c.get("id"), "name", c.get("name"), "gradeName", c.get("gradeName"), "startTime", start,
          "status", status, "statusName", status == 1 ? "未开始" : status == 2 ? "进行中" : "已结束"));
    }
    return o("list", list);
  }

  /** The visitor feed; percentage is the share of its questions that userId has answered. */
  private JsonElement visitorFeed(Req r) {
    String id = r.get("userId");
    User u = id == null ? null : users.get(id);
    JsonArray feed = arr("feed");
    JsonObject reply = course(feed, u, null);
    int asks = 0;
    int answered = 0;
    for (JsonElement e : feed) {
      if (e.getAsJsonObject().has("ask")) {
        asks++;
        answered += u != null && u.feedAnswered.contains(str(e.getAsJsonObject(), "ask")) ? 1 : 0;
      }
    }
    return o("list", reply.get("list"), "percentage", asks == 0 ? 0 : answered * 100 / asks);
  }

  /** A feed answer: judged by its content, or, for a multiple choice, by the client's verdict. */
  private JsonElement feedAnswer(Req r) {
    User u = me(r);
    String askId = r.need("askId");
    need("questions", askId, "题目");
    boolean right = r.get("content") != null ? judge(askId, r.get("content"))
        : Boolean.parseBoolean(r.need("right"));
    u.answers.put("feed/" + askId, right);
    u.feedAnswered.add(askId);
    u.lively++;
    return JsonNull.INSTANCE;
  }

  // ---- Packets, coupons, orders. No endpoint marks an order paid: only a test's paid() does.

  private JsonObject packetJson(JsonObject p, User u) {
    JsonObject json = pick(p, "id", "name", "description", "cover", "banner", "salePrice", "marketPrice",
        "productId", "instanceId");
    json.addProperty("channel", u != null && u.vipId == 1 ? 1 : 0);
    json.add("share", seed.get("share"));
    return json;
  }

  /** The filter parameter names which kind of packet: none means the learning path's. */
  private JsonElement packetList(Req r) {
    String kind = "stage";
    for (String[] k : new String[][] {{"chapterId", "chapter"}, {"examinationId", "examination"},
        {"paperId", "paper"}, {"guaranteeId", "guarantee"}}) {
      if (r.get(k[0]) != null) {
        kind = k[1];
      }
    }
    JsonArray list = new JsonArray();
    for (JsonObject p : filter(arr("packets"), "kind", kind)) {
      list.add(packetJson(p, user(r)));
    }
    return o("list", list);
  }

  private JsonObject couponJson(JsonObject c, long from) {
    JsonObject json = pick(c, "id", "name", "typeName", "productName", "description", "minus", "productId");
    json.addProperty("asOfDate", (from + c.get("days").getAsLong() * 86400000L) / 1000);
    return json;
  }

  /** A visitor sees the new-user coupons; a user, once, the coupons not yet shown. */
  private JsonElement couponShow(User u) {
    JsonArray list = new JsonArray();
    if (u == null) {
      for (JsonElement c : arr("coupons")) {
        if (c.getAsJsonObject().has("newUser")) {
          list.add(couponJson(c.getAsJsonObject(), System.currentTimeMillis()));
        }
      }
    } else {
      for (JsonObject c : u.coupons) {
        if (u.couponsShown.add(str(c, "id"))) {
          list.add(couponJson(c, u.created));
        }
      }
    }
    return o("banner", seed.get("couponBanner"), "list", list);
  }

  private static boolean fits(JsonObject coupon, JsonObject packet) {
    int product = coupon.get("productId").getAsInt();
    return product == 0 || String.valueOf(product).equals(str(packet, "productId"));
  }

  /** The user's coupons, those that fit packetId unless it is "0". */
  private JsonElement couponList(Req r) {
    User u = me(r);
    String packetId = r.get("packetId");
    JsonObject packet = packetId == null || packetId.equals("0") ? null : need("packets", packetId, "课程包");
    JsonArray list = new JsonArray();
    for (JsonObject c : u.coupons) {
      if (packet == null || fits(c, packet)) {
        list.add(couponJson(c, u.created));
      }
    }
    return page(list, r);
  }

  /** Body: OrderModelItem {packetId or instanceId, productId, couponId, platform, userAgent, userId}. */
  private JsonElement orderCreate(Req r) {
    User u = me(r);
    JsonObject packet = null;
    if (r.get("packetId") != null) {
      packet = need("packets", r.get("packetId"), "课程包");
    } else {
      for (JsonObject p : filter(arr("packets"), "instanceId", r.need("instanceId"))) {
        packet = p;
      }
      if (packet == null) {
        throw new Fail(404, "没有这个课程");
      }
    }
    BigDecimal minus = BigDecimal.ZERO;
    String couponId = r.get("couponId");
    if (couponId != null && !couponId.equals("0")) {
      JsonObject coupon = null;
      for (JsonObject c : u.coupons) {
        coupon = str(c, "id").equals(couponId) ? c : coupon;
      }
      if (coupon == null || u.created + coupon.get("days").getAsLong() * 86400000L < System.currentTimeMillis()) {
        throw new Fail(400, "优惠券不可用");
      }
      if (!fits(coupon, packet)) {
        throw new Fail(400, "该优惠券不适用于此课程");
      }
      minus = coupon.get("minus").getAsBigDecimal();
    }
    Order order = new Order();
    order.id = String.valueOf(orders.size() + 1);
    order.userId = u.id;
    order.packet = packet;
    order.total = new BigDecimal(str(packet, "salePrice"));
    order.minus = minus.min(order.total);
    orders.add(order);
    JsonObject pay = seed.getAsJsonObject("pay");
    byte[] nonce = new byte[8];
    random.nextBytes(nonce);
    // prepayId is made here from the order id, not obtained from WeChat Pay's order service, so
    // the WeChat app would not accept it for payment. An order becomes paid only through paid().
    JsonObject params = o("appId", pay.get("appId"), "partnerId", pay.get("partnerId"),
        "prepayId", "standin" + order.id, "nonceStr", hex(nonce), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
    // The pay request's sign, as the pay service checks it: MD5 over the sorted fields and the key.
    String signed = "appid=" + str(params, "appId") + "&noncestr=" + str(params, "nonceStr") + "&package=Sign=WXPay"
        + "&partnerid=" + str(params, "partnerId") + "&prepayid=" + str(params, "prepayId")
        + "&timestamp=" + str(params, "timeStamp") + "&key=" + str(pay, "key");
    params.addProperty("sign", md5(signed).toUpperCase());
    return params;
  }

  /** The user's latest unpaid order, or null. */
  private Order unpaid(User u) {
    for (int i = orders.size() - 1; i >= 0; i--) {
      Order order = orders.get(i);
      if (order.userId.equals(u.id) && order.status.equals("unpaid")) {
        return order;
      }
    }
    return null;
  }

  /** The pay service's notice, which WeChat can't send here: phone's latest unpaid order is paid,
   * and its account gets what a received gift gives. */
  void paid(String phone) {
    User u = account(phone);
    Order order = unpaid(u);
    if (order != null) {
      order.status = "paid";
      u.vipId = 1;
    }
  }

  /** Cancels the user's latest unpaid order. */
  private JsonElement orderCancel(Req r) {
    Order order = unpaid(me(r));
    if (order == null) {
      throw new Fail(404, "没有待支付的订单");
    }
    order.status = "cancelled";
    return JsonNull.INSTANCE;
  }

  private JsonElement orderList(Req r) {
    User u = me(r);
    JsonArray list = new JsonArray();
    for (int i = orders.size() - 1; i >= 0; i--) {
      Order order = orders.get(i);
      if (order.userId.equals(u.id) && order.status.equals("paid")) {
        list.add(o("packetName", order.packet.get("name"), "bookName", order.packet.get("bookName"),
            "totalPrice", money(order.total), "minus", money(order.minus), "finalPrice", money(order.total.subtract(order.minus))));
      }
    }
    return page(list, r);
  }

  private JsonElement productView(Req r) {
    for (JsonObject p : filter(arr("packets"), "productId", r.need("productId"))) {
      if (r.get("instanceId") == null || str(p, "instanceId").equals(r.get("instanceId"))) {
        return packetJson(p, user(r));
      }
    }
    throw new Fail(404, "没有这个课程");
  }

  // ---- Classes: a user founds one class and is its monitor; liveliness ranks users and classes.

  private int lively(Group g) {
    int sum = 0;
    for (String id : g.members) {
      sum += users.get(id).lively;
    }
    return sum;
  }

  private List<Group> rankedGroups() {
    List<Group> list = new ArrayList<>(groups);
    list.sort((a, b) -> lively(b) - lively(a));
    return list;
  }

  private JsonObject groupJson(Group g) {
    User monitor = users.get(g.monitor);
    return o("id", g.id, "name", g.name, "avatar", monitor.avatar, "lively", String.valueOf(lively(g)),
        "groupCode", "group" + g.id, "rank", rankedGroups().indexOf(g) + 1,
        "groupManager", o("userId", monitor.id, "avatar", monitor.avatar, "nickname", monitor.nickname));
  }

  private JsonElement groupList(Req r) {
    User u = me(r);
    JsonArray list = new JsonArray();
    for (Group g : rankedGroups()) {
      list.add(groupJson(g));
    }
    JsonObject reply = page(list, r);
    reply.addProperty("exist", u.groupId != 0);
    reply.add("minus", seed.get("groupMinus"));
    return reply;
  }

  private JsonElement groupView(Req r) {
    User u = me(r);
    String id = r.need("groupId");
    Group group = null;
    for (Group g : groups) {
      group = g.id.equals(id) ? g : group;
    }
    if (group == null) {
      throw new Fail(404, "没有这个班级");
    }
    List<User> members = new ArrayList<>();
    for (String m : group.members) {
      members.add(users.get(m));
    }
    members.sort((a, b) -> b.lively - a.lively);
    JsonArray list = new JsonArray();
    for (User m : members) {
      list.add(o("userId", m.id, "avatar", m.avatar, "nickname", m.nickname, "lively", String.valueOf(m.lively),
          "rank", list.size() + 1, "sys", 1));
    }
    JsonObject reply = page(list, r);
    reply.add("groupMembers", reply.remove("list"));
    reply.add("minus", seed.get("inviteMinus"));
    reply.addProperty("belong", group.members.contains(u.id));
    reply.add("group", groupJson(group));
    reply.add("share", seed.get("share"));
    return reply;
  }

  /** Body: {name}. The founder becomes monitor and first member; the class is the user's group. */
  private JsonElement groupCreate(Req r) {
    User u = me(r);
    String name = r.need("name");
    if (u.groupId != 0) {
      throw new Fail(400, "你已经有自己的班级了");
    }
    Group g = new Group();
    g.id = String.valueOf(groups.size() + 1);
    g.name = name;
    g.monitor = u.id;
    g.members.add(u.id);
    groups.add(g);
    u.groupId = Integer.parseInt(g.id);
    // The class's IM group (its groupCode) gets the name here, as the real server creates it.
    com.tencent.imsdk.IMServerHooks.createGroup("group" + g.id, name);
    return o("id", g.id, "name", g.name);
  }

  // ---- Jobs

  private JsonObject jobJson(JsonObject job, User u) {
    JsonObject json = job.deepCopy();
    json.addProperty("applied", u != null && u.jobs.contains(str(job, "id")));
    return json;
  }

  private JsonArray jobs(User u) {
    JsonArray list = new JsonArray();
    for (JsonElement j : arr("jobs")) {
      list.add(jobJson(j.getAsJsonObject(), u));
    }
    return list;
  }

  private JsonElement jobApply(Req r) {
    User u = me(r);
    String id = need("jobs", r.need("jobId"), "职位").get("id").getAsString();
    if (!u.jobs.add(id)) {
      throw new Fail(400, "已经申请过这个职位");
    }
    return JsonNull.INSTANCE;
  }

  // ---- Helpers

  /** The caller named by the userId header, or null for a visitor. */
  private User user(Req r) {
    return r.userId == null ? null : users.get(r.userId);
  }

  private User me(Req r) {
    User u = user(r);
    if (u == null) {
      throw new Fail(401, "请先登录");
    }
    return u;
  }

  /** One page of list by the page parameter (1 when absent). */
  private JsonObject page(JsonArray list, Req r) {
    int[] range = range(list.size(), r);
    JsonArray items = new JsonArray();
    for (int i = range[0]; i < range[1]; i++) {
      items.add(list.get(i));
    }
    return o("list", items, "nextPage", range[1] < list.size() ? String.valueOf(range[2] + 1) : "");
  }

  /** {from, to, page} of a list of size items. */
  private static int[] range(int size, Req r) {
    String p = r.get("page");
    int page;
    try {
      page = p == null || p.isEmpty() ? 1 : Integer.parseInt(p);
    } catch (NumberFormatException e) {
      throw new Fail(400, "page 不是数字");
    }
    if (page < 1) {
      throw new Fail(400, "page 从 1 开始");
    }
    int from = Math.min(size, (page - 1) * PAGE_SIZE);
    return new int[] {from, Math.min(size, from + PAGE_SIZE), page};
  }

  private JsonArray arr(String name) {
    return seed.getAsJsonArray(name);
  }

  private JsonObject byId(String array, String id) {
    List<JsonObject> found = filter(arr(array), "id", id);
    return found.isEmpty() ? null : found.get(0);
  }

  /** The item of that id, else the error envelope naming what is missing. */
  private JsonObject need(String array, String id, String what) {
    JsonObject item = byId(array, id);
    if (item == null) {
      throw new Fail(404, "没有这个" + what + ": " + id);
    }
    return item;
  }

  private List<JsonObject> children(String array, String parentId) {
    return filter(arr(array), "parentId", parentId);
  }

  private static List<JsonObject> filter(JsonArray array, String field, String value) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : array) {
      if (value.equals(str(e.getAsJsonObject(), field))) {
        list.add(e.getAsJsonObject());
      }
    }
    return list;
  }

  private static List<JsonObject> filter(List<JsonObject> items, String field, String value) {
    JsonArray array = new JsonArray();
    items.forEach(array::add);
    return filter(array, field, value);
  }

  private static String str(JsonObject o, String field) {
    JsonElement e = o.get(field);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  /** A copy of the named fields of each item. */
  private static JsonArray pick(Iterable<?> items, String... fields) {
    JsonArray list = new JsonArray();
    for (Object item : items) {
      list.add(pick((JsonObject) item, fields));
    }
    return list;
  }

  private static JsonObject pick(JsonObject item, String... fields) {
    JsonObject copy = new JsonObject();
    for (String f : fields) {
      if (item.has(f)) {
        copy.add(f, item.get(f).deepCopy());
      }
    }
    return copy;
  }

  private static JsonObject info(JsonElement info) {
    return o("info", info);
  }

  /** A JSON object of name, value pairs. */
  static JsonObject o(Object... pairs) {
    JsonObject json = new JsonObject();
    for (int i = 0; i < pairs.length; i += 2) {
      Object v = pairs[i + 1];
      json.add((String) pairs[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
          : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
          : new JsonPrimitive(v.toString()));
    }
    return json;
  }

  private static String money(BigDecimal value) {
    return value.stripTrailingZeros().toPlainString();
  }

  private static String hex(byte[] bytes) {
    StringBuilder s = new StringBuilder();
    for (byte b : bytes) {
      s.append(String.format("%02x", b));
    }
    return s.toString();
  }

  private static String md5(String text) {
    try {
      return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
