/*
 * Keeps every server endpoint the app calls as string constants: two base URLs and a long list of
 * paths grouped by feature. Each relative path starts with "api/" and has no leading slash, so
 * Retrofit resolves it under the base URL's telrolio2nd/ segment instead of at the host root. The
 * paths are compile-time constants, mostly package-private, so Retrofit interfaces in this package
 * can name them in request annotations. Four entries are absolute web links that stay fixed
 * whichever base is in use.
 */
package com.dranerio.telrolio.mvp.api;

/**
 * Holds no instance state; every member is static and read as Api.NAME, so nothing here needs
 * construction or setup before use.
 */
public class Api {
    /**
     * Public and not final, so any code can reassign it at run time, and only what reads it after
     * the change, such as a Retrofit builder created later, sees the new value; being non-final it
     * also cannot appear in an annotation. The trailing slash is required: Retrofit rejects a base
     * URL without it, and without it relative resolution would drop the telrolio2nd segment.
     */
    public static String BASE_URL = "https://api.vendor.example/telrolio2nd/";
    /**
     * This has the same "telrolio2nd/" prefix as BASE_URL but uses plain http on its own port. The
     * relative paths below resolve against whichever base is in use. The absolute policy links
     * further down do not follow a switch to this base.
     */
    public static String BASE_URL_TEST = "http://test.vendor.example:59943/telrolio2nd/";

    //******************************************************************
    // 欢迎页接口
    //******************************************************************
    static final String UPDATE_APK = "api/discovery/v2/lastestVersion";
    /**
     * Paths are sent exactly as written, so changing even one letter, as in lastestVersion above,
     * points the request at a different URL.
     */
    static final String UPDATE_HARDWARE = "api/discovery/v2/hardwareupdate/list";

    //******************************************************************
    // 登录注册接口
    //******************************************************************
    static final String SIGN_UP = "api/customer/v2/signup";
    static final String SEND_CODE = "api/customer/v2/code";
    static final String SIGN_IN = "api/customer/v2/signin";
    /**
     * Third-party sign-in has its own path rather than a flag on SIGN_IN; the matching account
     * edits are IF_THIRD_CHANGE and THIRD_CHANGE_EMAIL below.
     */
    static final String THIRD_SIGN_IN = "api/customer/v2/third/signin";
    static final String CHECK_PASSWORD = "api/customer/v2/pwd/verify";
    static final String SET_UP = "api/customer/v2/pwd/setup";
    static final String LOG_QUESTION = "api/customer/v2/survey/upload";
    //游客登录
    static final String TOURIST_LOGIN = "api/tourists/v2/insert/tourists";


    // 服务及隐私政策
    public static final String PRIVACY_POLICY = "https://api.vendor.example/telrolio2nd/telrolio/#/privacy?policyName=PrivacyPolicy&v=2";
    /**
     * Everything after '#' in these policy links is a URL fragment, so policyName and v never
     * reach the server; the browser fetches the same page for all three and only script running in
     * the page can read the fragment. Example: this link differs from the privacy one only in
     * policyName=TermsService.
     */
    public static final String TERM_SERVICE = "https://api.vendor.example/telrolio2nd/telrolio/#/privacy?policyName=TermsService&v=2";
    public static final String COOKIE_POLICY = "https://api.vendor.example/telrolio2nd/telrolio/#/privacy?policyName=CookiePolicy&v=2";
    /**
     * Unlike the three policy links, this points at a separate web host and not under telrolio2nd,
     * so neither base URL affects it.
     */
    public static final String TASK_RULES = "https://www.vendor.example/rules.html";

    //******************************************************************
    // 关于用户
    //******************************************************************
    static final String CHANGE_EMAIL = "api/customer/v2/email/change";
    static final String CHANGE_PASSWORD = "api/customer/v2/pwd/change";
    static final String IF_THIRD_CHANGE = "api/customer/v2/third/info";
    static final String THIRD_CHANGE_EMAIL = "api/customer/v2/third/email/change";
    static final String LOG_OUT = "api/customer/v2/signout";
    static final String PERSON_FAVORITE = "api/customer/v2/favorite/items/new";
    static final String SOCIAL_FANS = "api/customer/v2/follower/fans";
    static final String SOCIAL_LIKE_LIST = "api/customer/v2/thumbnailers";
    static final String CONFIG = "api/customer/v2/info/config";
    static final String QUERY_FREZN = "api/customer/v2/query/frozen";

