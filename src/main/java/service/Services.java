/*
 * Gathers the endpoint addresses the app calls as static strings: a backend API, external match
 * and news feeds, and banner ads. The backend entries share one base path and version segment, so
 * moving to a new API version means editing each of them. None of the fields is final, so any code
 * can reassign them at runtime. TEAM_URL and UPCOMING currently hold the same address.
 */
package service;

public class Services {

    public static String BannerAd = "https://backend.example/cricx/api/ver/1_1_5/banners.php";

        public static String TEAM_LOGO = "https://www.cricbuzz.com/api/match/current";
        public static String TEAM_URL = "http://ams.mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";
       public static String NEWS_URL = "https://newsapi.org/v1/articles?source=espn-cric-info&sortBy=top&apiKey=YOUR_NEWS_API_KEY";
        public static String UPCOMING = "http://ams.mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";
        public static String USER_LOGIN = "https://backend.example/cricx/api/ver/1_1_5/create_users_ref.php";
        public static String USER_WALLET = "https://backend.example/cricx/api/ver/1_1_5/user_cricx_coins.php";

        public static String MATCH_CONTEST = "https://backend.example/cricx/api/ver/1_1_5/get_questions.php";
        public static String USER_ANS = "https://backend.example/cricx/api/ver/1_1_5/user_ans.php";
        public static String USER_REWARDED = "https://backend.example/cricx/api/ver/1_1_5/coins_operations.php";

        public static String USER_HISTORY = "https://backend.example/cricx/api/ver/1_1_5/get_question_history.php";
        public static String USER_RECHARGE = "https://backend.example/cricx/api/ver/1_1_5/recharge_request.php";
        public static String LIMIT_REWARDED = "https://backend.example/cricx/api/ver/1_1_5/reward_allow.php";
        public static String RECHARGE_HISTORY = "https://backend.example/cricx/api/ver/1_1_5/get_recharge_history.php";

}
