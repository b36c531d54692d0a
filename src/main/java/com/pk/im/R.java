package com.pk.im;

public final class R {
    private R() {
    }

    public static final class array {
        public static int emoji_filter_key = 2130903042;
        public static int emoji_filter_value = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static int autoTurningTime = 2130968642;
        public static int blurRadius = 2130968714;
        public static int bottomLeftRadius = 2130968720;
        public static int bottomRightRadius = 2130968722;
        public static int canLoop = 2130968757;
        public static int centerColor = 2130968776;
        public static int cornersRadius = 2130968895;
        public static int dashGap = 2130968950;
        public static int dashWidth = 2130968951;
        public static int default_image = 2130968960;
        public static int dotted_line_width = 2130968974;
        public static int downsampleFactor = 2130968981;
        public static int duration_max = 2130968999;
        public static int endColor = 2130969011;
        public static int gradientType = 2130969088;
        public static int iconLeft = 2130969109;
        public static int iconMargin = 2130969110;
        public static int iconRight = 2130969112;
        public static int iconSize = 2130969113;
        public static int iconSrc = 2130969114;
        public static int image_radius = 2130969126;
        public static int indexBarPressBackground = 2130969128;
        public static int indexBarTextSize = 2130969129;
        public static int ios = 2130969132;
        public static int leftSwipe = 2130969238;
        public static int line_color = 2130969246;
        public static int line_stroke_height = 2130969247;
        public static int maxWidth = 2130969293;
        public static int mhsv_max_height = 2130969307;
        public static int overlayColor = 2130969367;
        public static int shadow_end_color = 2130969494;
        public static int shadow_inscribed_radius = 2130969495;
        public static int shadow_max_length = 2130969496;
        public static int shadow_start_color = 2130969497;
        public static int shape = 2130969498;
        public static int solidColor = 2130969518;
        public static int startColor = 2130969593;
        public static int storkColor = 2130969608;
        public static int storkWidth = 2130969609;
        public static int swipeEnable = 2130969620;
        public static int synthesized_default_image = 2130969625;
        public static int synthesized_image_bg = 2130969626;
        public static int synthesized_image_gap = 2130969627;
        public static int synthesized_image_size = 2130969628;
        public static int text = 2130969659;
        public static int textColor = 2130969688;
        public static int textSize = 2130969699;
        public static int topLeftRadius = 2130969734;
        public static int topRightRadius = 2130969735;

        private attr() {
        }
    }

    public static final class color {
        public static int _0059CB = 2131099649;
        public static int _080510 = 2131099658;
        public static int _1AFFFD = 2131099667;
        public static int _333333 = 2131099689;
        public static int _5D32C0 = 2131099719;
        public static int _75FBFB = 2131099735;
        public static int _9171F6 = 2131099755;
        public static int _979797 = 2131099759;
        public static int _DFE8F4 = 2131099798;
        public static int _f3d21c = 2131099833;
        public static int _f4f4f4 = 2131099835;
        public static int _ff000000 = 2131099840;
        public static int _ffffff = 2131099841;
        public static int black = 2131099895;
        public static int chat_message_bubble_high_light_dark_color = 2131099910;
        public static int chat_message_bubble_high_light_light_color = 2131099911;
        public static int partTranslucent = 2131100100;
        public static int purple_200 = 2131100167;
        public static int purple_500 = 2131100168;
        public static int purple_700 = 2131100169;
        public static int read_dot_bg = 2131100171;
        public static int slide_bar_hint_color = 2131100185;
        public static int split_lint_color = 2131100189;
        public static int teal_200 = 2131100200;
        public static int teal_700 = 2131100201;
        public static int text_color_gray = 2131100205;
        public static int text_gray1 = 2131100206;
        public static int text_tips_color = 2131100207;
        public static int transparent = 2131100211;
        public static int white = 2131100213;

        private color() {
        }
    }