    // 关注相关
    static final String SOCIAL_FOLLOW = "api/focusitem/v2/following/user";
    static final String FOCUS_CONFIRM = "api/focusitem/v2/focus/do";
    /**
     * Public while FOCUS_CONFIRM above is package-private, so code outside this package can read
     * the cancel path but not the confirm path.
     */
    public static final String FOCUS_CANCEL = "api/focusitem/v2/focus/cancel";
    static final String SOCIAL_USER_INFO = "api/customer/v2/redundance";

    // 意见反馈
    static final String FEED_BACK = "api/comment/v2/suggestion";
    static final String FEED_BACK_BASE = "api/comment/v2/suggestion/baseData";
    static final String FEED_BACK_LIST = "api/comment/v2/suggestion/list";
    static final String FEED_BACK_DETAIL = "api/comment/v2/suggestion/detail";
    // 关于应用
    static final String ABLOUT_APP = "api/comment/v2/regarding/app";

    //******************************************************************
    // 评论
    //******************************************************************
    static final String COMMON_COMMENT = "api/comment/v2/comment/do/new";
    static final String COMMON_COMMENT_LIST = "api/comment/v2/comment/list/new";
    static final String SOCIAL_COMMENT_LIST = "api/comment/v2/comment/init";
    static final String SOCIAL_DELETE_COMMENT = "api/comment/v2/logical/delete";

    //******************************************************************
    // 社交动态
    //******************************************************************
    static final String SOCIAL_ALL_EVENT = "api/socialcontact/v2/all/event";
    static final String SOCIAL_ALL_USER = "api/socialcontact/v2/all/continuous/new";
    /**
     * The tourist feeds here and at SOCIAL_TYPE_TOURIST live under the tourists service, apart
     * from the socialcontact user feeds beside them; they are distinct endpoints, not a parameter
     * on the user ones.
     */
    static final String SOCIAL_ALL_TOURIST = "api/tourists/v2/all/tourists";
    static final String SOCIAL_TYPE_USER = "api/socialcontact/v2/specified/continuous/new";
    static final String SOCIAL_TYPE_TOURIST = "api/tourists/v2/specified/init";
    static final String SOCIAL_CATCH_DETAIL = "api/socialcontact/v2/catches/detail/new";
    /**
     * Catch, life and blog details are read through socialcontact, but deletion goes to each
     * item's own service: fishcatches here, distributionother for SOCIAL_LIFE_DELETE and
     * experience for SOCIAL_BLOG_DELETE.
     */
    static final String SOCIAL_CATCH_DELETE = "api/fishcatches/v2/deletion";
    static final String SOCIAL_BLOG_DETAIL = "api/socialcontact/v2/experience/detail/new";
    static final String SOCIAL_LIFE_DETAIL = "api/socialcontact/v2/otheritem/detail";
    static final String SOCIAL_LIFE_DELETE = "api/distributionother/v2/deletion";
    static final String SOCIAL_LIKE = "api/socialcontact/v2/thumbnail/do";
    static final String SOCIAL_UNLIKE = "api/socialcontact/v2/thumbnail/cancel";
    static final String SOCIAL_FAVORITE = "api/socialcontact/v2/favorite/do";
    static final String SOCIAL_UNFAVORITE = "api/socialcontact/v2/favorite/cancel";
    static final String SOCIAL_FOLLOW_POST = "api/socialcontact/v2/item/focus";
    static final String SOCIAL_REPORT = "api/socialcontact/v2/accusation/do";
    static final String SOCIAL_SEARCH_HOT = "api/socialcontact/v2/hot/glossary/new";
    static final String SOCIAL_SEARCH_RESULT = "api/socialcontact/v2/search/post/new";
    /**
     * Search in this group spans three endpoints for hot terms, post results and terms; the
     * keyword searches further down use different paths.
     */
    static final String SOCIAL_SEARCH_TEXT = "api/socialcontact/v2/searchTerm";

