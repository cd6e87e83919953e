/*
 * Declares the app's server endpoints for Retrofit, which builds an implementation from these
 * annotations so that each method sends one HTTP request and converts the reply into the named
 * response model. Reads use GET with path, query or query-map values, while writes send
 * form-encoded fields or multipart parts. One resource path often serves several operations that
 * differ only by HTTP method. Most methods return a Call that does nothing until the caller
 * executes or enqueues it; getLiveComment instead returns an RxJava Single, uses a path with no
 * leading slash and takes an already-encoded query map. gamePrevLineUp and gameLineUp request the
 * same path and differ only in the model the reply is converted into, and the string constants
 * hold server hosts and web-view page addresses.
 */
package com.renvidex.android.baseball.api;

import com.renvidex.android.baseball.model.AppNoticeResponse;
import com.renvidex.android.baseball.model.CheerResponse;
import com.renvidex.android.baseball.model.CommonResponse;
import com.renvidex.android.baseball.model.DayScheduleResponse;
import com.renvidex.android.baseball.model.GalleryDetailResponse;
import com.renvidex.android.baseball.model.GalleryResponse;
import com.renvidex.android.baseball.model.GameDetailResponse;
import com.renvidex.android.baseball.model.LastLoginResponse;
import com.renvidex.android.baseball.model.LeagueRankResponse;
import com.renvidex.android.baseball.model.LineUpResponse;
import com.renvidex.android.baseball.model.LiveTVResponse;
import com.renvidex.android.baseball.model.LoginResponse;
import com.renvidex.android.baseball.model.MatchAnalysisResponse;
import com.renvidex.android.baseball.model.MemberCommonResponse;
import com.renvidex.android.baseball.model.MyPageCheerResponse;
import com.renvidex.android.baseball.model.MyPageGalleryResponse;
import com.renvidex.android.baseball.model.MyVoteRankResponse;
import com.renvidex.android.baseball.model.NewsResponse;
import com.renvidex.android.baseball.model.PlayerDetailResponse;
import com.renvidex.android.baseball.model.PlayerRankResponse;
import com.renvidex.android.baseball.model.PointResponse;
import com.renvidex.android.baseball.model.PrevLineUpResponse;
import com.renvidex.android.baseball.model.ProfileUpdateResponse;
import com.renvidex.android.baseball.model.PushResponse;
import com.renvidex.android.baseball.model.ScheduleResponse;
import com.renvidex.android.baseball.model.SectorRankResponse;
import com.renvidex.android.baseball.model.SnsResponse;
import com.renvidex.android.baseball.model.TeamDetailResponse;
import com.renvidex.android.baseball.model.TeamResponse;
import com.renvidex.android.baseball.model.VideoCenterResponse;
import com.renvidex.android.baseball.model.VoteListResponse;
import com.renvidex.android.baseball.model.VoteRankResponse;
import com.renvidex.android.baseball.model.WeatherResponse;
import com.renvidex.android.baseball.network.response.LiveCommentResponse;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * API(Retrofit2) 관련 Interface 입니다.
 */
public interface API {
    /**
     * Paths below that begin with a slash replace the whole path of whatever base URL Retrofit is
     * built with, so only its scheme and host matter for them; the web-view constants are built by
     * joining onto this value at compile time.
     */
    String BASE_URL = "https://api.example";
    String PUSH_URL = "https://notify.example";

    String IMAGE_URL = "http://media.example";

    //매일매일 야구뉴스 웹뷰
    String DAILY_BANNER_URL = BASE_URL + "/webview/Daily_news/";

    //BS 개인정보처리방침 웹뷰
    String PRIVACY_URL = BASE_URL + "/webview/PersonalData/?os=a";

    //BS 오픈소스 라이선스 웹뷰
    String OPEN_SOURCE_URL = BASE_URL + "/webview/OpenSource_License/?os=a";

    //BS 약관 웹뷰
    String TERMS_URL = BASE_URL + "/webview/AccessTerms/?os=a";

    //헬프상담주소
    String HELP_EMAIL = "help@support.example";

    //통신판매업신고증정보
    String TOS_URL = "http://www.ftc.go.kr/www/bizCommView.do?key=232&apv_perm_no=2017322016230204486&pageUnit=10&searchCnd=wrkr_no&searchKrwd=1178165426&pageIndex=1";


    /**
     * os and version become query parameters; a null argument is left out of the URL rather than
     * sent as text.
     */
    @GET("/extra/Notice")
    Call<AppNoticeResponse> appNotice(@Query("os") String os,
                                      @Query("version") String version);


