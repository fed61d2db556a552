package c2.chinacreate.mobile;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f050025;
        public static final int blue_0085FF = 0x7f050027;
        public static final int color_0057FF = 0x7f05004f;
        public static final int color_191919 = 0x7f050054;
        public static final int color_4E5969 = 0x7f050057;
        public static final int color_86909C = 0x7f05005b;
        public static final int color_F6F8FE = 0x7f050066;
        public static final int purple_200 = 0x7f050165;
        public static final int purple_500 = 0x7f050166;
        public static final int purple_700 = 0x7f050167;
        public static final int teal_200 = 0x7f050184;
        public static final int teal_700 = 0x7f050185;
        public static final int white = 0x7f0501ad;

        private color() {}
    }

    public static final class drawable {
        public static final int ease_search_bg_hint_shape = 0x7f0700bd;
        public static final int ic_launcher_background = 0x7f0700d5;
        public static final int ic_launcher_foreground = 0x7f0700d6;
        public static final int menu_avatar_bg = 0x7f070165;
        public static final int org_indicator_shape = 0x7f070182;
        public static final int splash_bg = 0x7f0701d9;

        private drawable() {}
    }

    public static final class id {
        public static final int detail = 0x7f08011d;
        public static final int downloadTheme = 0x7f08012e;
        public static final int indicator = 0x7f0801af;
        public static final int iv_avatar = 0x7f0801c5;
        public static final int iv_icon = 0x7f0801cb;
        public static final int iv_right = 0x7f0801d4;
        public static final int iv_verify = 0x7f0801de;
        public static final int mOpenGalleryButtom = 0x7f08022b;
        public static final int mOperateButton = 0x7f08022c;
        public static final int mPermissionButton = 0x7f08022d;
        public static final int mTestButton = 0x7f080235;
        public static final int mThemeChange = 0x7f080237;
        public static final int mTitleBar = 0x7f08023b;
        public static final int org_recyclerView = 0x7f0802cc;
        public static final int rel_org = 0x7f080338;
        public static final int rel_setting = 0x7f08033d;
        public static final int setting_recyclerView = 0x7f080395;
        public static final int sliding_menu = 0x7f0803a8;
        public static final int switch1 = 0x7f0803d4;
        public static final int switch2 = 0x7f0803d5;
        public static final int tv_name = 0x7f080451;
        public static final int tv_text = 0x7f08045d;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 0x7f0b0037;
        public static final int activity_theme_main = 0x7f0b0048;
        public static final int fragment_main = 0x7f0b009e;
        public static final int fragment_sample_layout = 0x7f0b00a0;
        public static final int slide_org_item_layout = 0x7f0b0149;
        public static final int slide_setting_item_layout = 0x7f0b014a;
        public static final int sliding_menu_layout = 0x7f0b014b;

        private layout() {}
    }

    public static final class mipmap {
        public static final int app_icon = 0x7f0d0002;
        public static final int avatar = 0x7f0d0005;
        public static final int contact = 0x7f0d0032;
        public static final int creator = 0x7f0d0033;
        public static final int haina = 0x7f0d00bb;
        public static final int ic_launcher = 0x7f0d00c3;
        public static final int ic_launcher_round = 0x7f0d00c4;
        public static final int icon_app_normal = 0x7f0d00d7;
        public static final int icon_app_select = 0x7f0d00d8;
        public static final int icon_application_normal = 0x7f0d00d9;
        public static final int icon_application_select = 0x7f0d00da;
        public static final int icon_code_normal = 0x7f0d00dd;
        public static final int icon_code_select = 0x7f0d00de;
        public static final int icon_contact_normal = 0x7f0d00df;
        public static final int icon_contact_select = 0x7f0d00e0;
        public static final int icon_hide_tab = 0x7f0d00e5;
        public static final int icon_home_normal = 0x7f0d00e6;
        public static final int icon_home_select = 0x7f0d00e7;
        public static final int icon_im_navbar_add = 0x7f0d00ee;
        public static final int icon_kabao_normal = 0x7f0d00fa;
        public static final int icon_kabao_select = 0x7f0d00fb;
        public static final int icon_kongjian_normal = 0x7f0d00fc;
        public static final int icon_kongjian_select = 0x7f0d00fd;
        public static final int icon_manage_normal = 0x7f0d00fe;
        public static final int icon_manage_select = 0x7f0d00ff;
        public static final int icon_mine_normal = 0x7f0d0101;
        public static final int icon_mine_select = 0x7f0d0102;
        public static final int icon_msg_normal = 0x7f0d0103;
        public static final int icon_msg_select = 0x7f0d0104;
        public static final int icon_news_normal = 0x7f0d0105;
        public static final int icon_news_select = 0x7f0d0106;
        public static final int icon_schedule_normal = 0x7f0d0107;
        public static final int icon_schedule_select = 0x7f0d0108;
        public static final int icon_sys_tab = 0x7f0d010a;
        public static final int icon_task_normal = 0x7f0d0116;
        public static final int icon_task_select = 0x7f0d0117;
        public static final int lock = 0x7f0d0140;
        public static final int logo = 0x7f0d0141;
        public static final int more = 0x7f0d0147;
        public static final int num_manager = 0x7f0d014a;
        public static final int online_word = 0x7f0d014b;
        public static final int people = 0x7f0d014c;
        public static final int qr_code = 0x7f0d0151;
        public static final int quick_take = 0x7f0d0152;
        public static final int schedule = 0x7f0d0155;
        public static final int server = 0x7f0d0157;
        public static final int setting = 0x7f0d015a;
        public static final int status = 0x7f0d0168;
        public static final int toget_operate = 0x7f0d016b;
        public static final int verify = 0x7f0d016c;

        private mipmap() {}
    }

    public static final class string {
        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f100040;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f100041;
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f100042;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f100043;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f100044;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f100045;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f100046;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f100047;
        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f100048;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f100049;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f10004a;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f10004b;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f10004c;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f10004d;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f10004e;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f10004f;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f100050;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f100051;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f100052;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f100053;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f100054;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f100055;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f100056;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f100057;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f100058;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f100059;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f10005a;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f10005b;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f10005c;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f10005d;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f10005e;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f10005f;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f100060;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f100061;
        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f100062;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f100063;
        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f100064;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f100065;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f100066;
        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f100067;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f100068;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f100069;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f10006a;
        public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f10006b;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f10006c;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f10006d;
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f10006e;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f10006f;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f100070;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f100071;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f100072;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f100073;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f100074;
        public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f100075;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f100076;
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f100077;
        public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f100078;
        public static final int app_name = 0x7f100083;

        private string() {}
    }

    public static final class style {
        public static final int MainActivityTheme = 0x7f1100ee;
        public static final int Theme_C2AndroidMainv3 = 0x7f1101b2;

        private style() {}
    }

    public static final class xml {
        public static final int provider_paths = 0x7f13000e;

        private xml() {}
    }
}