    public static final class dimen {
        public static int btn_margin_bottom = 2131165288;
        public static int btn_margin_left = 2131165289;
        public static int btn_margin_middle = 2131165290;
        public static int btn_margin_right = 2131165291;
        public static int btn_margin_top = 2131165292;
        public static int btn_padding_left = 2131165294;
        public static int btn_padding_right = 2131165295;
        public static int chat_input_icon_size = 2131165299;
        public static int chat_item_padding_bottom = 2131165300;
        public static int chat_message_content_max_width = 2131165301;
        public static int fab_margin = 2131165462;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int back_white = 2131230816;
        public static int biaoqing = 2131230831;
        public static int biaoqing1 = 2131230832;
        public static int chat_bubble_other_bg_light = 2131230841;
        public static int chat_bubble_self_bg_light = 2131230842;
        public static int chat_bubble_self_bg_light1 = 2131230843;
        public static int chat_other_bg = 2131230844;
        public static int chat_right_live_group_bg = 2131230845;
        public static int check_box_selected = 2131230846;
        public static int check_box_unselected = 2131230847;
        public static int checkbox_selector = 2131230848;
        public static int default_avatar = 2131230858;
        public static int del = 2131230859;
        public static int emoji_default = 2131230870;
        public static int face_delete = 2131230938;
        public static int ic_back1 = 2131230971;
        public static int ic_bg = 2131230977;
        public static int ic_camera = 2131230982;
        public static int ic_chat_play_icon = 2131230986;
        public static int ic_close_w1 = 2131231006;
        public static int ic_launcher_background = 2131231091;
        public static int ic_launcher_foreground = 2131231092;
        public static int ic_race_bg = 2131231242;
        public static int ic_race_ys = 2131231243;
        public static int ic_volume_1 = 2131231343;
        public static int ic_volume_2 = 2131231344;
        public static int ic_volume_3 = 2131231345;
        public static int ic_volume_4 = 2131231346;
        public static int ic_volume_5 = 2131231347;
        public static int ic_volume_6 = 2131231348;
        public static int ic_volume_7 = 2131231349;
        public static int ic_volume_8 = 2131231350;
        public static int ic_volume_dialog_bg = 2131231351;
        public static int ic_volume_dialog_cancel = 2131231352;
        public static int ic_volume_dialog_length_short = 2131231353;
        public static int ic_wc1 = 2131231354;
        public static int ic_wgx_y = 2131231357;
        public static int ic_xtxx2 = 2131231368;
        public static int indicator_point_nomal = 2131231455;
        public static int indicator_point_select = 2131231456;
        public static int jianpan = 2131231459;
        public static int lb1 = 2131231469;
        public static int lb2 = 2131231470;
        public static int lb3 = 2131231471;
        public static int left_live = 2131231472;
        public static int message_send_border = 2131231476;
        public static int message_send_fail = 2131231477;
        public static int msg_editor_border = 2131231478;
        public static int my_cursor = 2131231488;
        public static int paishe = 2131231508;
        public static int play_voice_message = 2131231514;
        public static int recording_volume = 2131231578;
        public static int right_live = 2131231579;
        public static int right_livee = 2131231580;
        public static int selector_face_text = 2131231591;
        public static int shape_25e8bd_r_10_l_r = 2131231633;
        public static int shape_b253ff_r10 = 2131231658;
        public static int shape_d7d7d7_r5 = 2131231669;
        public static int shape_e33809_r10 = 2131231672;
        public static int shape_fd7d01_r_10_l_r = 2131231695;
        public static int shape_fdd327_r20 = 2131231699;
        public static int shape_fdd327_r40 = 2131231700;
        public static int shape_fed21c_r_10_b = 2131231703;
        public static int shape_ffffff_a2a2a2_r10 = 2131231729;
        public static int shape_g59a23_r5 = 2131231735;
        public static int shape_jb_7e46ea = 2131231738;
        public static int shape_white_r15 = 2131231762;
        public static int shipin = 2131231768;
        public static int tianjia = 2131231776;
        public static int tianjia1 = 2131231777;
        public static int tupian = 2131231780;
        public static int voice_btn_selector = 2131231811;
        public static int voice_msg_playing_1 = 2131231812;
        public static int voice_msg_playing_2 = 2131231813;
        public static int voice_msg_playing_3 = 2131231814;
        public static int yuyin = 2131231817;
        public static int yuyin1 = 2131231818;
        public static int zmy_ly = 2131231819;
        public static int zmy_yyzt = 2131231820;

        private drawable() {
        }
    }

