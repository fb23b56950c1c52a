// Stands in for the vocabulary API server behind api/ApiService.java, its media store and the app's web pages: an in-memory HTTP server on loopback, fed by stubs/server/seed.json.
package stub.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Base URL: baseUrl() ("http://<loopback>:<port>/v2/"). Paged lists take "start" as an offset.
 * Seed words: model field names for scalars, plus "f" ([part of speech, meanings...]), "rel" (related
 * ids) and "ex" (example sentence, used by the word check). Tree leaves list their word ids.
 */
public class ApiServer {
    private static final int PAGE = 10, ARTICLE_PAGE = 3;
    private static final String[] SOCIAL = {"qqId", "weiboId", "weixinId"};
    private static final String[] WORD_LIST = {"id", "name", "pronunciationEn", "newWordStatus", "featureList"};
    private static final String[] HOT_WORDS = {"id", "name", "frequency", "featureList", "categoryInfo"};
    private static final String[] DATA_BEAN = {"id", "name", "pronunciationEn", "featureList"};
    private static final String[] HISTORY = {"id", "name", "featureList"};
    private static final String[] RECITE = {"id", "name", "phoneticEn", "pronunciationEn", "frequency", "studyNum",
            "newWordStatus", "featureList"};

    private static HttpServer server;
    private static Path dir;
    private static JsonObject seed;
    private static String base;
    private static int ids = 1000;
    private static final Random random = new Random();
    private static final Map<String, JsonObject> words = new LinkedHashMap<>(), cats = new HashMap<>(),
            articles = new LinkedHashMap<>();
    private static final Map<String, Set<String>> catWords = new HashMap<>();
    private static final Map<String, List<String>> articleWords = new HashMap<>();
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    /**
     * Uploads and version packages live only in this map, so they are gone once the process ends,
     * where a real media store keeps its files.
     */
    private static final Map<String, Raw> media = new HashMap<>();
    private static final List<JsonObject> suggests = new ArrayList<>();
    private static final List<String> requests = new ArrayList<>();

    static class User {
        String id, token;
        JsonObject profile;   // phone, password, nickname, sex, school, headerImg, qqId, weiboId, weixinId, gradeId
        final List<String> newWords = new ArrayList<>(), history = new ArrayList<>(); // latest first
        final Map<String, Double> degree = new HashMap<>();
        final Map<String, Integer> studies = new HashMap<>();
        final Map<String, Set<String>> days = new HashMap<>();
        final List<JsonObject> messages = new ArrayList<>();
        final Set<String> unread = new HashSet<>();
    }

    static class Raw {
        final String type;
        final byte[] data;

        Raw(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    static class Err extends RuntimeException {
        final int status;

        Err(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ApiServer on " + baseUrl());
    }

    /** Starts the server once (port 0: any free port) on loopback and returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            load();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/v2/", ApiServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/v2/";
    }

    /** The last SMS code sent to this phone for this type, or null. */
    public static synchronized String lastCode(String phone, String type) {
        return codes.get(phone + "/" + type);
    }

    /** Every request handled so far, as "METHOD path" below /v2/. */
    public static synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Makes the version endpoint answer this code, its package served at its download URL. */
    public static synchronized void setVersion(String code, byte[] apk) {
        seed.getAsJsonObject("version").addProperty("code", code);
        seed.getAsJsonObject("version").addProperty("title", "单词 " + code);
        media.put("words-" + code + ".apk", new Raw("application/vnd.android.package-archive", apk));
    }

    private static void load() throws IOException {
        dir = Paths.get(System.getProperty("words.server.dir", "stubs/server"));
        seed = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("words")) words.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("tree").entrySet())
            for (JsonElement n : t.getValue().getAsJsonArray()) walk(n.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject article = e.getAsJsonObject();
            List<String> found = new ArrayList<>();
            for (JsonObject w : words.values())
                if (Pattern.compile("\\b" + Pattern.quote(str(w, "name")) + "\\b", Pattern.CASE_INSENSITIVE)
                        .matcher(str(article, "content")).find()) found.add(str(w, "id"));
            articles.put(str(article, "id"), article);
            articleWords.put(str(article, "id"), found);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) newUser(e.getAsJsonObject().deepCopy());
    }

