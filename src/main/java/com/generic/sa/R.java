package com.generic.sa;

public final class R {
    private R() { }

    public static final class color {
        public static int black = 2131034145;
        public static int purple_200 = 2131034189;
        public static int purple_500 = 2131034190;
        public static int purple_700 = 2131034191;
        public static int teal_200 = 2131034204;
        public static int teal_700 = 2131034205;
        public static int white = 2131034210;
        private color() { }
    }

    public static final class drawable {
        public static int color_progressbar = 2131165275;
        public static int ic_launcher_background = 2131165284;
        public static int ic_launcher_foreground = 2131165285;
        public static int white_10 = 2131165308;
        private drawable() { }
    }

    public static final class id {
        public static int cbPrivacy = 2131230825;
        public static int imgBack = 2131230912;
        public static int progress_bar = 2131230970;
        public static int refresh_compose_view = 2131230976;
        public static int smart_refresh_layout = 2131231012;
        public static int tv1 = 2131231065;
        public static int tv11 = 2131231066;
        public static int tv2 = 2131231067;
        public static int tv22 = 2131231068;
        public static int tv3 = 2131231069;
        public static int tv4 = 2131231070;
        public static int tv5 = 2131231071;
        public static int tvAgree = 2131231072;
        public static int tvP = 2131231073;
        public static int tvTitle = 2131231074;
        public static int tvUP = 2131231075;
        public static int tvUnAgree = 2131231076;
        public static int web = 2131231101;
        public static int web_view = 2131231102;
        private id() { }
    }

    public static final class layout {
        public static int activity_browser = 2131427356;
        public static int dlg_privacy = 2131427364;
        private layout() { }
    }

    public static final class mipmap {
        public static int account_ok = 2131492864;
        public static int age = 2131492865;
        public static int arrow_right6 = 2131492866;
        public static int back_black = 2131492867;
        public static int back_white = 2131492868;
        public static int c1 = 2131492869;
        public static int c2 = 2131492870;
        public static int c3 = 2131492871;
        public static int c4 = 2131492872;
        public static int c5 = 2131492873;
        public static int c6 = 2131492874;
        public static int c7 = 2131492875;
        public static int c8 = 2131492876;
        public static int card_gift = 2131492877;
        public static int celue = 2131492878;
        public static int clock = 2131492879;
        public static int close = 2131492880;
        public static int coin = 2131492881;
        public static int cosplay = 2131492882;
        public static int coupon_tag1 = 2131492883;
        public static int coupon_tag2 = 2131492884;
        public static int edit = 2131492885;
        public static int edit_add = 2131492886;
        public static int empty = 2131492887;
        public static int empty_gray = 2131492888;
        public static int enter1 = 2131492889;
        public static int enter2 = 2131492890;
        public static int enter3 = 2131492891;
        public static int enter4 = 2131492892;
        public static int enter5 = 2131492893;
        public static int float_add = 2131492894;
        public static int game_detail_top = 2131492895;
        public static int game_search = 2131492896;
        public static int game_splash = 2131492961;
        public static int game_topic_top = 2131492897;
        public static int gift = 2131492898;
        public static int ic_funny_coupon_past_due = 2131492899;
        public static int ic_funny_coupon_used = 2131492900;
        public static int ic_login_check = 2131492901;
        public static int ic_login_confirm = 2131492902;
        public static int ic_login_mobile = 2131492903;
        public static int ic_login_password = 2131492904;
        public static int ic_login_shield = 2131492905;
        public static int ic_login_un_check = 2131492906;
        public static int ic_login_user_name = 2131492907;
        public static int icon = 2131492908;
        public static int integral = 2131492909;
        public static int integral_tag = 2131492910;
        public static int integral_top_bg = 2131492911;
        public static int kapai = 2131492912;
        public static int like = 2131492913;
        public static int like1 = 2131492914;
        public static int logo = 2131492915;
        public static int me_action_right = 2131492916;
        public static int me_bind = 2131492917;
        public static int me_customer_service = 2131492918;
        public static int me_game_card = 2131492919;
        public static int me_message = 2131492920;
        public static int me_privacy_policy = 2131492921;
        public static int me_real_signed = 2131492922;
        public static int me_setting = 2131492923;
        public static int me_top_bg = 2131492924;
        public static int me_user_policy = 2131492925;
        public static int msg_community = 2131492926;
        public static int msg_customer_service = 2131492927;
        public static int msg_system = 2131492928;
        public static int ph_banner = 2131492929;
        public static int ph_icon = 2131492930;
        public static int ph_icon1 = 2131492931;
        public static int play_password_hidden = 2131492932;
        public static int play_password_show = 2131492933;
        public static int privacy = 2131492934;
        public static int reply = 2131492935;
        public static int sanguo = 2131492936;
        public static int search = 2131492937;
        public static int splash = 2131492938;
        public static int splash_lysy = 2131492939;
        public static int tab_card1 = 2131492940;
        public static int tab_card2 = 2131492941;
        public static int tab_game1 = 2131492942;
        public static int tab_game2 = 2131492943;
        public static int tab_home1 = 2131492944;
        public static int tab_home2 = 2131492945;
        public static int tab_integral1 = 2131492946;
        public static int tab_integral2 = 2131492947;
        public static int tab_me1 = 2131492948;
        public static int tab_me2 = 2131492949;
        public static int task1 = 2131492950;
        public static int task2 = 2131492951;
        public static int task3 = 2131492952;
        public static int task4 = 2131492953;
        public static int top_kefu = 2131492954;
        public static int top_search = 2131492955;
        public static int vfloat = 2131492956;
        public static int warning = 2131492957;
        public static int white_back = 2131492958;
        public static int wuxia = 2131492959;
        public static int xiuxianyule = 2131492960;
        private mipmap() { }
    }