    //******************************************************************
    // 鱼组合相关接口
    //******************************************************************
    public static final String POST_LIFT = "api/distributionother/v2/publish/new";
    static final String GET_PRESET = "api/combination/v2/combinations";
    static final String OPERATION_PRESET ="api/combination/v2/{type}";

    //******************************************************************
    // 鱼护照任务相关
    //******************************************************************
    // 获取任务勋章
    static final String TASK_MEDAL = "api/integral/v2/passive/list";
    // 签到
    static final String DO_SIGN_IN = "api/customer/v2/dosignin";
    // 积分任务点击后跳转
    static final String TASK_CENTER = "api/integral/v2/go/CustomerTask";
    // 任务相关接口
    static final String TASK_STATUS = "api/integral/v2/taskstatus";
    /**
     * TASK_STATUS and TASK_DETAIL are separate calls under integral, while DO_SIGN_IN, though
     * grouped with the tasks, lives under customer.
     */
    static final String TASK_DETAIL = "api/integral/v2/list";
    // 关于积分规则等接口
    static final String GET_POINT_RULE = "api/integral/v2/query/BaseConditionData";
    // 获取积分或者勋章
    static final String GET_REWARD = "api/integral/v2/receive";

    //******************************************************************
    // 勋章相关
    //******************************************************************
    static final String GET_YEAR_MEDAL = "api/integral/v2/annualmedal/get";

    //******************************************************************
    // 年度报告
    //******************************************************************
    static final String GET_ACTIVITY_COUNT = "api/socialcontact/v2/OngoingActivity/count";
    static final String YEARLY_REPORT = "api/socialcontact/v2/report/annual";
    static final String HAVE_REPORT = "api/socialcontact/v2/report/annual/have";

    //******************************************************************
    // AR找鱼
    //******************************************************************
    static final String SMART_REMOVE_COMMENT = "api/recognize/v2/removeComment";
    static final String SMART_INSERT_COMMENT = "api/recognize/v2/insertComment";
    static final String SMART_FISH_EDIT = "api/recognize/v2/fishspecies/edit";
    static final String SMART_QUERY_RECORD = "api/recognize/v2/queryone";
    static final String SMART_SAVE_RECORD = "api/recognize/v2/insert";
    static final String SMART_LIST = "api/recognize/v2/query";
    /**
     * Unlike the other recognition paths above, the species lookup lives under the discovery
     * service.
     */
    static final String SMART_FIND_FISH = "api/discovery/v2/fishspecies/specific";

    //******************************************************************
    // 钓点列表
    //******************************************************************
    // 取消保存钓点
    static final String SOCAIL_CANCEL_SPOT = "api/fishingspot/v2/mapspot/deletion";
    // 删除钓点
    static final String SOCIAL_SPOT_DELETE = "api/fishingspot/v2/deletion";
    // 保存在地图上钓点
    static final String SOCIAL_SAVE_SPOT = "api/fishingspot/v2/mapspot/persistence";
    // 发布钓点
    static final String SOCIAL_POST_SPOT = "api/fishingspot/v2/publish/new";
    // 钓点详情
    static final String SOCIAL_SPOT_DETAIL = "api/socialcontact/v2/spot/detail";
    //钓点设为公开
    static final String OPEN_SPOT = "api/fishingspot/v2/self/privateToPublic";
    //钓点设为私密
    static final String PRIVATE_SPOT = "api/fishingspot/v2/self/publicToPrivate";

