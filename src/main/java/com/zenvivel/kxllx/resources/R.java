package com.zenvivel.kxllx.resources;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int qk_img_loading = 2131034185;

        private id() {
        }
    }

    public static final class layout {
        public static final int qk_game_view_loading = 2131099671;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 2130968577;
        public static final int qk_game_load01 = 2130968600;
        public static final int qk_game_load02 = 2130968601;
        public static final int qk_game_load03 = 2130968602;
        public static final int qk_game_load04 = 2130968603;
        public static final int qk_game_load05 = 2130968604;
        public static final int qk_game_load06 = 2130968605;
        public static final int qk_game_load07 = 2130968606;
        public static final int qk_game_load08 = 2130968607;
        public static final int qk_game_loadbg = 2130968608;
        public static final int qk_game_loading = 2130968609;

        private drawable() {
        }
    }

    public static final class style {
        public static final int qk_game_style_loading = 2131296259;

        private style() {
        }
    }

    public static final class xml {
        public static final int filepaths = 2131361792;

        private xml() {
        }
    }
}