    /**
     * Every map entry becomes one form field in the body, with its key used as the field name; a
     * PUT on this path registers, while memberInfoCheck sends a POST to the same path.
     */
    @FormUrlEncoded
    @PUT("/member/Join")
    Call<MemberCommonResponse> memberJoin(@FieldMap Map<String, String> param);


    /**
     * /member/Modify serves three operations chosen by method: this GET takes an email,
     * memberMyTeamChange sends a PUT and memberModify sends a POST.
     */
    @GET("/member/Modify")
    Call<MemberCommonResponse> memberFindPw(@Query("email") String email);

    /**
     * Both the old and the new address go in the URL query, so they are URL-encoded by Retrofit.
     */
    @GET("/member/EmailReSend")
    Call<MemberCommonResponse> memberEmailReSend(@Query("origin_email") String origin_email,
                                                 @Query("email") String email);

    /**
     * Login fields travel in the form body through the map, so they stay out of the URL.
     */
    @FormUrlEncoded
    @POST("/member/Login")
    Call<LoginResponse> memberLogin(@FieldMap Map<String, String> params);

    /**
     * Sends only user_key and myteam as form fields; the HTTP method, PUT, is what tells this
     * apart from memberModify on the same path.
     */
    @FormUrlEncoded
    @PUT("/member/Modify")
    Call<MemberCommonResponse> memberMyTeamChange(@Field("user_key") String user_key,
                                                  @Field("myteam") String myteam);

    /**
     * nick, pwd and repwd are all sent as given; nothing here checks that pwd and repwd match.
     */
    @FormUrlEncoded
    @POST("/member/Modify")
    Call<MemberCommonResponse> memberModify(@Field("user_key") String user_key,
                                            @Field("nick") String nick,
                                            @Field("pwd") String pwd,
                                            @Field("repwd") String repwd);

    /**
     * user_key is passed as a query parameter.
     */
    @GET("/member/MyPage_Point")
    Call<PointResponse> memberPoint(@Query("user_key") String user_key);

    @HTTP(method = "POST", path = "/member/Profile_update", hasBody = true)
    @Multipart
    Call<ProfileUpdateResponse> memberProfileUpdate(@Part MultipartBody.Part file,
                                                    @Part MultipartBody.Part user_key);


    /**
     * Sends the fields in the form body, so the password and its repeat stay out of the request
     * URL.
     */
    @FormUrlEncoded
    @POST("/member/Join")
    Call<MemberCommonResponse> memberInfoCheck(@Field("id") String id,
                                               @Field("email") String email,
                                               @Field("nick") String nick,
                                               @Field("pwd") String pwd,
                                               @Field("repwd") String repwd,
                                               @Field("kind") String kind);


    /**
     * Records a login with a POST of form fields, while searchLastLogin reads the same path with
     * GET and query parameters; user_key fills the path segment and is URL-encoded, so reserved
     * characters in it are escaped.
     */
    @FormUrlEncoded
    @POST("/member/last_login/{user_key}")
    Call<LastLoginResponse> requestLastLogin(@Path("user_key") String user_key,
                                             @Field("os") String os,
                                             @Field("version") String version);


    /**
     * Same path as requestLastLogin, but os and version go in the query string because a GET sends
     * no form body.
     */
    @GET("/member/last_login/{user_key}")
    Call<LastLoginResponse> searchLastLogin(@Path("user_key") String user_key,
                                            @Query("os") String os,
                                            @Query("version") String version);


    /**
     * page is a string and is sent as written, so the caller chooses its numbering.
     */
    @GET("/member/MyPage_Cheer")
    Call<MyPageCheerResponse> myPageCheerList(@Query("user_key") String user_key,
                                              @Query("page") String page);

    /**
     * Each map entry becomes a query parameter, and its key and value are URL-encoded because
     * encoded is not set.
     */
    @GET("/member/MyPage_Gallery")
    Call<MyPageGalleryResponse> myPageGalleryList(@QueryMap Map<String, String> param);


    /**
     * Uses POST on /member/Join_SNS; memberJoinSNSCheck sends a PUT to the same path, and both
     * parse into LoginResponse.
     */
    @FormUrlEncoded
    @POST("/member/Join_SNS")
    Call<LoginResponse> memberJoinSNS(@FieldMap Map<String, String> param);