    private static Set<String> walk(JsonObject node) {
        Set<String> all = new LinkedHashSet<>();
        if (node.has("words")) for (JsonElement id : node.getAsJsonArray("words")) all.add(id.getAsString());
        if (node.has("children")) for (JsonElement c : node.getAsJsonArray("children")) all.addAll(walk(c.getAsJsonObject()));
        cats.put(str(node, "id"), node);
        catWords.put(str(node, "id"), all);
        return all;
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Raw out;
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            synchronized (ApiServer.class) {
                base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/v2/";
                Object reply = route(ex, body.toByteArray());
                out = reply instanceof Raw ? (Raw) reply : json(reply);
            }
        } catch (Err e) {
            status = e.status;
            out = json(obj("code", "" + status, "error", e.getMessage(),
                    "message", status == 401 ? "Unauthorized" : status == 404 ? "Not Found" : "Bad Request"));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = json(obj("code", "500", "error", "服务器错误", "message", e.toString()));
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(status, out.data.length == 0 ? -1 : out.data.length);
        ex.getResponseBody().write(out.data);
        ex.close();
    }

    private static Object route(HttpExchange ex, byte[] bytes) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().substring(4), request = method + " " + path;
        String[] parts = path.split("/");
        requests.add(request);
        Map<String, String> query = new HashMap<>();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) for (String kv : rawQuery.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        JsonObject auth = parse(ex.getRequestHeaders().getFirst("Authorization"), false);
        JsonObject body = parts[0].equals("media") ? null : parse(new String(bytes, StandardCharsets.UTF_8), true);
        String theme = "1".equals(str(auth, "sectionCode")) ? "1" : "0";
        User user;
        // --- files: templates, media store, audio
        if (request.equals("GET version")) {
            JsonObject version = seed.getAsJsonObject("version");
            return obj("code", str(version, "code"), "title", str(version, "title"), "downloadUrl", base + "media/words-" + str(version, "code") + ".apk");
        } else if (request.equals("GET page_templates")) {
            String type = query.get("type");
            if (!"1".equals(type) && !"2".equals(type)) throw new Err(404, "模板不存在");
            return obj("url", base + "templates/" + ("1".equals(type) ? "article.html" : "word.html"));
        } else if (request.matches("GET templates/[\\w-]+\\.html")) {
            Path file = dir.resolve(parts[1]);
            if (!Files.exists(file)) throw new Err(404, "模板不存在");
            return new Raw("text/html; charset=utf-8", Files.readAllBytes(file));
        } else if (request.matches("PUT media/[\\w.-]+")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            media.put(parts[1], new Raw(type == null ? "application/octet-stream" : type, bytes));
            return obj("url", base + "media/" + parts[1]);
        } else if (request.matches("GET media/[\\w.-]+")) {
            if (!media.containsKey(parts[1])) throw new Err(404, "文件不存在");
            return media.get(parts[1]);
        } else if (request.equals("GET webview/about_us")) {
            return new Raw("text/plain; charset=utf-8", str(seed, "about").getBytes(StandardCharsets.UTF_8));
        } else if (request.matches("GET webview/message/[^/]+")) {
            for (JsonObject msg : user(auth, true).messages)
                if (str(msg, "id").equals(parts[2]))
                    return new Raw("text/html; charset=utf-8", ("<h3>" + str(msg, "title") + "</h3><p>" + str(msg, "createDate")
                            + "</p><p>" + str(msg, "intro") + "</p>").getBytes(StandardCharsets.UTF_8));
            throw new Err(404, "消息不存在");
        } else if (request.matches("GET audio/\\w+\\.wav")) {
            word(parts[1].replace(".wav", ""));
            // Each word gets the same generated tone, not a recording of that word; the word id is
            // only checked to exist, giving 404 otherwise.
            return new Raw("audio/wav", wav());
        // --- accounts
        } else if (request.equals("GET users/exist")) {
            return pick(byPhone(query.get("phone"), true).profile, "qqId", "weiboId", "weixinId", "nickname", "headerImg");
        } else if (request.equals("POST sms")) {
            if (!str(body, "phone").matches("1\\d{10}")) throw new Err(400, "请输入正确手机号");
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(str(body, "phone") + "/" + str(body, "type"), code);
            // The code is printed to standard output and kept for lastCode instead of being texted
            // to the phone, so a test reads it from lastCode.
            System.out.println("[sms] phone " + str(body, "phone") + " type " + str(body, "type") + " code " + code);
            return new JsonObject();
        } else if (request.matches("GET sms/[^/]+/[^/]+/[^/]+")) {
            checkCode(parts[1], parts[2], parts[3]);
            return new JsonObject();
        } else if (request.equals("POST users")) {
            checkCode(str(body, "phone"), "1", str(body, "code"));
            if (byPhone(str(body, "phone"), false) != null) throw new Err(400, "该手机号已经注册！");
            if (str(body, "password").isEmpty()) throw new Err(400, "密码不能为空");
            return obj("id", newUser(pick(body, "phone", "password", "nickname")).id);
        } else if (request.equals("POST users/login")) {
            user = byPhone(str(body, "phone"), false);
            if (user == null || !str(user.profile, "password").equals(str(body, "password"))) throw new Err(400, "手机号或密码错误");
            return login(user);
        } else if (request.equals("DELETE users/logout")) {
            user(auth, true).token = null;
            return new JsonObject();
        } else if (request.equals("PUT users/changePwd")) {
            user = byPhone(str(body, "phone"), false);
            if (user == null) throw new Err(400, "该手机号尚未注册！");
            checkCode(str(body, "phone"), str(body, "type"), str(body, "code"));
            if (str(body, "password").isEmpty()) throw new Err(400, "密码不能为空");
            user.profile.addProperty("password", str(body, "password"));
            return new JsonObject();
        } else if (request.equals("GET users/info")) {
            return info(user(auth, true));
        } else if (request.equals("PUT users")) {
            user = user(auth, true);
            if (body.has("gradeId")) grade(str(body, "gradeId"));
            for (String f : new String[]{"nickname", "school", "sex", "headerImg", "gradeId"}) if (body.has(f)) user.profile.add(f, body.get(f));
            return new JsonObject();
        } else if (request.equals("POST users/tripartite_login")) {
            for (String f : SOCIAL) for (User x : users.values())
                if (!str(body, f).isEmpty() && str(body, f).equals(str(x.profile, f))) {
                    JsonObject result = login(x);
                    result.addProperty("bindStatus", "1");
                    return result;
                }
            return obj("bindStatus", "0");
        } else if (request.equals("POST users/tripartite_login/reg")) {
            checkCode(str(body, "phone"), "4", str(body, "code"));
            user = byPhone(str(body, "phone"), false);
            if (user == null) {
                if (str(body, "password").isEmpty()) throw new Err(400, "密码不能为空");
                user = newUser(pick(body, "phone", "password", "nickname", "headerImg"));
            }
            for (String f : SOCIAL) if (!str(body, f).isEmpty()) user.profile.addProperty(f, str(body, f));
            return login(user);
        // --- content
        } else if (request.equals("GET gradation/sections")) {
            JsonArray result = new JsonArray();
            for (JsonElement sec : seed.getAsJsonArray("sections")) {
                JsonArray grades = new JsonArray();
                for (JsonElement gr : sec.getAsJsonObject().getAsJsonArray("grades")) grades.add(obj("id", gr.getAsJsonArray().get(0).getAsString()));
                JsonObject item = new JsonObject();
                item.add("gradeList", grades);
                result.add(item);
            }
            return result;
        } else if (request.equals("GET gradation/categories")) {
            JsonArray result = new JsonArray();
            for (JsonElement n : seed.getAsJsonObject("tree").getAsJsonArray(theme)) result.add(tree(n.getAsJsonObject()));
            return result;
        } else if (request.equals("GET gradation/categories/levelOne")) {
            JsonArray result = new JsonArray();
            for (JsonElement n : seed.getAsJsonObject("tree").getAsJsonArray(theme)) result.add(pick(n.getAsJsonObject(), "id", "name"));
            return result;
        } else if (request.matches("GET words/category/[^/]+")) {
            return words(cat(parts[2]), user(auth, false), theme, WORD_LIST);
        } else if (request.equals("GET words/hot")) {
            List<String> hot = new ArrayList<>(themeWords(theme));
            hot.sort(Comparator.comparingInt(id -> -Integer.parseInt(str(words.get(id), "frequency"))));
            return words(hot, null, theme, HOT_WORDS);
        } else if (request.matches("GET words/[^/]+")) {
            word(parts[1]);
            JsonObject detail = word(parts[1], user(auth, false), theme);
            detail.remove("categoryInfo");
            return detail;
        } else if (request.equals("GET search/words")) {
            String content = query.containsKey("content") ? query.get("content").trim().toLowerCase() : "";
            List<String> found = new ArrayList<>();
            for (String id : themeWords(theme))
                if (!content.isEmpty() && str(words.get(id), "name").toLowerCase().startsWith(content)) found.add(id);
            found.sort(Comparator.comparing(id -> str(words.get(id), "name")));
            return words(found, null, theme, HOT_WORDS);
        // --- per user
        } else if (request.equals("GET search/history")) {
            user = user(auth, true);
            return page(words(filter(user.history, query.get("categoryId")), user, theme, HISTORY), query.get("start"), PAGE);
        } else if (request.matches("POST search/history/[^/]+")) {
            user = user(auth, true);
            word(parts[2]);
            user.history.remove(parts[2]);
            user.history.add(0, parts[2]);
            return new JsonObject();
        } else if (request.equals("GET new_words")) {
            user = user(auth, true);
            return page(words(filter(user.newWords, query.get("categoryId")), user, theme, DATA_BEAN), query.get("start"), PAGE);
        } else if (request.matches("(POST|DELETE) new_words/[^/]+")) {
            user = user(auth, true);
            word(parts[1]);
            user.newWords.remove(parts[1]);
            if (method.equals("POST")) user.newWords.add(0, parts[1]);
            return new JsonObject();
        } else if (request.equals("POST study_word")) {
            user = user(auth, true);
            double proficiency;
            try {
                proficiency = Double.parseDouble(str(body, "proficiency"));
            } catch (NumberFormatException e) {
                throw new Err(400, "熟练度无效");
            }
            if (!body.has("wordList") || !body.get("wordList").isJsonArray()) throw new Err(400, "单词列表为空");
            String today = LocalDate.now().toString();
            for (JsonElement e : body.getAsJsonArray("wordList")) {
                String id = e.getAsString();
                word(id);
                user.degree.put(id, Math.max(0, Math.min(1, user.degree.getOrDefault(id, 0.0) + proficiency)));
                user.studies.merge(id, 1, Integer::sum);
                user.days.computeIfAbsent(today, x -> new HashSet<>()).add(id);
            }
            return new JsonObject();
        } else if (request.matches("GET study_word/today/[^/]+/num")) {
            user = user(auth, false);
            Set<String> day = user == null ? null : user.days.get(LocalDate.now().toString());
            int count = 0;
            for (String id : cat(parts[2])) if (day != null && day.contains(id)) count++;
            return obj("num", "" + count);
        } else if (request.matches("GET study_word/[^/]+/task")) {
            user = user(auth, false);
            int count = 0;
            for (String id : cat(parts[1])) if (user != null && user.studies.containsKey(id)) count++;
            return obj("studyNum", "" + count, "total", "" + cat(parts[1]).size());
        } else if (request.matches("GET study_word/[^/]+/words")) {
            user = user(auth, true);
            String type = query.get("type");
            if (!Arrays.asList("1", "2", "3").contains(type)) throw new Err(400, "类型无效");
            List<String> result = new ArrayList<>();
            for (String id : cat(parts[1])) {
                boolean known = user.degree.getOrDefault(id, 0.0) >= 1;
                if (type.equals("3") || known == type.equals("2")) result.add(id);
            }
            return words(result, user, theme, RECITE);
        } else if (request.matches("GET articles/night_reading/[^/]+")) {
            if (!articles.containsKey(parts[2])) throw new Err(404, "文章不存在");
            return article(parts[2], user(auth, false), theme);
        } else if (request.matches("GET articles/[^/]+/night_reading")) {
            List<String> list = articlesOf(parts[1]);
            if (list.isEmpty()) throw new Err(404, "暂无夜读文章");
            return article(list.get((int) (LocalDate.now().toEpochDay() % list.size())), user(auth, false), theme);
        } else if (request.matches("GET articles/[^/]+/night_reading_articles")) {
            List<JsonObject> list = new ArrayList<>();
            for (String id : articlesOf(parts[1])) list.add(pick(articles.get(id), "id", "title", "createDate"));
            return page(list, query.get("start"), ARTICLE_PAGE);
        } else if (request.matches("GET articles/[^/]+/detect")) {
            StringBuilder content = new StringBuilder();
            for (String id : cat(parts[1])) content.append(content.length() > 0 ? "\n" : "").append(str(words.get(id), "ex"));
            JsonObject result = obj("title", "单词检测：" + str(cats.get(parts[1]), "name"), "content", content.toString());
            result.add("wordList", words(new ArrayList<>(cat(parts[1])), user(auth, false), theme, RECITE));
            return result;
        } else if (request.equals("POST fragment/suggest")) {
            user = user(auth, true);
            if (str(body, "content").trim().isEmpty()) throw new Err(400, "反馈内容不能为空");
            JsonObject suggestion = pick(body, "title", "content");
            suggestion.addProperty("userId", user.id);
            suggests.add(suggestion);
            System.out.println("[suggest] " + suggestion);
            return new JsonObject();
        } else if (request.equals("GET messages")) {
            user = user(auth, true);
            JsonObject result = page(user.messages, query.get("start"), PAGE);
            for (JsonElement e : result.getAsJsonArray("data")) user.unread.remove(str(e.getAsJsonObject(), "id"));
            return result;
        } else if (request.equals("GET messages/exist_news_message")) {
            return obj("existNews", user(auth, true).unread.isEmpty() ? "0" : "1");
        } else if (request.matches("DELETE messages/[^/]+")) {
            user = user(auth, true);
            for (JsonObject msg : user.messages)
                if (str(msg, "id").equals(parts[1])) {
                    user.messages.remove(msg);
                    user.unread.remove(parts[1]);
                    return new JsonObject();
                }
            throw new Err(404, "消息不存在");
        }
        throw new Err(404, "接口不存在");
    }