    //******************************************************************
    // 地图地点选择相关
    //******************************************************************
    static final String MAP_OPEN = "api/fishingspot/v2/mapspot/myPublicSpots";
    static final String MAP_FRIEND_PRIVARE = "api/fishingspot/v2/mapspot/myFriendsPrivateSpots";
    static final String MAP_MY_PRIVATE = "api/fishingspot/v2/mapspot/myPrivateSpots";
    static final String MAP_MY_SAVE="api/fishingspot/v2/mapspot/mysavedspots";
    static final String MAP_ALL = "api/fishingspot/v2/mapspot/all/upgrade";
    static final String MAP_OTHER = "api/fishingspot/v2/mapspot/otherspots";
    /**
     * Holds the identical string to SPOT_MAP further down, so both names reach the same endpoint;
     * changing one constant does not change the other.
     */
    static final String MAP_UNPUBLISHED = "api/fishingspot/v2/spotMap";

    //******************************************************************
    // 自动拾取钓点、自定义钓点接口及相关
    //******************************************************************
    static final String CITY_FISH = "api/socialcontact/v2/city/fish";
    static final String FISH_DISTRIBUTION = "api/fishingspot/v2/fish/distribution/new";
    /**
     * LOCATION_CITY and the spotMap paths below share the fishingspot prefix, while CITY_FISH
     * above reads through socialcontact.
     */
    static final String LOCATION_CITY = "api/fishingspot/v2/city/locate";
    static final String POST_CATCH_SPOT = "api/fishingspot/v2/spotMap/upgrade";
    static final String SYSTEM_DEFAULT_SPOT = "api/fishingspot/v2/spotMap/default";
    //新的地图接口
    static final String SEARRCH_MAP_NEW = "api/fishingspot/v2/mapspot/all/new";


    //******************************************************************
    // 遛饵客相关
    //******************************************************************
    static final String LURA_MATE_JUHE = "api/luremate/v2/luremateSpotMap";
    static final String LURAMATE_POINT_EDIT = "api/luremate/v2/updateLuremateSpot";
    static final String LURA_MATE_POINT_DETAIL = "api/luremate/v2/luremateSpotDetail";
    static final String JOURNEY_CREATE = "api/luremate/v2/saveJourney";
    static final String JOURNEY_PONIT_CREATE = "api/luremate/v2/saveJourneyRelation";
    static final String LURA_MATE_DELETE = "api/luremate/v2/removeLuremateSpot";
    static final String JOURNEY_LIST = "api/luremate/v2/journeyList";
    static final String LURA_MATE_POINT_POST = "api/luremate/v2/saveLuremateSpot";
    static final String JOURNEY_DETAIL = "api/luremate/v2/journeyDetail";

    //******************************************************************
    // 第三方钓点接口
    //******************************************************************
    static final String OTHER_POINT_POST = "api/luremate/v2/saveLuremateSpot";
    /**
     * These two repeat LURA_MATE_POINT_POST and LURAMATE_POINT_EDIT exactly, so third-party spot
     * saves and edits reach the same luremate endpoints; each copy has to be edited on its own.
     */
    static final String OTHER_POINT_EDIT = "api/luremate/v2/updateLuremateSpot";

    //******************************************************************
    // 钓鱼日志
    //******************************************************************
    static final String POST_CATCH = "api/fishcatches/v2/publish/upgrade";
    static final String SPOT_MAP = "api/fishingspot/v2/spotMap";

    /**
     * Message paths start here without a section heading; all of them share the api/message/v2
     * prefix.
     */
    static final String MESSAGE_ALL_COUNT = "api/message/v2/unreadMsg/count";
    static final String MESSAGE_COUNT_FOUR = "api/message/v2/remindmessage";
    static final String MESSAGE_NOTIFICATION = "api/message/v2/notification/notice";
    static final String MESSAGE_LIKE = "api/message/v2/thumbnail/notice/new";
    static final String MESSAGE_COMMENT = "api/message/v2/comment/notice/new";
    static final String MESSAGE_AT = "api/message/v2/responded/notice/new";

    static final String MESSAGE_CHAT_LIST = "api/message/v2/message/entry";
    static final String MESSAGE_SEND = "api/message/v2/send/chat";
    static final String MESSAGE_CHAT_RECORD = "api/message/v2/sender/messages/new";
    static final String MESSAGE_DELETE_CHAT_LIST = "api/message/v2/delete/sender";
    static final String MESSAGE_CLEAR_RECORD = "api/message/v2/clean/messages";

