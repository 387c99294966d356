/*
 * Stand-in for the app's servers, which can't be had here: one small HTTP server that answers by
 * path, whatever the host (the app reaches it directly or through the http proxy settings).
 * Paths ending in .php are the app's own API, answered for real from state held in memory:
 * users and their coins, answers to a match's questions, daily rewards and recharges. Any other
 * path is a file of the data folder it is given: the score, logo, score-card, commentary and
 * news feeds, and images. questions.json and banners.json of that folder feed the API.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request goes through handle, which sends .php paths to api and all other paths to the data
 * folder. Nothing is stored on disk, so a new server starts with no users, answers, rewards or
 * recharges.
 */
public class BackendServer {
    /**
     * New accounts get 500 coins; each reward adds 50, and a user may take at most two rewards per
     * calendar day.
     */
    public static final int START_COINS = 500;
    public static final int REWARD_COINS = 50;
    public static final int REWARDS_A_DAY = 2;

    private final File data;
    private final HttpServer server;
    /**
     * Maps a user id to its record (id, name, email, photo, coins). Ids are "1", "2" and so on,
     * taken from the map size at sign-up; no user is ever removed, so they stay unique.
     */
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    /**
     * Maps a user id to question id and chosen option, in the order each question was first
     * answered. Answering again replaces the option but keeps its place, and history follows this
     * order.
     */
    private final Map<String, Map<String, String>> answers = new HashMap<>();
    /**
     * Maps a match id to every parameter of the latest get_questions.php request for it, from any
     * user. History takes team names and logos from here, so they stay blank until the questions
     * have been fetched.
     */
    private final Map<String, JSONObject> matchTeams = new HashMap<>();
    /**
     * Counts rewards taken, keyed by today() followed by the user id. Counts from earlier days
     * stay in the map but match no new key.
     */
    private final Map<String, Integer> rewardsToday = new HashMap<>();
    private final List<JSONObject> recharges = new ArrayList<>();

