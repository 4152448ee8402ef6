package br.com.melrevia.ids;

public final class R {
  private R() {}

  public static final class color {
    public static final int color_black = 0x7f060045;

    public static final int color_blueIBBA_50 = 0x7f060046;

    public static final int color_blueIBBA_70 = 0x7f060047;

    public static final int color_blueItau_20 = 0x7f060048;

    public static final int color_blueItau_50 = 0x7f060049;

    public static final int color_blueWarm_50 = 0x7f06004a;

    public static final int color_blueWarm_70 = 0x7f06004b;

    public static final int color_greenOlive_50 = 0x7f06004c;

    public static final int color_orangeItau_20 = 0x7f06004d;

    public static final int color_orangeItau_40 = 0x7f06004e;

    public static final int color_orangeItau_50 = 0x7f06004f;

    public static final int color_orangeItau_60 = 0x7f060050;

    public static final int color_orangeItau_70 = 0x7f060051;

    public static final int color_redRuby_50 = 0x7f060052;

    public static final int color_redRuby_60 = 0x7f060053;

    public static final int color_sand_10 = 0x7f060054;

    public static final int color_sand_20 = 0x7f060055;

    public static final int color_sand_30 = 0x7f060056;

    public static final int color_sand_50 = 0x7f060057;

    public static final int color_sand_70 = 0x7f060058;

    public static final int color_sand_80 = 0x7f060059;

    public static final int color_sand_90 = 0x7f06005a;

    public static final int color_violet_50 = 0x7f06005b;

    public static final int color_white = 0x7f06005c;

    public static final int color_yellowItau_20 = 0x7f06005d;

    public static final int color_yellowMustard_50 = 0x7f06005e;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_24_input_hide_text = 0x7f08018e;

    public static final int ic_24_input_show_text = 0x7f08018f;

    public static final int ic_brand_square_placeholder = 0x7f0801a8;

    public static final int ic_dislike_selected = 0x7f0801c7;

    public static final int ic_dislike_unselected = 0x7f0801c8;

    public static final int ic_fav_selected = 0x7f0801da;

    public static final int ic_fav_star_selected = 0x7f0801db;

    public static final int ic_fav_star_unselected = 0x7f0801dc;

    public static final int ic_fav_unselected = 0x7f0801dd;

    public static final int ic_illustration_icon_placeholder = 0x7f0801f3;

    public static final int ic_img_car_placeholder = 0x7f0801f4;

    public static final int ic_like_selected = 0x7f080209;

    public static final int ic_like_unselected = 0x7f08020a;

    public static final int ic_padlock = 0x7f080222;

    public static final int ic_progress = 0x7f080232;

    public static final int icon_melrevia_aerofolio = 0x7f080266;

    public static final int icon_melrevia_airbag_lateral = 0x7f080267;

    public static final int icon_melrevia_airbag_motorista = 0x7f080268;

    public static final int icon_melrevia_airbag_passageiro = 0x7f080269;

    public static final int icon_melrevia_alarme = 0x7f08026a;

    public static final int icon_melrevia_ar_condicionado = 0x7f08026b;

    public static final int icon_melrevia_ar_quente = 0x7f08026c;

    public static final int icon_melrevia_banco_ajustavel = 0x7f08026d;

    public static final int icon_melrevia_banco_ajustavel_eletrico = 0x7f08026e;

    public static final int icon_melrevia_banco_couro = 0x7f08026f;

    public static final int icon_melrevia_blindado = 0x7f080270;

    public static final int icon_melrevia_calotas = 0x7f080271;

    public static final int icon_melrevia_cambio_auto = 0x7f080272;

    public static final int icon_melrevia_capota_maritima = 0x7f080273;

    public static final int icon_melrevia_categoria_banco = 0x7f080274;

    public static final int icon_melrevia_categoria_janelas = 0x7f080275;

    public static final int icon_melrevia_categoria_outros = 0x7f080276;

    public static final int icon_melrevia_categoria_seguranca = 0x7f080277;