    // 试钓渔具
    static final String LURE_PRESET = "api/discovery/v2/lures";
    /**
     * Lure and rod preset lists come from discovery, while the combination paths at GET_PRESET and
     * OPERATION_PRESET use the combination service.
     */
    static final String ROD_PRESET = "api/discovery/v2/rods";

    static final String SPOT_FISH_HISTORY = "api/fishingspot/v2/relation/historyFishInfo";
    static final String CATCH_IN_SPOT = "api/fishcatches/v2/spot/catches";

    static final String SEARCH_TOPIC = "api/topic/v2/search";
    static final String TOPIC_LIST = "api/topic/v2/list";
    static final String SEARCH_FRIEND = "api/customer/v2/myfriends";
    static final String POST_BLOG = "api/experience/v2/publish/new";
    static final String SOCIAL_REPORT_RERSON = "api/socialcontact/v2/accusation/reasons";
    static final String SHARE = "api/socialcontact/v2/share/do";
    static final String NOTICE = "api/notification/v2/latest";
    static final String POST_ACTIVITY = "api/fishcatches/v2/publish/activityCatch";
    static final String SEARCH_ALL = "api/socialcontact/v2/search/keyword/all";
    static final String SEARCH_ALL_POST = "api/socialcontact/v2/search/keyword/post";
    static final String SEARCH_TOPIC_POST = "api/topic/v2/search/post";
    static final String SEARCH_USER = "api/customer/v2/customers";
    static final String SEARCH_USER_POST = "api/socialcontact/v2/search/homePage";
    static final String THIRD_SHARE_COUNT = "api/socialcontact/v2/share/third/count";
    /**
     * Blog deletion uses the experience service, the same one POST_BLOG publishes to, while
     * SOCIAL_BLOG_DETAIL reads through socialcontact.
     */
    static final String SOCIAL_BLOG_DELETE = "api/experience/v2/deletion";

    // 发现搜索
    static final String DISCOVER_SEARCH_RIG = "api/discovery/v2/search/rig";
    static final String DISCOVER_SEARCH_FISH = "api/discovery/v2/search/fish";
    static final String DISCOVER_SEARCH_TECHNIQUE = "api/discovery/v2/search/method";
    static final String DISCOVER_SEARCH_BAIT = "api/discovery/v2/search/bait";
    static final String DISCOVER_SEARCH_CITY = "api/discovery/v2/search/city";
    static final String DISCOVER_SEARCH_EXPERIENCE = "api/discovery/v2/search/experience";
    static final String DISCOVER_SEARCH_ACTIVITY = "api/discovery/v2/search/activity";

    static final String SEARCH_SPOT = "api/fishingspot/v2/search/spot/user";
    /**
     * Names and suffixes cross over: SEARCH_SPOT ends in spot/user and SEARCH_SPOT_USER in
     * spot/new, so choose by the path rather than the name.
     */
    static final String SEARCH_SPOT_USER = "api/fishingspot/v2/search/spot/new";


    static final String GET_VIDEO_KEY = "api/distributionother/v2/getVideoKey";
    static final String GET_VIDEO_PLAY_KEY = "api/distributionother/v2/getVideoPlayKey";
    static final String GET_IMAGE_KEY = "api/distributionother/v2/getImageKey";


    //纠正鱼种
    static final String CHANGE_SPECIES = "api/fishcatches/v2/species/correct";

