package br.com.melrevia.sellerpfandroid;

/**
 * Wrapper for all resources of the app, usage:
 *
 *   R.drawable.name
 *   R.string.name
 *
 */
public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f06002b;
    public static final int purple_200 = 0x7f060327;
    public static final int purple_500 = 0x7f060328;
    public static final int purple_700 = 0x7f060329;
    public static final int teal_200 = 0x7f06033e;
    public static final int teal_700 = 0x7f06033f;
    public static final int white = 0x7f060359;

    private color() {}
  }

  public static final class drawable {
    public static final int deal_deactivation_feedback = 0x7f08012d;
    public static final int default_car_image = 0x7f080132;
    public static final int empty_deal_list = 0x7f080141;
    public static final int feedback_positivos_anuncio_cadastrado_small = 0x7f08014b;
    public static final int ic_arrow_left = 0x7f0801a2;
    public static final int ic_arrow_right = 0x7f0801a3;
    public static final int ic_arrow_right_grey = 0x7f0801a4;
    public static final int ic_arrow_right_white = 0x7f0801a5;
    public static final int ic_car = 0x7f0801ac;
    public static final int ic_chat = 0x7f0801ae;
    public static final int ic_deal = 0x7f0801c0;
    public static final int ic_dots = 0x7f0801cc;
    public static final int ic_exit = 0x7f0801d5;
    public static final int ic_graph = 0x7f0801e9;
    public static final int ic_help = 0x7f0801ea;
    public static final int ic_info = 0x7f0801f5;
    public static final int ic_launcher_background = 0x7f080207;
    public static final int ic_launcher_foreground = 0x7f080208;
    public static final int ic_nps_depoimentos = 0x7f08021c;
    public static final int ic_nps_erro = 0x7f08021d;
    public static final int ic_pause = 0x7f080224;
    public static final int ic_pencil = 0x7f08022a;
    public static final int ic_plate = 0x7f080230;
    public static final int ic_plus = 0x7f080231;
    public static final int ic_settings = 0x7f08023b;
    public static final int ic_share = 0x7f08023d;
    public static final int ic_shield = 0x7f080240;
    public static final int ic_show_deal = 0x7f080241;
    public static final int ic_steering_wheel = 0x7f080247;
    public static final int ic_trash = 0x7f08024b;
    public static final int ici_toggle = 0x7f080255;
    public static final int icon_search = 0x7f0802aa;
    public static final int ids_illustration_hero_emptyspaceresult_neutral = 0x7f0802b4;
    public static final int img_landing_page_finance = 0x7f0802bb;
    public static final int landing_page_checkbox_checked_base = 0x7f0802c3;
    public static final int landing_page_consortium_auto_base__consorcio_auto_outline = 0x7f0802c4;
    public static final int landing_page_faq = 0x7f0802c5;
    public static final int landing_page_finance = 0x7f0802c6;
    public static final int landing_page_heart_base = 0x7f0802c7;
    public static final int landing_page_insurance_auto_base_seguro_auto_outline = 0x7f0802c8;
    public static final int landing_page_moeda = 0x7f0802c9;
    public static final int landing_page_prancheta = 0x7f0802ca;
    public static final int landing_page_rating_estrelas = 0x7f0802cb;
    public static final int landing_page_vehicle_purchase_base = 0x7f0802cc;
    public static final int network_error = 0x7f08032b;
    public static final int nps_survey_picture = 0x7f080341;
    public static final int photos_onboarding_image1 = 0x7f08034b;
    public static final int photos_onboarding_image2 = 0x7f08034c;
    public static final int photos_onboarding_image3 = 0x7f08034d;
    public static final int photos_onboarding_image4 = 0x7f08034e;
    public static final int sonata = 0x7f080378;
    public static final int sonata_interior = 0x7f080379;
    public static final int sonata_interior2 = 0x7f08037a;
    public static final int sonata_interior3 = 0x7f08037b;
    public static final int sonata_interior4 = 0x7f08037c;
    public static final int speaker = 0x7f08037e;

    private drawable() {}
  }

  public static final class raw {
    public static final int test_deactivation_survey = 0x7f120001;
    public static final int test_differentials = 0x7f120002;
    public static final int test_optionals = 0x7f120003;

    private raw() {}
  }

  public static final class string {
    public static final int access_messages = 0x7f130028;
    public static final int access_performance = 0x7f130029;
    public static final int access_terms = 0x7f13002a;
    public static final int activated_deal_alert = 0x7f130045;
    public static final int activated_deal_alert_description = 0x7f130046;
    public static final int activated_deal_alert_description_error = 0x7f130047;
    public static final int activated_deal_alert_error = 0x7f130048;
    public static final int active = 0x7f130049;
    public static final int add_description = 0x7f13004e;
    public static final int add_differential = 0x7f13004f;
    public static final int add_optional = 0x7f130052;
    public static final int add_photos = 0x7f130053;
    public static final int all_deals = 0x7f130075;
    public static final int always_keep_certain_distrust = 0x7f130078;
    public static final int app_name = 0x7f13007b;
    public static final int back = 0x7f130087;
    public static final int be_wary_advantageous_exchanges = 0x7f13008b;
    public static final int beware_of_the_cloned_deal_scam = 0x7f13008d;
    public static final int button_back = 0x7f1300a4;
    public static final int button_confirm = 0x7f1300a5;
    public static final int button_continue = 0x7f1300a6;
    public static final int call_to_dealer = 0x7f1300af;
    public static final int cancel = 0x7f1300b4;
    public static final int car_price_10_percent_higher = 0x7f1300bd;
    public static final int characteristics_make_your_deal_more_attractive = 0x7f1300d5;
    public static final int chassi_last_numbers = 0x7f1300d6;
    public static final int check_safe_ways_to_sell_your_car = 0x7f1300d9;
    public static final int check_tips = 0x7f1300da;
    public static final int checked = 0x7f1300db;
    public static final int color_name = 0x7f1300f9;
    public static final int confirm = 0x7f13012b;
    public static final int continue_deal = 0x7f130131;
    public static final int create_deal = 0x7f13013a;
    public static final int deactivate_deal_button = 0x7f13013f;
    public static final int deactivated = 0x7f130140;
    public static final int deactivation_alert_success_description = 0x7f130141;
    public static final int deactivation_alert_success_title = 0x7f130142;
    public static final int deactivation_screen_survey_button = 0x7f130143;
    public static final int deactivation_screen_survey_description = 0x7f130144;
    public static final int deactivation_screen_survey_title = 0x7f130145;
    public static final int deactivation_screen_verify_description = 0x7f130146;
    public static final int deactivation_screen_verify_title = 0x7f130147;
    public static final int deal_description = 0x7f13014a;
    public static final int deal_description_confirmation_empty_description = 0x7f13014b;
    public static final int deal_description_dont_save_button = 0x7f13014c;
    public static final int deal_description_header_large_title = 0x7f13014d;
    public static final int deal_description_header_small_title = 0x7f13014e;
    public static final int deal_description_input_error = 0x7f13014f;
    public static final int deal_description_is_empty = 0x7f130150;
    public static final int deal_detail_color_main_button = 0x7f130151;
    public static final int deal_detail_color_screen_title = 0x7f130152;
    public static final int deal_detail_description_items_screen_subtitle = 0x7f130153;
    public static final int deal_detail_description_items_screen_title = 0x7f130154;
    public static final int deal_detail_doors_screen_title = 0x7f130155;
    public static final int deal_detail_empty_search_result_description = 0x7f130156;
    public static final int deal_detail_empty_search_result_title = 0x7f130157;
    public static final int deal_detail_fuel_screen_title = 0x7f130158;
    public static final int deal_detail_gearshift_screen_title = 0x7f130159;
    public static final int deal_detail_manufacture_year_screen_title = 0x7f13015a;
    public static final int deal_detail_mileage_screen_input_text_error = 0x7f13015b;
    public static final int deal_detail_mileage_screen_input_text_hint = 0x7f13015c;
    public static final int deal_detail_mileage_screen_title = 0x7f13015d;
    public static final int deal_detail_model_year_screen_back_action_sheet_description = 0x7f13015e;
    public static final int deal_detail_model_year_screen_save_action_sheet_description = 0x7f13015f;
    public static final int deal_detail_model_year_screen_save_action_sheet_title = 0x7f130160;
    public static final int deal_detail_model_year_screen_title = 0x7f130161;
    public static final int deal_detail_optionals_screen_selected_optionals_label = 0x7f130162;
    public static final int deal_detail_optionals_screen_selected_optionals_of = 0x7f130163;
    public static final int deal_detail_optionals_screen_show_less_action_button = 0x7f130164;
    public static final int deal_detail_optionals_screen_show_more_action_button = 0x7f130165;
    public static final int deal_detail_optionals_screen_subtitle = 0x7f130166;
    public static final int deal_detail_optionals_screen_title = 0x7f130167;
    public static final int deal_detail_photos_onboarding_button_next = 0x7f130168;
    public static final int deal_detail_photos_onboarding_button_next_last = 0x7f130169;
    public static final int deal_detail_photos_onboarding_button_previous = 0x7f13016a;
    public static final int deal_detail_photos_onboarding_screen_subtitle_1 = 0x7f13016b;
    public static final int deal_detail_photos_onboarding_screen_subtitle_2 = 0x7f13016c;
    public static final int deal_detail_photos_onboarding_screen_subtitle_3 = 0x7f13016d;
    public static final int deal_detail_photos_onboarding_screen_subtitle_4 = 0x7f13016e;
    public static final int deal_detail_photos_onboarding_screen_title_1 = 0x7f13016f;
    public static final int deal_detail_photos_onboarding_screen_title_2 = 0x7f130170;
    public static final int deal_detail_photos_onboarding_screen_title_3 = 0x7f130171;
    public static final int deal_detail_photos_onboarding_screen_title_4 = 0x7f130172;
    public static final int deal_detail_screen_alert_edit_error_description = 0x7f130173;
    public static final int deal_detail_screen_alert_edit_error_title = 0x7f130174;
    public static final int deal_detail_screen_alert_edit_success_description = 0x7f130175;
    public static final int deal_detail_screen_alert_edit_success_title = 0x7f130176;
    public static final int deal_detail_screen_confirm_save_action_sheet_button_cancel = 0x7f130177;
    public static final int deal_detail_screen_confirm_save_action_sheet_button_confirm = 0x7f130178;
    public static final int deal_detail_screen_confirm_save_action_sheet_description = 0x7f130179;
    public static final int deal_detail_screen_confirm_save_action_sheet_title = 0x7f13017a;
    public static final int deal_detail_screen_title = 0x7f13017b;
    public static final int deal_detail_version_screen_back_action_sheet_description = 0x7f13017c;
    public static final int deal_detail_version_screen_save_action_sheet_description = 0x7f13017d;
    public static final int deal_detail_version_screen_save_action_sheet_title = 0x7f13017e;
    public static final int deal_details = 0x7f13017f;
    public static final int deal_dont_have_description = 0x7f130181;
    public static final int deal_performance = 0x7f130184;
    public static final int deal_photos = 0x7f130186;
    public static final int deal_visits = 0x7f13018a;
    public static final int deal_without_messages = 0x7f13018b;
    public static final int deals_with_pictures_get_more_attention = 0x7f130198;
    public static final int delete_alert_success_description = 0x7f1301a7;
    public static final int delete_alert_success_title = 0x7f1301a8;
    public static final int delete_deal_seller_pf = 0x7f1301ab;
    public static final int delete_screen_verify_title = 0x7f1301ac;
    public static final int disable_deal = 0x7f1301c7;
    public static final int do_not_installment = 0x7f1301d0;
    public static final int do_payment = 0x7f1301d1;
    public static final int dont_have_differentials = 0x7f1301de;
    public static final int dont_have_optionals = 0x7f1301df;
    public static final int dont_have_photos = 0x7f1301e0;
    public static final int doors_name = 0x7f1301e3;
    public static final int edit = 0x7f1301ea;
    public static final int edit_deal = 0x7f1301eb;
    public static final int expired = 0x7f13021e;
    public static final int facilitate_payment_with_itau = 0x7f130227;
    public static final int follow = 0x7f13026c;
    public static final int follow_analysis = 0x7f13026d;
    public static final int fuel_name = 0x7f130278;
    public static final int gearshift = 0x7f130280;
    public static final int good_description_is_important = 0x7f130286;
    public static final int hide_on_deal = 0x7f130290;
    public static final int hideon_deal = 0x7f130291;
    public static final int melrevia_and_you_against_blows = 0x7f1302a0;
    public static final int melrevia_never_ask_your_passwords = 0x7f1302a6;
    public static final int improve_your_deal_to_sell_faster = 0x7f1302ac;
    public static final int in_analysis = 0x7f1302ad;
    public static final int incomplete = 0x7f1302af;
    public static final int landing_page_card_plan_value = 0x7f1302c4;
    public static final int landing_page_estrelas = 0x7f1302c5;
    public static final int landing_page_feedback_positivo = 0x7f1302c6;
    public static final int landing_page_finance_itau_1 = 0x7f1302c7;
    public static final int landing_page_finance_itau_1_bold = 0x7f1302c8;
    public static final int landing_page_finance_itau_1_title = 0x7f1302c9;
    public static final int landing_page_finance_itau_2 = 0x7f1302ca;
    public static final int landing_page_finance_itau_2_title = 0x7f1302cb;
    public static final int landing_page_finance_itau_3 = 0x7f1302cc;
    public static final int landing_page_finance_itau_3_bold = 0x7f1302cd;
    public static final int landing_page_finance_itau_3_bold_1 = 0x7f1302ce;
    public static final int landing_page_finance_itau_3_bold_2 = 0x7f1302cf;
    public static final int landing_page_finance_itau_3_title = 0x7f1302d0;
    public static final int landing_page_finance_itau_4 = 0x7f1302d1;
    public static final int landing_page_finance_itau_4_bold = 0x7f1302d2;
    public static final int landing_page_finance_itau_4_title = 0x7f1302d3;
    public static final int landing_page_finance_itau_5 = 0x7f1302d4;
    public static final int landing_page_finance_itau_5_bold = 0x7f1302d5;
    public static final int landing_page_finance_itau_5_title = 0x7f1302d6;
    public static final int landing_page_finance_itau_6 = 0x7f1302d7;
    public static final int landing_page_finance_itau_6_bold = 0x7f1302d8;
    public static final int landing_page_finance_itau_6_title = 0x7f1302d9;
    public static final int landing_page_finance_itau_carousel = 0x7f1302da;
    public static final int landing_page_finance_itau_section_image_cd = 0x7f1302db;
    public static final int landing_page_finance_multibank_1 = 0x7f1302dc;
    public static final int landing_page_finance_multibank_1_bold = 0x7f1302dd;
    public static final int landing_page_finance_multibank_1_title = 0x7f1302de;
    public static final int landing_page_finance_multibank_2 = 0x7f1302df;
    public static final int landing_page_finance_multibank_2_bold = 0x7f1302e0;
    public static final int landing_page_finance_multibank_2_title = 0x7f1302e1;
    public static final int landing_page_finance_multibank_3 = 0x7f1302e2;
    public static final int landing_page_finance_multibank_3_bold_1 = 0x7f1302e3;
    public static final int landing_page_finance_multibank_3_bold_2 = 0x7f1302e4;
    public static final int landing_page_finance_multibank_3_bold_3 = 0x7f1302e5;
    public static final int landing_page_finance_multibank_3_hiperlink = 0x7f1302e6;
    public static final int landing_page_finance_multibank_3_title = 0x7f1302e7;
    public static final int landing_page_finance_multibank_4 = 0x7f1302e8;
    public static final int landing_page_finance_multibank_4_bold_1 = 0x7f1302e9;
    public static final int landing_page_finance_multibank_4_bold_2 = 0x7f1302ea;
    public static final int landing_page_finance_multibank_4_title = 0x7f1302eb;
    public static final int landing_page_finance_multibank_5 = 0x7f1302ec;
    public static final int landing_page_finance_multibank_5_bold = 0x7f1302ed;
    public static final int landing_page_finance_multibank_5_title = 0x7f1302ee;
    public static final int landing_page_finance_multibank_carousel = 0x7f1302ef;
    public static final int landing_page_finance_section_description = 0x7f1302f0;
    public static final int landing_page_finance_section_title = 0x7f1302f1;
    public static final int landing_page_hero_button_already_a_deal = 0x7f1302f2;
    public static final int landing_page_hero_button_start = 0x7f1302f3;
    public static final int landing_page_hero_description = 0x7f1302f4;
    public static final int landing_page_hero_title = 0x7f1302f5;
    public static final int landing_page_how_to_announce = 0x7f1302f6;
    public static final int landing_page_how_to_announce_description_1 = 0x7f1302f7;
    public static final int landing_page_how_to_announce_description_2 = 0x7f1302f8;
    public static final int landing_page_how_to_announce_description_3 = 0x7f1302f9;
    public static final int landing_page_melrevia_dealer_benefits_0 = 0x7f1302fa;
    public static final int landing_page_melrevia_dealer_benefits_0_desc = 0x7f1302fb;
    public static final int landing_page_melrevia_dealer_benefits_1 = 0x7f1302fc;
    public static final int landing_page_melrevia_dealer_benefits_1_desc = 0x7f1302fd;
    public static final int landing_page_melrevia_dealer_benefits_2 = 0x7f1302fe;
    public static final int landing_page_melrevia_dealer_benefits_2_desc = 0x7f1302ff;
    public static final int landing_page_melrevia_reasons_to_announce = 0x7f130300;
    public static final int landing_page_info_itau_benefit = 0x7f130301;
    public static final int landing_page_info_title_itau_benefit = 0x7f130302;
    public static final int landing_page_moeda = 0x7f130303;
    public static final int landing_page_plan_button_itau_benefit = 0x7f130304;
    public static final int landing_page_plan_info_30_days = 0x7f130305;
    public static final int landing_page_plan_info_60_days = 0x7f130306;
    public static final int landing_page_plan_info_till_sell = 0x7f130307;
    public static final int landing_page_plan_models = 0x7f130308;
    public static final int landing_page_plan_name_30_days = 0x7f130309;
    public static final int landing_page_plan_name_60_days = 0x7f13030a;
    public static final int landing_page_plan_name_till_sell = 0x7f13030b;
    public static final int landing_page_plan_subtitle_itau_benefit = 0x7f13030c;
    public static final int landing_page_plan_title_30_days = 0x7f13030d;
    public static final int landing_page_plan_title_60_days = 0x7f13030e;
    public static final int landing_page_plan_title_itau_benefit = 0x7f13030f;
    public static final int landing_page_plan_title_till_sell = 0x7f130310;
    public static final int landing_page_prancheta = 0x7f130311;
    public static final int landing_page_title = 0x7f130312;
    public static final int maintain_deal_button = 0x7f13034f;
    public static final int make_your_deal_more_attractive_setting_optionals = 0x7f130352;
    public static final int management_options = 0x7f130354;
    public static final int message_received_from = 0x7f130375;
    public static final int message_will_be_send_to_melrevia = 0x7f130379;
    public static final int messages = 0x7f13037a;
    public static final int mileage = 0x7f13037b;
    public static final int my_deals = 0x7f1303c9;
    public static final int my_plan = 0x7f1303ca;
    public static final int need_help = 0x7f1303d7;
    public static final int never_share_pins = 0x7f1303dc;
    public static final int new_waiting_payment = 0x7f1303e8;
    public static final int no_deals_published = 0x7f1303f8;
    public static final int no_deals_published_description = 0x7f1303f9;
    public static final int no_messages_deal = 0x7f130400;
    public static final int nps_actionsheet_characters = 0x7f13042f;
    public static final int nps_actionsheet_characters_error = 0x7f130430;
    public static final int nps_actionsheet_description = 0x7f130431;
    public static final int nps_actionsheet_erro_cd = 0x7f130432;
    public static final int nps_actionsheet_error_description = 0x7f130433;
    public static final int nps_actionsheet_error_title = 0x7f130434;
    public static final int nps_actionsheet_hint = 0x7f130435;
    public static final int nps_actionsheet_sent_button = 0x7f130436;
    public static final int nps_actionsheet_success_cd = 0x7f130437;
    public static final int nps_actionsheet_success_description = 0x7f130438;
    public static final int nps_actionsheet_success_title = 0x7f130439;
    public static final int nps_actionsheet_title = 0x7f13043a;
    public static final int nps_actionsheet_try_again_button = 0x7f13043b;
    public static final int nps_survey_evaluate_experience = 0x7f13043c;
    public static final int nps_survey_evaluate_experience_2 = 0x7f13043d;
    public static final int nps_survey_help_us_improve_your_experience = 0x7f13043e;
    public static final int nps_survey_help_us_improve_your_experience_2 = 0x7f13043f;
    public static final int nps_survey_your_opinion_our_fuel = 0x7f130440;
    public static final int options = 0x7f130452;
    public static final int pause_deal = 0x7f130466;
    public static final int paused = 0x7f130467;
    public static final int payment_seller_pf = 0x7f130471;
    public static final int phone_not_setted = 0x7f13047e;
    public static final int plate = 0x7f13048a;
    public static final int price_name = 0x7f130499;
    public static final int published_on = 0x7f1304aa;
    public static final int quality_deal = 0x7f1304ab;
    public static final int reactive_deal = 0x7f1304b4;
    public static final int received_messages = 0x7f1304ba;
    public static final int redirect_actionsheet_button_cancel = 0x7f1304be;
    public static final int redirect_actionsheet_button_continue = 0x7f1304bf;
    public static final int redirect_actionsheet_description = 0x7f1304c0;
    public static final int redirect_actionsheet_description2 = 0x7f1304c1;
    public static final int redirect_actionsheet_title = 0x7f1304c2;
    public static final int reload = 0x7f1304c4;
    public static final int report = 0x7f1304cc;
    public static final int selected_optionals = 0x7f130533;
    public static final int send_email = 0x7f13053c;
    public static final int share_deal = 0x7f13054a;
    public static final int show_deal = 0x7f13054f;
    public static final int tips_to_sell_faster = 0x7f130594;
    public static final int tooltip_30_days_plan = 0x7f1305a8;
    public static final int tooltip_60_days_plan = 0x7f1305a9;
    public static final int tooltip_until_sell_plan = 0x7f1305aa;
    public static final int unexpected_error_description = 0x7f1305ba;
    public static final int unexpected_error_title = 0x7f1305bb;
    public static final int use_watermark = 0x7f1305cc;
    public static final int valid_until = 0x7f1305d6;
    public static final int value = 0x7f1305d7;
    public static final int vehicle_data = 0x7f1305d9;
    public static final int vehicle_differentials = 0x7f1305da;
    public static final int vehicle_optionals = 0x7f1305dd;
    public static final int views_in_a_search = 0x7f1305e5;
    public static final int we_will_notify_you = 0x7f1305ee;
    public static final int what_are_expired_deals = 0x7f1305f3;
    public static final int what_are_expired_deals_info = 0x7f1305f4;
    public static final int what_are_expired_deals_info_30_days_plan = 0x7f1305f5;
    public static final int what_are_expired_deals_info_60_days_plan = 0x7f1305f6;
    public static final int what_are_expired_deals_info_till_sell_plan = 0x7f1305f7;
    public static final int what_optionals_are = 0x7f1305f9;
    public static final int what_want_to_do = 0x7f1305fa;
    public static final int why_deal_in_analysis = 0x7f130603;
    public static final int why_deal_in_analysis_info = 0x7f130604;

    private string() {}
  }

  public static final class style {
    public static final int Theme_Androidappparent = 0x7f14028f;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f160000;
    public static final int data_extraction_rules = 0x7f160001;

    private xml() {}
  }
}