    public static final int icon_melrevia_categoria_som = 0x7f080278;

    public static final int icon_melrevia_cd_player = 0x7f080279;

    public static final int icon_melrevia_computador_bordo = 0x7f08027a;

    public static final int icon_melrevia_conforto = 0x7f08027b;

    public static final int icon_melrevia_controle_tracao = 0x7f08027c;

    public static final int icon_melrevia_deficiente_fisico = 0x7f08027d;

    public static final int icon_melrevia_desembacador_traseiro = 0x7f08027e;

    public static final int icon_melrevia_direcao_eletrica = 0x7f08027f;

    public static final int icon_melrevia_direcao_hidraulica = 0x7f080280;

    public static final int icon_melrevia_distribuicao_frenagem = 0x7f080281;

    public static final int icon_melrevia_entrada_usb = 0x7f080282;

    public static final int icon_melrevia_farol_neblina = 0x7f080283;

    public static final int icon_melrevia_freio_abs = 0x7f080284;

    public static final int icon_melrevia_kit_gas = 0x7f080285;

    public static final int icon_melrevia_kit_multimida = 0x7f080286;

    public static final int icon_melrevia_limpador_traseiro = 0x7f080287;

    public static final int icon_melrevia_piloto_automatico = 0x7f080288;

    public static final int icon_melrevia_player_mp3 = 0x7f080289;

    public static final int icon_melrevia_protetor_cacamba = 0x7f08028a;

    public static final int icon_melrevia_radio_fm_am = 0x7f08028b;

    public static final int icon_melrevia_retrovisor_eletrico = 0x7f08028c;

    public static final int icon_melrevia_rodas_liga_leve = 0x7f08028d;

    public static final int icon_melrevia_sensor_chuva = 0x7f08028e;

    public static final int icon_melrevia_sensor_estacionamento = 0x7f08028f;

    public static final int icon_melrevia_sensor_farol = 0x7f080290;

    public static final int icon_melrevia_teto_solar = 0x7f080291;

    public static final int icon_melrevia_toca_fitas = 0x7f080292;

    public static final int icon_melrevia_tracao_4x4 = 0x7f080293;

    public static final int icon_melrevia_trava_eletrica = 0x7f080294;

    public static final int icon_melrevia_trio_eletrico = 0x7f080295;

    public static final int icon_melrevia_vidro_eletrico = 0x7f080296;

    public static final int icon_melrevia_vidro_eletrico_traseiro = 0x7f080297;

    public static final int icon_melrevia_volante_altura = 0x7f080298;

    public static final int itau_logo = 0x7f0802be;

    public static final int logo_card_dark = 0x7f0802da;

    public static final int logo_card_light = 0x7f0802db;

    public static final int logo_mastercard = 0x7f0802df;

    public static final int logo_visa_dark = 0x7f0802e0;

    public static final int logo_visa_light = 0x7f0802e1;

    public static final int teste_profile = 0x7f080388;

    private drawable() {}
  }

  public static final class dimen {
    public static final int border_1dp = 0x7f07005e;

    public static final int border_2dp = 0x7f07005f;

    public static final int no_border = 0x7f07033c;

    public static final int password_icon_width = 0x7f070351;

    public static final int space_10dp = 0x7f070365;

    public static final int space_12dp = 0x7f070366;

    public static final int space_16dp = 0x7f070367;

    public static final int space_18dp = 0x7f070368;

    public static final int space_24dp = 0x7f070369;

    public static final int space_28dp = 0x7f07036a;

    public static final int space_30dp = 0x7f07036b;

    public static final int space_4dp = 0x7f07036c;

    public static final int space_64dp = 0x7f07036d;

    public static final int space_8dp = 0x7f07036e;

    private dimen() {}
  }

  public static final class font {
    public static final int exo2_black = 0x7f090000;

    public static final int exo2_black_italic = 0x7f090001;

    public static final int exo2_bold = 0x7f090002;

    public static final int exo2_bold_italic = 0x7f090003;

