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
    private static final Map<String, Raw> media = new HashMap<>();
    private static final List<JsonObject> suggests = new ArrayList<>();
    private static final List<String> requests = new ArrayList<>();

    static class User {
        String id, token;
        JsonObject p;   // phone, password, nickname, sex, school, headerImg, qqId, weiboId, weixinId, gradeId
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
            JsonObject a = e.getAsJsonObject();
            List<String> found = new ArrayList<>();
            for (JsonObject w : words.values())
                if (Pattern.compile("\\b" + Pattern.quote(str(w, "name")) + "\\b", Pattern.CASE_INSENSITIVE)
                        .matcher(str(a, "content")).find()) found.add(str(w, "id"));
            articles.put(str(a, "id"), a);
            articleWords.put(str(a, "id"), found);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) newUser(e.getAsJsonObject().deepCopy());
    }

    private static Set<String> walk(JsonObject n) {
        Set<String> all = new LinkedHashSet<>();
        if (n.has("words")) for (JsonElement id : n.getAsJsonArray("words")) all.add(id.getAsString());
        if (n.has("children")) for (JsonElement c : n.getAsJsonArray("children")) all.addAll(walk(c.getAsJsonObject()));
        cats.put(str(n, "id"), n);
        catWords.put(str(n, "id"), all);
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
                Object r = route(ex, body.toByteArray());
                out = r instanceof Raw ? (Raw) r : json(r);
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

    private static Object route(HttpExchange ex, byte[] body) throws IOException {
        String m = ex.getRequestMethod(), p = ex.getRequestURI().getPath().substring(4), k = m + " " + p;
        String[] s = p.split("/");
        requests.add(k);
        Map<String, String> q = new HashMap<>();
        String rq = ex.getRequestURI().getRawQuery();
        if (rq != null) for (String kv : rq.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        JsonObject h = parse(ex.getRequestHeaders().getFirst("Authorization"), false);
        JsonObject b = s[0].equals("media") ? null : parse(new String(body, StandardCharsets.UTF_8), true);
        String theme = "1".equals(str(h, "sectionCode")) ? "1" : "0";
        User u;
        // --- files: templates, media store, audio
        if (k.equals("GET version")) {
            JsonObject v = seed.getAsJsonObject("version");
            return obj("code", str(v, "code"), "title", str(v, "title"), "downloadUrl", base + "media/words-" + str(v, "code") + ".apk");
        } else if (k.equals("GET page_templates")) {
            String t = q.get("type");
            if (!"1".equals(t) && !"2".equals(t)) throw new Err(404, "模板不存在");
            return obj("url", base + "templates/" + ("1".equals(t) ? "article.html" : "word.html"));
        } else if (k.matches("GET templates/[\\w-]+\\.html")) {
            Path f = dir.resolve(s[1]);
            if (!Files.exists(f)) throw new Err(404, "模板不存在");
            return new Raw("text/html; charset=utf-8", Files.readAllBytes(f));
        } else if (k.matches("PUT media/[\\w.-]+")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            media.put(s[1], new Raw(type == null ? "application/octet-stream" : type, body));
            return obj("url", base + "media/" + s[1]);
        } else if (k.matches("GET media/[\\w.-]+")) {
            if (!media.containsKey(s[1])) throw new Err(404, "文件不存在");
            return media.get(s[1]);
        } else if (k.equals("GET webview/about_us")) {
            return new Raw("text/plain; charset=utf-8", str(seed, "about").getBytes(StandardCharsets.UTF_8));
        } else if (k.matches("GET webview/message/[^/]+")) {
            for (JsonObject msg : user(h, true).messages)
                if (str(msg, "id").equals(s[2]))
                    return new Raw("text/html; charset=utf-8", ("<h3>" + str(msg, "title") + "</h3><p>" + str(msg, "createDate")
                            + "</p><p>" + str(msg, "intro") + "</p>").getBytes(StandardCharsets.UTF_8));
            throw new Err(404, "消息不存在");
        } else if (k.matches("GET audio/\\w+\\.wav")) {
            word(s[1].replace(".wav", ""));
            return new Raw("audio/wav", wav());
        // --- accounts
        } else if (k.equals("GET users/exist")) {
            return pick(byPhone(q.get("phone"), true).p, "qqId", "weiboId", "weixinId", "nickname", "headerImg");
        } else if (k.equals("POST sms")) {
            if (!str(b, "phone").matches("1\\d{10}")) throw new Err(400, "请输入正确手机号");
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(str(b, "phone") + "/" + str(b, "type"), code);
            System.out.println("[sms] phone " + str(b, "phone") + " type " + str(b, "type") + " code " + code);
            return new JsonObject();
        } else if (k.matches("GET sms/[^/]+/[^/]+/[^/]+")) {
            checkCode(s[1], s[2], s[3]);
            return new JsonObject();
        } else if (k.equals("POST users")) {
            checkCode(str(b, "phone"), "1", str(b, "code"));
            if (byPhone(str(b, "phone"), false) != null) throw new Err(400, "该手机号已经注册！");
            if (str(b, "password").isEmpty()) throw new Err(400, "密码不能为空");
            return obj("id", newUser(pick(b, "phone", "password", "nickname")).id);
        } else if (k.equals("POST users/login")) {
            u = byPhone(str(b, "phone"), false);
            if (u == null || !str(u.p, "password").equals(str(b, "password"))) throw new Err(400, "手机号或密码错误");
            return login(u);
        } else if (k.equals("DELETE users/logout")) {
            user(h, true).token = null;
            return new JsonObject();
        } else if (k.equals("PUT users/changePwd")) {
            u = byPhone(str(b, "phone"), false);
            if (u == null) throw new Err(400, "该手机号尚未注册！");
            checkCode(str(b, "phone"), str(b, "type"), str(b, "code"));
            if (str(b, "password").isEmpty()) throw new Err(400, "密码不能为空");
            u.p.addProperty("password", str(b, "password"));
            return new JsonObject();
        } else if (k.equals("GET users/info")) {
            return info(user(h, true));
        } else if (k.equals("PUT users")) {
            u = user(h, true);
            if (b.has("gradeId")) grade(str(b, "gradeId"));
            for (String f : new String[]{"nickname", "school", "sex", "headerImg", "gradeId"}) if (b.has(f)) u.p.add(f, b.get(f));
            return new JsonObject();
        } else if (k.equals("POST users/tripartite_login")) {
            for (String f : SOCIAL) for (User x : users.values())
                if (!str(b, f).isEmpty() && str(b, f).equals(str(x.p, f))) {
                    JsonObject r = login(x);
                    r.addProperty("bindStatus", "1");
                    return r;
                }
            return obj("bindStatus", "0");
        } else if (k.equals("POST users/tripartite_login/reg")) {
            checkCode(str(b, "phone"), "4", str(b, "code"));
            u = byPhone(str(b, "phone"), false);
            if (u == null) {
                if (str(b, "password").isEmpty()) throw new Err(400, "密码不能为空");
                u = newUser(pick(b, "phone", "password", "nickname", "headerImg"));
            }
            for (String f : SOCIAL) if (!str(b, f).isEmpty()) u.p.addProperty(f, str(b, f));
            return login(u);
        // --- content
        } else if (k.equals("GET gradation/sections")) {
            JsonArray r = new JsonArray();
            for (JsonElement sec : seed.getAsJsonArray("sections")) {
                JsonArray g = new JsonArray();
                for (JsonElement gr : sec.getAsJsonObject().getAsJsonArray("grades")) g.add(obj("id", gr.getAsJsonArray().get(0).getAsString()));
                JsonObject o = new JsonObject();
                o.add("gradeList", g);
                r.add(o);
            }
            return r;
        } else if (k.equals("GET gradation/categories")) {
            JsonArray r = new JsonArray();
            for (JsonElement n : seed.getAsJsonObject("tree").getAsJsonArray(theme)) r.add(tree(n.getAsJsonObject()));
            return r;
        } else if (k.equals("GET gradation/categories/levelOne")) {
            JsonArray r = new JsonArray();
            for (JsonElement n : seed.getAsJsonObject("tree").getAsJsonArray(theme)) r.add(pick(n.getAsJsonObject(), "id", "name"));
            return r;
        } else if (k.matches("GET words/category/[^/]+")) {
            return words(cat(s[2]), user(h, false), theme, WORD_LIST);
        } else if (k.equals("GET words/hot")) {
            List<String> hot = new ArrayList<>(themeWords(theme));
            hot.sort(Comparator.comparingInt(id -> -Integer.parseInt(str(words.get(id), "frequency"))));
            return words(hot, null, theme, HOT_WORDS);
        } else if (k.matches("GET words/[^/]+")) {
            word(s[1]);
            JsonObject w = word(s[1], user(h, false), theme);
            w.remove("categoryInfo");
            return w;
        } else if (k.equals("GET search/words")) {
            String c = q.containsKey("content") ? q.get("content").trim().toLowerCase() : "";
            List<String> found = new ArrayList<>();
            for (String id : themeWords(theme))
                if (!c.isEmpty() && str(words.get(id), "name").toLowerCase().startsWith(c)) found.add(id);
            found.sort(Comparator.comparing(id -> str(words.get(id), "name")));
            return words(found, null, theme, HOT_WORDS);
        // --- per user
        } else if (k.equals("GET search/history")) {
            u = user(h, true);
            return page(words(filter(u.history, q.get("categoryId")), u, theme, HISTORY), q.get("start"), PAGE);
        } else if (k.matches("POST search/history/[^/]+")) {
            u = user(h, true);
            word(s[2]);
            u.history.remove(s[2]);
            u.history.add(0, s[2]);
            return new JsonObject();
        } else if (k.equals("GET new_words")) {
            u = user(h, true);
            return page(words(filter(u.newWords, q.get("categoryId")), u, theme, DATA_BEAN), q.get("start"), PAGE);
        } else if (k.matches("(POST|DELETE) new_words/[^/]+")) {
            u = user(h, true);
            word(s[1]);
            u.newWords.remove(s[1]);
            if (m.equals("POST")) u.newWords.add(0, s[1]);
            return new JsonObject();
        } else if (k.equals("POST study_word")) {
            u = user(h, true);
            double d;
            try {
                d = Double.parseDouble(str(b, "proficiency"));
            } catch (NumberFormatException e) {
                throw new Err(400, "熟练度无效");
            }
            if (!b.has("wordList") || !b.get("wordList").isJsonArray()) throw new Err(400, "单词列表为空");
            String today = LocalDate.now().toString();
            for (JsonElement e : b.getAsJsonArray("wordList")) {
                String id = e.getAsString();
                word(id);
                u.degree.put(id, Math.max(0, Math.min(1, u.degree.getOrDefault(id, 0.0) + d)));
                u.studies.merge(id, 1, Integer::sum);
                u.days.computeIfAbsent(today, x -> new HashSet<>()).add(id);
            }
            return new JsonObject();
        } else if (k.matches("GET study_word/today/[^/]+/num")) {
            u = user(h, false);
            Set<String> day = u == null ? null : u.days.get(LocalDate.now().toString());
            int n = 0;
            for (String id : cat(s[2])) if (day != null && day.contains(id)) n++;
            return obj("num", "" + n);
        } else if (k.matches("GET study_word/[^/]+/task")) {
            u = user(h, false);
            int n = 0;
            for (String id : cat(s[1])) if (u != null && u.studies.containsKey(id)) n++;
            return obj("studyNum", "" + n, "total", "" + cat(s[1]).size());
        } else if (k.matches("GET study_word/[^/]+/words")) {
            u = user(h, true);
            String t = q.get("type");
            if (!Arrays.asList("1", "2", "3").contains(t)) throw new Err(400, "类型无效");
            List<String> r = new ArrayList<>();
            for (String id : cat(s[1])) {
                boolean known = u.degree.getOrDefault(id, 0.0) >= 1;
                if (t.equals("3") || known == t.equals("2")) r.add(id);
            }
            return words(r, u, theme, RECITE);
        } else if (k.matches("GET articles/night_reading/[^/]+")) {
            if (!articles.containsKey(s[2])) throw new Err(404, "文章不存在");
            return article(s[2], user(h, false), theme);
        } else if (k.matches("GET articles/[^/]+/night_reading")) {
            List<String> list = articlesOf(s[1]);
            if (list.isEmpty()) throw new Err(404, "暂无夜读文章");
            return article(list.get((int) (LocalDate.now().toEpochDay() % list.size())), user(h, false), theme);
        } else if (k.matches("GET articles/[^/]+/night_reading_articles")) {
            List<JsonObject> list = new ArrayList<>();
            for (String id : articlesOf(s[1])) list.add(pick(articles.get(id), "id", "title", "createDate"));
            return page(list, q.get("start"), ARTICLE_PAGE);
        } else if (k.matches("GET articles/[^/]+/detect")) {
            StringBuilder c = new StringBuilder();
            for (String id : cat(s[1])) c.append(c.length() > 0 ? "\n" : "").append(str(words.get(id), "ex"));
            JsonObject r = obj("title", "单词检测：" + str(cats.get(s[1]), "name"), "content", c.toString());
            r.add("wordList", words(new ArrayList<>(cat(s[1])), user(h, false), theme, RECITE));
            return r;
        } else if (k.equals("POST fragment/suggest")) {
            u = user(h, true);
            if (str(b, "content").trim().isEmpty()) throw new Err(400, "反馈内容不能为空");
            JsonObject sg = pick(b, "title", "content");
            sg.addProperty("userId", u.id);
            suggests.add(sg);
            System.out.println("[suggest] " + sg);
            return new JsonObject();
        } else if (k.equals("GET messages")) {
            u = user(h, true);
            JsonObject r = page(u.messages, q.get("start"), PAGE);
            for (JsonElement e : r.getAsJsonArray("data")) u.unread.remove(str(e.getAsJsonObject(), "id"));
            return r;
        } else if (k.equals("GET messages/exist_news_message")) {
            return obj("existNews", user(h, true).unread.isEmpty() ? "0" : "1");
        } else if (k.matches("DELETE messages/[^/]+")) {
            u = user(h, true);
            for (JsonObject msg : u.messages)
                if (str(msg, "id").equals(s[1])) {
                    u.messages.remove(msg);
                    u.unread.remove(s[1]);
                    return new JsonObject();
                }
            throw new Err(404, "消息不存在");
        }
        throw new Err(404, "接口不存在");
    }

    // --- accounts

    private static User newUser(JsonObject p) {
        User u = new User();
        u.id = "" + (++ids);
        u.p = p;
        if (!p.has("sex")) p.addProperty("sex", "1");
        if (!p.has("school")) p.addProperty("school", "");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject msg = obj("id", "" + (++ids), "title", str(e.getAsJsonObject(), "title"),
                    "intro", str(e.getAsJsonObject(), "intro"), "createDate", now);
            u.messages.add(msg);
            u.unread.add(str(msg, "id"));
        }
        users.put(u.id, u);
        return u;
    }

    private static User byPhone(String phone, boolean need) {
        for (User u : users.values()) if (str(u.p, "phone").equals(phone)) return u;
        if (need) throw new Err(404, "该手机号尚未注册！");
        return null;
    }

    private static void checkCode(String phone, String type, String code) {
        if (code == null || !code.equals(codes.get(phone + "/" + type))) throw new Err(400, "验证码错误");
    }

    private static JsonObject login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return obj("id", u.id, "token", u.token);
    }

    /** The signed-in user named by the header; 401 when required and missing, or when stale. */
    private static User user(JsonObject h, boolean need) {
        String id = str(h, "userId"), token = str(h, "token");
        if (id.isEmpty() && token.isEmpty()) {
            if (need) throw new Err(401, "请先登录");
            return null;
        }
        User u = users.get(id);
        if (u == null || u.token == null || !u.token.equals(token)) throw new Err(401, "身份验证已过期！");
        return u;
    }

    private static JsonObject info(User u) {
        JsonObject r = pick(u.p, "nickname", "sex", "school", "headerImg");
        if (u.p.has("gradeId")) {
            JsonObject[] g = grade(str(u.p, "gradeId"));
            JsonObject l = obj("lastSectionId", str(g[0], "id"), "lastGradeId", str(g[1], "id"),
                    "lastSectionName", str(g[0], "name"), "lastGradeName", str(g[1], "name"));
            l.addProperty("lastSectionCode", str(g[0], "code"));
            l.addProperty("lastGradeCode", str(g[1], "id"));
            r.add("lastSectionGrade", l);
        }
        return r;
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

    private static JsonObject tree(JsonObject n) {
        JsonObject r = obj("id", str(n, "id"), "name", str(n, "name"), "num", "" + catWords.get(str(n, "id")).size());
        JsonArray c = new JsonArray();
        if (n.has("children")) for (JsonElement e : n.getAsJsonArray("children")) c.add(tree(e.getAsJsonObject()));
        r.add("children", c);
        return r;
    }

    private static Set<String> cat(String id) {
        if (!catWords.containsKey(id)) throw new Err(404, "分类不存在");
        return catWords.get(id);
    }

    private static Set<String> themeWords(String theme) {
        Set<String> r = new LinkedHashSet<>();
        for (JsonElement n : seed.getAsJsonObject("tree").getAsJsonArray(theme)) r.addAll(catWords.get(str(n.getAsJsonObject(), "id")));
        return r;
    }

    private static List<String> filter(List<String> ids, String categoryId) {
        if (categoryId == null || categoryId.isEmpty()) return ids;
        List<String> r = new ArrayList<>(ids);
        r.retainAll(cat(categoryId));
        return r;
    }

    private static List<String> articlesOf(String category) {
        List<String> r = new ArrayList<>();
        for (JsonObject a : articles.values()) if (str(a, "category").equals(category)) r.add(str(a, "id"));
        return r;
    }

    private static JsonObject article(String id, User u, String theme) {
        JsonObject a = articles.get(id), r = obj("title", str(a, "title"), "content", str(a, "content"));
        r.add("wordList", words(articleWords.get(id), u, theme, RECITE));
        return r;
    }

    private static JsonObject word(String id) {
        if (!words.containsKey(id)) throw new Err(404, "单词不存在");
        return words.get(id);
    }

    /** Every field a word has in any model; the endpoints pick the ones of their model. */
    private static JsonObject word(String id, User u, String theme) {
        JsonObject w = words.get(id), r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : w.entrySet())
            if (e.getValue().isJsonPrimitive() && !e.getKey().equals("ex")) r.add(e.getKey(), e.getValue());
        r.addProperty("pronunciationEn", base + "audio/" + id + ".wav");
        r.addProperty("pronunciationA", base + "audio/" + id + ".wav");
        JsonArray fl = new JsonArray();
        for (JsonElement f : w.getAsJsonArray("f")) {
            JsonArray pl = new JsonArray();
            for (int i = 1; i < f.getAsJsonArray().size(); i++) pl.add(obj("content", f.getAsJsonArray().get(i).getAsString()));
            JsonObject fo = obj("name", f.getAsJsonArray().get(0).getAsString());
            fo.add("paraphraseList", pl);
            fl.add(fo);
        }
        r.add("featureList", fl);
        JsonArray rel = new JsonArray();
        if (w.has("rel")) for (JsonElement e : w.getAsJsonArray("rel")) rel.add(obj("wordId", e.getAsString(), "name", str(words.get(e.getAsString()), "name")));
        r.add("relationList", rel);
        r.addProperty("newWordStatus", u != null && u.newWords.contains(id) ? "1" : "0");
        r.addProperty("studyNum", "" + (u == null ? 0 : u.studies.getOrDefault(id, 0)));
        JsonArray top = seed.getAsJsonObject("tree").getAsJsonArray(theme);
        for (int i = 0; i < top.size(); i++)
            if (catWords.get(str(top.get(i).getAsJsonObject(), "id")).contains(id)) r.add("categoryInfo", obj("level", "" + i));
        return r;
    }

    private static JsonArray words(Iterable<String> ids, User u, String theme, String[] fields) {
        JsonArray r = new JsonArray();
        for (String id : ids) r.add(pick(word(id, u, theme), fields));
        return r;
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
        JsonObject r = new JsonObject();
        r.addProperty("total", all.size());
        r.add("data", data);
        return r;
    }

    /** A short 440 Hz tone as the pronunciation. */
    private static byte[] wav() {
        int n = 2400;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return b.array();
    }

    // --- JSON helpers

    private static JsonObject parse(String s, boolean strict) {
        if (s == null || s.trim().isEmpty()) return new JsonObject();
        try {
            return JsonParser.parseString(s).getAsJsonObject();
        } catch (RuntimeException e) {
            if (strict) throw new Err(400, "请求格式错误");
            return new JsonObject();
        }
    }

    private static Raw json(Object o) {
        return new Raw("application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson((JsonElement) o).getBytes(StandardCharsets.UTF_8));
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String key : keys) if (o.has(key)) r.add(key, o.get(key));
        return r;
    }
}