    public static final class id {
        public static int LINEAR_GRADIENT = 2131296265;
        public static int RADIAL_GRADIENT = 2131296270;
        public static int SWEEP_GRADIENT = 2131296275;
        public static int activity_play = 2131296343;
        public static int audio_content_ll = 2131296366;
        public static int audio_play_iv = 2131296367;
        public static int audio_time_tv = 2131296368;
        public static int audio_unread = 2131296369;
        public static int banner = 2131296380;
        public static int but_record_start = 2131296418;
        public static int capture_layout = 2131296425;
        public static int chart_face_gv = 2131296437;
        public static int chat_input_layout = 2131296438;
        public static int chat_message_input = 2131296439;
        public static int chat_time_tv = 2131296440;
        public static int chat_tips_tv = 2131296441;
        public static int chat_voice_input = 2131296442;
        public static int constraint = 2131296468;
        public static int content_image_iv = 2131296478;
        public static int content_image_iv1 = 2131296479;
        public static int face_btn = 2131296608;
        public static int face_first_set = 2131296609;
        public static int face_group_tab_icon = 2131296610;
        public static int face_image = 2131296611;
        public static int face_indicator = 2131296612;
        public static int face_viewPager = 2131296613;
        public static int face_view_group = 2131296614;
        public static int fl = 2131296625;
        public static int fouce_view = 2131296645;
        public static int fragment_image = 2131296650;
        public static int fragment_video = 2131296651;
        public static int frame_record = 2131296655;
        public static int image = 2131296689;
        public static int imageView = 2131296693;
        public static int image_close = 2131296705;
        public static int image_photo = 2131296726;
        public static int image_status = 2131296737;
        public static int image_switch = 2131296739;
        public static int img1 = 2131296753;
        public static int img_del = 2131296760;
        public static int img_head = 2131296763;
        public static int input_extra_area = 2131296782;
        public static int is_read_tv = 2131296784;
        public static int jcameraview = 2131296868;
        public static int left_img = 2131296943;
        public static int left_user_icon_view = 2131296944;
        public static int lin_bob = 2131296964;
        public static int lin_info = 2131296983;
        public static int lin_left = 2131296986;
        public static int lin_play = 2131297008;
        public static int lin_race = 2131297013;
        public static int lin_right = 2131297018;
        public static int message_recyclerview = 2131297080;
        public static int message_sending_pb = 2131297081;
        public static int message_status_iv = 2131297082;
        public static int messsage_content_layout = 2131297083;
        public static int more_btn = 2131297098;
        public static int more_groups = 2131297099;
        public static int msg_body_tv = 2131297101;
        public static int msg_content_fl = 2131297102;
        public static int msg_content_ll = 2131297103;
        public static int msg_des = 2131297104;
        public static int msg_title = 2131297105;
        public static int multiStateView = 2131297126;
        public static int oval = 2131297163;
        public static int preview_banner_image = 2131297186;
        public static int re_edit = 2131297249;
        public static int recording_icon = 2131297250;
        public static int recording_tips = 2131297251;
        public static int rectangle = 2131297252;
        public static int recyclerview = 2131297255;
        public static int right_group_layout = 2131297268;
        public static int right_img = 2131297270;
        public static int right_title = 2131297272;
        public static int right_user_icon_view = 2131297273;
        public static int select_checkbox = 2131297308;
        public static int send_btn = 2131297313;
        public static int smartRefresh = 2131297330;
        public static int swipeMenuLayout = 2131297370;
        public static int textView = 2131297395;
        public static int title = 2131297405;
        public static int tv_cancel = 2131297457;
        public static int tv_count = 2131297471;
        public static int tv_del = 2131297478;
        public static int tv_des = 2131297480;
        public static int tv_deviceBrandModel = 2131297482;
        public static int tv_job = 2131297513;
        public static int tv_lastmessage = 2131297519;
        public static int tv_left_user_name = 2131297523;
        public static int tv_money = 2131297537;
        public static int tv_msg = 2131297538;
        public static int tv_name = 2131297541;
        public static int tv_num = 2131297551;
        public static int tv_orderDes = 2131297557;
        public static int tv_orderMoneyShifu = 2131297564;
        public static int tv_orderno = 2131297569;
        public static int tv_price = 2131297577;
        public static int tv_right_user_name = 2131297592;
        public static int tv_save = 2131297593;
        public static int tv_status = 2131297605;
        public static int tv_status2 = 2131297606;
        public static int tv_sure = 2131297608;
        public static int tv_t1 = 2131297609;
        public static int tv_t2 = 2131297610;
        public static int tv_t3 = 2131297611;
        public static int tv_t4 = 2131297612;
        public static int tv_time = 2131297614;
        public static int tv_title = 2131297617;
        public static int tv_userName = 2131297633;
        public static int user_name_tv = 2131297663;
        public static int v_dot = 2131297666;
        public static int video_duration_tv = 2131297674;
        public static int video_play_btn = 2131297677;
        public static int video_player = 2131297678;
        public static int video_preview = 2131297679;
        public static int viewPager = 2131297686;
        public static int view_line = 2131297688;
        public static int voice_input_switch = 2131297698;
        public static int voice_recording_view = 2131297699;

