/*
 * Serves the app's content as JSON over HTTP on the loopback address, from one data file parsed
 * into memory once. handle decodes the query, and answer picks a builder by exact path. The reply
 * is 200 with the JSON, or 404 with no body when the builder returns null or throws any
 * RuntimeException, so a missing parameter or a bad number also ends as 404. The builders work on
 * deep copies or new objects before changing anything, so the loaded tree stays as read between
 * requests. start binds and starts at once, and stop halts with no delay.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in for the app's content server, which can't be had: serves the app's JSON from one data
 * file (stubs/server/data.json), doing the lookups and filters for real. JSON keys are the app's
 * bean field names. An unknown path or key answers 404. Sound files are not part of the data, so
 * the sound addresses it gives answer 404 too.
 *
 * Run: java -cp <classes and gson> server.ContentServer [port] [data file]
 */
public final class ContentServer {
    public static final int DEFAULT_PORT = 8642;
    /**
     * Grade names, indexed by grade minus one; their count of six bounds the grades in
     * centerScreen and isVolume.
     */
    private static final String[] GRADES = {"一", "二", "三", "四", "五", "六"};

    private final HttpServer http;
    private final JsonObject data;

    private ContentServer(int port, Path dataFile) throws IOException {
        // The file is parsed before any port is bound, so a file that is not a JSON object throws
        // here and no server starts.
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ContentServer start(int port, Path dataFile) throws IOException {
        return new ContentServer(port, dataFile);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // Port and data path are optional positional arguments; a non-numeric port throws
        // NumberFormatException.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        start(port, dataFile);
        System.out.println("Content server on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonElement answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), query, base);
        } catch (RuntimeException e) {
            answer = null;
        }
        byte[] body = answer == null ? new byte[0] : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Length -1 tells HttpServer that the 404 has no body.
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON for a request, or null for an unknown path or key. */
    private JsonElement answer(String path, Map<String, String> query, String base) {
        // Paths must match exactly: a trailing slash or an unknown path gives null, and so 404.
        switch (path) {
            case "/word":
                return word(query.get("word"), base);
            case "/idiom":
                return idiom(query.get("idiom"), base);
            case "/lookup":
                return lookup(query.get("type"), query.get("key"));
            case "/center/screen":
                return centerScreen();
            case "/center/detail":
                return centerDetail(query.get("cate"), query.get("type"), query.get("grade"));
            case "/center/dictation":
                return dictation(query.get("cate"), query.get("type"), query.get("grade"), query.get("value"), base);
            case "/poetry/types":
                return poetryTypes(query.get("libType"), query.get("childSize"), query.get("size"), query.get("keyword"));
            case "/poetry/author":
                return authorPoems(query.get("id"));
            case "/poetry/detail":
                return poem(query.get("id"));
            case "/learn/siku":
                return learn().get("siku");
            case "/learn/titles":
                return learn().get("titles");
            default:
                return null;
        }
    }

    /** A character or word: its basic data with the sound of each reading, and its detail. */
    private JsonElement word(String word, String base) {
        // A key of one UTF-16 unit is looked up in characters, and any longer key in words. A
        // character outside the BMP is two units long, so it goes to words.
        JsonObject entry = word == null ? null : (word.length() == 1 ? table("characters") : table("words")).getAsJsonObject(word);
        if (entry == null) {
            return null;
        }
        // Removing detailData and examples from the copy leaves them in the loaded data for later
        // requests.
        JsonObject basic = entry.deepCopy();
        JsonObject detail = new JsonObject();
        detail.add("detailData", basic.remove("detailData"));
        detail.add("examples", basic.remove("examples"));
        JsonArray audio = new JsonArray();
        // One address is made per reading, in pinyin order. An entry with no pinyin array throws
        // here and answers 404.
        for (JsonElement reading : basic.getAsJsonArray("pinyin")) {
            audio.add(sound(base, reading.getAsString()));
        }
        basic.add("audio", audio);
        return pair(basic, detail);
    }

    private JsonElement idiom(String idiom, String base) {
        JsonObject entry = idiom == null ? null : table("idioms").getAsJsonObject(idiom);
        if (entry == null) {
            return null;
        }
        JsonObject basic = entry.deepCopy();
        JsonObject detail = new JsonObject();
        detail.add("explain", basic.remove("explain"));
        detail.add("grammar", basic.remove("grammar"));
        basic.addProperty("title", idiom);
        // Brackets are stripped before encoding, so "[x y]" gives .../audio/x+y.mp3, since
        // URLEncoder turns the space into +.
        basic.addProperty("pronunciation", sound(base, basic.get("pinyin").getAsString().replaceAll("[\\[\\]]", "")));
        return pair(basic, detail);
    }

    /** Type 1 indexes the characters by toneless pinyin, 2 by radical, 3 by stroke count. */
    private JsonElement lookup(String type, String key) {
        // The index is rebuilt from every character on each request; TreeSet keeps each bucket
        // sorted and without duplicates.
        Map<String, TreeSet<String>> index = new HashMap<>();
        for (Map.Entry<String, JsonElement> character : table("characters").entrySet()) {
            JsonObject entry = character.getValue().getAsJsonObject();
            if ("1".equals(type)) {
                for (JsonElement reading : entry.getAsJsonArray("pinyin")) {
                    index.computeIfAbsent(toneless(reading.getAsString()), k -> new TreeSet<>()).add(character.getKey());
                }
            } else if ("2".equals(type) || "3".equals(type)) {
                // Values are read as strings, so a stroke count stored as the number 5 becomes the
                // key "5".
                String value = entry.get("2".equals(type) ? "radical" : "strokes").getAsString();
                index.computeIfAbsent(value, k -> new TreeSet<>()).add(character.getKey());
            } else {
                // An unknown type returns null on the first character. If there are no characters
                // at all, the loop never runs, and the request answers [] with no key or 404 with
                // one.
                return null;
            }
        }
        if (key == null) {
            // Keys sort as strings, so stroke counts come out as "1", "10", "2".
            return strings(new TreeSet<>(index.keySet()));
        }
        return index.containsKey(key) ? strings(index.get(key)) : null;
    }

    /** Every edition with its twelve grade and volume items. */
    private JsonElement centerScreen() {
        JsonArray editions = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("textbooks")) {
            JsonObject edition = element.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (int grade = 1; grade <= GRADES.length; grade++) {
                for (int volume = 1; volume <= 2; volume++) {
                    JsonObject item = new JsonObject();
                    // For example, grade 3, volume 2 gives 32 and the name of the third grade's
                    // second volume; lessons and isVolume expect these same values as grade keys.
                    item.addProperty("value", grade * 10 + volume);
                    item.addProperty("display_name", GRADES[grade - 1] + "年级" + (volume == 1 ? "上册" : "下册"));
                    items.add(item);
                }
            }
            JsonObject screen = new JsonObject();
            screen.add("cate", edition.get("cate"));
            screen.add("display_name", edition.get("display_name"));
            screen.add("items", items);
            editions.add(screen);
        }
        return retArray(editions);
    }

    /** The lessons of a volume, each with its characters ("word") or words ("term"). */
    private JsonElement centerDetail(String cate, String type, String grade) {
        JsonArray lessons = lessons(cate, type, grade);
        if (lessons == null) {
            return null;
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : lessons) {
            JsonObject lesson = element.getAsJsonObject();
            JsonArray words = new JsonArray();
            // Each data word is an array whose first element is the text; type selects the
            // lesson's "word" or "term" array.
            for (JsonElement word : lesson.getAsJsonArray(type)) {
                words.add(word.getAsJsonArray().get(0));
            }
            JsonObject row = new JsonObject();
            row.add("name", lesson.get("name"));
            row.add("value", lesson.get("value"));
            row.add("words", words);
            result.add(row);
        }
        return retArray(result);
    }

    /** One lesson's words for dictation: each is [text, pinyin, sound address]. */
    private JsonElement dictation(String cate, String type, String grade, String value, String base) {
        JsonArray lessons = lessons(cate, type, grade);
        if (lessons == null) {
            return null;
        }
        for (JsonElement element : lessons) {
            JsonObject lesson = element.getAsJsonObject();
            // A missing value parameter never equals anything, so the loop ends and the request
            // answers 404.
            if (lesson.get("value").getAsString().equals(value)) {
                JsonArray result = new JsonArray();
                for (JsonElement word : lesson.getAsJsonArray(type)) {
                    JsonArray name = word.getAsJsonArray().deepCopy();
                    // Element 1 is the pinyin, so the row becomes text, pinyin and its sound
                    // address.
                    name.add(sound(base, name.get(1).getAsString()));
                    JsonObject row = new JsonObject();
                    row.add("name", name);
                    result.add(row);
                }
                return retArray(result);
            }
        }
        return null;
    }

    private JsonArray lessons(String cate, String type, String grade) {
        // Any type other than word or term answers 404 before the textbooks are searched.
        if (!"word".equals(type) && !"term".equals(type)) {
            return null;
        }
        for (JsonElement element : data.getAsJsonArray("textbooks")) {
            JsonObject edition = element.getAsJsonObject();
            if (edition.get("cate").getAsString().equals(cate)) {
                JsonArray lessons = edition.getAsJsonObject("lessons").getAsJsonArray(grade);
                // A real volume with no lessons gives an empty list and 200, while another key
                // gives 404. For example, if both are absent, 21 gives [] and 23 gives null. A
                // grade that is not a number throws in isVolume, which also ends as 404.
                return lessons != null ? lessons : (isVolume(grade) ? new JsonArray() : null);
            }
        }
        return null;
    }

    /** A volume value of the textbook tree, grade * 10 + volume. */
    private static boolean isVolume(String value) {
        int grade = Integer.parseInt(value);
        // The tens digit is the grade and the units digit the volume: 21 is true, 13 fails on
        // volume 3, 71 fails on grade 7, and 101 fails because its grade is 10.
        return grade / 10 >= 1 && grade / 10 <= GRADES.length && grade % 10 >= 1 && grade % 10 <= 2;
    }

    /**
     * The categories of a library type, each with at most childSize authors whose names hold the
     * keyword, and at most size categories. An author's count is the number of their poems.
     */
    private JsonElement poetryTypes(String libType, String childSize, String size, String keyword) {
        JsonArray result = new JsonArray();
        // Both limits are required; a missing one throws NumberFormatException, which ends as 404.
        int authorLimit = Integer.parseInt(childSize);
        int categoryLimit = Integer.parseInt(size);
        for (JsonElement element : poetry().getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            // Once size categories are taken, later matching categories are skipped, but the loop
            // still runs to the end.
            if (!category.get("libType").getAsString().equals(libType) || result.size() >= categoryLimit) {
                continue;
            }
            JsonArray children = new JsonArray();
            for (JsonElement authorElement : category.getAsJsonArray("authors")) {
                JsonObject author = authorElement.getAsJsonObject();
                String name = author.get("name").getAsString();
                // childSize counts only authors that pass the keyword test; with no keyword, every
                // author passes.
                if (children.size() < authorLimit && (keyword == null || name.contains(keyword))) {
                    JsonObject child = new JsonObject();
                    child.addProperty("childName", name);
                    // Each count scans all poems, so the work grows with authors times poems.
                    child.addProperty("childCount", poemsOf(author.get("id").getAsString()).size());
                    child.add("type", author.get("id"));
                    children.add(child);
                }
            }
            JsonObject type = new JsonObject();
            type.add("name", category.get("name"));
            type.add("child", children);
            result.add(type);
        }
        // No matching category answers 404 instead of an empty list; a matching category with no
        // authors still counts as one.
        return result.size() > 0 ? result : null;
    }

    private JsonElement authorPoems(String authorId) {
        JsonArray result = new JsonArray();
        for (JsonElement element : poemsOf(authorId)) {
            JsonObject poem = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "content", "author"}) {
                row.add(key, poem.get(key));
            }
            result.add(row);
        }
        // An author id with no poems, or a missing id, answers 404.
        return result.size() > 0 ? result : null;
    }

    private JsonElement poem(String id) {
        for (JsonElement element : poetry().getAsJsonArray("poems")) {
            JsonObject poem = element.getAsJsonObject();
            if (poem.get("id").getAsString().equals(id)) {
                JsonObject detail = poem.deepCopy();
                detail.remove("authorId");
                // authorId is replaced by that author's entry from the authorDes object, looked up
                // by the id as a string.
                detail.add("authorDes", poetry().getAsJsonObject("authorDes").get(poem.get("authorId").getAsString()));
                return detail;
            }
        }
        return null;
    }

    private JsonArray poemsOf(String authorId) {
        JsonArray poems = new JsonArray();
        for (JsonElement element : poetry().getAsJsonArray("poems")) {
            // The id is compared as a string, so a null authorId matches nothing.
            if (element.getAsJsonObject().get("authorId").getAsString().equals(authorId)) {
                poems.add(element);
            }
        }
        return poems;
    }

    private JsonObject table(String name) {
        return data.getAsJsonObject(name);
    }

    private JsonObject poetry() {
        return data.getAsJsonObject("poetry");
    }

    private JsonObject learn() {
        return data.getAsJsonObject("learn");
    }

    private static JsonObject pair(JsonObject basic, JsonObject detail) {
        JsonObject pair = new JsonObject();
        pair.add("basic", basic);
        pair.add("detail", detail);
        return pair;
    }

    private static JsonObject retArray(JsonArray rows) {
        JsonObject result = new JsonObject();
        result.add("ret_array", rows);
        return result;
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    private static String sound(String base, String pinyin) {
        // The reading is trimmed and URL-encoded, so spaces become + and non-ASCII letters are
        // percent-encoded. No case in answer serves these paths.
        return base + "audio/" + URLEncoder.encode(pinyin.trim(), StandardCharsets.UTF_8) + ".mp3";
    }

    private static String toneless(String pinyin) {
        // NFD splits a toned vowel into a base letter and a combining mark, and dropping the marks
        // leaves plain letters: "mǎ" gives "ma", and "lǜ" gives "lu".
        return Normalizer.normalize(pinyin, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            // A pair with no '=' or an empty name is skipped, a repeated name keeps its last
            // value, and URLDecoder turns + into a space.
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