    public BackendServer(File data) throws IOException {
        this.data = data;
        // Port 0 lets the system pick a free port, which address() and port() then report. The
        // server listens on the loopback address only.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * synchronized serializes requests, since none of the maps are thread-safe. A JSONException
     * becomes status 500 carrying the exception text; an IOException is not caught here.
     */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.endsWith(".php")) {
                // The API name is the last path segment, so /any/folder/user_ans.php is handled as
                // user_ans.php.
                body = api(path.substring(path.lastIndexOf('/') + 1), form(exchange)).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                // The path, which starts with /, is resolved inside the data folder. Anything that
                // is not a regular file gets 404 with an empty JSON object.
                File file = new File(data, path);
                if (file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                    type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : type;
                } else {
                    status = 404;
                    body = "{}".getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (JSONException e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        try (InputStream in = exchange.getRequestBody()) {
            // Body pairs come first and the query's after them, so a repeated name takes the
            // query's value: body user_id=1 with query user_id=2 gives 2. Pairs with no = or an
            // empty name are dropped.
            String text = new String(readAll(in), StandardCharsets.UTF_8) + "&" + (query == null ? "" : query);
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The file is read again on each call, so edits to questions.json or banners.json apply
     * without a restart.
     */
    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
    }

    private static JSONObject reply(String status, String message) throws JSONException {
        return new JSONObject().put("status", status).put("message", message);
    }

    private JSONObject api(String name, Map<String, String> p) throws IOException, JSONException {
        if (name.equals("banners.php")) {
            return reply("success", "").put("message", new JSONArray(read("banners.json")));
        }
        // Sign-in and banners are answered before the user lookup, since they need no user_id. A
        // match's teams are also recorded before that lookup, so even a request with an unknown
        // user stores them.
        if (name.equals("create_users_ref.php")) {
            return login(p.getOrDefault("name", ""), p.getOrDefault("email", ""));
        }
        if (name.equals("get_questions.php")) {
            matchTeams.put(p.get("match_id"), new JSONObject(p));
        }
        // A missing user_id looks up null, finds nothing and gets Unknown user.
        JSONObject user = users.get(p.get("user_id"));
        if (user == null) {
            return reply("failed", "Unknown user");
        }
        switch (name) {
            case "user_cricx_coins.php":
                return coins(user, "");
            case "get_questions.php":
                return questions(user, p.get("match_id"));
            case "user_ans.php":
                return answer(user, p.get("que_id"), p.get("user_ans"));
            case "reward_allow.php":
                // This only checks the limit; a reward is counted when coins_operations.php grants
                // it.
                return rewardsLeft(user) ? reply("success", "Reward available") : reply("failed", "Come back tomorrow");
            case "coins_operations.php":
                return reward(user);
            case "get_question_history.php":
                return history(user);
            case "recharge_request.php":
                return recharge(user, p.getOrDefault("mobile", ""), p.getOrDefault("amount", ""));
            case "get_recharge_history.php":
                return rechargeHistory(user);
            default:
                return reply("failed", "Unknown request");
        }
    }

    private JSONObject coins(JSONObject user, String message) throws JSONException {
        return reply("success", message).put("cricx_coins", String.valueOf(user.getInt("coins")));
    }

    /**
     * A known e-mail, compared trimmed and ignoring case, signs that user back in with the stored
     * name, photo and balance, and the name sent is ignored. Any other e-mail makes a new user
     * with 500 coins.
     */
    private JSONObject login(String name, String email) throws JSONException {
        if (name.trim().isEmpty() || email.trim().isEmpty()) {
            return reply("failed", "Name and e-mail are required");
        }
        for (JSONObject user : users.values()) {
            if (user.getString("email").equalsIgnoreCase(email.trim())) {
                return coins(user, "Welcome back").put("user_id", user.getString("id"))
                        .put("name", user.getString("name")).put("photo", user.getString("photo"));
            }
        }
        String id = String.valueOf(users.size() + 1);
        JSONObject user = new JSONObject().put("id", id).put("name", name.trim()).put("email", email.trim())
                .put("photo", address() + "/images/user.png").put("coins", START_COINS);
        users.put(id, user);
        return coins(user, "Welcome").put("user_id", id).put("name", user.getString("name")).put("photo", user.getString("photo"));
    }

    private JSONArray matchQuestions(String matchId) throws IOException, JSONException {
        JSONObject all = new JSONObject(read("questions.json"));
        return all.has(matchId) ? all.getJSONArray(matchId) : new JSONArray();
    }

    /** The question of that id with its match id under "match_id", or null. */
    private JSONObject question(String questionId) throws IOException, JSONException {
        JSONObject all = new JSONObject(read("questions.json"));
        // Every match is searched, and the first hit wins. The match id is added only to the
        // freshly parsed copy, never to the file.
        for (java.util.Iterator<String> ids = all.keys(); ids.hasNext(); ) {
            String matchId = ids.next();
            JSONArray list = all.getJSONArray(matchId);
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("id").equals(questionId)) {
                    return list.getJSONObject(i).put("match_id", matchId);
                }
            }
        }
        return null;
    }

    private Map<String, String> answersOf(JSONObject user) throws JSONException {
        return answers.computeIfAbsent(user.getString("id"), k -> new LinkedHashMap<>());
    }

    private JSONObject questions(JSONObject user, String matchId) throws IOException, JSONException {
        JSONArray list = matchQuestions(matchId);
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            // Each question is copied and stripped of answer, so clients never see the settled
            // option. user_ans is the user's choice, or "" if there is none.
            JSONObject q = new JSONObject(list.getJSONObject(i).toString());
            q.remove("answer");
            out.put(q.put("user_ans", answersOf(user).getOrDefault(q.getString("id"), "")));
        }
        return reply("success", "").put("questions", out);
    }