    /**
     * Same fields-from-map shape as memberJoinSNS; only the method differs.
     */
    @FormUrlEncoded
    @PUT("/member/Join_SNS")
    Call<LoginResponse> memberJoinSNSCheck(@FieldMap Map<String, String> param);


    /**
     * Targets a .php script path rather than the resource-style paths, with the nickname placed in
     * the URL query.
     */
    @GET("/app/renew/set_event_baseball.php")
    Call<CommonResponse> eventBaseball(@Query("user_key") String user_key,
                                       @Query("nickname") String nickname);


    /**
     * team_info_seq is a plain query parameter here, while the news and sns lists below put the
     * team in the path.
     */
    @GET("/videocenter/Vedio_List")
    Call<VideoCenterResponse> requestVideoCenter(@Query("os") String os,
                                                 @Query("version") String version,
                                                 @Query("lang") String lang,
                                                 @Query("page") String page,
                                                 @Query("team_info_seq") String team_info_seq);


    /**
     * The team id fills the path segment, and paging plus client info go in the query.
     */
    @GET("/extra/News/{team_info_seq}")
    Call<NewsResponse> newsList(@Path("team_info_seq") String team_info_seq,
                                @Query("os") String os,
                                @Query("version") String version,
                                @Query("page") String page);

    @GET("/extra/sns/{team_info_seq}")
    Call<SnsResponse> snsList(@Path("team_info_seq") String team_info_seq,
                              @Query("os") String os,
                              @Query("version") String version,
                              @Query("page") String page);



    /**
     * Lists cheers with GET; regisCheer, reportCheer and deleteCheer send POST, PUT and DELETE to
     * the same /cheer/cheer/{...} path.
     */
    @GET("/cheer/cheer/{schedule_info_seq}")
    Call<CheerResponse> gameCheerList(@Path("schedule_info_seq") String schedule_info_seq,
                                      @Query("os") String os,
                                      @Query("version") String version,
                                      @Query("page") String page,
                                      @Query("user_key") String user_key);


    /**
     * A POST to the schedule's path adds a cheer, with the content taken from the map's form
     * fields.
     */
    @FormUrlEncoded
    @POST("/cheer/cheer/{schedule_info_seq}")
    Call<CommonResponse> regisCheer(@Path("schedule_info_seq") String schedule_info_seq,
                                    @FieldMap Map<String, String> param);

    /**
     * The path segment here holds a cheer's own seq, not a schedule seq.
     */
    @FormUrlEncoded
    @PUT("/cheer/cheer/{seq}")
    Call<CommonResponse> reportCheer(@Path("seq") String seq, @FieldMap Map<String, String> param);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/cheer/cheer/{seq}", hasBody = true)
    Call<CommonResponse> deleteCheer(@Path("seq") String seq, @FieldMap Map<String, String> param);

    /**
     * The like is sent as a PUT of form fields against the gallery item's path.
     */
    @FormUrlEncoded
    @PUT("/gallery/Gallery_Like/{baseball_gallery_seq}")
    Call<CommonResponse> likeGallery(@Path("baseball_gallery_seq") String baseball_gallery_seq,
                                     @FieldMap Map<String, String> param);


    /**
     * The sorting team goes in the path, and paging and filters come from the query map.
     */
    @GET("/gallery/gallery/{sort_team_info_seq}")
    Call<GalleryResponse> galleryList(@Path("sort_team_info_seq") String sort_team_info_seq,
                                      @QueryMap Map<String, String> param);


    /**
     * The gallery seq goes in the path, and the other query values come from the map.
     */
    @GET("/gallery/Gallery_Detail/{baseball_gallery_seq}")
    Call<GalleryDetailResponse> galleryDetail(@Path("baseball_gallery_seq") String baseball_gallery_seq,
                                              @QueryMap Map<String, String> param);


    /**
     * The Java parameter name comment_seq is unrelated to the placeholder name; the annotation
     * value baseball_gallery_comment_seq is what binds it to the path.
     */
    @FormUrlEncoded
    @PUT("/gallery/Gallery_Comment/{baseball_gallery_comment_seq}")
    Call<CommonResponse> reportComment(@Path("baseball_gallery_comment_seq") String comment_seq, @FieldMap Map<String, String> param);