    public static final class raw {
        public static int bar = 2131558400;
        public static int bar_1 = 2131558401;
        public static int bar_2 = 2131558402;
        public static int bar_3 = 2131558403;
        public static int gradient = 2131558404;
        public static int heart = 2131558405;
        public static int loading = 2131558406;
        public static int name = 2131558407;
        public static int sun_moon = 2131558408;
        public static int walkthrough = 2131558409;
        public static int we_accept = 2131558410;
        public static int we_accept_inline_image = 2131558411;
        private raw() { }
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int bad_network_view_tip = 2131623965;
        public static int bind_mobile = 2131623966;
        public static int card_hot = 2131623974;
        public static int card_list = 2131623975;
        public static int card_new = 2131623976;
        public static int changxiaohao = 2131623977;
        public static int changyong = 2131623978;
        public static int coupon_center = 2131623982;
        public static int exchange_record = 2131623986;
        public static int game_card = 2131623987;
        public static int guangyiguang = 2131623988;
        public static int jptj = 2131623991;
        public static int libao = 2131623992;
        public static int me_bind_mobile_ = 2131623993;
        public static int me_username_ = 2131623994;
        public static int message_center = 2131623995;
        public static int my_coupon = 2131623996;
        public static int my_integral = 2131623997;
        public static int new_cart_list = 2131623998;
        public static int no_app = 2131623999;
        public static int pass = 2131624003;
        public static int privacy_content = 2131624004;
        public static int privacy_policy = 2131624005;
        public static int privacy_title = 2131624006;
        public static int qita = 2131624007;
        public static int real_signer = 2131624010;
        public static int renqihao = 2131624011;
        public static int retie = 2131624012;
        public static int search_txt = 2131624014;
        public static int second = 2131624015;
        public static int shangpinjietu = 2131624030;
        public static int shangpinxinxi = 2131624031;
        public static int shiyongliucheng = 2131624032;
        public static int system_setting = 2131624035;
        public static int tab1 = 2131624037;
        public static int tab2 = 2131624038;
        public static int tab3 = 2131624039;
        public static int tab4 = 2131624040;
        public static int tab5 = 2131624041;
        public static int today_new_online = 2131624043;
        public static int user_policy = 2131624046;
        public static int yinsishezhi = 2131624047;
        public static int youxilibao = 2131624048;
        public static int yxfl = 2131624049;
        public static int zhanghaoxinxi = 2131624050;
        private string() { }
    }

    public static final class style {
        public static int Theme_AppCompat = 2131689725;
        public static int Theme_DialogFullScreen = 2131689747;
        public static int Theme_Store277 = 2131689748;
        private style() { }
    }

    public static final class xml {
        public static int backup_rules = 2131820544;
        public static int data_extraction_rules = 2131820545;
        public static int file_paths = 2131820546;
        public static int provider_paths = 2131820548;
        private xml() { }
    }
}