    private JSONObject answer(JSONObject user, String questionId, String option) throws IOException, JSONException {
        JSONObject q = question(questionId);
        if (q == null || !q.has(option)) {
            return reply("failed", "Unknown question or option");
        }
        // The bid is charged only on the first answer to a question, and changing it later costs
        // nothing. With 500 coins and a bid of 100 the balance becomes 400, and a second answer
        // leaves it at 400. A balance equal to the bid is enough and ends at 0.
        if (!answersOf(user).containsKey(questionId)) {
            int bid = q.getInt("bid_coins");
            if (user.getInt("coins") < bid) {
                return reply("failed", "Not enough coins: this bid needs " + bid);
            }
            user.put("coins", user.getInt("coins") - bid);
        }
        answersOf(user).put(questionId, option);
        return coins(user, "Your answer is saved");
    }

    private boolean rewardsLeft(JSONObject user) throws JSONException {
        // After two rewards the count is 2, and 2 < 2 is false, so no more are allowed that day.
        return rewardsToday.getOrDefault(today() + user.getString("id"), 0) < REWARDS_A_DAY;
    }

    private JSONObject reward(JSONObject user) throws JSONException {
        if (!rewardsLeft(user)) {
            return reply("failed", "Come back tomorrow");
        }
        rewardsToday.merge(today() + user.getString("id"), 1, Integer::sum);
        user.put("coins", user.getInt("coins") + REWARD_COINS);
        return coins(user, REWARD_COINS + " coins added");
    }

    private static String today() {
        // The date in the default time zone, with a trailing space that separates it from the user
        // id in reward keys.
        return new SimpleDateFormat("yyyy-MM-dd ").format(new Date());
    }

    private JSONObject history(JSONObject user) throws IOException, JSONException {
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, String> given : answersOf(user).entrySet()) {
            JSONObject q = question(given.getKey());
            JSONObject teams = matchTeams.getOrDefault(q.getString("match_id"), new JSONObject());
            String settled = q.optString("answer", "");
            // A missing or empty settled answer gives Pending, the user's own option gives Won,
            // and any other gives Lost. Only a Won row shows the question's win coins; the rest
            // show "0".
            String result = settled.isEmpty() ? "Pending" : settled.equals(given.getValue()) ? "Won" : "Lost";
            rows.put(new JSONObject()
                    .put("team_a", teams.optString("team_a")).put("team_a_logo", teams.optString("team_a_logo"))
                    .put("team_b", teams.optString("team_b")).put("team_b_logo", teams.optString("team_b_logo"))
                    .put("bid_coins", q.getString("bid_coins"))
                    .put("win_coins", result.equals("Won") ? q.getString("win_coins") : "0")
                    .put("result", result));
        }
        return reply("success", "").put("history", rows);
    }

    private JSONObject recharge(JSONObject user, String mobile, String amount) throws JSONException {
        // The mobile must be exactly ten digits and the amount 1 to 999999 with no leading zero,
        // so parseInt cannot overflow: "0100" is refused and "600" passes.
        if (!mobile.matches("\\d{10}") || !amount.matches("[1-9]\\d{0,5}")) {
            return reply("failed", "Enter a 10-digit mobile number and an amount");
        }
        if (user.getInt("coins") < Integer.parseInt(amount)) {
            return reply("failed", "Not enough coins for a recharge of " + amount);
        }
        user.put("coins", user.getInt("coins") - Integer.parseInt(amount));
        // Inserting at index 0 keeps the newest recharge first; the date uses the default locale
        // and time zone.
        recharges.add(0, new JSONObject().put("user_id", user.getString("id")).put("name", user.getString("name"))
                .put("photo", user.getString("photo")).put("mobile", mobile).put("amount", amount)
                .put("date", new SimpleDateFormat("dd MMM yyyy HH:mm:ss").format(new Date())).put("status", "requested"));
        return coins(user, "Recharge requested");
    }

    private JSONObject rechargeHistory(JSONObject user) throws JSONException {
        JSONArray rows = new JSONArray();
        // Filtering keeps the newest-first order, and each row is the stored object itself,
        // user_id included.
        for (JSONObject row : recharges) {
            if (row.getString("user_id").equals(user.getString("id"))) {
                rows.put(row);
            }
        }
        return reply("success", "").put("history", rows);
    }
}