    /**
     * Same path as reportComment; only the DELETE method distinguishes removal from reporting.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/gallery/Gallery_Comment/{baseball_gallery_comment_seq}", hasBody = true)
    Call<CommonResponse> deleteComment(@Path("baseball_gallery_comment_seq") String comment_seq, @FieldMap Map<String, String> param);

    /**
     * Reporting uses /gallery/gallery, while deletion and editing use /gallery/Gallery_Edit with
     * the same seq.
     */
    @FormUrlEncoded
    @PUT("/gallery/gallery/{baseball_gallery_seq}")
    Call<CommonResponse> reportGallery(@Path("baseball_gallery_seq") String baseball_gallery_seq, @FieldMap Map<String, String> param);

    /**
     * DELETE with a form body, built the same way as deleteCheer.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/gallery/Gallery_Edit/{baseball_gallery_seq}", hasBody = true)
    Call<CommonResponse> deleteGallery(@Path("baseball_gallery_seq") String baseball_gallery_seq, @FieldMap Map<String, String> param);

    /**
     * The gallery seq is in the path, and every other value, including the edited comment, is sent
     * as a separate form field.
     */
    @FormUrlEncoded
    @POST("/gallery/Gallery_Edit/{baseball_gallery_seq}")
    Call<CommonResponse> editGallery(@Path("baseball_gallery_seq") String baseball_gallery_seq,
                                     @Field("team_info_seq") String team_info_seq,
                                     @Field("os") String os,
                                     @Field("version") String version,
                                     @Field("member_id") String member_id,
                                     @Field("user_key") String user_key,
                                     @Field("comment") String comment);


    /**
     * POST adds a comment under a gallery seq, while reportComment and deleteComment put a comment
     * seq in the path instead.
     */
    @FormUrlEncoded
    @POST("/gallery/Gallery_Comment/{baseball_gallery_seq}")
    Call<CommonResponse> regisComment(@Path("baseball_gallery_seq") String baseball_gallery_seq,
                                      @FieldMap Map<String, String> param);


    @HTTP(method = "POST", path = "/gallery/gallery/{team_info_seq}", hasBody = true)
    @Multipart
    Call<CommonResponse> regisGallery(@Path("team_info_seq") String team_info_seq,
                                      @PartMap Map<String, RequestBody> map,
                                      @Part MultipartBody.Part file);



    /**
     * The game date fills the path, and the user and year narrow the list through the query.
     */
    @GET("/vot/vot/{game_date}")
    Call<VoteListResponse> voteList(@Path("game_date") String game_date,
                                    @Query("user_key") String user_key,
                                    @Query("year") String year,
                                    @Query("os") String os,
                                    @Query("version") String version);

    /**
     * Casting a vote is a PUT of form fields to the same date path that voteList reads.
     */
    @FormUrlEncoded
    @PUT("/vot/vot/{game_date}")
    Call<CommonResponse> votePut(@Path("game_date") String game_date,
                                 @FieldMap Map<String, String> param);

    /**
     * All five values go in the query string; rank is passed as a string.
     */
    @GET("/vot/Vot_MyList")
    Call<MyVoteRankResponse> voteMyList(@Query("os") String os,
                                        @Query("version") String version,
                                        @Query("user_key") String user_key,
                                        @Query("tx_game_date") String tx_game_date,
                                        @Query("rank") String rank);


    /**
     * Every filter comes from the map, so the keys must match what the server expects.
     */
    @GET("/vot/Vot_Rank")
    Call<VoteRankResponse> voteRankList(@QueryMap Map<String, String> param);


    /**
     * One day's games: the date goes in the path, and the team filter goes in the query.
     */
    @GET("/live/Schedule_Day/{game_date}")
    Call<DayScheduleResponse> homeSchedule(@Path("game_date") String game_date,
                                           @Query("team_info_seq") String team_info_seq,
                                           @Query("os") String os,
                                           @Query("version") String version,
                                           @Query("lang") String lang);


    /**
     * The month goes in the path; home_away and team_info_seq filter the schedule through the
     * query.
     */
    @GET("/live/Schedule_Month/{game_month}")
    Call<ScheduleResponse> scheduleMonthList(@Path("game_month") String game_month,
                                             @Query("home_away") String home_away,
                                             @Query("team_info_seq") String team_info_seq,
                                             @Query("os") String os,
                                             @Query("version") String version,
                                             @Query("lang") String lang);



    /**
     * Takes only the client info: os, version and lang.
     */
    @GET("/extra/Team_Select")
    Call<TeamResponse> teamSelect(@Query("os") String os,
                                  @Query("version") String version,
                                  @Query("lang") String lang);

