package com.example.lib;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int ad_mob_banner_id = 2131951690;
        public static final int ad_mob_test_banner_id = 2131951691;
        public static final int app_name = 2131951739;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int car_place_holder = 2131230963;
        public static final int default_empty_list = 2131231027;
        public static final int default_error = 2131231028;
        public static final int default_error_net = 2131231029;
        public static final int melrevia_master_brand = 2131231316;
        public static final int icon_certificado = 2131231321;
        public static final int icon_entrega_facil = 2131231332;
    }
}