    public static final int exo2_extra_bold = 0x7f090004;

    public static final int exo2_extra_bold_italic = 0x7f090005;

    public static final int exo2_extra_light = 0x7f090006;

    public static final int exo2_extra_light_italic = 0x7f090007;

    public static final int exo2_italic = 0x7f090008;

    public static final int exo2_light = 0x7f090009;

    public static final int exo2_light_italic = 0x7f09000a;

    public static final int exo2_medium = 0x7f09000b;

    public static final int exo2_medium_italic = 0x7f09000c;

    public static final int exo2_regular = 0x7f09000d;

    public static final int exo2_semi_bold = 0x7f09000e;

    public static final int exo2_semi_bold_italic = 0x7f09000f;

    public static final int exo2_thin = 0x7f090010;

    public static final int exo2_thin_italic = 0x7f090011;

    public static final int fira_sans_black = 0x7f090012;

    public static final int fira_sans_black_italic = 0x7f090013;

    public static final int fira_sans_bold = 0x7f090014;

    public static final int fira_sans_bold_italic = 0x7f090015;

    public static final int fira_sans_extra_bold = 0x7f090016;

    public static final int fira_sans_extra_bold_italic = 0x7f090017;

    public static final int fira_sans_extra_light = 0x7f090018;

    public static final int fira_sans_extra_light_italic = 0x7f090019;

    public static final int fira_sans_italic = 0x7f09001a;

    public static final int fira_sans_light = 0x7f09001b;

    public static final int fira_sans_light_italic = 0x7f09001c;

    public static final int fira_sans_medium = 0x7f09001d;

    public static final int fira_sans_medium_italic = 0x7f09001e;

    public static final int fira_sans_regular = 0x7f09001f;

    public static final int fira_sans_semi_bold = 0x7f090020;

    public static final int fira_sans_semi_bold_italic = 0x7f090021;

    public static final int fira_sans_thin = 0x7f090022;

    public static final int fira_sans_thin_italic = 0x7f090023;

    public static final int melrevia_icons = 0x7f090024;

    public static final int itau_display_pro_bd = 0x7f090025;

    public static final int itau_display_pro_blk = 0x7f090026;

    public static final int itau_display_pro_he = 0x7f090027;

    public static final int itau_display_pro_lt = 0x7f090028;

    public static final int itau_display_pro_rg = 0x7f090029;

    public static final int itau_display_pro_xbd = 0x7f09002a;

    public static final int itau_icons = 0x7f09002b;

    public static final int itau_text_pro_bd = 0x7f09002c;

    public static final int itau_text_pro_lt = 0x7f09002d;

    public static final int itau_text_pro_rg = 0x7f09002e;

    public static final int itau_text_pro_xbd = 0x7f09002f;

    public static final int roboto_black = 0x7f090033;

    public static final int roboto_black_italic = 0x7f090034;

    public static final int roboto_bold = 0x7f090035;

    public static final int roboto_bold_italic = 0x7f090036;

    public static final int roboto_italic = 0x7f090037;

    public static final int roboto_light = 0x7f090038;

    public static final int roboto_light_italic = 0x7f090039;

    public static final int roboto_medium = 0x7f09003a;

    public static final int roboto_medium_italic = 0x7f09003b;

    public static final int roboto_regular = 0x7f09003c;

    public static final int roboto_thin = 0x7f09003d;

    public static final int roboto_thin_italic = 0x7f09003e;

    private font() {}
  }

  public static final class string {
    public static final int app_name = 0x7f13007b;

    public static final int security_card_whatsapp_scam_body = 0x7f13050b;

    public static final int security_card_whatsapp_scam_button = 0x7f13050c;

    public static final int security_card_whatsapp_scam_title = 0x7f13050d;

    public static final int upload_button_subtitle = 0x7f1305c5;

    private string() {}
  }

  public static final class style {
    public static final int Theme_FrameworkUI_Android = 0x7f1402b0;

    private style() {}
  }
}