    /**
     * The season year is a query parameter along with the client info.
     */
    @GET("/rank/League_Rank")
    Call<LeagueRankResponse> leagueRankList(@Query("year") String year,
                                            @Query("os") String os,
                                            @Query("version") String version,
                                            @Query("lang") String lang);


    /**
     * The schedule seq goes in the path; user_key goes with the client info in the query.
     */
    @GET("/live/schedule/{schedule_info_seq}")
    Call<GameDetailResponse> gameDetail(@Path("schedule_info_seq") String schedule_info_seq,
                                        @Query("user_key") String user_key,
                                        @Query("os") String os,
                                        @Query("version") String version,
                                        @Query("lang") String lang);


    //이전 선발 라인업정보
    @GET("/extra/lineup/{schedule_info_seq}")
    Call<PrevLineUpResponse> gamePrevLineUp(@Path("schedule_info_seq") String schedule_info_seq,
                                            @Query("os") String os,
                                            @Query("version") String version,
                                            @Query("lang") String lang);

    //선발 라인업정보
    @GET("/extra/lineup/{schedule_info_seq}")
    Call<LineUpResponse> gameLineUp(@Path("schedule_info_seq") String schedule_info_seq,
                                    @Query("os") String os,
                                    @Query("version") String version,
                                    @Query("lang") String lang);

    /**
     * Takes only the schedule seq in the path, with no client-info query parameters.
     */
    @GET("/live/schedule_LiveUrl/{schedule_info_seq}")
    Call<LiveTVResponse> scheduleLiveUrl(@Path("schedule_info_seq") String schedule_info_seq);


    //매치분석
    @GET("/extra/statistics/{schedule_info_seq}")
    Call<MatchAnalysisResponse> statistics(@Path("schedule_info_seq") String schedule_info_seq,
                                           @Query("os") String os,
                                           @Query("version") String version,
                                           @Query("lang") String lang);


    //구단 상세 정보
    @GET("/extra/Team_Info")
    Call<TeamDetailResponse> teamInfo(@Query("team_info_seq") String team_info_seq,
                                      @Query("player_position") String player_position,
                                      @Query("os") String os,
                                      @Query("version") String version,
                                      @Query("lang") String lang);


    /**
     * Calls /rank/Sector_Rank, while requestSectorRank calls /rank/League_Sector_Rank.
     */
    @GET("/rank/Sector_Rank")
    Call<PlayerRankResponse> playerRankList(@Query("year") String year,
                                            @Query("os") String os,
                                            @Query("version") String version,
                                            @Query("lang") String lang);


    //선수 상세 정보
    @GET("/extra/Player_Info/{player_info_seq}")
    Call<PlayerDetailResponse> playerDetail(@Path("player_info_seq") String player_info_seq,
                                            @Query("os") String os,
                                            @Query("version") String version,
                                            @Query("lang") String lang);


    /**
     * Sends year, sector and sector_detail as query parameters, without the os, version and lang
     * values the other rank calls pass.
     */
    @GET("/rank/League_Sector_Rank")
    Call<SectorRankResponse> requestSectorRank(@Query("year") String year,
                                               @Query("sector") String sector,
                                               @Query("sector_detail") String sector_detail);


    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/member/MemberExit", hasBody = true)
    Call<MemberCommonResponse> memberExit(@FieldMap Map<String, String> param);

    /**
     * This and the two push calls below use GET on .php scripts, so every map value, including a
     * push token, ends up in the URL query.
     */
    @GET("/query/baseball/set_game_push.php")
    Call<CommonResponse> setGamePush(@QueryMap Map<String, String> param);

    @GET("/query/baseball/set_push_token.php")
    Call<CommonResponse> setPushToken(@QueryMap Map<String, String> param);

    /**
     * Reads the push settings, with the same query-map shape as setGamePush.
     */
    @GET("/query/baseball/get_push_setup.php")
    Call<PushResponse> getPushSetup(@QueryMap Map<String, String> param);


    /**
     * The date fills the path; the parsed WeatherResponse is what a weather list is built from.
     */
    @GET("/extra/Weather_Info/{weather_date}")
    Call<WeatherResponse> weatherInfo(@Path("weather_date") String weather_date,
                                      @Query("os") String os,
                                      @Query("version") String version,
                                      @Query("lang") String lang);

    //Live Game
    @GET("extra/Live_comment/{game_seq}?")
    Single<LiveCommentResponse> getLiveComment(@Path("game_seq") String game_seq,
                                               @QueryMap(encoded = true) Map<String, String> param);
}