    static final String CONNECT_DRONE = "api/customer/v2/drone/connection";
    /**
     * DISCOVER_MEN_VISIBILITY appends setVisibility to this path, so the two are separate
     * endpoints on one resource prefix.
     */
    static final String DISCOVER_MEN = "api/discovery/v2/fishmen";
    static final String DISCOVER_MEN_VISIBILITY = "api/discovery/v2/fishmen/setVisibility";
    static final String DISCOVER_ACTIVITY = "api/discovery/v2/activities";
    static final String DISCOVER_ACTIVITY_DETAIL = "api/discovery/v2/activity/detail/new";
    static final String DISCOVER_RIGS = "api/discovery/v2/rigs";
    static final String DISCOVER_BAITS = "api/discovery/v2/baits";
    static final String DISCOVER_CITY = "api/discovery/v2/country/cities";
    static final String DISCOVER_KNOT = "api/discovery/v2/related/rig/knot";
    static final String DISCOVER_KNOT_DETAIL = "api/discovery/v2//knot/detail";
    static final String DISCOVER_EXPERIENCES = "api/discovery/v2/fishingexperiences";
    static final String DISCOVER_RANKING_SPOT_TYPE = "api/fishingspot/v2/leaderboard/scope/rankType";
    static final String DISCOVER_RANKING_SPOT = "api/fishingspot/v2/leaderboard/cover/spotsList";
    static final String DISCOVER_RANKING_CATCH_TYPE = "api/fishcatches/v2/capture/all/rankType";
    /**
     * Catch ranking is split across services: the rank types come from fishcatches, while this
     * list, like FISH_RANKING, is served from discovery.
     */
    static final String DISCOVER_RANKING_CATCH = "api/discovery/v2/fishspecies/new";
    static final String DISCOVER_RANKING_FRIEND = "api/fishcatches/v2/self/friend/rank";
    static final String FISH_RANKING = "api/discovery/v2/all/capture/fish";

    static final String DISCOVER_LIFE_RANKING = "api/distributionother/v2/activityList";

    static final String CITY_DETAIL = "api/discovery/v2/city/detail";
    static final String BAIT_DETAIL = "api/discovery/v2/bait/detail";
    static final String FISH_DETAIL = "api/discovery/v2/fish/detail";
    /**
     * This and OFFCIAL_BLOG end in markup segments and are separate endpoints from the plain
     * detail paths beside them, such as FISH_DETAIL.
     */
    static final String FISH_DETAIL_H5 = "api/discovery/v2/fish/desc/markup";
    static final String RIG_DETAIL = "api/discovery/v2/rig/detail";
    static final String METHOD_DETAIL = "api/discovery/v2/fishingmethod/detail";
    static final String DRONE_DETAIL = "api/discovery/v2/drone/detail";
    static final String OFFCIAL_BLOG = "api/discovery/v2/fishingexperience/detail/markup/new";

    /**
     * Unlike the other discovery lists, the blog type list comes from the feature service.
     */
    static final String DISCOVER_BLOG_TYPE = "api/feature/v2/list";
    static final String DISCOVER_METHOD = "api/discovery/v2/fishingmethods";
    static final String DISCOVER_FISH_SPECIES = "api/discovery/v2/fishspecies";
    /**
     * The drone download, refresh, delete and flight-log paths below sit under fishingspot, while
     * the no-fly and preset lookups use discovery; of these only DRONE_NoFlyZone is public.
     */
    static final String OFFICIAL_EXPERIENCES = "api/discovery/v2/officialexperiences";
    //触发下载指令
    static final String DOWNLOAD_DRONE_SPOT = "api/fishingspot/v2/drone/spot/download";
    //刷新所有关联指令
    static final String REFRESH_DRONE_SPOT = "api/fishingspot/v2/drone/spot/refresh";
    //删除数据
    static final String DELETE_DRONE_SPOT = "api/fishingspot/v2/drone/spot/delete";
    //无人机禁飞
    public static final String DRONE_NoFlyZone = "api/discovery/v2/center/noflyzone";

    //无人机预设
    static final String DRONE_PRESET = "api/discovery/v2/drones";

    //Mobula飞行记录
    static final String Mobula_log_query="api/fishingspot/v2/drone/flylog/list";
    //上传飞行记录
    static final String Mobula_log_post_single="api/fishingspot/v2/drone/flylog/upload";
    //批量上传飞行记录
    static final String Mobula_log_post_all="api/fishingspot/v2/drone/flylog/uploadlist";
    //删除飞行记录
    static final String Mobula_log_delete_single="api/fishingspot/v2/drone/flylog/delete";
    //批量删除飞行记录
    static final String Mobula_log_delete_all="api/fishingspot/v2/drone/flylog/deletelist";
}
