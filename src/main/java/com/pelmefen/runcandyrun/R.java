package com.pelmefen.runcandyrun;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f070051;
        public static final int activity_vertical_margin = 0x7f070052;
    }
    public static final class drawable {
        private drawable() {}

        public static final int bg_black = 0x7f08007e;
        public static final int bg_blue_0 = 0x7f08007f;
        public static final int bg_blue_1 = 0x7f080080;
        public static final int bg_blue_2 = 0x7f080081;
        public static final int bg_boy_0 = 0x7f080082;
        public static final int bg_brown_0 = 0x7f080083;
        public static final int bg_brown_1 = 0x7f080084;
        public static final int bg_clouds_0 = 0x7f080085;
        public static final int bg_clouds_1 = 0x7f080086;
        public static final int bg_forest_0 = 0x7f080087;
        public static final int bg_green_0 = 0x7f080088;
        public static final int bg_green_1 = 0x7f080089;
        public static final int bg_ground_0 = 0x7f08008a;
        public static final int bg_ground_1 = 0x7f08008b;
        public static final int bg_moon = 0x7f08008c;
        public static final int bg_pink_0 = 0x7f08008d;
        public static final int bg_pink_1 = 0x7f08008e;
        public static final int bg_red = 0x7f08008f;
        public static final int bg_snow_0 = 0x7f080090;
        public static final int bg_stars_0 = 0x7f080091;
        public static final int bg_wall_0 = 0x7f080092;
        public static final int bg_water_0 = 0x7f080093;
        public static final int bg_water_1 = 0x7f080094;
        public static final int bg_white = 0x7f080095;
        public static final int bonuses_0 = 0x7f080096;
        public static final int bonuses_1 = 0x7f080097;
        public static final int bonuses_2 = 0x7f080098;
        public static final int controls_main = 0x7f0800b4;
        public static final int dust_0 = 0x7f0800ba;
        public static final int explosion_0 = 0x7f0800bb;
        public static final int explosion_1 = 0x7f0800bc;
        public static final int explosion_2 = 0x7f0800bd;
        public static final int explosion_3 = 0x7f0800be;
        public static final int explosion_4 = 0x7f0800bf;
        public static final int eye_0 = 0x7f0800c0;
        public static final int eye_1 = 0x7f0800c1;
        public static final int eye_2 = 0x7f0800c2;
        public static final int eye_3 = 0x7f0800c3;
        public static final int eye_4 = 0x7f0800c4;
        public static final int fire_1 = 0x7f0800c5;
        public static final int font_default = 0x7f0800c6;
        public static final int font_gold = 0x7f0800c7;
        public static final int hero_body_0 = 0x7f0800ca;
        public static final int hero_body_1 = 0x7f0800cb;
        public static final int hero_body_2 = 0x7f0800cc;
        public static final int intro_border = 0x7f0800d9;
        public static final int intro_character_0 = 0x7f0800da;
        public static final int intro_character_1 = 0x7f0800db;
        public static final int intro_frames_0 = 0x7f0800dc;
        public static final int intro_gamepad = 0x7f0800dd;
        public static final int intro_light_0 = 0x7f0800de;
        public static final int intro_logo_0 = 0x7f0800df;
        public static final int intro_logo_1 = 0x7f0800e0;
        public static final int level_element_0 = 0x7f0800e1;
        public static final int level_element_1 = 0x7f0800e2;
        public static final int level_element_10 = 0x7f0800e3;
        public static final int level_element_11 = 0x7f0800e4;
        public static final int level_element_12 = 0x7f0800e5;
        public static final int level_element_13 = 0x7f0800e6;
        public static final int level_element_14 = 0x7f0800e7;
        public static final int level_element_15 = 0x7f0800e8;
        public static final int level_element_2 = 0x7f0800e9;
        public static final int level_element_3 = 0x7f0800ea;
        public static final int level_element_4 = 0x7f0800eb;
        public static final int level_element_5 = 0x7f0800ec;
        public static final int level_element_6 = 0x7f0800ed;
        public static final int level_element_7 = 0x7f0800ee;
        public static final int level_element_8 = 0x7f0800ef;
        public static final int level_element_9 = 0x7f0800f0;
        public static final int level_item_0 = 0x7f0800f1;
        public static final int level_item_1 = 0x7f0800f2;
        public static final int level_item_10 = 0x7f0800f3;
        public static final int level_item_11 = 0x7f0800f4;
        public static final int level_item_12 = 0x7f0800f5;
        public static final int level_item_13 = 0x7f0800f6;
        public static final int level_item_14 = 0x7f0800f7;
        public static final int level_item_2 = 0x7f0800f8;
        public static final int level_item_3 = 0x7f0800f9;
        public static final int level_item_4 = 0x7f0800fa;
        public static final int level_item_5 = 0x7f0800fb;
        public static final int level_item_6 = 0x7f0800fc;
        public static final int level_item_7 = 0x7f0800fd;
        public static final int level_item_8 = 0x7f0800fe;
        public static final int level_item_9 = 0x7f0800ff;
        public static final int level_line_0 = 0x7f080100;
        public static final int level_small_items_0 = 0x7f080101;
        public static final int logo = 0x7f080102;
        public static final int menu_arrow_0 = 0x7f080118;
        public static final int menu_buttons = 0x7f080119;
        public static final int menu_ground = 0x7f08011a;
        public static final int menu_icons = 0x7f08011b;
        public static final int menu_powerup_button = 0x7f08011c;
        public static final int menu_powerup_level = 0x7f08011d;
        public static final int menu_powerup_panel = 0x7f08011e;
        public static final int menu_star = 0x7f08011f;
        public static final int menu_video_button = 0x7f080120;
        public static final int mouth_0 = 0x7f080121;
        public static final int powerup_rocket_0 = 0x7f080154;
        public static final int respawn_icon = 0x7f080155;
        public static final int tutor_click = 0x7f080159;
        public static final int tutor_hand = 0x7f08015a;
        public static final int tutor_shadow = 0x7f08015b;
    }
    public static final class id {
        private id() {}

        public static final int gameLayout = 0x7f0b00bd;
        public static final int gameView = 0x7f0b00be;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_game = 0x7f0e001c;
    }
    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f100000;
    }
    public static final class raw {
        private raw() {}

        public static final int music_autumn = 0x7f120000;
        public static final int music_cave = 0x7f120001;
        public static final int music_forest = 0x7f120002;
        public static final int music_inside = 0x7f120003;
        public static final int music_intro = 0x7f120004;
        public static final int music_lose = 0x7f120005;
        public static final int music_summer = 0x7f120006;
        public static final int music_winter = 0x7f120007;
        public static final int snd_alarm_clock = 0x7f120008;
        public static final int snd_bonus_coin = 0x7f120009;
        public static final int snd_burp_01 = 0x7f12000a;
        public static final int snd_burp_02 = 0x7f12000b;
        public static final int snd_click = 0x7f12000c;
        public static final int snd_coin_01 = 0x7f12000d;
        public static final int snd_coin_02 = 0x7f12000e;
        public static final int snd_coin_03 = 0x7f12000f;
        public static final int snd_coin_04 = 0x7f120010;
        public static final int snd_die_01 = 0x7f120011;
        public static final int snd_die_02 = 0x7f120012;
        public static final int snd_die_03 = 0x7f120013;
        public static final int snd_error = 0x7f120014;
        public static final int snd_explode_01 = 0x7f120015;
        public static final int snd_explode_02 = 0x7f120016;
        public static final int snd_explode_03 = 0x7f120017;
        public static final int snd_explode_04 = 0x7f120018;
        public static final int snd_gas = 0x7f120019;
        public static final int snd_hero_01 = 0x7f12001a;
        public static final int snd_hero_02 = 0x7f12001b;
        public static final int snd_hero_03 = 0x7f12001c;
        public static final int snd_hero_04 = 0x7f12001d;
        public static final int snd_jump_01 = 0x7f12001e;
        public static final int snd_jump_02 = 0x7f12001f;
        public static final int snd_jump_03 = 0x7f120020;
        public static final int snd_jump_04 = 0x7f120021;
        public static final int snd_powerup_01 = 0x7f120022;
        public static final int snd_powerup_02 = 0x7f120023;
        public static final int snd_powerup_03 = 0x7f120024;
        public static final int snd_puk_01 = 0x7f120025;
        public static final int snd_puk_02 = 0x7f120026;
        public static final int snd_puk_03 = 0x7f120027;
        public static final int snd_puk_04 = 0x7f120028;
        public static final int snd_puk_05 = 0x7f120029;
        public static final int snd_swap_01 = 0x7f12002a;
        public static final int snd_swap_02 = 0x7f12002b;
        public static final int snd_tick = 0x7f12002c;
    }
    public static final class string {
        private string() {}

        public static final int about_text = 0x7f13001b;
        public static final int about_thanks = 0x7f13001c;
        public static final int about_title = 0x7f13001d;
        public static final int app_name = 0x7f130020;
        public static final int character_unlocked = 0x7f13002b;
        public static final int characters_title = 0x7f13002c;
        public static final int characters_unlocked = 0x7f13002d;
        public static final int coins_collected = 0x7f13002f;
        public static final int coins_multiply = 0x7f130030;
        public static final int intro_0 = 0x7f13004e;
        public static final int intro_1 = 0x7f13004f;
        public static final int intro_2 = 0x7f130050;
        public static final int intro_start = 0x7f130051;
        public static final int pause_continue = 0x7f1300c3;
        public static final int pause_home = 0x7f1300c4;
        public static final int pause_restart = 0x7f1300c5;
        public static final int pause_title = 0x7f1300c6;
        public static final int powerup_max = 0x7f1300c7;
        public static final int powerups_title = 0x7f1300c8;
        public static final int respawn_free = 0x7f1300c9;
        public static final int respawn_title = 0x7f1300ca;
        public static final int seconds = 0x7f1300d6;
        public static final int settings_about = 0x7f1300d7;
        public static final int settings_hold = 0x7f1300d8;
        public static final int settings_reset = 0x7f1300d9;
        public static final int settings_sound = 0x7f1300da;
        public static final int settings_title = 0x7f1300db;
        public static final int tutor_text1 = 0x7f1300df;
        public static final int tutor_text2 = 0x7f1300e0;
        public static final int tutor_title = 0x7f1300e1;
    }
    public static final class style {
        private style() {}

        public static final int AppTheme = 0x7f14000b;
    }
}