    // --- accounts

    private static User newUser(JsonObject profile) {
        User user = new User();
        user.id = "" + (++ids);
        user.profile = profile;
        if (!profile.has("sex")) profile.addProperty("sex", "1");
        if (!profile.has("school")) profile.addProperty("school", "");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject msg = obj("id", "" + (++ids), "title", str(e.getAsJsonObject(), "title"),
                    "intro", str(e.getAsJsonObject(), "intro"), "createDate", now);
            user.messages.add(msg);
            user.unread.add(str(msg, "id"));
        }
        users.put(user.id, user);
        return user;
    }

    private static User byPhone(String phone, boolean need) {
        for (User u : users.values()) if (str(u.profile, "phone").equals(phone)) return u;
        if (need) throw new Err(404, "该手机号尚未注册！");
        return null;
    }

    private static void checkCode(String phone, String type, String code) {
        if (code == null || !code.equals(codes.get(phone + "/" + type))) throw new Err(400, "验证码错误");
    }

    private static JsonObject login(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return obj("id", user.id, "token", user.token);
    }

    /** The signed-in user named by the header; 401 when required and missing, or when stale. */
    private static User user(JsonObject auth, boolean need) {
        String id = str(auth, "userId"), token = str(auth, "token");
        if (id.isEmpty() && token.isEmpty()) {
            if (need) throw new Err(401, "请先登录");
            return null;
        }
        User user = users.get(id);
        if (user == null || user.token == null || !user.token.equals(token)) throw new Err(401, "身份验证已过期！");
        return user;
    }

    private static JsonObject info(User user) {
        JsonObject result = pick(user.profile, "nickname", "sex", "school", "headerImg");
        if (user.profile.has("gradeId")) {
            JsonObject[] sectionGrade = grade(str(user.profile, "gradeId"));
            JsonObject last = obj("lastSectionId", str(sectionGrade[0], "id"), "lastGradeId", str(sectionGrade[1], "id"),
                    "lastSectionName", str(sectionGrade[0], "name"), "lastGradeName", str(sectionGrade[1], "name"));
            last.addProperty("lastSectionCode", str(sectionGrade[0], "code"));
            last.addProperty("lastGradeCode", str(sectionGrade[1], "id"));
            result.add("lastSectionGrade", last);
        }
        return result;
    }

    /** {section, grade} of a grade id. */
    private static JsonObject[] grade(String id) {
        for (JsonElement sec : seed.getAsJsonArray("sections"))
            for (JsonElement g : sec.getAsJsonObject().getAsJsonArray("grades"))
                if (g.getAsJsonArray().get(0).getAsString().equals(id))
                    return new JsonObject[]{sec.getAsJsonObject(), obj("id", id, "name", g.getAsJsonArray().get(1).getAsString())};
        throw new Err(400, "年级不存在");
    }

    // --- content

    private static JsonObject tree(JsonObject node) {
        JsonObject result = obj("id", str(node, "id"), "name", str(node, "name"), "num", "" + catWords.get(str(node, "id")).size());
        JsonArray children = new JsonArray();
        if (node.has("children")) for (JsonElement e : node.getAsJsonArray("children")) children.add(tree(e.getAsJsonObject()));
        result.add("children", children);
        return result;
    }

    private static Set<String> cat(String id) {
        if (!catWords.containsKey(id)) throw new Err(404, "分类不存在");
        return catWords.get(id);
    }

    private static Set<String> themeWords(String theme) {
        Set<String> result = new LinkedHashSet<>();
        for (JsonElement n : seed.getAsJsonObject("tree").getAsJsonArray(theme)) result.addAll(catWords.get(str(n.getAsJsonObject(), "id")));
        return result;
    }

    private static List<String> filter(List<String> ids, String categoryId) {
        if (categoryId == null || categoryId.isEmpty()) return ids;
        List<String> result = new ArrayList<>(ids);
        result.retainAll(cat(categoryId));
        return result;
    }

    private static List<String> articlesOf(String category) {
        List<String> result = new ArrayList<>();
        for (JsonObject a : articles.values()) if (str(a, "category").equals(category)) result.add(str(a, "id"));
        return result;
    }

    private static JsonObject article(String id, User user, String theme) {
        JsonObject article = articles.get(id), result = obj("title", str(article, "title"), "content", str(article, "content"));
        result.add("wordList", words(articleWords.get(id), user, theme, RECITE));
        return result;
    }

    private static JsonObject word(String id) {
        if (!words.containsKey(id)) throw new Err(404, "单词不存在");
        return words.get(id);
    }

    /** Every field a word has in any model; the endpoints pick the ones of their model. */
    private static JsonObject word(String id, User user, String theme) {
        JsonObject stored = words.get(id), result = new JsonObject();
        for (Map.Entry<String, JsonElement> e : stored.entrySet())
            if (e.getValue().isJsonPrimitive() && !e.getKey().equals("ex")) result.add(e.getKey(), e.getValue());
        result.addProperty("pronunciationEn", base + "audio/" + id + ".wav");
        result.addProperty("pronunciationA", base + "audio/" + id + ".wav");
        JsonArray features = new JsonArray();
        for (JsonElement f : stored.getAsJsonArray("f")) {
            JsonArray paraphrases = new JsonArray();
            for (int i = 1; i < f.getAsJsonArray().size(); i++) paraphrases.add(obj("content", f.getAsJsonArray().get(i).getAsString()));
            JsonObject feature = obj("name", f.getAsJsonArray().get(0).getAsString());
            feature.add("paraphraseList", paraphrases);
            features.add(feature);
        }
        result.add("featureList", features);
        JsonArray rel = new JsonArray();
        if (stored.has("rel")) for (JsonElement e : stored.getAsJsonArray("rel")) rel.add(obj("wordId", e.getAsString(), "name", str(words.get(e.getAsString()), "name")));
        result.add("relationList", rel);
        result.addProperty("newWordStatus", user != null && user.newWords.contains(id) ? "1" : "0");
        result.addProperty("studyNum", "" + (user == null ? 0 : user.studies.getOrDefault(id, 0)));
        JsonArray top = seed.getAsJsonObject("tree").getAsJsonArray(theme);
        for (int i = 0; i < top.size(); i++)
            if (catWords.get(str(top.get(i).getAsJsonObject(), "id")).contains(id)) result.add("categoryInfo", obj("level", "" + i));
        return result;
    }

    private static JsonArray words(Iterable<String> ids, User user, String theme, String[] fields) {
        JsonArray result = new JsonArray();
        for (String id : ids) result.add(pick(word(id, user, theme), fields));
        return result;
    }

    private static JsonObject page(Iterable<?> items, String start, int size) {
        List<JsonElement> all = new ArrayList<>();
        for (Object o : items) all.add((JsonElement) o);
        int from;
        try {
            from = Math.max(0, Math.min(Integer.parseInt(start), all.size()));
        } catch (NumberFormatException e) {
            from = 0;
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : all.subList(from, Math.min(from + size, all.size()))) data.add(e);
        JsonObject result = new JsonObject();
        result.addProperty("total", all.size());
        result.add("data", data);
        return result;
    }

    /** A short 440 Hz tone as the pronunciation. */
    private static byte[] wav() {
        int samples = 2400;
        ByteBuffer buffer = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) buffer.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return buffer.array();
    }

    // --- JSON helpers

    private static JsonObject parse(String text, boolean strict) {
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            if (strict) throw new Err(400, "请求格式错误");
            return new JsonObject();
        }
    }

    private static Raw json(Object value) {
        return new Raw("application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson((JsonElement) value).getBytes(StandardCharsets.UTF_8));
    }

    private static String str(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static JsonObject obj(String... kv) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) object.addProperty(kv[i], kv[i + 1]);
        return object;
    }

    private static JsonObject pick(JsonObject source, String... keys) {
        JsonObject result = new JsonObject();
        for (String key : keys) if (source.has(key)) result.add(key, source.get(key));
        return result;
    }
}