        private id() {
        }
    }

    public static final class layout {
        public static int act_job_management1 = 2131492919;
        public static int act_preview = 2131492946;
        public static int act_videoplayer = 2131492967;
        public static int activity_camera = 2131492976;
        public static int chat_input_camera_view = 2131492984;
        public static int chat_input_layout = 2131492985;
        public static int chat_input_layout_actoin = 2131492986;
        public static int chat_inputmore_fragment = 2131492987;
        public static int chat_inputmore_layout = 2131492988;
        public static int face_group_icon = 2131493029;
        public static int fragment_audio = 2131493031;
        public static int fragment_chat = 2131493032;
        public static int fragment_chat_danmaku = 2131493033;
        public static int fragment_face = 2131493034;
        public static int item_banner_image = 2131493054;
        public static int item_conversation = 2131493058;
        public static int item_conversation1 = 2131493059;
        public static int item_face = 2131493064;
        public static int item_job_select = 2131493077;
        public static int layout_face_grid = 2131493120;
        public static int loading_progress_bar = 2131493127;
        public static int message_adapter_content_audio = 2131493129;
        public static int message_adapter_content_bill = 2131493130;
        public static int message_adapter_content_image = 2131493131;
        public static int message_adapter_content_race = 2131493132;
        public static int message_adapter_content_red_packet = 2131493133;
        public static int message_adapter_content_text = 2131493134;
        public static int message_adapter_content_tips = 2131493135;
        public static int message_adapter_content_video = 2131493136;
        public static int message_adapter_item_content = 2131493137;
        public static int message_adapter_item_content1 = 2131493138;
        public static int message_adapter_item_empty = 2131493139;
        public static int message_adapter_item_job = 2131493140;
        public static int message_adapter_item_share = 2131493141;
        public static int popup_chat_red_packet = 2131493191;
        public static int popup_permission = 2131493226;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558413;
        public static int ic_launcher_round = 2131558414;

        private mipmap() {
        }
    }

    public static final class string {
        public static int aini = 2131755042;
        public static int aiqing = 2131755043;
        public static int aixin = 2131755044;
        public static int aoman = 2131755051;
        public static int app_name = 2131755053;
        public static int baiyan = 2131755094;
        public static int bangbangtang = 2131755095;
        public static int baobao = 2131755097;
        public static int baojin = 2131755098;
        public static int baoquan = 2131755099;
        public static int bianbian = 2131755115;
        public static int bianpao = 2131755116;
        public static int bishi = 2131755117;
        public static int bizui = 2131755119;
        public static int cahan = 2131755127;
        public static int caidai = 2131755128;
        public static int caidao = 2131755129;
        public static int caiqiu = 2131755130;
        public static int chajin = 2131755142;
        public static int chaopiao = 2131755151;
        public static int chexiang = 2131755155;
        public static int ciya = 2131755157;
        public static int dabing = 2131755183;
        public static int dahaqian = 2131755184;
        public static int daku = 2131755185;
        public static int dangao = 2131755186;
        public static int dao = 2131755187;
        public static int date_day_short = 2131755188;
        public static int date_hour_short = 2131755189;
        public static int date_minute_short = 2131755190;
        public static int date_month_short = 2131755191;
        public static int date_second_short = 2131755192;
        public static int date_year_short = 2131755193;
        public static int date_yesterday = 2131755194;
        public static int dengpao = 2131755196;
        public static int deyi = 2131755198;
        public static int diaoxie = 2131755199;
        public static int duoyun = 2131755202;
        public static int fadai = 2131755242;
        public static int fadou = 2131755243;
        public static int feiji = 2131755245;
        public static int feiwen = 2131755246;
        public static int fendou = 2131755247;
        public static int fengche = 2131755248;
        public static int file = 2131755249;
        public static int ganga = 2131755262;
        public static int gouyin = 2131755264;
        public static int guzhang = 2131755265;
        public static int haixiu = 2131755266;
        public static int hanxiao = 2131755267;
        public static int hold_say = 2131755269;
        public static int hongdenglong = 2131755270;
        public static int hongshuangxi = 2131755271;
        public static int huaixiao = 2131755274;
        public static int huishou = 2131755275;
        public static int huitou = 2131755276;
        public static int jidong = 2131755339;
        public static int jie = 2131755340;
        public static int jiewu = 2131755341;
        public static int jingkong = 2131755342;
        public static int jingya = 2131755343;
        public static int kafei = 2131755351;
        public static int keai = 2131755352;
        public static int kelian = 2131755353;
        public static int ketou = 2131755354;
        public static int koubi = 2131755355;
        public static int ku = 2131755357;
        public static int kuaikule = 2131755358;
        public static int kulou = 2131755359;
        public static int kun = 2131755360;
        public static int kun2 = 2131755361;
        public static int lanqiu = 2131755362;
        public static int lazhu = 2131755364;
        public static int lenghan = 2131755368;
        public static int lipindai = 2131755382;
        public static int liuhan = 2131755383;
        public static int liulei = 2131755384;
        public static int liwu = 2131755386;
        public static int maikefeng = 2131755400;
        public static int majiang = 2131755401;
        public static int maomi = 2131755403;
        public static int meigui = 2131755409;
        public static int memeda = 2131755410;
        public static int miantiao = 2131755411;
        public static int mifan = 2131755414;
        public static int naiping = 2131755458;
        public static int nanguo = 2131755459;
        public static int naozhong = 2131755460;
        public static int no_emoji = 2131755462;
        public static int no_support_msg = 2131755464;
        public static int nu = 2131755468;
        public static int ok_emoji = 2131755470;
        public static int ouhuo = 2131755476;
        public static int photo = 2131755500;
        public static int piaochong = 2131755501;
        public static int pic = 2131755502;
        public static int piezui = 2131755512;
        public static int pijiu = 2131755513;
        public static int pingpang = 2131755514;
        public static int piqiu = 2131755515;
        public static int qiang = 2131755607;
        public static int qiaoda = 2131755608;
        public static int qingwa = 2131755609;
        public static int qiudale = 2131755610;
        public static int quantou = 2131755611;
        public static int red = 2131755618;
        public static int reedit_msg = 2131755620;
        public static int release_end = 2131755622;
        public static int ruo = 2131755637;
        public static int save_tips = 2131755640;
        public static int saving_tips = 2131755641;
        public static int se = 2131755654;
        public static int send = 2131755657;
        public static int shafa = 2131755664;
        public static int shandian = 2131755665;
        public static int shengli = 2131755667;
        public static int shiai = 2131755668;
        public static int shouqiang = 2131755669;
        public static int suan = 2131755713;
        public static int taiyang = 2131755720;
        public static int tiaopi = 2131755725;
        public static int tiaosheng = 2131755726;
        public static int tiaotiao = 2131755727;
        public static int touxiao = 2131755734;
        public static int tu = 2131755740;
        public static int video = 2131755746;
        public static int weiqu = 2131755765;
        public static int weixiao = 2131755766;
        public static int woshou = 2131755767;
        public static int xia = 2131755769;
        public static int xiangjiao = 2131755770;
        public static int xiangqi = 2131755771;
        public static int xianwen = 2131755772;
        public static int xiayu = 2131755773;
        public static int xigua = 2131755774;
        public static int xinfeng = 2131755775;
        public static int xinsuile = 2131755776;
        public static int xiongmao = 2131755777;
        public static int xu = 2131755778;
        public static int yinxian = 2131755779;
        public static int yiwen = 2131755780;
        public static int youchetou = 2131755781;
        public static int youhengheng = 2131755782;
        public static int youtaiji = 2131755783;
        public static int yueliang = 2131755784;
        public static int yun = 2131755785;
        public static int yusan = 2131755786;
        public static int zaijian = 2131755787;
        public static int zhadan = 2131755788;
        public static int zhemo = 2131755789;
        public static int zhijin = 2131755790;
        public static int zhouma = 2131755791;
        public static int zhukuang = 2131755792;
        public static int zhutou = 2131755793;
        public static int zuanjie = 2131755794;
        public static int zuanquan = 2131755795;
        public static int zuochetou = 2131755796;
        public static int zuohengheng = 2131755797;
        public static int zuotaiji = 2131755798;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Lanli = 2131820979;
        public static int Theme_NoActionBar = 2131821029;

        private style() {
        }
    }

    public static final class styleable {
        public static int ConvenientBanner_autoTurningTime = 0;
        public static int ConvenientBanner_canLoop = 1;
        public static int DottedLineView_dotted_line_width = 0;
        public static int DottedLineView_line_color = 1;
        public static int DottedLineView_line_stroke_height = 2;
        public static int IndexBar_indexBarPressBackground = 0;
        public static int IndexBar_indexBarTextSize = 1;
        public static int JCameraView_duration_max = 0;
        public static int JCameraView_iconLeft = 1;
        public static int JCameraView_iconMargin = 2;
        public static int JCameraView_iconRight = 3;
        public static int JCameraView_iconSize = 4;
        public static int JCameraView_iconSrc = 5;
        public static int MaxHeightScrollView_mhsv_max_height = 0;
        public static int PxBlurringView_blurRadius = 0;
        public static int PxBlurringView_downsampleFactor = 1;
        public static int PxBlurringView_overlayColor = 2;
        public static int ShadowLayout_shadow_end_color = 0;
        public static int ShadowLayout_shadow_inscribed_radius = 1;
        public static int ShadowLayout_shadow_max_length = 2;
        public static int ShadowLayout_shadow_start_color = 3;
        public static int ShapeRoundTextView_bottomLeftRadius = 0;
        public static int ShapeRoundTextView_bottomRightRadius = 1;
        public static int ShapeRoundTextView_centerColor = 2;
        public static int ShapeRoundTextView_cornersRadius = 3;
        public static int ShapeRoundTextView_dashGap = 4;
        public static int ShapeRoundTextView_dashWidth = 5;
        public static int ShapeRoundTextView_endColor = 6;
        public static int ShapeRoundTextView_gradientType = 7;
        public static int ShapeRoundTextView_shape = 8;
        public static int ShapeRoundTextView_solidColor = 9;
        public static int ShapeRoundTextView_startColor = 10;
        public static int ShapeRoundTextView_storkColor = 11;
        public static int ShapeRoundTextView_storkWidth = 12;
        public static int ShapeRoundTextView_text = 13;
        public static int ShapeRoundTextView_textColor = 14;
        public static int ShapeRoundTextView_textSize = 15;
        public static int ShapeRoundTextView_topLeftRadius = 16;
        public static int ShapeRoundTextView_topRightRadius = 17;
        public static int SwipeMenuLayout_ios = 0;
        public static int SwipeMenuLayout_leftSwipe = 1;
        public static int SwipeMenuLayout_swipeEnable = 2;
        public static int SynthesizedImageView_synthesized_default_image = 0;
        public static int SynthesizedImageView_synthesized_image_bg = 1;
        public static int SynthesizedImageView_synthesized_image_gap = 2;
        public static int SynthesizedImageView_synthesized_image_size = 3;
        public static int UserIconView_default_image = 0;
        public static int UserIconView_image_radius = 1;
        public static int max_width_style_maxWidth = 0;
        public static int[] ConvenientBanner = {R.attr.autoTurningTime, R.attr.canLoop};
        public static int[] DottedLineView = {R.attr.dotted_line_width, R.attr.line_color, R.attr.line_stroke_height};
        public static int[] IndexBar = {R.attr.indexBarPressBackground, R.attr.indexBarTextSize};
        public static int[] JCameraView = {R.attr.duration_max, R.attr.iconLeft, R.attr.iconMargin, R.attr.iconRight, R.attr.iconSize, R.attr.iconSrc};
        public static int[] MaxHeightScrollView = {R.attr.mhsv_max_height};
        public static int[] PxBlurringView = {R.attr.blurRadius, R.attr.downsampleFactor, R.attr.overlayColor};
        public static int[] ShadowLayout = {R.attr.shadow_end_color, R.attr.shadow_inscribed_radius, R.attr.shadow_max_length, R.attr.shadow_start_color};
        public static int[] ShapeRoundTextView = {R.attr.bottomLeftRadius, R.attr.bottomRightRadius, R.attr.centerColor, R.attr.cornersRadius, R.attr.dashGap, R.attr.dashWidth, R.attr.endColor, R.attr.gradientType, R.attr.shape, R.attr.solidColor, R.attr.startColor, R.attr.storkColor, R.attr.storkWidth, R.attr.text, R.attr.textColor, R.attr.textSize, R.attr.topLeftRadius, R.attr.topRightRadius};
        public static int[] SwipeMenuLayout = {R.attr.ios, R.attr.leftSwipe, R.attr.swipeEnable};
        public static int[] SynthesizedImageView = {R.attr.synthesized_default_image, R.attr.synthesized_image_bg, R.attr.synthesized_image_gap, R.attr.synthesized_image_size};
        public static int[] UserIconView = {R.attr.default_image, R.attr.image_radius};
        public static int[] max_width_style = {R.attr.maxWidth};

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths_public = 2131951620;

        private xml() {
        }
    }
}
